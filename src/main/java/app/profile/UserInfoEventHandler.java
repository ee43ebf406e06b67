/*
 * Receives each ApiEvent carrying the user's info. Only when the event holds a success value is
 * that UserInfo passed to a new UserInfoBinder to fill the form, and loading and failure events
 * are not handled here.
 */
package app.profile;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import net.obdavik.core.model.models.events.ApiEvent;
import net.obdavik.user.ui.profile.edit.EditProfileFragment;

import kotlin.Unit;

public final class UserInfoEventHandler extends Lambda implements Function1 {
    public final EditProfileFragment fragment;

    @Override
    public final Object invoke(Object value) {
        ApiEvent event = (ApiEvent) value;
        event.getSuccessIfPresent(new UserInfoBinder(fragment));
        return Unit.INSTANCE;
    }

    public UserInfoEventHandler(EditProfileFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
