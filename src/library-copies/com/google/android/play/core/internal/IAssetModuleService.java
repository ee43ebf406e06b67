package com.google.android.play.core.internal;

import android.os.Bundle;
import android.os.IInterface;

import assetpacks.AssetModuleCallback;
import assetpacks.CancelDownloadCallback;
import assetpacks.ChunkTransferredCallback;
import assetpacks.PackageExtractedCallback;
import assetpacks.SessionInfoCallback;

import java.util.ArrayList;

public interface IAssetModuleService extends IInterface {
    /**
     * Cancels the downloads of several modules in one call.
     */
    void cancelDownloads(String packageName, ArrayList modules, Bundle options, AssetModuleCallback callback);

    /**
     * The params bundle identifies the module; options carries call-wide settings.
     */
    void notifyModuleCompleted(String packageName, Bundle params, Bundle options, ChunkTransferredCallback callback);

    void notifySessionFailed(String packageName, Bundle params, Bundle options, AssetModuleCallback callback);

    /**
     * keepAlive takes no options bundle, unlike the other request calls.
     */
    void keepAlive(String packageName, Bundle params, CancelDownloadCallback callback);

    void notifyChunkTransferred(String packageName, Bundle params, Bundle options, AssetModuleCallback callback);

    void getSessionStates(String packageName, Bundle params, SessionInfoCallback callback);

    /**
     * Requests the file descriptor that the data is read from.
     */
    void getChunkFileDescriptor(String packageName, Bundle params, Bundle options, PackageExtractedCallback callback);
}
