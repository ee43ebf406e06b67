package play.core.protocol;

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
     * Starts downloads for several modules in one call.
     */
    void startPackageDownloads(String packageName, ArrayList modules, Bundle options, AssetModuleCallback callback);

    /**
     * The params bundle identifies the chunk; options carries call-wide settings.
     */
    void notifyChunkTransferred(String packageName, Bundle params, Bundle options, ChunkTransferredCallback callback);

    void startDownload(String packageName, Bundle params, Bundle options, AssetModuleCallback callback);

    /**
     * Cancel takes no options bundle, unlike the other request calls.
     */
    void cancelDownload(String packageName, Bundle params, CancelDownloadCallback callback);

    void removePackage(String packageName, Bundle params, Bundle options, AssetModuleCallback callback);

    void getSessionInfo(String packageName, Bundle params, SessionInfoCallback callback);

    /**
     * Reported after a package's contents have been extracted.
     */
    void notifyPackageExtracted(String packageName, Bundle params, Bundle options, PackageExtractedCallback callback);
}
