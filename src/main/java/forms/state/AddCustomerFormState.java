/*
 * Immutable holder for an optional error code on each of four customer fields (first name, last
 * name, phone, address) plus a hasError flag. The mask constructor lets callers choose which
 * arguments to keep. equals, hashCode and toString all work over the same five fields in
 * declaration order.
 */
package forms.state;

import kotlin.jvm.internal.Intrinsics;

public final class AddCustomerFormState {

    public final Integer firstNameError;
   
    public final Integer lastNameError;
   
    public final Integer phoneError;
  
    public final Integer addressError;

    
    public final boolean hasError;

    /**
     * Mask 31 sets bits 1, 2, 4 and 8, so all four errors come out null regardless of the
     * arguments; bit 16 is not read.
     */
    public AddCustomerFormState() {
        this(null, null, null, null, 31);
    }

    /**
     * A set bit discards the matching argument: bit 1 first name, 2 last name, 4 phone, 8 address.
     * For example, mask 6 nulls last name and phone and keeps firstNameError and addressError as
     * passed.
     */
    public AddCustomerFormState(Integer firstNameError, Integer lastNameError, Integer phoneError, Integer addressError, int mask) {
        // each set bit in mask replaces the matching argument with its default (null)
        firstNameError = (mask & 1) != 0 ? null : firstNameError;
        lastNameError = (mask & 2) != 0 ? null : lastNameError;
        phoneError = (mask & 4) != 0 ? null : phoneError;
        addressError = (mask & 8) != 0 ? null : addressError;
        this.firstNameError = firstNameError;
        this.lastNameError = lastNameError;
        this.phoneError = phoneError;
        this.addressError = addressError;
        // hasError is false for every instance built here, whatever error codes are passed in.
        this.hasError = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof AddCustomerFormState)) {
            return false;
        }
        AddCustomerFormState other = (AddCustomerFormState) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise uses Integer.equals, so
        // codes are compared by value, not by identity.
        if (!Intrinsics.areEqual(this.firstNameError, other.firstNameError)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastNameError, other.lastNameError)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneError, other.phoneError)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.addressError, other.addressError)) {
            return false;
        }
        if (this.hasError != other.hasError) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Integer firstName = this.firstNameError;
        // Each field folds in as (previous + hash) * 31 with null counting as 0, and hasError adds
        // 1 or 0 last. With only firstNameError = 5 set: 5*31 = 155, then 4805, 148955, 4617605,
        // plus 0 for the flag.
        int result = (firstName == null ? 0 : firstName.hashCode()) * 31;
        Integer lastName = this.lastNameError;
        int result2 = (result + (lastName == null ? 0 : lastName.hashCode())) * 31;
        Integer phone = this.phoneError;
        int result3 = (result2 + (phone == null ? 0 : phone.hashCode())) * 31;
        Integer address = this.addressError;
        int result4 = (result3 + (address == null ? 0 : address.hashCode())) * 31;
        boolean error = this.hasError;
        return result4 + (error ? 1 : 0);
    }

    @Override
    public final String toString() {
        Integer firstName = this.firstNameError;
        Integer lastName = this.lastNameError;
        Integer phone = this.phoneError;
        Integer address = this.addressError;
        boolean error = this.hasError;
        // The labels print as firstnameError and lastnameError with a lower-case n, so text
        // searches over this output must use those spellings.
        StringBuilder sb = new StringBuilder("AddCustomerFormState(firstnameError=");
        sb.append(firstName);
        sb.append(", lastnameError=");
        sb.append(lastName);
        sb.append(", phoneError=");
        sb.append(phone);
        sb.append(", addressError=");
        sb.append(address);
        sb.append(", hasError=");
        sb.append(error);
        sb.append(")");
        return sb.toString();
    }
}
