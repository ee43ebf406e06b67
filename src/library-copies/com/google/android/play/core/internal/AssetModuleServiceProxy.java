/*
 * Client side of the asset-module binder service: each method fills a parcel from obtainParcel and
 * sends it with its own transaction code. Every call writes the package name first and the
 * callback binder last. Between them comes either a typed module list or one or two bundles. The
 * service decodes by position, so the write order and each method's code together form the
 * protocol, and changing either one breaks the receiving side.
 */
package com.google.android.play.core.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import assetpacks.AssetModuleCallback;
import assetpacks.CancelDownloadCallback;
import assetpacks.ChunkTransferredCallback;
import assetpacks.PackageExtractedCallback;
import assetpacks.SessionInfoCallback;
import binder.BaseProxy;

import java.util.ArrayList;

public final class AssetModuleServiceProxy extends BaseProxy implements IAssetModuleService {
    public AssetModuleServiceProxy(IBinder binder) {
        super(binder, "com.google.android.play.core.assetpacks.protocol.IAssetModuleService", 3);
    }

    @Override
    public final void cancelDownloads(String packageName, ArrayList modules, Bundle options, AssetModuleCallback callback) {
        Parcel data = this.obtainParcel();
        data.writeString(packageName);
        // writeTypedList writes the element count and then each element, so the service must read
        // a typed list at this point.
        data.writeTypedList(modules);
        ParcelCodec.writeParcelable(data, options);
        data.writeStrongBinder(callback);
        // Code 14 cancels the downloads; each method's code must match the service's
        // numbering.
        this.sendTransaction(data, 14);
    }

    @Override
    public final void notifyModuleCompleted(String packageName, Bundle params, Bundle options, ChunkTransferredCallback callback) {
        Parcel data = this.obtainParcel();
        data.writeString(packageName);
        // params is written before options; swapping the two would put each bundle into the
        // other's slot.
        ParcelCodec.writeParcelable(data, params);
        ParcelCodec.writeParcelable(data, options);
        data.writeStrongBinder(callback);
        // Code 7 reports a completed module.
        this.sendTransaction(data, 7);
    }

    @Override
    public final void notifySessionFailed(String packageName, Bundle params, Bundle options, AssetModuleCallback callback) {
        Parcel data = this.obtainParcel();
        data.writeString(packageName);
        ParcelCodec.writeParcelable(data, params);
        ParcelCodec.writeParcelable(data, options);
        data.writeStrongBinder(callback);
        // Code 9 reports a failed session; same arguments as notifyChunkTransferred but a
        // different code.
        this.sendTransaction(data, 9);
    }

    @Override
    public final void keepAlive(String packageName, Bundle params, CancelDownloadCallback callback) {
        Parcel data = this.obtainParcel();
        data.writeString(packageName);
        // keepAlive sends only params, with no options bundle before the callback.
        ParcelCodec.writeParcelable(data, params);
        data.writeStrongBinder(callback);
        // Code 10 goes with a CancelDownloadCallback binder rather than the AssetModuleCallback
        // used by the cancel and failure calls.
        this.sendTransaction(data, 10);
    }

    @Override
    public final void notifyChunkTransferred(String packageName, Bundle params, Bundle options, AssetModuleCallback callback) {
        Parcel data = this.obtainParcel();
        data.writeString(packageName);
        ParcelCodec.writeParcelable(data, params);
        ParcelCodec.writeParcelable(data, options);
        data.writeStrongBinder(callback);
        // Code 6 reports a transferred chunk.
        this.sendTransaction(data, 6);
    }

    @Override
    public final void getSessionStates(String packageName, Bundle params, SessionInfoCallback callback) {
        Parcel data = this.obtainParcel();
        data.writeString(packageName);
        ParcelCodec.writeParcelable(data, params);
        data.writeStrongBinder(callback);
        // Code 5 carries a single bundle, as keepAlive does, followed by a SessionInfoCallback
        // binder.
        this.sendTransaction(data, 5);
    }

    @Override
    public final void getChunkFileDescriptor(String packageName, Bundle params, Bundle options, PackageExtractedCallback callback) {
        Parcel data = this.obtainParcel();
        data.writeString(packageName);
        ParcelCodec.writeParcelable(data, params);
        ParcelCodec.writeParcelable(data, options);
        // The callback type differs from method to method: this one takes a
        // PackageExtractedCallback, while notifyModuleCompleted takes a ChunkTransferredCallback.
        data.writeStrongBinder(callback);
        // Code 11 requests a chunk's file descriptor.
        this.sendTransaction(data, 11);
    }
}
