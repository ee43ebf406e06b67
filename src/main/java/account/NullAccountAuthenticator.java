/*
 * Implements every abstract operation of the platform account authenticator as a no-op: each
 * method checks its arguments against null through Kotlin's Intrinsics and then returns null,
 * without ever touching the AccountAuthenticatorResponse it receives. No fields or state are kept,
 * so calls can come in any order and each one is independent of the others. A call can end in only
 * two ways: a null argument throws from its check before the return is reached, and otherwise the
 * method returns null.
 */
package account;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.content.Context;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class NullAccountAuthenticator extends AbstractAccountAuthenticator {
    /**
     * Only hands the context to the base class; nothing else is stored.
     */
    public NullAccountAuthenticator(Context context) {
        super(context);
    }

    @Override // android.accounts.AbstractAccountAuthenticator
    public final Bundle addAccount(AccountAuthenticatorResponse accountAuthenticatorResponse, String accountType, String authTokenType, String[] requiredFeatures, Bundle bundle) {
        // Each argument goes through Intrinsics.checkNotNullParameter, so a null argument fails here
        // before the method returns.
        Intrinsics.checkNotNullParameter(accountAuthenticatorResponse, "accountAuthenticatorResponse");
        Intrinsics.checkNotNullParameter(accountType, "accountType");
        Intrinsics.checkNotNullParameter(authTokenType, "authTokenType");
        Intrinsics.checkNotNullParameter(requiredFeatures, "requiredFeatures");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        return null;
    }

    /**
     * Confirms nothing: the account and options bundle are checked for null but not read, and no
     * result is reported through the response.
     */
    @Override // android.accounts.AbstractAccountAuthenticator
    public final Bundle confirmCredentials(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, Bundle bundle) {
        Intrinsics.checkNotNullParameter(accountAuthenticatorResponse, "accountAuthenticatorResponse");
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        return null;
    }

    @Override // android.accounts.AbstractAccountAuthenticator
    public final Bundle editProperties(AccountAuthenticatorResponse accountAuthenticatorResponse, String accountType) {
        Intrinsics.checkNotNullParameter(accountAuthenticatorResponse, "accountAuthenticatorResponse");
        Intrinsics.checkNotNullParameter(accountType, "accountType");
        return null;
    }

    /**
     * No token is issued for any account or token type, so a caller asking for one gets a null
     * bundle.
     */
    @Override // android.accounts.AbstractAccountAuthenticator
    public final Bundle getAuthToken(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, String authTokenType, Bundle bundle) {
        Intrinsics.checkNotNullParameter(accountAuthenticatorResponse, "accountAuthenticatorResponse");
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(authTokenType, "authTokenType");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        return null;
    }

    /**
     * Gives no label: the result is null for every token type that passes the check.
     */
    @Override // android.accounts.AbstractAccountAuthenticator
    public final String getAuthTokenLabel(String authTokenType) {
        Intrinsics.checkNotNullParameter(authTokenType, "authTokenType");
        return null;
    }

    /**
     * An empty features array still passes the check; its contents are never inspected, and the
     * answer is always null.
     */
    @Override // android.accounts.AbstractAccountAuthenticator
    public final Bundle hasFeatures(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, String[] features) {
        Intrinsics.checkNotNullParameter(accountAuthenticatorResponse, "accountAuthenticatorResponse");
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(features, "features");
        return null;
    }

    @Override // android.accounts.AbstractAccountAuthenticator
    public final Bundle updateCredentials(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, String authTokenType, Bundle bundle) {
        Intrinsics.checkNotNullParameter(accountAuthenticatorResponse, "accountAuthenticatorResponse");
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(authTokenType, "authTokenType");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        return null;
    }
}
