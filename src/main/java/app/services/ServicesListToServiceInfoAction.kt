/*
 * Builds the navigation action that carries one PublicServiceModel from the services list screen
 * to the service info screen. The action id names the destination, and arguments packs the model
 * under the key "service", so the receiving screen must read it under that same key.
 */
package app.services

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import net.obdavik.user.R
import net.obdavik.user.model.dto.PublicServiceModel

data class ServicesListToServiceInfoAction(val service:PublicServiceModel) :NavDirections{
    override val actionId: Int = R.id.action_servicesListFragment_to_serviceInfoFragment

    override fun toString(): String {
        return "ActionServicesListFragmentToServiceInfoFragment(service=$service)"
    }

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // The test is on the class, not the instance, so the branch is fixed for every call
            // and the cast below cannot fail once it passes; Parcelable is tried before
            // Serializable.
            if (Parcelable::class.java.isAssignableFrom(PublicServiceModel::class.java)) {
                bundle.putParcelable("service", this@ServicesListToServiceInfoAction.service as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(PublicServiceModel::class.java)) {
                    throw UnsupportedOperationException(PublicServiceModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                bundle.putSerializable("service", this@ServicesListToServiceInfoAction.service as Serializable)
            }
            return bundle
        }
}
