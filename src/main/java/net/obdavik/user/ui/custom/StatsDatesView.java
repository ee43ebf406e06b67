/*
 * Draws a row of dates, one per entry in values, each formatted with the pattern dd/MM and centred
 * vertically. Entry i is placed at (i + 1) eighths of the view width, so the seven default zero
 * entries fill the slots from 1/8 to 7/8. Callers replace values directly, and onDraw reads it on
 * the next draw.
 */
package net.obdavik.user.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.Arrays;
import java.util.List;

import net.obdavik.user.R;

import app.util.DateFormats;

public final class StatsDatesView extends View {
    public List<Long> values = Arrays.asList(new Long[]{0L, 0L, 0L, 0L, 0L, 0L, 0L});
    public final TextPaint textPaint = new TextPaint();
    public final Rect textBounds = new Rect();

    public StatsDatesView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        // The paint colour and size are set again on every draw, so the text always uses the
        // current context's colour.
        this.textPaint.setColor(ContextCompat.getColor(getContext(), R.color.black));
        this.textPaint.setTextSize(30.0f);
        int index = 0;
        for (Object next : this.values) {
            int nextIndex = index + 1;
            String date = DateFormats.format(((Number) next).longValue(), "dd/MM");
            // The measured bounds are relative to the baseline with a negative top, so subtracting
            // exactCenterY moves the baseline down to centre the text. Example: height 100 and
            // bounds from -22 to 0 give a centre of -11, so the baseline is at 61.
            this.textPaint.getTextBounds(date, 0, date.length(), this.textBounds);
            // Each date sits in its own eighth of the width, vertically centred
            canvas.drawText(date, (index + 1.0f) / 8.0f * getWidth(), (getHeight() / 2.0f) - this.textBounds.exactCenterY(), this.textPaint);
            index = nextIndex;
        }
    }
}
