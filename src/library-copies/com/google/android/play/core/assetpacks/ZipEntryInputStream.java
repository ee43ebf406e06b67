/*
 * Streams local file entries out of a zip byte stream in order. nextEntry reads and parses the
 * next local header through ZipHeaderBuffer, and read then returns at most that entry's compressed
 * size of raw bytes. remaining counts the data bytes left in the current entry, and nextEntry
 * drains them first so the underlying stream sits at the next header. finished marks a short read
 * or end of input and entryEnded marks the end-of-archive entry; once either is set, nextEntry
 * returns an entry with -1 size and no name.
 */
package com.google.android.play.core.assetpacks;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public final class ZipEntryInputStream extends FilterInputStream {
  public final ZipHeaderBuffer headerBuffer = new ZipHeaderBuffer();
  public byte[] buffer = new byte[4096];
  public boolean finished = false;
  public long remaining;
  public boolean entryEnded = false;

  public ZipEntryInputStream(InputStream inputStream) {
    super(inputStream);
  }

  public final ZipEntry nextEntry() throws IOException {
    // Drains unread data of the previous entry; read returns -1 once remaining reaches zero.
    if (remaining > 0) {
      // skip what is left of the current entry's data
      do {
      }
      while (read(buffer, 0, buffer.length) != -1);
    }
    if (!this.finished && !this.entryEnded) {
      // 30 bytes is the fixed part of a local header, and a short read returns the partial header
      // as is.
      if (!fillBuffer(30)) {
        finished = true;
        return headerBuffer.buildEntry();
      } else {
        ZipEntry entry = headerBuffer.buildEntry();
        // No data follows this entry, so remaining is left untouched.
        if (entry.endOfArchive) {
          entryEnded = true;
          return entry;
        }
        int k;
        // An all-ones size is the zip marker meaning the real size lives in a Zip64 extra field,
        // which this reader does not parse.
        if (entry.compressedSize == 4294967295L)
          throw new ChunkTransferException("Files bigger than 4GiB are not supported.");
        else {
          // Bytes still to read for the name and extra field; for example, a 20-byte name and an
          // 8-byte extra field give headerLength 58 and k 28.
          k = headerBuffer.headerLength - 30;
          if (k > this.buffer.length) {
            // The buffer doubles until it fits, so a 10000-byte tail grows it from 4096 to 8192 to
            // 16384.
            int newLength = this.buffer.length;
            do {
              newLength += newLength;
            } while (newLength < k);
            this.buffer = Arrays.copyOf(this.buffer, newLength);
          }
          if (!fillBuffer(k)) {
            finished = true;
            return headerBuffer.buildEntry();
          } else {
            entry = headerBuffer.buildEntry();
            // No decompression happens here; read hands out the compressed bytes up to this count.
            remaining = entry.compressedSize;
            return entry;
          }
        }
      }
    } else {
      return new ZipEntry(-1, -1L, null, false, false, null);
    }
  }

  /**
   * Reads length bytes into buffer using up to two reads of the underlying stream and feeds
   * headerBuffer; false means the bytes did not all arrive.
   */
  public final boolean fillBuffer(int length) throws IOException {
    int k = Math.max(0, super.read(buffer, 0, length));
    if (k != length && Math.max(0, super.read(buffer, k, length - k)) != length - k) {
      headerBuffer.readHeader(buffer, 0, k);
      return false;
    } else {
      headerBuffer.readHeader(buffer, 0, length);
      return true;
    }
  }

  @Override
  public final int read(byte[] bytes) throws IOException {
    return read(bytes, 0, bytes.length);
  }

  @Override
  public final int read(byte[] bytes, int offset, int length) throws IOException {
    // Reads never cross into the next header, and they stop for good once finished is set.
    if ((remaining <= 0) || this.finished) return -1;

    int maxBytes = (int) Math.min(remaining, length);
    int bytesRead = Math.max(0, super.read(bytes, offset, maxBytes));
    remaining -= bytesRead;
    // A zero-byte read is taken as end of input, so finished blocks both further reads and
    // nextEntry.
    if (bytesRead == 0) {
      finished = true;
      return 0;
    }
    return bytesRead;
  }
}
