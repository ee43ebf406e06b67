/*
 * Supplies a defaultRequest block that fixes the base URL and a set of device and app headers for
 * the client it is installed in. The host, scheme and port come from a NetworkConfigProvider read
 * under the keys portal_host, scheme and port, and the path is fixed to /portal/api/v3/. Five
 * headers follow, in order: device id, device model, OS version, app version and platform. Device
 * id and app version come from AppInfo's static fields at the moment the block runs, and the model
 * header is a display name built from android.os.Build.
 */
package app.network;

import android.os.Build;

import java.util.Locale;

import app.info.AppInfo;
import io.ktor.client.plugins.DefaultRequest;
import io.ktor.client.request.UtilsKt;
import io.ktor.http.URLBuilder;
import io.ktor.http.URLBuilderKt;
import io.ktor.http.URLProtocol;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.CharsKt;

public final class PortalDefaultRequest extends Lambda implements Function1 {
    public static final PortalDefaultRequest INSTANCE = new PortalDefaultRequest();

    public PortalDefaultRequest() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        String headerValue;
        // Message for the Kotlin null checks after substring. substring never returns null, so
        // these checks always pass.
        String substringMessage = "this as java.lang.String).substring(startIndex)";
        DefaultRequest.DefaultRequestBuilder defaultRequestBuilder = (DefaultRequest.DefaultRequestBuilder) object;
        Intrinsics.checkNotNullParameter(defaultRequestBuilder, "$this$defaultRequest");
        // The URL builder belongs to the default request, so changes made to it set the defaults
        // for requests sent by this client.
        URLBuilder urlBuilder = defaultRequestBuilder.getUrl();
        // A fresh provider is created on every run of this block, and the three settings are read
        // through it in the order host, scheme, port.
        NetworkConfigProvider settings = new NetworkConfigProvider();
        urlBuilder.setHost(settings.get("portal_host"));
        Intrinsics.checkNotNullParameter(urlBuilder, "$this$url");
        // Base path with a trailing slash. Ktor's defaultRequest resolves relative request paths
        // against it, so a request path of status becomes /portal/api/v3/status.
        URLBuilderKt.setEncodedPath(urlBuilder, "/portal/api/v3/");
        // createOrDefault maps the configured scheme name to a URLProtocol. The port is set
        // explicitly on the next line, so the configured port replaces the one implied by the
        // protocol.
        urlBuilder.setProtocol(URLProtocol.Companion.createOrDefault(settings.get("scheme")));
        // Integer.parseInt throws NumberFormatException if the configured port is missing or not a
        // decimal number, for example "80a". When that happens, no headers are added.
        urlBuilder.setPort(Integer.parseInt(settings.get("port")));
        // A null deviceId becomes an empty string, so the a-device-id header is still sent, with
        // an empty value.
        headerValue = AppInfo.deviceId;
        if (headerValue == null) {
            headerValue = "";
        }
        String deviceMaker = Build.MANUFACTURER;
        String deviceModel = Build.MODEL;
        // Both Build values must be non-null. Intrinsics.checkNotNull throws otherwise, which
        // stops the whole block before any header is added.
        Intrinsics.checkNotNull(deviceModel);
        Intrinsics.checkNotNull(deviceMaker);
        // Only the device model header uses the capitalized device name; the other computations are discarded.
        boolean notEmpty;
        String rest;
        if (deviceModel.startsWith(deviceMaker)) {
            if (deviceModel.length() <= 0) {
                notEmpty = false;
            } else {
                notEmpty = true;
            }
            if (notEmpty) {
                char charAt = deviceModel.charAt(0);
                if (Character.isLowerCase(charAt)) {
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                    CharsKt.titlecase(charAt, locale);
                } else {
                    String.valueOf(charAt);
                }
                rest = deviceModel.substring(1);
                Intrinsics.checkNotNullExpressionValue(rest, substringMessage);
            }
        } else {
            String fullName = deviceMaker + " " + deviceModel;
            if (fullName.length() <= 0) {
                notEmpty = false;
            } else {
                notEmpty = true;
            }
            if (notEmpty) {
                char charAt = fullName.charAt(0);
                if (Character.isLowerCase(charAt)) {
                    Locale locale = Locale.ROOT;
                    Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                    CharsKt.titlecase(charAt, locale);
                } else {
                    String.valueOf(charAt);
                }
                rest = fullName.substring(1);
                Intrinsics.checkNotNullExpressionValue(rest, substringMessage);
            }
        }
        // Build.VERSION.RELEASE is sent as-is as a-device-os-version. It must be non-null or the
        // check below throws.
        String osVersion = Build.VERSION.RELEASE;
        Intrinsics.checkNotNullExpressionValue(osVersion, "RELEASE");
        UtilsKt.header(defaultRequestBuilder, "a-device-id", headerValue);

