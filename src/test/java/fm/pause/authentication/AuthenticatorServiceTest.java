/*
 * Registers the sync account twice and checks that only one account of type fm.pause.account,
 * named sync, exists. The service is then created and bound with the account-authenticator action,
 * and onBind must return a binder.
 */
package fm.pause.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sync account: registered once, and served by an authenticator that holds no credentials. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticatorServiceTest {

    @Test
    public void theSyncAccountIsRegisteredOnceAndItsAuthenticatorIsBound() throws Exception {
        AccountHelper.registerAccount(RuntimeEnvironment.getApplication());
        // The second call must not add a second account; the count below is what shows it.
        AccountHelper.registerAccount(RuntimeEnvironment.getApplication());
        Account[] accounts = AccountManager.get(RuntimeEnvironment.getApplication()).getAccountsByType("fm.pause.account");
        assertEquals(1, accounts.length);
        assertEquals("sync", accounts[0].name);

        AuthenticatorService service = Robolectric.buildService(AuthenticatorService.class).create().get();
        // Bound with the action string the system uses to reach account authenticators.
        assertNotNull(service.onBind(new Intent("android.accounts.AccountAuthenticator")));
    }
}
