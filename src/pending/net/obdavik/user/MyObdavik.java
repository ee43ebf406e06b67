package net.obdavik.user;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import com.onesignal.l3_2;

import app.installation.JsonConfigurer;

import cf.Json;

import appinfo.AppInfo;

import fe.Intrinsics;
import fe.Reflection;

import prefs.AuthPreferences;

import jsonutil.JsonUtils;

import uiutil.UiHelpersKt;

import oblanex.d0_2;

import da.h_2;

import db.i_2;

import app.r_2;

import java.nio.charset.Charset;

import net.obdavik.models.AuthResponse;
import net.obdavik.user.model.dto.TokenData;

import y9.e_2;

@SuppressLint("HardwareIds")
public final class MyObdavik extends l9.b_2 {
    @Override
    public final void onCreate() {
        super.onCreate();
        l3_2.g = 7;
        l3_2.f_3 = 1;
        l3_2.y(this);
        AuthPreferences authPreferences = new AuthPreferences();
        crashlyticsUser:
        {
            // Crash reporting gets a user id only when stored auth data is not empty and has a
            // non-null access token.
            if (authPreferences.getString(authPreferences.key).length() > 0) {
                Json json = d0_2.e(JsonConfigurer.INSTANCE);
                String storedAuth = authPreferences.getString(authPreferences.key);
                String accessToken = ((AuthResponse) json.decodeFromString(
                        d0_2.u(json.b, Reflection.b(AuthResponse.class)),
                        storedAuth
                )).getAccessToken();
                if (accessToken != null) {
                    // Reads the payload part of the access token
                    TokenData tokenData;
                    try {
                        i_2 gson = JsonUtils.gson;
                        // Takes the second dot-separated segment of the token; a token with no dot
                        // yields an empty payload.
                        String payloadPart = (String) UiHelpersKt.getOrNull(r_2.x0(accessToken, new String[]{"."}), 1);
                        String encodedPayload = payloadPart == null ? "" : payloadPart;
                        // Falls back to an empty JSON object when the payload cannot be decoded,
                        // so parsing still yields a TokenData.
                        String payloadJson = "{}";
                        try {
                            byte[] bytes = Base64.decode(encodedPayload, Base64.URL_SAFE);
                            Intrinsics.d(bytes, "decode(...)");
                            Charset charset = Charset.forName("UTF-8");
                            Intrinsics.d(charset, "forName(...)");
                            payloadJson = new String(bytes, charset);
                        } catch (IllegalStateException e) {
                        }
                        tokenData = (TokenData) gson.a(TokenData.class, payloadJson);
                    } catch (Exception e) {
                        tokenData = (TokenData) JsonUtils.gson.a(TokenData.class, "{}");
                    }
                    e_2 crashlytics = r9.e_2.c().b(e_2.class);
                    if (crashlytics == null) {
                        throw new NullPointerException("FirebaseCrashlytics component is not present.");
                    }
                    // Uses the token subject as the crash report user id
                    String username = String.valueOf(tokenData != null ? tokenData.getSub() : null);
                    da.i_2 userMetadata = crashlytics.a.g.d;
                    userMetadata.getClass();
                    // The id is limited to 1024 characters before it is stored.
                    String sanitizedId = da.b_2.a(1024, username);
                    synchronized (userMetadata.f) {
                        String currentId = userMetadata.f.getReference();
                        // An unchanged id leaves the labeled block early, skipping the metadata
                        // update task.
                        if (sanitizedId == null ? currentId == null : sanitizedId.equals(currentId)) {
                            break crashlyticsUser;
                        }
                        userMetadata.f.set(sanitizedId, true);
                    }
                    userMetadata.b.a(new h_2(0, userMetadata));
                }
            }
        }

        // ANDROID_ID is used as the device id, the reason for the HardwareIds suppression.
        String deviceId = Settings.Secure.getString(getContentResolver(), "android_id");
        Intrinsics.d(deviceId, "getString(...)");
        AppInfo.deviceId = deviceId;
        AppInfo.version = "1.3.7";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels exist only from API 26 on; creating one that already exists is
            // harmless.
            NotificationChannel notificationChannel2 = new NotificationChannel("refill", this.getString(R.string.refill), NotificationManager.IMPORTANCE_HIGH);
            NotificationChannel notificationChannel = notificationChannel2;
            notificationChannel2.enableVibration(true);
            Object systemService = this.getSystemService(android.app.NotificationManager.class);
            ((NotificationManager) systemService).createNotificationChannel(notificationChannel);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This channel reuses the refill title string but has a different id.
            NotificationChannel notificationChannel2 = new NotificationChannel("background_troubleshooting", this.getString(R.string.refill), NotificationManager.IMPORTANCE_HIGH);
            NotificationChannel notificationChannel = notificationChannel2;
            notificationChannel2.enableVibration(true);
            Object systemService = this.getSystemService(android.app.NotificationManager.class);
            ((NotificationManager) systemService).createNotificationChannel(notificationChannel);
        }
    }

    @Override
    public final void attachBaseContext(Context base) {
        Intrinsics.e(base, "base");
        super.attachBaseContext(base);
        // Runs after the base context is attached, because it needs the application context.
        l9.a_2.a(this, false);
    }
}
