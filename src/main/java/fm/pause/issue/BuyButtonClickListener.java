/*
 * First tap on the buy button: turns the price switcher border and the switcher's second text view
 * to the buy color, switches the text to the paid-issue label, then swaps in
 * PaidIssueClickListener so only a second tap requests the purchase.
 */
package fm.pause.issue;

import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import fm.pause.R;

class BuyButtonClickListener implements View.OnClickListener {
    final PriceFragment owner;

    BuyButtonClickListener(PriceFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        GradientDrawable background = (GradientDrawable) owner.priceSwitcher.getBackground();
        background.setStroke(1, owner.getResources().getColor(R.color.buy));
        TextSwitcher switcher = (TextSwitcher) v;
        TextView buyText = (TextView) switcher.getChildAt(1);
        buyText.setTextColor(owner.getResources().getColor(R.color.buy));
        buyText.setGravity(Gravity.CENTER_HORIZONTAL);
        switcher.setText(owner.getResources().getString(R.string.paid_issue_button_text));
        v.setOnClickListener(new PaidIssueClickListener(this));
    }
}
