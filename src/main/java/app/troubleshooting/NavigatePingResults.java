/*
 * Zero-argument callback that copies the view model's collected ping results into an array and
 * navigates the troubleshooting fragment to the speed test screen with them.
 */
package app.troubleshooting;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import net.obdavik.user.model.dto.PingResultArgs;
import net.obdavik.user.ui.troubleshooting.TroubleShootingFragment;
import uiutil.NavigationHelper;

public final class NavigatePingResults extends Lambda implements Function0 {
    public final TroubleShootingFragment fragment;

    public NavigatePingResults(TroubleShootingFragment troubleShootingFragment) {
        super(0);
        this.fragment = troubleShootingFragment;
    }

    @Override
    public final Object invoke() {
        TroubleShootingFragment troubleShootingFragment = this.fragment;
        ArrayList<PingResultArgs> arrayList = troubleShootingFragment.getViewModel().pingResults;
        // toArray with a zero-length array allocates one of the list's size, so an empty list
        // yields an empty array, not null, and the array is a copy taken at this moment.
        NavigationHelper.navigateTo(new ActionToSpeedTest((PingResultArgs[]) arrayList.toArray(new PingResultArgs[0])), this.fragment);
        return Unit.INSTANCE;
    }
}
