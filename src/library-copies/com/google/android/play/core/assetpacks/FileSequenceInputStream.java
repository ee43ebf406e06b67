/*
 * Reads a series of files as one continuous stream. Each file is opened only when the previous one
 * is exhausted, and the previous one is closed before moving on. At most one file is open at a
 * time, held in currentStream, which becomes null once the enumeration runs out.
 */
package com.google.android.play.core.assetpacks;

import android.support.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;

public final class FileSequenceInputStream extends InputStream {
  public final Enumeration<File> files;

  @Nullable public FileInputStream currentStream;

  public FileSequenceInputStream(Enumeration<File> files) throws IOException {
    this.files = files;
    openNext();
  }

  /**
   * Closes the current file first so none stays open, then advances; a null currentStream marks
   * the end of the sequence.
   */
  public final void openNext() throws IOException {
    if (currentStream != null) currentStream.close();

    if (files.hasMoreElements()) {
      currentStream = new FileInputStream((File) files.nextElement());
    } else {
      currentStream = null;
    }
  }

  @Override
  public final void close() throws IOException {
    super.close();
    if (currentStream != null) {
      currentStream.close();
      currentStream = null;
    }
  }

  @Override
  public final int read() throws IOException {
    // Empty files are skipped, because a -1 from one file just opens the next.
    while (currentStream != null) {
      int b = currentStream.read();
      if (b != -1) return b;
      openNext();
    }
    return -1;
  }

  @Override
  public final int read(byte[] bytes, int offset, int length) throws IOException {
    // At the end of the sequence this returns -1 before the arguments are checked.
    if (currentStream == null) return -1;

    if (bytes == null) throw new NullPointerException();
    if (offset < 0) throw new IndexOutOfBoundsException();
    if (length < 0) throw new IndexOutOfBoundsException();
    if (length > bytes.length - offset) throw new IndexOutOfBoundsException();
    if (length == 0) return 0;

    do {
      int i = currentStream.read(bytes, offset, length);
      // A read stops at a file boundary, so one call never mixes bytes from two files, and a short
      // count does not mean the end.
      if (i > 0) return i;
      openNext();
    } while (currentStream != null);

    return -1;
  }
}
