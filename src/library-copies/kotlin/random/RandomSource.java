/*
 * Chooses one AbstractPlatformRandom when the class is first loaded, based on the SDK version. It
 * keeps that choice in the static implementation field, beside a shared Default instance.
 */
package kotlin.random;

import java.io.Serializable;

import kotlin.random.jdk8.PlatformThreadLocalRandom;
import platform.SdkCheck;
import sdkinfo.VersionInfo;

public abstract class RandomSource {
  public static final RandomSource.Default defaultRandom = new RandomSource.Default();
  public static final AbstractPlatformRandom implementation;

  static {
    SdkCheck.instance.getClass();
    Integer sdkVersion = VersionInfo.Sdk.version;
    // The thread-local provider is only used on known SDK versions below 34.
    boolean usePlatformRandom;
    // For example, version 33 selects the fallback, while 34 or a null (unknown) version selects
    // the platform one.
    if (sdkVersion == null || sdkVersion.intValue() >= 34) {
      usePlatformRandom = true;
    } else {
      usePlatformRandom = false;
    }

    if (usePlatformRandom) {
      implementation = new PlatformThreadLocalRandom();
    } else {
      implementation = new FallbackThreadLocalRandom();
    }

  }

  public static final class Default extends RandomSource implements Serializable {
  }
}
