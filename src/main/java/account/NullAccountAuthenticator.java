package account;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.content.Context;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

/**
 * Authenticator that supports no account operations: every override checks its arguments and then
 * returns null, so callers never receive a result bundle or label from it.
 */
public final class NullAccountAuthenticator extends AbstractAccountAuthenticator {
    public NullAccountAuthenticator(Context context) {
        super(context);
    }

    @Override // android.accounts.AbstractAccountAuthenticator
    public final Bundle addAccount(AccountAuthenticatorResponse accountAuthenticatorResponse, String s, String s2, String[] strings, Bundle bundle) {
        // Each argument goes through Intrinsics.checkNotNullParameter, so a null argument fails here before the method
        // returns.
        Intrinsics.checkNotNullParameter(accountAuthenticatorResponse, "accountAuthenticatorResponse");
        Intrinsics.checkNotNullParameter(s, "s");
        Intrinsics.checkNotNullParameter(s2, "s2");
        Intrinsics.checkNotNullParameter(strings, "strings");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Returning null means this authenticator never adds an account.
        return null;
    }

    @Override // android.accounts.AbstractAccountAuthenticator
    public final Bundle confirmCredentials(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, Bundle bundle) {
        Intrinsics.checkNotNullParameter(accountAuthenticatorResponse, "accountAuthenticatorResponse");
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // No confirmation is performed; the result is always null.
        return null;
    }

    @Override // android.accounts.AbstractAccountAuthenticator
    public final Bundle editProperties(AccountAuthenticatorResponse accountAuthenticatorResponse, String s) {
        Intrinsics.checkNotNullParameter(accountAuthenticatorResponse, "accountAuthenticatorResponse");
        Intrinsics.checkNotNullParameter(s, "s");
        return null;
    }

    @Override // android.accounts.AbstractAccountAuthenticator
    public final Bundle getAuthToken(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, String s, Bundle bundle) {
        Intrinsics.checkNotNullParameter(accountAuthenticatorResponse, "accountAuthenticatorResponse");
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(s, "s");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        return null;
    }

    @Override // android.accounts.AbstractAccountAuthenticator
    public final String getAuthTokenLabel(String s) {
        Intrinsics.checkNotNullParameter(s, "s");
        return null;
    }

    @Override // android.accounts.AbstractAccountAuthenticator
    public final Bundle hasFeatures(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, String[] strings) {
        Intrinsics.checkNotNullParameter(accountAuthenticatorResponse, "accountAuthenticatorResponse");
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(strings, "strings");
        return null;
    }

    @Override // android.accounts.AbstractAccountAuthenticator
    public final Bundle updateCredentials(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, String s, Bundle bundle) {
        Intrinsics.checkNotNullParameter(accountAuthenticatorResponse, "accountAuthenticatorResponse");
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(s, "s");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        return null;
    }
}
