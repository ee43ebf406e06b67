package app.info;

/** Device id and app version sent in the device headers; set by MyObdavik on start. */
public final class AppInfo {
    /**
     * These are plain mutable statics without synchronization; anything read before start-up sees
     * the initial values.
     */
    public static String deviceId = "";
    public static String appVersion = "";
}
