package forms.state;

public final class FieldErrorsState {
    
    public final Integer usernameError;
  
    public final Integer phoneError;
   
    public final Integer locationError;

    public FieldErrorsState() {
        this(null, null, null, 15);
    }

    /**
     * Bit 1 clears usernameError, 2 phoneError, 4 locationError; the default mask 15 clears all
     * three.
     */
    public FieldErrorsState(Integer usernameError, Integer phoneError, Integer locationError, int mask) {
        // each set bit in mask replaces the matching argument with its default (null)
        usernameError = (mask & 1) != 0 ? null : usernameError;
        phoneError = (mask & 2) != 0 ? null : phoneError;
        locationError = (mask & 4) != 0 ? null : locationError;
        this.usernameError = usernameError;
        this.phoneError = phoneError;
        this.locationError = locationError;
    }
}
