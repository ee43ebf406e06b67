/*
 * Holds one ApiHolder, built with 3, kept for the ViewModel's lifetime.
 */
package app.about;

import androidx.lifecycle.ViewModel;

import app.repo.safecall.ApiHolder;

public final class AboutViewModel extends ViewModel {
    public final ApiHolder preferencesHolder = new ApiHolder(3);
}
