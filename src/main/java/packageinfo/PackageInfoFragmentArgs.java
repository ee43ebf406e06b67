/*
 * Navigation arguments for the package info screen, holding a required Card and an isPublic flag.
 * fromBundle rebuilds them from a Bundle, and equals and hashCode compare both fields, so two
 * instances with equal cards and the same flag are interchangeable.
 */
package packageinfo;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import net.obdavik.user.model.dto.Card;

public final class PackageInfoFragmentArgs implements NavArgs {
    public final Card card;
    public final boolean isPublic;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PackageInfoFragmentArgs(card=");
        sb.append(this.card);
        sb.append(", isPublic=");
        sb.append(this.isPublic);
        sb.append(')');
        return sb.toString();
    }

    public PackageInfoFragmentArgs(Card card, boolean isPublic) {
        this.card = card;
        this.isPublic = isPublic;
    }

    public static final PackageInfoFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set so that the Bundle can rebuild the stored Card object when it is
        // read below.
        bundle.setClassLoader(PackageInfoFragmentArgs.class.getClassLoader());
        // A missing "is_public" key defaults to false; only "card" is required.
        boolean isPublic = bundle.containsKey("is_public") ? bundle.getBoolean("is_public") : false;
        if (!bundle.containsKey("card")) {
            throw new IllegalArgumentException("Required argument \"card\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(Card.class) || Serializable.class.isAssignableFrom(Card.class)) {
            // The key may be present but hold null, which is rejected on the next line rather than
            // producing args with a null card.
            Card card = (Card) bundle.get("card");
            if (card != null) {
                return new PackageInfoFragmentArgs(card, isPublic);
            }
            throw new IllegalArgumentException("Argument \"card\" is marked as non-null but was passed a null value.");
        } else {
            throw new UnsupportedOperationException(Card.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PackageInfoFragmentArgs)) {
            return false;
        }
        PackageInfoFragmentArgs packageInfoFragmentArgs = (PackageInfoFragmentArgs) obj;
        // Intrinsics.areEqual handles null on either side before delegating to Card.equals.
        if (!Intrinsics.areEqual(this.card, packageInfoFragmentArgs.card)) {
            return false;
        }
        return this.isPublic == packageInfoFragmentArgs.isPublic;
    }

    @Override
    public final int hashCode() {
        // For example, a card hash of 10 with isPublic true gives 10 * 31 + 1 = 311; with isPublic
        // false it gives 310.
        int hashCode = this.card.hashCode() * 31;
        boolean publicFlag = this.isPublic;
        return hashCode + (publicFlag ? 1 : 0);
    }
}
