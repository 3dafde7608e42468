// Stand-in for the store's in-app billing helper, which no registry here serves: the billing
// service is not rebuilt. It answers unpaid: a purchase flow ends in failure and an inventory
// query finds nothing owned, unless a test's own call to setPaidForTest has paid for the SKU.
// Each operation answers on the main thread after the caller returns, one at a time.
package evrorel.meteoright.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class IabHelper {

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    /** Thrown when an operation starts while another one has not answered yet. */
    public static class IabAsyncInProgressException extends Exception {
        public IabAsyncInProgressException(String message) {
            super(message);
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    /** The SKUs paid for and not consumed: only a test's own call adds one. */
    private final Set<String> paid = new HashSet<>();
    private boolean queryFails;
    private String asyncOperation;

    public IabHelper(Context context, String base64PublicKey) {
    }

    /** For tests only: the store takes payment for the SKU, and it stays owned until consumed. */
    public void setPaidForTest(String sku) {
        paid.add(sku);
    }

    /** For tests only: the store can't be reached, so inventory queries fail. */
    public void setQueryFailsForTest() {
        queryFails = true;
    }

    public void startSetup(final OnIabSetupFinishedListener listener) {
        handler.post(new Runnable() {
            public void run() {
                listener.onIabSetupFinished(new IabResult(IabResult.OK, "Set up"));
            }
        });
    }

    public void launchPurchaseFlow(Activity act, final String sku, int requestCode,
            final OnIabPurchaseFinishedListener listener, String extraData)
            throws IabAsyncInProgressException {
        start("purchase");
        handler.post(new Runnable() {
            public void run() {
                end();
                if (paid.contains(sku)) {
                    listener.onIabPurchaseFinished(new IabResult(IabResult.OK, "Success"),
                            new Purchase(sku));
                } else {
                    listener.onIabPurchaseFinished(
                            new IabResult(IabResult.FAILED, "Payment not made for " + sku), null);
                }
            }
        });
    }

    public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener)
            throws IabAsyncInProgressException {
        start("consume");
        handler.post(new Runnable() {
            public void run() {
                end();
                if (paid.remove(purchase.getSku())) {
                    listener.onConsumeFinished(purchase,
                            new IabResult(IabResult.OK, "Consumed " + purchase.getSku()));
                } else {
                    listener.onConsumeFinished(purchase,
                            new IabResult(IabResult.FAILED, "Not owned: " + purchase.getSku()));
                }
            }
        });
    }

    public void queryInventoryAsync(final QueryInventoryFinishedListener listener)
            throws IabAsyncInProgressException {
        start("inventory query");
        handler.post(new Runnable() {
            public void run() {
                end();
                if (queryFails) {
                    listener.onQueryInventoryFinished(
                            new IabResult(IabResult.FAILED, "Store not reachable"), null);
                } else {
                    listener.onQueryInventoryFinished(
                            new IabResult(IabResult.OK, "Inventory read"),
                            new Inventory(paid));
                }
            }
        });
    }

    /** No flow of this stand-in comes back as an activity result, so none is claimed. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void dispose() throws IabAsyncInProgressException {
        if (asyncOperation != null) {
            throw new IabAsyncInProgressException("Still busy with " + asyncOperation);
        }
    }

    private void start(String operation) throws IabAsyncInProgressException {
        if (asyncOperation != null) {
            throw new IabAsyncInProgressException(operation + " refused: still busy with "
                    + asyncOperation);
        }
        asyncOperation = operation;
    }

    private void end() {
        asyncOperation = null;
    }
}
