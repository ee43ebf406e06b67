/*
 * Bottom sheet that lists account names and reports the one tapped. The view binding comes from
 * the SheetAccountsInflater singleton. onViewCreated then adds one AccountLayout row per name to
 * the accounts container, wiring each row's click area to an AccountSelectAction that invokes
 * onAccountSelected and dismisses the sheet. An empty list leaves the container with no rows.
 */
package ui.login;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.AccountLayout;

import androidx.viewbinding.ViewBinding;

import ui.common.ActionClickListener;
import ui.common.BaseBottomSheetFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import net.obdavik.user.databinding.ItemAccountBinding;
import net.obdavik.user.databinding.SheetAccountsBinding;

public final class AccountsSheetFragment extends BaseBottomSheetFragment<SheetAccountsBinding> {
    /**
     * Rows are added in list order, and duplicate names produce duplicate rows. A null entry makes
     * onViewCreated throw when it reaches that row.
     */
    public final List<String> accounts;
    public final Function1<String, Unit> onAccountSelected;

    public AccountsSheetFragment(List<String> accountNames, Function1<String, Unit> callback) {
        this.accounts = accountNames;
        this.onAccountSelected = callback;
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, SheetAccountsBinding> getBindingInflater() {
        return SheetAccountsInflater.INSTANCE;
    }

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // One LayoutParams instance is shared by every row, so all rows get the same size and top
        // margin. The 16dp margin is converted with the display density, for example 32 pixels at
        // density 2.0, and truncated by the int cast.
        ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 16dp top margin above each account row
        layoutParams.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()), 0, 0);
        for (String accountName : this.accounts) {
            AccountLayout accountLayout = new AccountLayout(requireContext());
            AccountSelectAction selectAction = new AccountSelectAction(this, accountName);
            Intrinsics.checkNotNullParameter(accountName, "accountName");
            ItemAccountBinding nameBinding = accountLayout.binding;
            // If a row has no binding, its name is not shown and, below, no click listener is set,
            // so that row cannot be tapped.
            TextView nameView = nameBinding != null ? nameBinding.nameText : null;
            if (nameView != null) {
                nameView.setText(accountName);
            }
            ItemAccountBinding clickBinding = accountLayout.binding;
            if (clickBinding != null) {
                View clickArea = clickBinding.clickArea;
                if (clickArea != null) {
                    clickArea.setOnClickListener(new ActionClickListener(selectAction, 1));
                }
            }
            accountLayout.setLayoutParams(layoutParams);
            ViewBinding viewBinding = this.binding;
            // Throws if the sheet's binding is null, so this loop must run only while the sheet's
            // view exists.
            Intrinsics.checkNotNull(viewBinding);
            ((SheetAccountsBinding) viewBinding).accountsContainer.addView(accountLayout);
        }
    }
}