        // Display name for a-device-model. The name is the model alone when it already begins with
        // the manufacturer, and otherwise manufacturer, a space, then model. In both cases a
        // lowercase first character is titlecased.
        String model;
        // The startsWith check is case-sensitive. With manufacturer maker and model Maker 1, the
        // test fails and the name becomes "Maker Maker 1". An empty manufacturer always passes,
        // because every string starts with "".
        if (deviceModel.startsWith(deviceMaker)) {
            if (deviceModel.length() <= 0) {
                notEmpty = false;
            } else {
                notEmpty = true;
            }
            // An empty model with an empty manufacturer reaches the else branch below and is sent
            // as an empty string, because charAt(0) would throw on it.
            if (notEmpty) {
                StringBuilder stringBuilder = new StringBuilder();
                char charAt = deviceModel.charAt(0);
                String first;
                // This branch uses the device's default locale for titlecasing, while the
                // manufacturer-plus-model branch uses Locale.ROOT. As a result, locale-specific
                // casing of the first letter can differ between the two paths.
                if (Character.isLowerCase(charAt)) {
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                    first = CharsKt.titlecase(charAt, locale);
                } else {
                    first = String.valueOf(charAt);
                }
                stringBuilder.append(first);
                rest = deviceModel.substring(1);
                Intrinsics.checkNotNullExpressionValue(rest, substringMessage);
                stringBuilder.append(rest);
                // Example: manufacturer maker, model makerphone: the model starts with maker, so m
                // is titlecased and the result is Makerphone.
                model = stringBuilder.toString();
            } else {
                model = deviceModel;
            }
        } else {
            // Example: manufacturer maker, model x100: the model does not start with maker, so the
            // name is "maker x100" and becomes "Maker x100". This string always has a space, so it
            // is never empty and the check below always passes.
            model = deviceMaker + " " + deviceModel;
            if (model.length() <= 0) {
                notEmpty = false;
            } else {
                notEmpty = true;
            }
            if (notEmpty) {
                StringBuilder stringBuilder2 = new StringBuilder();
                char charAt2 = model.charAt(0);
                String first;
                if (Character.isLowerCase(charAt2)) {
                    Locale locale = Locale.ROOT;
                    Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                    // Titlecasing the first character can return more than one character for some
                    // letters, which is why the result is a String rather than a char.
                    first = CharsKt.titlecase(charAt2, locale);
                } else {
                    first = String.valueOf(charAt2);
                }
                stringBuilder2.append(first);
                rest = model.substring(1);
                Intrinsics.checkNotNullExpressionValue(rest, substringMessage);
                stringBuilder2.append(rest);
                model = stringBuilder2.toString();
            }
        }
        // Header value is the display name built above, or the unchanged model if it was empty.
        UtilsKt.header(defaultRequestBuilder, "a-device-model", model);

