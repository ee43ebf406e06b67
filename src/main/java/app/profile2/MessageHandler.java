package app.profile2;

import oblanex.a1_2;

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
        Intrinsics.checkNotNullParameter(message, "it");
        // The message itself is unused; its arrival alone triggers a1_2.o(fragment).n().
        a1_2.o(fragment).n();
        return Unit.INSTANCE;
    }

    public MessageHandler(EditProfileFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
