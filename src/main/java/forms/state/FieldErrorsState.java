package forms.state;

public final class FieldErrorsState {
    
    public final Integer firstNameError;
  
    public final Integer lastNameError;
   
    public final Integer phoneError;

    public FieldErrorsState() {
        this(null, null, null, 15);
    }

    /**
     * Bit 1 clears firstNameError, 2 lastNameError, 4 phoneError; the default mask 15 clears all
     * three.
     */
    public FieldErrorsState(Integer firstNameError, Integer lastNameError, Integer phoneError, int mask) {
        // each set bit in mask replaces the matching argument with its default (null)
        firstNameError = (mask & 1) != 0 ? null : firstNameError;
        lastNameError = (mask & 2) != 0 ? null : lastNameError;
        phoneError = (mask & 4) != 0 ? null : phoneError;
        this.firstNameError = firstNameError;
        this.lastNameError = lastNameError;
        this.phoneError = phoneError;
    }
}
