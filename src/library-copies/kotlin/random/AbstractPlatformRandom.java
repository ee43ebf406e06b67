/*
 * Base for RandomSource implementations that expose a java.util.Random through getRandom.
 */
package kotlin.random;

import java.util.Random;

public abstract class AbstractPlatformRandom extends RandomSource {
  public abstract Random getRandom();
}
