/*
 * Holds the PublicServiceModel argument of the service info screen, rebuilt from the navigation
 * bundle by fromBundle.
 */
package net.obdavik.user.ui.guest.services.info;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import net.obdavik.user.model.dto.PublicServiceModel;

/**
 * Arguments of the service details screen: the service picked in the list.
 */
public final class ServiceInfoArgs implements NavArgs {
    public final PublicServiceModel service;

    public ServiceInfoArgs(PublicServiceModel service) {
        this.service = service;
    }

    public static final ServiceInfoArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before any read so that the bundle can unparcel the model class.
        bundle.setClassLoader(ServiceInfoArgs.class.getClassLoader());
        if (!bundle.containsKey("service")) {
            throw new IllegalArgumentException("Required argument \"service\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(PublicServiceModel.class) || Serializable.class.isAssignableFrom(PublicServiceModel.class)) {
            // This point is reached only when the model type is Parcelable or Serializable. A
            // present key holding null is rejected just below, and a missing key has already been
            // rejected above.
            PublicServiceModel service = (PublicServiceModel) bundle.get("service");
            if (service != null) {
                return new ServiceInfoArgs(service);
            }
            throw new IllegalArgumentException("Argument \"service\" is marked as non-null but was passed a null value.");
        } else {
            throw new UnsupportedOperationException(PublicServiceModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }
}
