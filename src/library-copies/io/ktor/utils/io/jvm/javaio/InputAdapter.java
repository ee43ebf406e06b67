/*
 * Presents a ByteReadChannel as a blocking java.io.InputStream. Every read goes to a
 * BlockingReadAdapter that is built with the same job and with this stream. close shuts the
 * channel, cancels a JobImpl made from the job, and ends the adapter's pending wait. Both read
 * methods and close are synchronized on this instance, so close waits until any read call in
 * progress on another thread returns.
 */
package io.ktor.utils.io.jvm.javaio;

import app.update.p_2;

import id.z_2;

import io.ktor.utils.io.ByteReadChannel;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.CancellationException;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

public final class InputAdapter extends InputStream {
    public final ByteReadChannel channel;
    public final JobImpl context;
    public final BlockingReadAdapter loop;
    /**
     * One-byte buffer reused by read(). It is created on first use and guarded by the instance
     * lock.
     */
    public byte[] singleByte;

    public InputAdapter(ByteReadChannel channel, Job job) {
        this.channel = channel;
        this.context = new JobImpl(job);
        this.loop = new BlockingReadAdapter(job, this);
    }

    @Override
    public synchronized void close() throws IOException {
        // Close order is the channel, then the context, then the loop's handle and continuation,
        // all under this lock.
        super.close();
        z_2.a(this.channel);
        // The context's cancel is called only while isCompleted reports false.
        if (!this.context.isCompleted()) {
            this.context.cancel(null);
        }
        BlockingReadAdapter adapter = this.loop;
        DisposableHandle disposableHandle = adapter.disposableHandle;
        if (disposableHandle != null) {
            disposableHandle.dispose();
        }
        adapter.continuation.s(p_2.v(new CancellationException("Stream closed")));
    }

    @Override
    public int available() {
        // Returns what the channel reports as readable right now, without going through the
        // adapter.
        return this.channel.getAvailableForRead();
    }

    @Override
    public synchronized int read() {
        byte[] bb = this.singleByte;
        if (bb == null) {
            bb = new byte[1];
            this.singleByte = bb;
        }
        // The adapter returns -1 at end of stream. Any count other than -1 or 1 breaks this
        // method's single-byte contract and is raised as IllegalStateException.
        int outc = this.loop.read(bb, 0, 1);
        if (outc == -1) {
            return -1;
        }
        if (outc != 1) {
            throw new IllegalStateException(("Expected a single byte or EOF. Got " + outc + " bytes.").toString());
        }
        // Masking with 255 maps the signed byte into 0..255, so byte -1 comes back as 255 and -1
        // is left to mean end of stream.
        return bb[0] & 255;
    }

    @Override
    public synchronized int read(byte[] buffer, int offset, int length) {
        BlockingReadAdapter adapter = this.loop;
        Intrinsics.checkNotNull(buffer);
        return adapter.read(buffer, offset, length);
    }
}
