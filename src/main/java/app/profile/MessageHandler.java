/*
 * Handles a successful edit-profile response by navigating up through the fragment's
 * NavController, which leaves the edit screen. EditProfileEventBinder passes it to
 * ApiEvent.getSuccessIfPresent.
 */
package app.profile;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.obdavik.models.Message;
import net.obdavik.user.ui.profile.edit.EditProfileFragment;

import kotlin.Unit;

public final class MessageHandler extends Lambda implements Function1 {
    public final EditProfileFragment fragment;

    @Override
    public final Object invoke(Object value) {
        Message message = (Message) value;
        // A null message fails this check before any navigation happens.
        Intrinsics.checkNotNullParameter(message, "it");
        // The message itself is unused; its arrival alone goes back.
        NavHostFragment.findNavController(fragment).navigateUp();
        return Unit.INSTANCE;
    }

    public MessageHandler(EditProfileFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
