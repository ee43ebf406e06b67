/*
 * Returns whatever its own ThreadLocalStorage yields, cast to Random.
 */
package kotlin.random;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class FallbackThreadLocalRandom extends AbstractPlatformRandom {
  public final ThreadLocalStorage implStorage = new ThreadLocalStorage();

  @Override
  public final Random getRandom() {
    Object random = this.implStorage.get();
    // Throws a NullPointerException if the storage yields null, so callers never receive null.
    Intrinsics.checkNotNullExpressionValue(random, "implStorage.get()");
    return (Random) random;
  }
}
