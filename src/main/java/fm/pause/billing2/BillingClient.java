/*
 * Talks to the store's billing service through a bound AIDL interface. startSetup binds once and
 * reports whether the service supports the app. launchPurchaseFlow opens the store's buy screen
 * and remembers the request code and listener, which handleActivityResult later checks, verifies
 * and hands back. Inventory queries run on a new thread and post their result back. dispose
 * unbinds and drops the service and the pending listener; after it, setup and inventory callbacks
 * are suppressed, and because connection callbacks can replace or clear the service at any time,
 * each call reads it once into a local.
 */
package fm.pause.billing2;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

import fm.pause.billing.PurchaseListener;
import fm.pause.util.ReversedTextBuilder;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import util.log.AppLog;

/**
 * Client of the store's in-app billing service (API version 3, item type "inapp"). Purchases are
 * checked against the app's public key before they enter an Inventory. Every callback runs on the
 * main thread.
 */
public class BillingClient {
  static final int API_VERSION = 3;
  static final String ITEM_TYPE_INAPP = "inapp";
  /**
   * 0 and 3 are codes from the service itself, while the codes from -1001 down are produced only
   * by this client.
   */
  static final int RESULT_OK = 0;
  static final int RESULT_BILLING_UNAVAILABLE = 3;
  static final int REMOTE_EXCEPTION = -1001;
  static final int BAD_RESPONSE = -1002;
  static final int VERIFICATION_FAILED = -1003;
  static final int SEND_INTENT_FAILED = -1004;
  static final int USER_CANCELLED = -1005;
  static final int UNKNOWN_PURCHASE_RESPONSE = -1006;
  static final int NOT_SET_UP = -1008;

  /**
   * Each entry is a "code:text" pair, split on '/' and read by getResponseDescription.
   */
  private static final String[] RESPONSES = ("0:OK/1:User Canceled/2:Unknown/3:Billing Unavailable/"
      + "4:Item unavailable/5:Developer Error/6:Error/7:Item Already Owned/8:Item not owned").split("/");
  /**
   * Looked up for any code of -1000 or less; -1000 itself matches no entry.
   */
  private static final String[] CLIENT_RESPONSES = ("0:OK/-1001:Remote exception during initialization/"
      + "-1002:Bad response received/-1003:Purchase signature verification failed/"
      + "-1004:Send intent failed/-1005:User cancelled/-1006:Unknown purchase response/"
      + "-1007:Missing token/-1008:Unknown error").split("/");

  private final Context context;
  private final String signatureBase64;
  /**
   * Moves inventory results from the worker thread back onto the main thread.
   */
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * Set by onServiceConnected and cleared on disconnect and by dispose; null makes every call
   * report NOT_SET_UP.
   */
  private IInAppBillingService service;
  private ServiceConnection serviceConnection;
  /**
   * Set by the first startSetup and never reset, so a client binds at most once, even if that bind
   * failed.
   */
  private boolean setupStarted;
  private boolean disposed;
  /**
   * The request code and listener of the single pending purchase; a new launch overwrites both.
   */
  private int purchaseRequestCode;
  private PurchaseListener purchaseListener;

  public BillingClient(Context context, ReversedTextBuilder keyBuilder) {
    this.context = context.getApplicationContext();
    // The key is assembled once here and kept for every signature check.
    this.signatureBase64 = keyBuilder.assembleString();
  }

  /**
   * Example: -1003 reads CLIENT_RESPONSES and returns "Purchase signature verification failed", 7
   * reads RESPONSES and returns "Item Already Owned", and 42 matches nothing and returns
   * "42:Unknown".
   */
  public static String getResponseDescription(int code) {
    String[] table = code <= -1000 ? CLIENT_RESPONSES : RESPONSES;
    for (String entry : table) {
      int colon = entry.indexOf(':');
      if (Integer.parseInt(entry.substring(0, colon)) == code) {
        return entry.substring(colon + 1);
      }
    }
    return code + ":Unknown";
  }

