/*
 * Handles each ApiEvent from the edit-profile submit. The submit button's loading state follows
 * the event, with the submit string as its label. On success the message goes to MessageHandler,
 * which navigates back, and on failure the error goes to ErrorBinder.
 */
package app.profile;

import com.google.android.material.button.MaterialButton;

import net.obdavik.user.databinding.FragmentEditProfileBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.obdavik.core.model.models.events.ApiEvent;
import net.obdavik.user.ui.profile.edit.EditProfileFragment;

import kotlin.Unit;

import uiutil.ViewExtensionsKt;

public final class EditProfileEventBinder extends Lambda implements Function1 {
    public final EditProfileFragment fragment;
    public final FragmentEditProfileBinding binding;

    @Override
    public final Object invoke(Object value) {
        ApiEvent event = (ApiEvent) value;
        MaterialButton btnSubmit = binding.btnSubmit;
        Intrinsics.checkNotNullExpressionValue(btnSubmit, "btnSubmit");
        // Loading is updated first on every event, before either the success or the failure branch
        // runs.
        ViewExtensionsKt.setLoading(btnSubmit, event.isLoading(), fragment.getString(net.obdavik.user.R.string.submit));
        event.getSuccessIfPresent(new MessageHandler(fragment));
        // Both branches are offered the same event, and each acts only when its own value is
        // present.
        event.getFailureIfPresent(new ErrorBinder(binding));
        return Unit.INSTANCE;
    }

    public EditProfileEventBinder(FragmentEditProfileBinding binding, EditProfileFragment fragment) {
        super(1);
        this.fragment = fragment;
        this.binding = binding;
    }
}
