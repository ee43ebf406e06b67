package ui.main;

import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.gson.AppConfig;

import databinding.MainBinding;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import java.nio.charset.Charset;

import app.r_2;

import net.obdavik.models.AuthResponse;
import net.obdavik.user.R;
import net.obdavik.user.model.dto.TokenData;
import net.obdavik.user.ui.main.MainActivity;

import prefs.AppPreferences;

import app.repo.safecall.AuthRepo;

import uiutil.UiHelpersKt;

/**
 * On each destination change, updates the app bar, toolbar texts, notifications badge and bottom
 * navigation visibility.
 */
public final class DestinationChangedListener implements NavController.b_2 {

    public final MainActivity activity;

    public DestinationChangedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(
            NavController controller,
            NavDestination dest,
            Bundle arguments
    ) {
        (
                (MainBinding) activity.getBinding()
        ).appBar.setExpanded(true);
        if (dest.s_3 == R.id.homeFragment) {
            (
                    (MainBinding) activity.getBinding()
            ).toolbar.setSubtitle(activity.getString(R.string.welcome));
            final Toolbar toolbar = (
                    (MainBinding) activity.getBinding()
            ).toolbar;
            MainViewModel viewModel = activity.getViewModel();
            // the title shows the user name from the payload of the stored access token
            TokenData token;
            try {
                com.google.gson.Gson gson = AppConfig.gson;
                AuthRepo authRepo = viewModel.authRepository;
                AuthResponse response;
                try {
                    kotlinx.serialization.json.Json json = kotlinx.serialization.json.Json.d;
                    AppPreferences preferences = authRepo.preferences;
                    String stored = preferences.getString(preferences.authKey);
                    // A missing or unparsable stored value drops to the catch, whose empty
                    // AuthResponse leaves the access token null.
                    response = (AuthResponse) json.e(d9.d0_2.u(json.b, fe.v_2.b(AuthResponse.class)), stored);
                } catch (Exception e) {
                    response = new AuthResponse(null, null, null, null, null, null, null, null, 255, null);
                }
                String accessToken = response.getAccessToken();
                // Element 1 of what r_2.x0 returns for the token and "."; when absent, an empty
                // string is decoded instead.
                String payload = (String) UiHelpersKt.getOrNull(r_2.x0(accessToken == null ? "" : accessToken, new String[]{"."}), 1);
                String encoded = payload != null ? payload : "";
                String decoded = "{}";
                try {
                    // Flag 8 is Base64.URL_SAFE, so "-" and "_" are read as in URL-safe base64.
                    byte[] bytes = Base64.decode(encoded, 8);
                    Charset charset = Charset.forName("UTF-8");
                    decoded = new String(bytes, charset);
                } catch (IllegalStateException e) {
                }
                // decoded is still "{}" when the inner catch ran; IllegalArgumentException from
                // bad base64 skips this line and reaches the outer catch.
                token = (TokenData) gson.a(TokenData.class, decoded);
            } catch (Exception e) {
                // Any failure falls back to a TokenData parsed from an empty JSON object.
                token = (TokenData) AppConfig.gson.a(TokenData.class, "{}");
            }
            // A null token gives a null title, not an exception.
            toolbar.setTitle(token != null ? token.getPreferredUsername() : null);
        } else {
            // Every destination but home clears the subtitle; the notifications destination also
            // clears its badge.
            if (dest.s_3 == R.id.notificationsFragment) {
                final com.google.android.material.badge.BadgeDrawable badgeDrawable = (
                        (MainBinding) activity.getBinding()
                ).bottomNav.m.C.get(R.id.notificationsFragment);
                if (badgeDrawable != null) {
                    // hide the notifications badge and clear its number
                    w7.b_2 state = badgeDrawable.p;
                    w7.b_2.a_2 currentState = state.a;
                    Boolean visible = Boolean.FALSE;
                    currentState.w = visible;
                    // Visibility is written to both a and b before the drawable itself changes.
                    state.b.w = visible;
                    badgeDrawable.setVisible(visible, false);
                    if (badgeDrawable.f()) {
                        w7.b_2 badgeState = badgeDrawable.p;
                        badgeState.a.p = -1;
                        badgeState.b.p = -1;
                        badgeDrawable.n.d = true;
                        badgeDrawable.h();
                        badgeDrawable.invalidateSelf();
                    }
                }
            }
            (
                    (MainBinding) activity.getBinding()
            ).toolbar.setSubtitle(null);
        }
        final View view = (
                (MainBinding) activity.getBinding()
        ).bottomNav;
        // 0 is View.VISIBLE and 8 is View.GONE, so the bottom navigation shows only on top-level
        // destinations.
        view.setVisibility(activity.topLevelDestinationIds.contains(dest.s_3) ? 0 : 8);
    }
}
