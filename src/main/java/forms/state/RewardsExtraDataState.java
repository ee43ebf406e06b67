/*
 * Immutable error state for a rewards extra-data form covering full name, phone and location, each
 * an optional error code, plus a hasError flag. The mask constructor chooses which codes survive.
 * equals, hashCode and toString all work over the same four fields in the same order.
 */
package forms.state;

import kotlin.jvm.internal.Intrinsics;

public final class RewardsExtraDataState {

    public final Integer fullNameError;
  
    public final Integer phoneError;
  
    public final Integer locationError;
    
    public final boolean hasError;

    public RewardsExtraDataState() {
        // Mask 15 sets bits 1, 2 and 4, so all three errors start null; bit 8 is not read.
        this(null, null, null, 15);
    }

    /**
     * Bit 1 drops fullNameError, 2 drops phoneError and 4 drops locationError. Mask 0 keeps all
     * three arguments, and mask 5 keeps only phoneError.
     */
    public RewardsExtraDataState(Integer fullNameError, Integer phoneError, Integer locationError, int mask) {
        // each set bit in mask replaces the matching argument with its default (null)
        fullNameError = (mask & 1) != 0 ? null : fullNameError;
        phoneError = (mask & 2) != 0 ? null : phoneError;
        locationError = (mask & 4) != 0 ? null : locationError;
        this.fullNameError = fullNameError;
        this.phoneError = phoneError;
        this.locationError = locationError;
        // Fixed at false regardless of the codes passed in.
        this.hasError = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof RewardsExtraDataState)) {
            return false;
        }
        RewardsExtraDataState other = (RewardsExtraDataState) obj;
        // Null-safe comparison: two nulls count as equal, but a null and a code do not.
        if (!Intrinsics.areEqual(this.fullNameError, other.fullNameError)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneError, other.phoneError)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.locationError, other.locationError)) {
            return false;
        }
        if (this.hasError != other.hasError) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Integer fullName = this.fullNameError;
        // Fields fold in as (previous + hash) * 31, with nulls as 0 and the flag added last. With
        // phoneError = 3 alone: 0, then 93, then 2883, plus 0.
        int result = (fullName == null ? 0 : fullName.hashCode()) * 31;
        Integer phone = this.phoneError;
        int result2 = (result + (phone == null ? 0 : phone.hashCode())) * 31;
        Integer location = this.locationError;
        int result3 = (result2 + (location == null ? 0 : location.hashCode())) * 31;
        boolean error = this.hasError;
        return result3 + (error ? 1 : 0);
    }

    @Override
    public final String toString() {
        Integer fullName = this.fullNameError;
        Integer phone = this.phoneError;
        Integer location = this.locationError;
        boolean error = this.hasError;
        StringBuilder sb = new StringBuilder("RewardsExtraDataState(fullNameError=");
        sb.append(fullName);
        sb.append(", phoneError=");
        sb.append(phone);
        sb.append(", locationError=");
        sb.append(location);
        sb.append(", hasError=");
        sb.append(error);
        sb.append(")");
        return sb.toString();
    }
}
