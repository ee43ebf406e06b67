/*
 * Draws a bar chart of per-item upload and download totals with a grow-in that callers control.
 * onDraw takes the larger of the download and upload maxima as a shared scale. It labels seven
 * grid lines from 0 at the bottom to that maximum at the top. Then, for each item, it draws an
 * upload stroke and a download stroke rising from the bottom edge, each cut to progress percent of
 * its length. Callers set traffics and progress directly. The constructor starts with seven zero
 * entries, and in the layout editor it uses sample data fully drawn.
 */
package net.obdavik.user.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import util.FileSizeFormatter;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import net.obdavik.models.AggregatedTraffic;
import net.obdavik.user.R;

public final class StatsView extends View {
    public List<AggregatedTraffic> traffics;
    /**
     * Percentage from 0 to 100 of each bar's length that is drawn; at the default 0 only a
     * zero-length start is extracted.
     */
    public float progress;
    public final Paint gridPaint = new Paint();
    public final Paint downloadPaint = new Paint();
    public final Paint uploadPaint = new Paint();
    public final TextPaint labelPaint = new TextPaint();

    public StatsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        List<AggregatedTraffic> defaults = Arrays.asList(new AggregatedTraffic[]{new AggregatedTraffic(0L, 0L, null, null), new AggregatedTraffic(0L, 0L, null, null), new AggregatedTraffic(0L, 0L, null, null), new AggregatedTraffic(0L, 0L, null, null), new AggregatedTraffic(0L, 0L, null, null), new AggregatedTraffic(0L, 0L, null, null), new AggregatedTraffic(0L, 0L, null, null)});
        this.traffics = defaults;
        this.downloadPaint.setStrokeWidth(10.0f);
        this.downloadPaint.setStyle(Paint.Style.STROKE);
        this.downloadPaint.setColor(ContextCompat.getColor(context, R.color.service_red));
        this.uploadPaint.setStrokeWidth(10.0f);
        this.uploadPaint.setStyle(Paint.Style.STROKE);
        this.uploadPaint.setColor(ContextCompat.getColor(context, R.color.service_green));
        if (isInEditMode()) {
            this.traffics = Arrays.asList(new AggregatedTraffic[]{new AggregatedTraffic(1000L, 3000L, null, null), new AggregatedTraffic(2000L, 1000L, null, null), new AggregatedTraffic(3000L, 7000L, null, null), new AggregatedTraffic(1000L, 5000L, null, null), new AggregatedTraffic(5000L, 2000L, null, null), new AggregatedTraffic(9100L, 2000L, null, null), new AggregatedTraffic(7000L, 3000L, null, null)});
            this.progress = 100.0f;
        }
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        // An empty list reads as a zero maximum, so the grid is drawn without bars.
        Iterator<AggregatedTraffic> downloads = this.traffics.iterator();
        // A null first element or a null field counts as 0, and so does an empty list.
        Long download = downloads.hasNext() ? downloads.next().getDownload() : null;
        long max = download != null ? download.longValue() : 0L;
        while (downloads.hasNext()) {
            Long nextDownload = downloads.next().getDownload();
            long current = nextDownload != null ? nextDownload.longValue() : 0L;
            if (max < current) {
                max = current;
            }
        }
        Iterator<AggregatedTraffic> uploads = this.traffics.iterator();
        Long upload = uploads.hasNext() ? uploads.next().getUpload() : null;
        long maxUpload = upload != null ? upload.longValue() : 0L;
        while (uploads.hasNext()) {
            Long nextUpload = uploads.next().getUpload();
            long current = nextUpload != null ? nextUpload.longValue() : 0L;
            if (maxUpload < current) {
                maxUpload = current;
            }
        }
        // This branch rescans whichever series had the larger peak, so max ends as the larger of
        // the two maxima. Example: a download peak of 9100 and an upload peak of 7000 keep 9100.
        // On a tie the uploads are rescanned, which gives the same value.
        if (max > maxUpload) {
            Iterator<AggregatedTraffic> iterator = this.traffics.iterator();
            Long firstDownload = iterator.hasNext() ? iterator.next().getDownload() : null;
            max = firstDownload != null ? firstDownload.longValue() : 0L;
            while (iterator.hasNext()) {
                Long nextDownload = iterator.next().getDownload();
                long current = nextDownload != null ? nextDownload.longValue() : 0L;
                if (max < current) {
                    max = current;
                }
            }
        } else {
            Iterator<AggregatedTraffic> iterator = this.traffics.iterator();
            Long firstUpload = iterator.hasNext() ? iterator.next().getUpload() : null;
            max = firstUpload != null ? firstUpload.longValue() : 0L;
            while (iterator.hasNext()) {
                Long nextUpload = iterator.next().getUpload();
                long current = nextUpload != null ? nextUpload.longValue() : 0L;
                if (max < current) {
                    max = current;
                }
            }
        }
        this.gridPaint.setColor(Color.GRAY);
        this.gridPaint.setStrokeWidth(2.0f);
        this.labelPaint.setColor(-16777216);
        this.labelPaint.setTextSize(30.0f);
        // With max 6000, step is 1000, so the rows from bottom (row 6) to top (row 0) are labelled
        // 0, 1000, up to 6000.
        float step = ((float) max) / 6.0f;
        double value = 0.0;
        // Axis labels and grid lines, drawn from the bottom row upwards
        for (int row = 6; -1 < row; row--) {
            String label = FileSizeFormatter.format((long) value);
            // Each label sits 30 px below its grid line, matching the text size. The lines start
            // at 10% of the width so they leave room for the labels.
            canvas.drawText(label, 10.0f, (getHeight() * (row / 6.0f)) + 30, this.labelPaint);
            canvas.drawLine(0.1f * getWidth(), (row / 6.0f) * getHeight(), getWidth(), (row / 6.0f) * getHeight(), this.gridPaint);
            value += step;
        }
        int index = 0;
        for (Object obj : this.traffics) {
            int nextIndex = index + 1;
            AggregatedTraffic aggregatedTraffic = (AggregatedTraffic) obj;
            Path uploadLine = new Path();
            // Upload bars sit at (i + 1.3) eighths of the width and download bars at (i + 1.5)
            // eighths, the same slot scheme as StatsDatesView. Example: at width 800, item 0 puts
            // upload at x 130 and download at x 150.
            uploadLine.moveTo((((index + 1.3f) / 8.0f) * getWidth()) - 0.0f, getHeight());
            float uploadX = (((index + 1.3f) / 8.0f) * getWidth()) - 0.0f;
            float uploadHeight = getHeight();
            Long itemUpload = aggregatedTraffic.getUpload();
            // The end y is (max - value) / max * height, so a value equal to max reaches the top
            // (y 0) and a zero value stays at the bottom edge.
            uploadLine.lineTo(uploadX, (((float) max) - (itemUpload != null ? itemUpload.longValue() : 0.0f)) / ((float) max) * uploadHeight);
            PathMeasure uploadMeasure = new PathMeasure(uploadLine, false);
            float uploadLength = uploadMeasure.getLength();
            Path uploadSegment = new Path();
            // The segment is taken from the bottom start point. Example: height 600, a bar ending
            // at y 200 (length 400), and progress 50 draw up to y 400.
            uploadMeasure.getSegment(0.0f, uploadLength * this.progress / 100.0f, uploadSegment, true);
            // The zero-length rLineTo adds one operation to the extracted segment, which older
            // hardware-accelerated canvases need before they display a path produced by
            // getSegment.
            uploadSegment.rLineTo(0.0f, 0.0f);
            Path downloadLine = new Path();
            downloadLine.moveTo(((((index + 1.5f) / 8.0f) * getWidth()) - 0.0f) + 0.0f, getHeight());
            float downloadX = (((index + 1.5f) / 8.0f) * getWidth()) - 0.0f;
            float downloadHeight = getHeight();
            Long itemDownload = aggregatedTraffic.getDownload();
            downloadLine.lineTo(downloadX, (((float) max) - (itemDownload != null ? itemDownload.longValue() : 0.0f)) / ((float) max) * downloadHeight);
            PathMeasure downloadMeasure = new PathMeasure(downloadLine, false);
            float downloadLength = downloadMeasure.getLength();
            Path downloadSegment = new Path();
            downloadMeasure.getSegment(0.0f, downloadLength * this.progress / 100.0f, downloadSegment, true);
            downloadSegment.rLineTo(0.0f, 0.0f);
            canvas.drawPath(uploadSegment, this.uploadPaint);
            canvas.drawPath(downloadSegment, this.downloadPaint);
            index = nextIndex;
        }
    }
}
