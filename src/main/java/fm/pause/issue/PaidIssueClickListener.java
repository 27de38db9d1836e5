/*
 * Second-tap buy handler set by BuyButtonClickListener; each tap asks the owning PriceFragment to
 * request the purchase.
 */
package fm.pause.issue;

import android.view.View;

class PaidIssueClickListener implements View.OnClickListener {

    final BuyButtonClickListener listener;

    PaidIssueClickListener(BuyButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.owner.requestPurchase();
    }
}
