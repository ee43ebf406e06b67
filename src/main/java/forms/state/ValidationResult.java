/*
 * Outcome of validating a single input: a success flag and an optional error code, compared by
 * value.
 */
package forms.state;

import kotlin.jvm.internal.Intrinsics;

public final class ValidationResult {
   
    public final boolean successful;
    
    public final Integer errorMessage;

    /**
     * Defaults to success with no error code.
     */
    public ValidationResult() {
        this(null, true);
    }

    public ValidationResult(Integer errorMessage, boolean successful) {
        this.successful = successful;
        this.errorMessage = errorMessage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof ValidationResult)) {
            return false;
        }
        ValidationResult other = (ValidationResult) obj;
        // The flag is checked before the code, so two results that differ in both fields are
        // rejected on the first test.
        if (this.successful != other.successful) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorMessage, other.errorMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // successful contributes 31 when true, and the error code's hash is added after. True with
        // null gives 31; false with code 7 gives 7.
        int success = this.successful ? 1 : 0;
        int result = success * 31;
        Integer message = this.errorMessage;
        return result + (message == null ? 0 : message.hashCode());
    }

    @Override
    public final String toString() {
        boolean success = this.successful;
        Integer message = this.errorMessage;
        StringBuilder sb = new StringBuilder("ValidationResult(successful=");
        sb.append(success);
        sb.append(", errorMessage=");
        sb.append(message);
        sb.append(")");
        return sb.toString();
    }
}
