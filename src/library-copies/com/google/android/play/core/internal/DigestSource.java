/*
 * Contract for data of a known size that feeds a range of its bytes into several digests at once.
 */
package com.google.android.play.core.internal;

import java.io.IOException;
import java.security.MessageDigest;

public interface DigestSource {
    long getSize();

    void updateDigests(MessageDigest[] digests, long offset, int length) throws IOException;
}
