package ui.main;

import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.gson.AppConfig;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import java.nio.charset.Charset;

import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import kotlinx.serialization.SerializersKt;

import net.obdavik.models.AuthResponse;
import net.obdavik.user.R;
import net.obdavik.user.model.dto.TokenData;
import net.obdavik.user.ui.main.MainActivity;

import app.prefs.AuthPreferences;

import app.repo.safecall.AuthRepo;

import uiutil.UiHelpersKt;

/**
 * Adjusts MainActivity's app bar, toolbar and bottom navigation each time the navigation
 * destination changes. On the home destination it sets a welcome subtitle and titles the toolbar
 * with the preferred username read from the stored access token. On any other destination it
 * clears the subtitle, and on notifications it also hides that tab's badge.
 */
public final class DestinationChangedListener implements NavController.OnDestinationChangedListener {

    public final MainActivity activity;

    public DestinationChangedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(
            NavController controller,
            NavDestination dest,
            Bundle arguments
    ) {
        // Expanding first means a collapsed app bar never carries over into the new screen.
        activity.getBinding().appBar.setExpanded(true);
        if (dest.getId() == R.id.homeFragment) {
            activity.getBinding().toolbar.setSubtitle(activity.getString(R.string.welcome));
            final Toolbar toolbar = activity.getBinding().toolbar;
            MainViewModel viewModel = activity.getViewModel();
            // the title shows the user name from the payload of the stored access token
            TokenData token;
            try {
                com.google.gson.Gson gson = AppConfig.gson;
                AuthRepo authRepo = viewModel.authRepository;
                AuthResponse response;
                try {
                    kotlinx.serialization.json.Json json = kotlinx.serialization.json.Json.Default;
                    AuthPreferences preferences = authRepo.preferences;
                    String stored = preferences.getString(preferences.authKeyName);
                    response = (AuthResponse) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(AuthResponse.class)), stored);
                } catch (Exception e) {
                    // A missing or unparsable stored value falls back to a default AuthResponse
                    // instead of leaving the title step.
                    response = new AuthResponse();
                }
                String accessToken = response.getAccessToken();
                // Element 1 of what split returns for the token and "."; when absent, an empty
                // string is decoded instead.
                String payload = UiHelpersKt.getOrNull(StringsKt.split(accessToken == null ? "" : accessToken, new String[]{"."}, false, 0), 1);
                // Example: a token "x.y.z" gives payload "y"; a token without "." gives null here
                // and so an empty string, which decodes to "" and makes Gson return null, leaving
                // the title null.
                String encoded = payload != null ? payload : "";
                String decoded = "{}";
                try {
                    // URL_SAFE reads "-" and "_" as in URL-safe base64.
                    byte[] bytes = Base64.decode(encoded, Base64.URL_SAFE);
                    Charset charset = Charset.forName("UTF-8");
                    decoded = new String(bytes, charset);
                } catch (IllegalStateException e) {
                }
                // A payload that is not valid base64 throws IllegalArgumentException from
                // Base64.decode, which the inner catch does not take, so it reaches the outer
                // catch and the TokenData parsed from "{}".
                token = gson.fromJson(decoded, TokenData.class);
            } catch (Exception e) {
                token = AppConfig.gson.fromJson("{}", TokenData.class);
            }
            // token can be null when the decoded text is empty, since Gson returns null for empty
            // input.
            toolbar.setTitle(token != null ? token.getPreferredUsername() : null);
        } else {
            if (dest.getId() == R.id.notificationsFragment) {
                final com.google.android.material.badge.BadgeDrawable badgeDrawable = activity.getBinding().bottomNav.getBadge(R.id.notificationsFragment);
                if (badgeDrawable != null) {
                    // hide the notifications badge and clear its number
                    badgeDrawable.setVisible(false);
                    // Clearing the number as well as hiding the badge means a later
                    // setVisible(true) would not show the old count.
                    badgeDrawable.clearNumber();
                }
            }
            activity.getBinding().toolbar.setSubtitle(null);
        }
        // topLevelDestinationIds on the activity decides this; a destination missing from it hides
        // the bar with GONE, which also frees its space.
        final View view = activity.getBinding().bottomNav;
        // The bottom navigation shows only on top-level
        // destinations.
        view.setVisibility(activity.topLevelDestinationIds.contains(dest.getId()) ? View.VISIBLE : View.GONE);
    }
}
