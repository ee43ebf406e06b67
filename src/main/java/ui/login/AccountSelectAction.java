/*
 * Click action for one account row: it hands the row's account name to the owning sheet's
 * selection callback, then dismisses the sheet, and returns Unit as Function0 requires.
 */
package ui.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AccountSelectAction extends Lambda implements Function0 {
    public final AccountsSheetFragment fragment;
    public final String accountName;

    public AccountSelectAction(AccountsSheetFragment fragment, String accountName) {
        super(0);
        this.fragment = fragment;
        this.accountName = accountName;
    }

    @Override
    public final Object invoke() {
        this.fragment.onAccountSelected.invoke(this.accountName);
        this.fragment.dismiss();
        return Unit.INSTANCE;
    }
}
