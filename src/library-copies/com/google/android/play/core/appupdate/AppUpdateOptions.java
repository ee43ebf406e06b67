/*
 * Immutable pair of update type and whether asset pack deletion is allowed, with value equality
 * against any BaseUpdateOptions reporting the same two values.
 */
package com.google.android.play.core.appupdate;

public final class AppUpdateOptions extends BaseUpdateOptions {
    public final int appUpdateType;
    public final boolean assetPackDeletionAllowed;

    public AppUpdateOptions(int appUpdateType, boolean assetPackDeletionAllowed) {
        this.appUpdateType = appUpdateType;
        this.assetPackDeletionAllowed = assetPackDeletionAllowed;
    }

    @Override
    public final boolean allowAssetPackDeletion() {
        return assetPackDeletionAllowed;
    }

    @Override
    public final int updateType() {
        return appUpdateType;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The comparison goes through the accessors, so an instance of another BaseUpdateOptions
        // subclass with matching values also counts as equal.
        if (o instanceof BaseUpdateOptions) {
            BaseUpdateOptions other = (BaseUpdateOptions) o;
            if (appUpdateType == other.updateType() && assetPackDeletionAllowed == other.allowAssetPackDeletion()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The boolean term uses 1231 for true and 1237 for false, the same values as
        // Boolean.hashCode.
        return (appUpdateType ^ 0xf4243) * 1000003 ^ (true != assetPackDeletionAllowed ? 1237 : 1231);
    }

    @Override
    public final String toString() {
        int appUpdateType = this.appUpdateType;
        boolean allowAssetPackDeletion = this.assetPackDeletionAllowed;
        // Produces text such as AppUpdateOptions{appUpdateType=1, allowAssetPackDeletion=true}; 73
        // is only the builder's starting capacity.
        return new StringBuilder(73).append("AppUpdateOptions{appUpdateType=").append(appUpdateType)
                .append(", allowAssetPackDeletion=").append(allowAssetPackDeletion).append("}").toString();
    }
}
