/*
 * Required-field check plus helpers that wrap validation results as lists.
 */
package app.validation;

import forms.state.ValidationResult;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.obdavik.user.R;

/**
 * Field checks shared by the forms.
 */
public final class ValidationHelpers {

    public static ValidationResult validateRequired(String value) {
        // A blank value such as "   " trims to empty and yields error_field_empty with false;
        // anything else gets the no-argument result.
        return value.trim().isEmpty() ? new ValidationResult(R.string.error_field_empty, false) : new ValidationResult();
    }

    public static List<ValidationResult> toList(ValidationResult[] results) {
        // The list is a fixed-size view over the array, so writes to either show in the other.
        return Arrays.asList(results);
    }

    public static List<ValidationResult> singletonList(ValidationResult result) {
        return Collections.singletonList(result);
    }
}
