/*
 * Positive-button handler shared by three dialogs, with the action picked by the kind code given
 * at construction. Kind 0 asks the home view model to lend, kind 1 submits the voucher text typed
 * in the refill sheet, and any other value opens this app's page in system settings. The stored
 * fragment must be of the type that its kind expects, because onClick casts it.
 */
package app.home.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import net.obdavik.user.databinding.SheetRefillBinding;
import net.obdavik.user.ui.home.HomeFragment;
import net.obdavik.user.ui.service.refill.RefillFragment;
import net.obdavik.user.ui.service.stores.StoresMapFragment;

import refill.RefillViewModel;

public final class DialogButtonClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public final Fragment fragment;

    public DialogButtonClickListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The which argument is ignored, so only kind decides the action. A fragment that does not
        // match its kind throws ClassCastException here.
        switch (kind) {
            case 0:
                DialogButtonClickListener.requestLend((HomeFragment) this.fragment, dialogInterface);
                break;
            case 1:
                DialogButtonClickListener.submitRefill((RefillFragment) this.fragment, dialogInterface);
                break;
            default:
                DialogButtonClickListener.openAppSettings((StoresMapFragment) this.fragment, dialogInterface);
                break;
        }
    }

    private static void requestLend(HomeFragment homeFragment, DialogInterface dialogInterface) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        HomeViewModel viewModel = homeFragment.getViewModel();
        viewModel.lendMe();
        dialogInterface.dismiss();
    }

    private static void submitRefill(RefillFragment refillFragment, DialogInterface dialogInterface) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refillFragment, "this$0");
        RefillViewModel viewModel = refillFragment.getViewModel();
        androidx.viewbinding.ViewBinding refillBinding = refillFragment.binding;
        // Throws NullPointerException if the refill sheet's binding is null when the button is
        // pressed.
        kotlin.jvm.internal.Intrinsics.checkNotNull(refillBinding);
        // String.valueOf turns a null Editable into the text "null" instead of failing, and that
        // text is what reaches refill.
        String voucherCode = String.valueOf(((SheetRefillBinding) refillBinding).etPin.getText());
        viewModel.refill(voucherCode);
        dialogInterface.dismiss();
    }

    private static void openAppSettings(StoresMapFragment storesMapFragment, DialogInterface dialogInterface) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storesMapFragment, "this$0");
        // The package URI names this app, so the intent opens its own details page; this branch
        // leaves the dialog open.
        Uri fromParts = Uri.fromParts("package", storesMapFragment.requireActivity().getPackageName(), null);
        Intent data = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(fromParts);
        storesMapFragment.startActivity(data);
    }
}
