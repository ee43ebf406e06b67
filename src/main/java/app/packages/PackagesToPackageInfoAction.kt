/*
 * Describes the navigation from the packages screen to the package info screen, carrying the
 * selected card and a public flag. Its arguments Bundle is rebuilt on each read, storing the card
 * as Parcelable when Card implements it, else as Serializable, and throwing
 * UnsupportedOperationException otherwise.
 */
package app.packages

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import net.obdavik.user.R
import net.obdavik.user.model.dto.Card
import java.io.Serializable

data class PackagesToPackageInfoAction(
    val card: Card,
    val isPublic: Boolean
) : NavDirections {
    override val actionId: Int = R.id.action_packagesFragment_to_packageInfoFragment

    // Navigation arguments for the package info screen
    override val arguments: Bundle get() {
        val bundle = Bundle()
        bundle.putBoolean("is_public", isPublic)
        // Parcelable is checked first, so a Card implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Card::class.java)) {
            bundle.putParcelable("card", card as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(Card::class.java)) {
                throw UnsupportedOperationException(
                    Card::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putSerializable("card", card as Serializable)
        }
        return bundle
    }

    override fun toString(): String =
        "ActionPackagesFragmentToPackageInfoFragment(card=$card, isPublic=$isPublic)"
}
