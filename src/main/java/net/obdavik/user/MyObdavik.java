/*
 * Sets up process-wide services when the app process starts: push messaging, Firebase, the
 * crash-report user id, device and version info, and notification channels. attachBaseContext runs
 * first; it stores the application in AppContextHolder and installs SplitCompat. onCreate then
 * does the rest in order. When a login is stored, the second dot-separated segment of the access
 * token is decoded, and its subject becomes the Crashlytics user id. WorkManager gets a default
 * configuration through Configuration.Provider.
 */
package net.obdavik.user;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.onesignal.OneSignal;
import application.AppContextHolder;

import app.installation.JsonConfigurer;

import kotlinx.serialization.json.Json;

import app.info.AppInfo;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.prefs.AuthPreferences;

import app.gson.AppConfig;

import uiutil.UiHelpersKt;

import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.JsonKt;
import kotlin.text.StringsKt;



import java.nio.charset.Charset;

import net.obdavik.models.AuthResponse;
import net.obdavik.user.model.dto.TokenData;


@SuppressLint("HardwareIds")
public final class MyObdavik extends com.google.android.play.core.splitcompat.SplitCompatApplication implements androidx.work.Configuration.Provider {
    @Override
    public final void onCreate() {
        super.onCreate();
        // Logcat logging is set to verbose, and in-app alerts are set to none.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(this);
        // No content provider starts Firebase here, so it is started from the settings resources.
        FirebaseApp.initializeApp(this);
        AuthPreferences authPreferences = new AuthPreferences();
        // Token handling runs only when a non-empty auth record is stored.
        if (authPreferences.getString(authPreferences.authKeyName).length() > 0) {
            Json json = JsonKt.Json(Json.Default, JsonConfigurer.instance);
            String storedAuth = authPreferences.getString(authPreferences.authKeyName);
            String accessToken = ((AuthResponse) json.decodeFromString(
                    SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(AuthResponse.class)),
                    storedAuth
            )).getAccessToken();
            if (accessToken != null) {
                // Reads the payload part of the access token
                TokenData tokenData;
                try {
                    // For example, a token "aaa.bbb.ccc" splits into three parts, and index 1
                    // gives "bbb". A token without a dot has no index 1, which leaves null.
                    String payloadPart = UiHelpersKt.getOrNull(StringsKt.split(accessToken, new String[]{"."}, false, 0), 1);
                    String encodedPayload = payloadPart == null ? "" : payloadPart;
                    String payloadJson = "{}";
                    try {
                        // URL_SAFE decodes the '-' and '_' alphabet rather than '+' and '/'.
                        byte[] bytes = Base64.decode(encodedPayload, Base64.URL_SAFE);
                        Intrinsics.checkNotNullExpressionValue(bytes, "decode(...)");
                        Charset charset = Charset.forName("UTF-8");
                        Intrinsics.checkNotNullExpressionValue(charset, "forName(...)");
                        payloadJson = new String(bytes, charset);
                    } catch (IllegalStateException e) {
                    }
                    tokenData = AppConfig.gson.fromJson(payloadJson, TokenData.class);
                } catch (Exception e) {
                    tokenData = AppConfig.gson.fromJson("{}", TokenData.class);
                }
                // Uses the token subject as the crash report user id
                FirebaseCrashlytics.getInstance().setUserId(String.valueOf(tokenData != null ? tokenData.getSub() : null));
            }
        }

        // The ANDROID_ID value is stored statically in AppInfo, together with a fixed version
        // string.
        String deviceId = Settings.Secure.getString(getContentResolver(), "android_id");
        AppInfo.deviceId = deviceId;
        AppInfo.appVersion = "1.3.7";

        // Notification channels exist only from API 26 onward. Creating a channel whose id already
        // exists adds no duplicate, so running this on every start keeps one channel per id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel refillChannel = new NotificationChannel("refill", this.getString(R.string.refill), NotificationManager.IMPORTANCE_HIGH);
            refillChannel.enableVibration(true);
            this.getSystemService(NotificationManager.class).createNotificationChannel(refillChannel);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This second channel has its own id and high importance, and it reuses the refill
            // title string.
            NotificationChannel troubleshootingChannel = new NotificationChannel("background_troubleshooting", this.getString(R.string.refill), NotificationManager.IMPORTANCE_HIGH);
            troubleshootingChannel.enableVibration(true);
            this.getSystemService(NotificationManager.class).createNotificationChannel(troubleshootingChannel);
        }
    }

    @Override
    public final void attachBaseContext(Context base) {
        Intrinsics.checkNotNullParameter(base, "base");
        super.attachBaseContext(base);
        // The field is set before onCreate, so the application context can be read from the first
        // lifecycle callback onward.
        AppContextHolder.appContext = this;
        // SplitCompat.install lets this context load code and resources from installed feature
        // splits.
        com.google.android.play.core.splitcompat.SplitCompat.install(this);
    }

    // WorkManager starts on first use with this configuration (no start-up provider runs it here).
    @Override
    public androidx.work.Configuration getWorkManagerConfiguration() {
        return new androidx.work.Configuration.Builder().build();
    }
}
