/*
 * Lists three network failure kinds, each with a numeric code and a message chosen at call time
 * from the current language. The Arabic text is returned when LanguageKt.currentLanguage() equals
 * "ar", and the English text otherwise. Because the language is read on every call, a language
 * change shows up in the next getLocalizedMessage.
 */
package net.obdavik.models;

import app.update.LanguageKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum NetworkExceptions {
    CONNECTION_FAILURE(1){
        @Override
        public final String getLocalizedMessage() {
            // Intrinsics.areEqual compares with null-safe equality, so a null language falls
            // through to the English text.
            return Intrinsics.areEqual(LanguageKt.currentLanguage(), "ar") ? "لايوجد اتصال بالانترنت" : "No Internet Connection";
        }
    },
    CONNECTION_DECODING_JSON(2){
        @Override
        public final String getLocalizedMessage() {
            return Intrinsics.areEqual(LanguageKt.currentLanguage(), "ar") ? "حصل خطأ" : "An Error Accrued";
        }
    },
    SERVER_ERROR(500){
        @Override
        public final String getLocalizedMessage() {
            return Intrinsics.areEqual(LanguageKt.currentLanguage(), "ar") ? "حصل خطأ" : "An Error Accrued";
        }
    };

    /**
     * Built once from values(), so it lists the constants in declaration order.
     */
    private static final EnumEntries<NetworkExceptions> entries = EnumEntriesKt.enumEntries(values());
    /**
     * Codes are 1, 2 and 500, one for each constant.
     */
    private final int msgCode;

    NetworkExceptions(int msgCode) {
        this.msgCode = msgCode;
    }

    public static EnumEntries<NetworkExceptions> getEntries() {
        return entries;
    }

    public final int getMsgCode() {
        return this.msgCode;
    }

    public abstract String getLocalizedMessage();
}
