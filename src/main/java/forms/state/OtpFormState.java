/*
 * Immutable state for a one-time-code form: an optional error code for the code field and a
 * hasError flag, with value-based equals, hashCode and toString.
 */
package forms.state;

import kotlin.jvm.internal.Intrinsics;

public final class OtpFormState {
    
    public final Integer otpError;
    public final boolean hasError;

    /**
     * Mask 3 includes bit 1, so otpError starts null; bit 2 is not read.
     */
    public OtpFormState() {
        this(3, null);
    }

    public OtpFormState(int mask, Integer otpError) {
        // bit 1 of mask replaces the argument with its default (null)
        otpError = (mask & 1) != 0 ? null : otpError;
        this.otpError = otpError;
        // hasError is false for every instance, so in practice equality and hashing depend on
        // otpError alone.
        this.hasError = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof OtpFormState)) {
            return false;
        }
        OtpFormState other = (OtpFormState) obj;
        if (!Intrinsics.areEqual(this.otpError, other.otpError)) {
            return false;
        }
        if (this.hasError != other.hasError) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Integer otp = this.otpError;
        // With otpError = 7: 7*31 = 217, plus 0 for the false flag, gives 217; a null error gives
        // 0.
        int result = (otp == null ? 0 : otp.hashCode()) * 31;
        boolean error = this.hasError;
        return result + (error ? 1 : 0);
    }

    @Override
    public final String toString() {
        Integer otp = this.otpError;
        boolean error = this.hasError;
        StringBuilder sb = new StringBuilder("OtpFormState(otpError=");
        sb.append(otp);
        sb.append(", hasError=");
        sb.append(error);
        sb.append(")");
        return sb.toString();
    }
}
