/*
 * Supplies a defaultRequest setup block that adds the header Platform: android to the request
 * builder it receives. First it reads the device manufacturer, model and OS release from
 * android.os.Build and requires each of them to be non-null. If any of them is null, the block
 * throws before the header is set.
 */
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
 * Arity-1 Kotlin lambda. A Ktor defaultRequest call runs invoke with the DefaultRequestBuilder as
 * its only argument.
 */
public final class PlatformHeaderDefaults extends Lambda implements Function1 {
    public static final PlatformHeaderDefaults INSTANCE = new PlatformHeaderDefaults();

    public PlatformHeaderDefaults() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        String fullName;
        // The argument is typed Object by Function1, so it is cast here. Any other type fails with
        // a ClassCastException.
        DefaultRequest.DefaultRequestBuilder defaultRequestBuilder = (DefaultRequest.DefaultRequestBuilder) object;
        Intrinsics.checkNotNullParameter(defaultRequestBuilder, "$this$defaultRequest");
        String deviceMaker = Build.MANUFACTURER;
        String deviceModel = Build.MODEL;
        // Intrinsics.checkNotNull throws a NullPointerException if Build.MODEL or
        // Build.MANUFACTURER is null. The order means the model is checked first.
        Intrinsics.checkNotNull(deviceModel);
        Intrinsics.checkNotNull(deviceMaker);
        // The capitalized device name computed here is not used.
        boolean notEmpty;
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
                deviceModel = deviceModel.substring(1);
                Intrinsics.checkNotNullExpressionValue(deviceModel, "this as java.lang.String).substring(startIndex)");
            }
        } else {
            fullName = deviceMaker + " " + deviceModel;
            if (fullName.length() <= 0) {
                notEmpty = false;
            } else {
                notEmpty = true;
            }
            if (notEmpty) {
                char charAt2 = fullName.charAt(0);
                if (Character.isLowerCase(charAt2)) {
                    Locale locale2 = Locale.ROOT;
                    Intrinsics.checkNotNullExpressionValue(locale2, "ROOT");
                    CharsKt.titlecase(charAt2, locale2);
                } else {
                    String.valueOf(charAt2);
                }
                deviceModel = fullName.substring(1);
                Intrinsics.checkNotNullExpressionValue(deviceModel, "this as java.lang.String).substring(startIndex)");
            }
        }
        // The release string is only null-checked here. A null Build.VERSION.RELEASE throws, so
        // the Platform header below is never added in that case.
        Intrinsics.checkNotNullExpressionValue(Build.VERSION.RELEASE, "RELEASE");
        // The header name is capitalized and the value is the fixed lowercase string android,
        // whatever the device.
        UtilsKt.header(defaultRequestBuilder, "Platform", "android");
        return Unit.INSTANCE;
    }
}
