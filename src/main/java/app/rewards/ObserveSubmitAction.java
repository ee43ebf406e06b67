/*
 * Observer for the add-info submit event. It sets the submit button's loading state, then hands
 * the event an OpenOtpAction for success and a ShowFailureAction for failure.
 */
package app.rewards;

import com.google.android.material.button.MaterialButton;
import net.obdavik.user.databinding.SheetAddInfoBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.obdavik.core.model.models.events.ApiEvent;
import net.obdavik.user.R;
import net.obdavik.user.ui.rewards.AddInfoSheet;
import uiutil.ViewExtensionsKt;

public final class ObserveSubmitAction extends Lambda implements Function1 {
    public final SheetAddInfoBinding binding;
    public final AddInfoSheet sheet;

    public ObserveSubmitAction(SheetAddInfoBinding addInfoBinding, AddInfoSheet addInfoSheet) {
        super(1);
        this.binding = addInfoBinding;
        this.sheet = addInfoSheet;
    }

    @Override
    public final Object invoke(Object obj) {
        ApiEvent apiEvent = (ApiEvent) obj;
        MaterialButton btnSubmit = this.binding.btnSubmit;
        Intrinsics.checkNotNullExpressionValue(btnSubmit, "btnSubmit");
        // The submit label is fetched from the sheet on each event and passed with the isLoading
        // flag.
        ViewExtensionsKt.setLoading(btnSubmit, apiEvent.isLoading(), this.sheet.getString(R.string.submit));
        // Both handlers are created fresh per event and given to the event, which chooses whether
        // to run them.
        apiEvent.getSuccessIfPresent(new OpenOtpAction(this.sheet));
        apiEvent.getFailureIfPresent(new ShowFailureAction(this.binding));
        return Unit.INSTANCE;
    }
}
