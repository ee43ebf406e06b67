package app.network;

import android.os.Build;

import java.util.Locale;

import io.ktor.client.plugins.DefaultRequest;
import io.ktor.client.request.UtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.CharsKt;

/**
 * Default request block that adds only the Platform header, fixed to "android".
 */
public final class PlatformHeaderDefaults extends Lambda implements Function1 {
    public static final PlatformHeaderDefaults INSTANCE = new PlatformHeaderDefaults();

    public PlatformHeaderDefaults() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        String str;
        DefaultRequest.DefaultRequestBuilder defaultRequestBuilder = (DefaultRequest.DefaultRequestBuilder) object;
        Intrinsics.checkNotNullParameter(defaultRequestBuilder, "$this$defaultRequest");
        String str2 = Build.MANUFACTURER;
        String str3 = Build.MODEL;
        Intrinsics.checkNotNull(str3);
        Intrinsics.checkNotNull(str2);
        // The capitalized device name computed here is not used.
        boolean c;
        // When the model already starts with the manufacturer, only the model is kept; otherwise
        // the name is "manufacturer model". For example "Google" and "Pixel 7" give "Google Pixel
        // 7".
        if (str3.startsWith(str2)) {
            // An empty model skips capitalization, so charAt(0) is never reached on an empty
            // string.
            if (str3.length() <= 0) {
                c = false;
            } else {
                c = true;
            }
            if (c) {
                char charAt = str3.charAt(0);
                if (Character.isLowerCase(charAt)) {
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                    // The titlecased character is thrown away; neither this branch nor the other
                    // one changes a header.
                    CharsKt.titlecase(charAt, locale);
                } else {
                    String.valueOf(charAt);
                }
                str3 = str3.substring(1);
                Intrinsics.checkNotNullExpressionValue(str3, "this as java.lang.String).substring(startIndex)");
            }
        } else {
            str = str2 + " " + str3;
            if (str.length() <= 0) {
                c = false;
            } else {
                c = true;
            }
            if (c) {
                char charAt2 = str.charAt(0);
                if (Character.isLowerCase(charAt2)) {
                    Locale locale2 = Locale.ROOT;
                    Intrinsics.checkNotNullExpressionValue(locale2, "ROOT");
                    CharsKt.titlecase(charAt2, locale2);
                } else {
                    String.valueOf(charAt2);
                }
                str3 = str.substring(1);
                Intrinsics.checkNotNullExpressionValue(str3, "this as java.lang.String).substring(startIndex)");
            }
        }
        // A null release string throws here even though the value is not sent.
        Intrinsics.checkNotNullExpressionValue(Build.VERSION.RELEASE, "RELEASE");
        // The header value is a constant, so it is the same on every device.
        UtilsKt.header(defaultRequestBuilder, "Platform", "android");
        return Unit.INSTANCE;
    }
}