  /**
   * Binds the store's billing service and reports whether it supports in-app items. Only the first
   * call does this; later calls (one per issue re-query) are ignored.
   */
  public void startSetup(final OnSetupFinishedListener listener) {
    // A disposed or already started client returns without calling the listener.
    if (setupStarted || disposed) {
      return;
    }
    setupStarted = true;
    serviceConnection = new ServiceConnection() {
      @Override
      public void onServiceConnected(ComponentName name, IBinder binder) {
        // Stored before the support check, so a purchase launch can use the service even when the
        // check reports an error.
        service = IInAppBillingService.Stub.asInterface(binder);
        IabResult result;
        if (service == null) {
          result = new IabResult(RESULT_BILLING_UNAVAILABLE, "Billing service unavailable on device.");
        } else {
          try {
            int response = service.isBillingSupported(API_VERSION, context.getPackageName(), ITEM_TYPE_INAPP);
            result = new IabResult(response, response == RESULT_OK ? "Setup successful." : "Error checking for billing v3 support.");
          } catch (RemoteException e) {
            result = new IabResult(REMOTE_EXCEPTION, "RemoteException while setting up in-app billing.");
          }
        }
        // After dispose the result is dropped without reaching the listener.
        if (!disposed) {
          listener.onSetupFinished(result);
        }
      }

      @Override
      public void onServiceDisconnected(ComponentName name) {
        // Later calls report NOT_SET_UP until the system reconnects and onServiceConnected runs
        // again, which calls the setup listener once more.
        service = null;
      }
    };
    Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
    // Restricting the intent to the store package keeps the bind from reaching another app's
    // service that declares the same action.
    intent.setPackage("com.android.vending");
    // On failure the listener is called synchronously inside startSetup; setupStarted stays true,
    // so setup is never retried.
    if (!context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
      serviceConnection = null;
      listener.onSetupFinished(new IabResult(RESULT_BILLING_UNAVAILABLE, "Billing service unavailable on device."));
    }
  }

  /**
   * Starts one inventory query (purchases only) and hands its result to this listener once.
   */
  public void addListener(InventoryListener listener) {
    queryInventoryAsync(false, null, listener);
  }

  public void queryInventoryAsync(final boolean querySkuDetails, final List<String> moreSkus,
      final InventoryListener listener) {
    // Each call starts a fresh thread with its own Inventory, so concurrent queries never mix
    // results, and each listener sees only its own.
    new Thread(new Runnable() {
      @Override
      public void run() {
        final Inventory inventory = new Inventory();
        final IabResult result = queryInventory(inventory, querySkuDetails, moreSkus);
        mainHandler.post(new Runnable() {
          @Override
          public void run() {
            // dispose may happen while the query runs, in which case the result is dropped here on
            // the main thread.
            if (!disposed) {
              listener.onQueryInventoryFinished(result, inventory);
            }
          }
        });
      }
    }, "inventory").start();
  }

  public void launchPurchaseFlow(Activity activity, String sku, int requestCode, PurchaseListener listener,
      String developerPayload) {
    // Read once so that a disconnect during the call cannot null the service between the check and
    // its use.
    IInAppBillingService billingService = service;
    if (billingService == null) {
      listener.onPurchaseResult(new IabResult(NOT_SET_UP, "Billing is not set up."), null);
      return;
    }
    try {
      Bundle buyIntentBundle = billingService.getBuyIntent(API_VERSION, context.getPackageName(), sku,
          ITEM_TYPE_INAPP, developerPayload);
      // A bundle without RESPONSE_CODE counts as OK, as getResponseCode decides.
      int response = getResponseCode(buyIntentBundle);
      if (response != RESULT_OK) {
        listener.onPurchaseResult(new IabResult(response, "Unable to buy item"), null);
        return;
      }
      PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
      // Stored only once the buy intent is ready, and handleActivityResult matches the flow by
      // this code and listener.
      purchaseRequestCode = requestCode;
      purchaseListener = listener;
      activity.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
    } catch (IntentSender.SendIntentException e) {
      // Cleared so that a later activity result carrying the same code is not taken for this
      // failed flow.
      purchaseListener = null;
      listener.onPurchaseResult(new IabResult(SEND_INTENT_FAILED, "Failed to send intent."), null);
    } catch (RemoteException e) {
      listener.onPurchaseResult(new IabResult(REMOTE_EXCEPTION, "Remote exception while starting purchase flow"), null);
    }
  }

