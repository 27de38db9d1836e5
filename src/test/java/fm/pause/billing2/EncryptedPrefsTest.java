/*
 * Checks that a receipt written with EncryptedPrefs under ReceiptKeys.receiptKey(2) reads back
 * through a new instance, that the default shared preferences do not hold it in plain text under
 * that key, and that an unwritten key reads as null.
 */
package fm.pause.billing2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.preference.PreferenceManager;

import fm.pause.issue.ReceiptKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EncryptedPrefsTest {

    @Test
    public void receiptIsStoredEncryptedAndReadBack() {
        Context context = RuntimeEnvironment.getApplication();
        // A fresh instance is created for each step, so the read cannot come from one instance's
        // in-memory state.
        EncryptedPrefs.create(context).putValue(ReceiptKeys.receiptKey(2), "receipt-2");

        assertEquals("receipt-2", EncryptedPrefs.create(context).getValue(ReceiptKeys.receiptKey(2)));
        assertNotEquals("receipt-2", PreferenceManager.getDefaultSharedPreferences(context)
                .getString(ReceiptKeys.receiptKey(2), null));
        assertNull(EncryptedPrefs.create(context).getValue(ReceiptKeys.receiptKey(1)));
    }
}
