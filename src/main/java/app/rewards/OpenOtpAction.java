/*
 * Success handler for the add-info submit. It only null-checks the Message, then navigates from
 * the sheet to the OTP confirmation screen with an action-only direction that carries no
 * arguments.
 */
package app.rewards;

import androidx.navigation.ActionOnlyNavDirections;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.obdavik.models.Message;
import net.obdavik.user.R;
import net.obdavik.user.ui.rewards.AddInfoSheet;
import uiutil.NavigationHelper;

public final class OpenOtpAction extends Lambda implements Function1 {
    public final AddInfoSheet sheet;

    public OpenOtpAction(AddInfoSheet addInfoSheet) {
        super(1);
        this.sheet = addInfoSheet;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Message) obj, "it");
        NavigationHelper.navigateTo(new ActionOnlyNavDirections(R.id.action_addInfoRewardFragment_to_confirmOtpFragment), this.sheet);
        return Unit.INSTANCE;
    }
}
