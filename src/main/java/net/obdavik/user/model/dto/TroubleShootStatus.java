/*
 * Closed family of troubleshooting states. States without data are held as shared singletons,
 * while the error, failure and progress states each carry an int code. None of the nested classes
 * overrides equals, so two code-carrying states are told apart by type and code, not by equals.
 */
package net.obdavik.user.model.dto;

import androidx.annotation.Keep;

@Keep
public interface TroubleShootStatus {

    /**
     * Use INSTANCE rather than a new object, so that identity checks against it hold; the same
     * applies to the other singleton states.
     */
    public static final class CancelledStatus implements TroubleShootStatus {
        public static final CancelledStatus INSTANCE = new CancelledStatus();
    }

    public static final class CompletedStatus implements TroubleShootStatus {
        public static final CompletedStatus INSTANCE = new CompletedStatus();
    }

    public static final class ErrorCodeStatus implements TroubleShootStatus {
        /**
         * Stored as given; no range or meaning is enforced here.
         */
        public final int code;

        public ErrorCodeStatus(int code) {
            this.code = code;
        }
    }

    public static final class FailureCodeStatus implements TroubleShootStatus {
        public final int code;

        public FailureCodeStatus(int code) {
            this.code = code;
        }
    }

    public static final class IdleStatus implements TroubleShootStatus {
        public static final IdleStatus INSTANCE = new IdleStatus();
    }

    public static final class PendingStatus implements TroubleShootStatus {
        public static final PendingStatus INSTANCE = new PendingStatus();
    }

    public static final class ProgressStatus implements TroubleShootStatus {
        /**
         * Stored as given; this class does not bound it to any range such as a percentage.
         */
        public final int code;

        public ProgressStatus(int code) {
            this.code = code;
        }
    }

    public static final class TimeoutStatus implements TroubleShootStatus {
        public static final TimeoutStatus INSTANCE = new TimeoutStatus();
    }

    /**
     * Unlike the other states without data, it has no shared INSTANCE, so each new object is a
     * separate value.
     */
    public static final class UnknownStatus implements TroubleShootStatus {
    }
}