        if (deviceModel.startsWith(deviceMaker)) {
            if (deviceModel.length() <= 0) {
                notEmpty = false;
            } else {
                notEmpty = true;
            }
            if (notEmpty) {
                char charAt = deviceModel.charAt(0);
                if (Character.isLowerCase(charAt)) {
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                    CharsKt.titlecase(charAt, locale);
                } else {
                    String.valueOf(charAt);
                }
                rest = deviceModel.substring(1);
                Intrinsics.checkNotNullExpressionValue(rest, substringMessage);
            }
        } else {
            String fullName = deviceMaker + " " + deviceModel;
            if (fullName.length() <= 0) {
                notEmpty = false;
            } else {
                notEmpty = true;
            }
            if (notEmpty) {
                char charAt3 = fullName.charAt(0);
                if (Character.isLowerCase(charAt3)) {
                    Locale locale2 = Locale.ROOT;
                    Intrinsics.checkNotNullExpressionValue(locale2, "ROOT");
                    CharsKt.titlecase(charAt3, locale2);
                } else {
                    String.valueOf(charAt3);
                }
                rest = fullName.substring(1);
                Intrinsics.checkNotNullExpressionValue(rest, substringMessage);
            }
        }
        UtilsKt.header(defaultRequestBuilder, "a-device-os-version", osVersion);

        if (deviceModel.startsWith(deviceMaker)) {
            if (deviceModel.length() <= 0) {
                notEmpty = false;
            } else {
                notEmpty = true;
            }
            if (notEmpty) {
                char charAt = deviceModel.charAt(0);
                if (Character.isLowerCase(charAt)) {
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                    CharsKt.titlecase(charAt, locale);
                } else {
                    String.valueOf(charAt);
                }
                rest = deviceModel.substring(1);
                Intrinsics.checkNotNullExpressionValue(rest, substringMessage);
            }
        } else {
            String fullName = deviceMaker + " " + deviceModel;
            if (fullName.length() <= 0) {
                notEmpty = false;
            } else {
                notEmpty = true;
            }
            if (notEmpty) {
                char charAt4 = fullName.charAt(0);
                if (Character.isLowerCase(charAt4)) {
                    Locale locale = Locale.ROOT;
                    Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                    CharsKt.titlecase(charAt4, locale);
                } else {
                    String.valueOf(charAt4);
                }
                rest = fullName.substring(1);
                Intrinsics.checkNotNullExpressionValue(rest, substringMessage);
            }
        }
        // A null appVersion is sent as an empty a-app-version header rather than leaving the
        // header out.
        headerValue = AppInfo.appVersion;
        if (headerValue == null) {
            headerValue = "";
        }
        UtilsKt.header(defaultRequestBuilder, "a-app-version", headerValue);

        if (deviceModel.startsWith(deviceMaker)) {
            if (deviceModel.length() <= 0) {
                notEmpty = false;
            } else {
                notEmpty = true;
            }
            if (notEmpty) {
                char charAt = deviceModel.charAt(0);
                if (Character.isLowerCase(charAt)) {
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                    CharsKt.titlecase(charAt, locale);
                } else {
                    String.valueOf(charAt);
                }
                rest = deviceModel.substring(1);
                Intrinsics.checkNotNullExpressionValue(rest, substringMessage);
            }
        } else {
            String fullName = deviceMaker + " " + deviceModel;
            if (fullName.length() <= 0) {
                notEmpty = false;
            } else {
                notEmpty = true;
            }
            if (notEmpty) {
                char charAt2 = fullName.charAt(0);
                if (Character.isLowerCase(charAt2)) {
                    Locale locale = Locale.ROOT;
                    Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                    CharsKt.titlecase(charAt2, locale);
                } else {
                    String.valueOf(charAt2);
                }
                rest = fullName.substring(1);
                Intrinsics.checkNotNullExpressionValue(rest, substringMessage);
            }
        }
        // The platform header is last. It has a fixed value and does not depend on any of the
        // Build or AppInfo values read above.
        UtilsKt.header(defaultRequestBuilder, "a-app-platform", "android");
        return Unit.INSTANCE;
    }
}
