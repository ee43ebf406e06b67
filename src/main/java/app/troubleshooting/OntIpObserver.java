/*
 * Turns a received OntIp into navigation: the address string goes into a new Bundle under
 * "ONT_IP", and the start fragment navigates to troubleshooting with that bundle.
 */
package app.troubleshooting;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.obdavik.models.OntIp;
import net.obdavik.user.ui.troubleshooting.TroubleShootingStartFragment;

public final class OntIpObserver extends Lambda implements Function1 {
    public final TroubleShootingStartFragment fragment;

    public OntIpObserver(TroubleShootingStartFragment troubleShootingStartFragment) {
        super(1);
        this.fragment = troubleShootingStartFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        OntIp ontIp = (OntIp) obj;
        // A null response fails here, so navigation only happens with an OntIp; if getOntIp
        // returns null, the bundle still holds null under the key.
        Intrinsics.checkNotNullParameter(ontIp, "response");
        TroubleShootingStartFragment troubleShootingStartFragment = this.fragment;
        Bundle bundle = new Bundle();
        bundle.putString("ONT_IP", ontIp.getOntIp());
        troubleShootingStartFragment.navigateToTroubleShooting(bundle);
        return Unit.INSTANCE;
    }
}
