/*
 * Builds the one sync account, named "sync" with the account type taken from resources, and adds
 * it to the system AccountManager with no password or extras. registerAccount goes through
 * buildAccount so both describe the same account.
 */
package fm.pause.authentication;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import fm.pause.R;

public class AccountHelper {
    public static Account buildAccount(final Context context) {
        final String name = "sync";
        return new Account(name, context.getString(R.string.account_type));
    }

    public static void registerAccount(final Context context) {
        final Account account = buildAccount(context);
        AccountManager accountManager =
            (AccountManager) context.getSystemService(Context.ACCOUNT_SERVICE);

        // addAccountExplicitly returns false if the account already exists or cannot be added;
        // that result is ignored here.
        accountManager.addAccountExplicitly(account, null, null);
    }
}
