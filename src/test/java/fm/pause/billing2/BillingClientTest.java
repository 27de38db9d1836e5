/*
 * Runs BillingClient against StandInStore, which Robolectric returns when the client binds to the
 * store component. setUp starts setup twice and expects exactly one successful result. All
 * callbacks append to the shared results list. await idles the main looper, with short sleeps for
 * the binder thread, until the expected number of results is there, and then checks the count is
 * exact. The tests cover the owned check and price load, a purchase refused for its signature, and
 * a purchase flow reported as cancelled.
 */
package fm.pause.billing2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import com.android.vending.billing.StandInStore;

import fm.pause.billing.OwnershipCallback;
import fm.pause.billing.PriceCallback;
import fm.pause.billing.PriceLoader;
import fm.pause.billing.ProductOwnershipChecker;
import fm.pause.util.ReversedTextBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BillingClientTest {
    private static final String SKU = "pause_issue_2";
    /**
     * Shared by every callback in the class; the order of entries is what the tests assert.
     */
    private final List<Object> results = new ArrayList<>();
    private StandInStore store;
    private BillingClient client;

    @Before
    public void setUpStore() {
        Application app = RuntimeEnvironment.getApplication();
        store = new StandInStore();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("com.android.vending", "Store"), store);
        client = new BillingClient(app, new ReversedTextBuilder());
        OnSetupFinishedListener setup = new OnSetupFinishedListener() {
            @Override public void onSetupFinished(IabResult result) {
                results.add(result.isSuccess());
            }
        };
        client.startSetup(setup);
        // Started twice on purpose: the result list must hold a single true, not one per call.
        client.startSetup(setup);
        await(1);
        assertEquals("[true]", results.toString());
        results.clear();
    }

    @Test
    public void priceOfAnUnownedProductArrives() {
        new ProductOwnershipChecker(client, SKU, new Ownership());
        await(1);
        new PriceLoader(client, SKU, new PriceCallback() {
            @Override public void onPriceLoaded(String price) {
                results.add(price);
            }
        });
        // The price load adds one more entry, so the total to wait for is 2.
        await(2);
        assertEquals("[not owned, €2.99]", results.toString());
    }

    @Test
    public void purchaseWithABadSignatureIsRefused() {
        // A purchase whose signature does not verify must leave the SKU reported as not owned.
        store.addPurchase("fm.pause", SKU, "receipt", "c2lnbmF0dXJl");
        new ProductOwnershipChecker(client, SKU, new Ownership());
        await(1);
        assertEquals("[not owned]", results.toString());
    }

    @Test
    public void cancelledBuyReportsFailure() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        client.launchPurchaseFlow(activity, SKU, 10001, new fm.pause.billing.PurchaseListener() {
            @Override public void onPurchaseResult(IabResult result, Purchase purchase) {
                assertFalse(result.isSuccess());
                assertNull(purchase);
                results.add(result.getMessage());
            }
        }, "payload");
        // Checked without waiting, so the listener must already have been called when
        // launchPurchaseFlow returned.
        assertEquals(1, results.size());
        assertTrue((String) results.get(0), ((String) results.get(0)).contains("User Canceled"));
    }

    /** Runs the main looper until the callbacks have delivered count results. */
    private void await(int count) {
        // Up to 500 rounds with a 10 ms sleep each, about 5 s of real time, stopping as soon as
        // count results are there.
        for (int i = 0; i < 500 && results.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (results.size() < count) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
        // Also fails when more than count results arrived, for example a callback that fired
        // twice.
        assertEquals(count, results.size());
    }

    /**
     * Adds "owned" with the SKU, or "not owned", to the shared results.
     */
    private class Ownership implements OwnershipCallback {
        @Override public void onOwned(Purchase purchase) {
            results.add("owned " + purchase.sku);
        }

        @Override public void onNotOwned() {
            results.add("not owned");
        }
    }
}