  /**
   * Ends a purchase flow started by launchPurchaseFlow; returns false for any other request.
   */
  public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
    // Example: if the pending flow used 10001, a result with 10001 is handled, while any other
    // code, or a second result after the first cleared the listener, returns false.
    if (requestCode != purchaseRequestCode || purchaseListener == null) {
      return false;
    }
    PurchaseListener listener = purchaseListener;
    // Cleared before any callback, so each flow reports exactly once, even if the listener starts
    // another purchase.
    purchaseListener = null;
    if (data == null) {
      listener.onPurchaseResult(new IabResult(BAD_RESPONSE, "Null data in IAB result"), null);
      return true;
    }
    int response = getResponseCode(data.getExtras());
    String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
    String signature = data.getStringExtra("INAPP_DATA_SIGNATURE");
    // Both the activity and the service being OK means a purchase to verify. An OK activity with a
    // service error passes that error on. A cancelled activity becomes USER_CANCELLED, and
    // anything else is an unknown response.
    if (resultCode == Activity.RESULT_OK && response == RESULT_OK) {
      if (purchaseData == null || signature == null) {
        listener.onPurchaseResult(new IabResult(UNKNOWN_PURCHASE_RESPONSE, "IAB returned null purchaseData or signature"), null);
        return true;
      }
      try {
        // Parsed before verifying, so a failed check can still name the sku and hand the purchase
        // to the listener.
        Purchase purchase = new Purchase(ITEM_TYPE_INAPP, purchaseData);
        if (PurchaseVerifier.verify(purchaseData, signature, signatureBase64)) {
          listener.onPurchaseResult(new IabResult(RESULT_OK, "Success"), purchase);
        } else {
          listener.onPurchaseResult(new IabResult(VERIFICATION_FAILED, "Signature verification failed for sku " + purchase.sku), purchase);
        }
      } catch (JSONException e) {
        listener.onPurchaseResult(new IabResult(BAD_RESPONSE, "Failed to parse purchase data."), null);
      }
    } else if (resultCode == Activity.RESULT_OK) {
      listener.onPurchaseResult(new IabResult(response, "Problem purchasing item."), null);
    } else if (resultCode == Activity.RESULT_CANCELED) {
      listener.onPurchaseResult(new IabResult(USER_CANCELLED, "User canceled."), null);
    } else {
      listener.onPurchaseResult(new IabResult(UNKNOWN_PURCHASE_RESPONSE, "Unknown purchase response."), null);
    }
    return true;
  }

  public void dispose() {
    // Set first so that callbacks already queued on the main thread see it and are dropped.
    disposed = true;
    if (serviceConnection != null) {
      // Unbinds only when a bind succeeded, because a failed bind left the connection null.
      context.unbindService(serviceConnection);
      serviceConnection = null;
    }
    service = null;
    purchaseListener = null;
  }

  private IabResult queryInventory(Inventory inventory, boolean querySkuDetails, List<String> moreSkus) {
    IInAppBillingService billingService = service;
    if (billingService == null) {
      return new IabResult(NOT_SET_UP, "Billing is not set up.");
    }
    try {
      int response = queryPurchases(billingService, inventory);
      // Details are fetched only when purchases succeeded and the caller asked for them.
      if (response == RESULT_OK && querySkuDetails) {
        response = querySkuDetails(billingService, inventory, moreSkus);
      }
      return new IabResult(response, response == RESULT_OK ? "Inventory refresh successful." : "Error refreshing inventory.");
    } catch (RemoteException e) {
      return new IabResult(REMOTE_EXCEPTION, "Remote exception while refreshing inventory.");
    } catch (JSONException e) {
      return new IabResult(BAD_RESPONSE, "Error parsing JSON response while refreshing inventory.");
    }
  }

  /**
   * Adds the owned purchases whose signature matches the app's key; the others are left out.
   */
  private int queryPurchases(IInAppBillingService billingService, Inventory inventory)
      throws RemoteException, JSONException {
    // Pages through the owned items; each response may carry a continuation token, and the loop
    // ends on a null or empty token.
    String continueToken = null;
    do {
      Bundle owned = billingService.getPurchases(API_VERSION, context.getPackageName(), ITEM_TYPE_INAPP, continueToken);
      int response = getResponseCode(owned);
      if (response != RESULT_OK) {
        return response;
      }
      ArrayList<String> purchaseData = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
      ArrayList<String> signatures = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
      // Missing lists turn the whole query into BAD_RESPONSE, even if earlier pages already added
      // purchases to the inventory.
      if (purchaseData == null || signatures == null) {
        return BAD_RESPONSE;
      }
      // Entry i of the data list is paired with entry i of the signature list, so the two are read
      // by the same index.
      for (int i = 0; i < purchaseData.size(); i++) {
        if (PurchaseVerifier.verify(purchaseData.get(i), signatures.get(i), signatureBase64)) {
          inventory.addPurchase(new Purchase(ITEM_TYPE_INAPP, purchaseData.get(i)));
        } else {
          AppLog.w("Purchase signature verification failed: " + purchaseData.get(i));
        }
      }
      continueToken = owned.getString("INAPP_CONTINUATION_TOKEN");
    } while (continueToken != null && continueToken.length() > 0);
    return RESULT_OK;
  }

  private int querySkuDetails(IInAppBillingService billingService, Inventory inventory, List<String> moreSkus)
      throws RemoteException, JSONException {
    // Example: owned skus [a] with moreSkus [a, b] give [a, b], since extra skus are added only
    // when not already present.
    ArrayList<String> skus = new ArrayList<>(inventory.getPurchaseSkus(ITEM_TYPE_INAPP));
    if (moreSkus != null) {
      for (String sku : moreSkus) {
        if (!skus.contains(sku)) {
          skus.add(sku);
        }
      }
    }
    // An empty list skips the service call and counts as success.
    if (skus.isEmpty()) {
      return RESULT_OK;
    }
    Bundle query = new Bundle();
    query.putStringArrayList("ITEM_ID_LIST", skus);
    Bundle details = billingService.getSkuDetails(API_VERSION, context.getPackageName(), ITEM_TYPE_INAPP, query);
    ArrayList<String> detailsList = details.getStringArrayList("DETAILS_LIST");
    if (detailsList == null) {
      int response = getResponseCode(details);
      // A missing list with an OK code still counts as a failure, BAD_RESPONSE.
      return response != RESULT_OK ? response : BAD_RESPONSE;
    }
    for (String json : detailsList) {
      inventory.addSkuDetails(new SkuDetails(ITEM_TYPE_INAPP, json));
    }
    return RESULT_OK;
  }

  private static int getResponseCode(Bundle bundle) {
    // A null bundle or an absent code counts as OK.
    Object code = bundle == null ? null : bundle.get("RESPONSE_CODE");
    if (code == null) {
      return RESULT_OK;
    }
    // The service may send the code as a Long or an Integer; any other type throws
    // ClassCastException.
    return code instanceof Long ? (int) ((Long) code).longValue() : (Integer) code;
  }
}
