package speedtest;

import androidx.lifecycle.b1_2;
import androidx.lifecycle.k0_2;

/**
 * Holds the latency value for the screen to observe.
 */
public final class SpeedTestViewModel extends b1_2 {
    public final k0_2<Long> latency = new k0_2<>();
}
