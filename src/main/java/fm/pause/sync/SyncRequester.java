/*
 * Asks the Android sync framework to run the sync adapter for authority fm.pause.provider, first
 * registering the app account. The request is flagged manual and expedited, and a non-null
 * startingPosition becomes the starting_position extra that onPerformSync reads.
 */
package fm.pause.sync;

import android.accounts.Account;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;

import fm.pause.authentication.AccountHelper;

public class SyncRequester {
    public static void requestImmediateSync(Context context) {
        requestSync(context, null);
    }

    public static void requestSync(Context context, String startingPosition) {
        AccountHelper.registerAccount(context);

        Bundle extras = new Bundle();
        extras.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
        extras.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
        if (startingPosition != null)
        {
            extras.putString("starting_position", startingPosition);
        }
        Account account = AccountHelper.buildAccount(context);
        ContentResolver.requestSync(account, "fm.pause.provider", extras);
    }
}
