/*
 * Accumulates a zip local file header that may arrive in pieces and turns it into a ZipEntry.
 * readHeader first collects the 30-byte fixed part and parses the signature, size, method and name
 * length from it, then collects the variable name and extra field. buildEntry snapshots the bytes
 * held so far. On a complete header it also resets every field so the next header starts fresh,
 * while a partial header keeps its state for further readHeader calls. bufferLength counts the
 * header bytes held.
 */
package com.google.android.play.core.assetpacks;

import android.support.annotation.Nullable;

import java.util.Arrays;

public final class ZipHeaderBuffer {
  @Nullable
  public String entryName;
  /**
   * -1 until a header with a valid signature has been parsed.
   */
  public long compressedSize;
  public byte[] buffer = new byte[4096];
  /**
   * Starts at the fixed 30 bytes and grows to the full header size once the fixed part is parsed.
   */
  public int headerLength;
  public boolean invalidSignature;
  public int compressionMethod;
  public int bufferLength;
  public long signature;
  public int nameLength;

  public ZipHeaderBuffer() {
    bufferLength = 0;
    nameLength = -1;
    signature = -1L;
    invalidSignature = false;
    headerLength = 30;
    compressedSize = -1L;
    compressionMethod = -1;
    entryName = null;
  }

  /**
   * Returns how many of the given bytes were consumed, or -1 when they have not yet completed the
   * header; state carries over, so the caller passes more bytes in a later call.
   */
  public final int readHeader(byte[] bytes, int offset, int length) {
    int k;
    if ((k = readInto(30, bytes, offset, length)) == -1) return -1;
    // -1 means the fixed part is complete but not yet parsed, so parsing runs once per header.
    if (this.signature == -1L) {
      // Builds a little-endian 32-bit value from two unsigned shorts, and the mask keeps the sum
      // within 32 bits as a long.
      this.signature =
          ByteReader.readUnsignedShort(0, this.buffer)
              + (ByteReader.readUnsignedShort(2, this.buffer) << 16)
              & 4294967295L;
      // local file header signature
      if (this.signature == 67324752L) {
        this.invalidSignature = false;

        // Offsets follow the local header layout: method at 8, compressed size at 18, name length
        // at 26 and extra length at 28.
        this.compressedSize = ByteReader.readUnsignedShort(18, this.buffer) +
            (ByteReader.readUnsignedShort(20, this.buffer) << 16) & 4294967295L;

        this.compressionMethod = ByteReader.readUnsignedShort(8, this.buffer);
        this.nameLength = ByteReader.readUnsignedShort(26, this.buffer);

        int extraFieldLength = ByteReader.readUnsignedShort(28, this.buffer);
        this.headerLength = this.nameLength + 30 + extraFieldLength;

        if (this.buffer.length < this.headerLength) {
          int bufLength = this.buffer.length;
          do {
            bufLength += bufLength;
          } while (bufLength < this.headerLength);

          this.buffer = Arrays.copyOf(this.buffer, bufLength);
        }
      } else {
        // A wrong signature still lets readHeader finish, but no name is decoded and the flag is
        // passed into the ZipEntry.
        this.invalidSignature = true;
      }
    }

    // With an invalid signature, headerLength stays 30, so this second copy adds nothing.
    int bytesRead = this.readInto(this.headerLength, bytes, k + offset, length - k);
    if (bytesRead == -1) return -1;
    int total = k + bytesRead;
    if (!this.invalidSignature && this.entryName == null) {
      // The name is decoded with the platform default charset.
      this.entryName = new String(this.buffer, 30, this.nameLength);
    }
    return total;
  }

  public final ZipEntry buildEntry() {
    int extraLength2;

    // For a partial header the entry is flagged and state is kept, so later bytes can complete it.
    if (this.bufferLength < this.headerLength) {
      extraLength2 = this.bufferLength;
      return new ZipEntry(this.compressionMethod, this.compressedSize, this.entryName,

          true, this.invalidSignature, Arrays.copyOf(this.buffer, extraLength2));
    } else {
      extraLength2 = this.headerLength;
      ZipEntry localQ = new ZipEntry(this.compressionMethod, this.compressedSize, this.entryName,

          false, this.invalidSignature, Arrays.copyOf(this.buffer, extraLength2));
      this.bufferLength = 0;
      this.nameLength = -1;
      this.signature = -1L;
      this.invalidSignature = false;
      this.headerLength = 30;
      this.compressedSize = -1L;
      this.compressionMethod = -1;
      this.entryName = null;
      return localQ;
    }
  }

  /**
   * Copies at most length minus bufferLength bytes. With 20 held and length 30, 15 offered bytes
   * copy 10 and return 10, while 5 offered bytes copy 5 and return -1.
   */
  public final int readInto(int length, byte[] bytes, int offset, int lengthCopy) {
    int bufferLengthCopy;

    if (this.bufferLength < length) {
      bufferLengthCopy = Math.min(lengthCopy, length - this.bufferLength);
      System.arraycopy(bytes, offset, this.buffer, this.bufferLength, bufferLengthCopy);
      this.bufferLength += bufferLengthCopy;
      return this.bufferLength < length ? -1 : bufferLengthCopy;
    } else {
      return 0;
    }
  }
}
