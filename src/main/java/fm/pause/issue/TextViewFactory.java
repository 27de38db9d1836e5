/*
 * Supplies the child views of PriceFragment's text switcher: each is a plain TextView with white
 * text, created in the fragment's activity.
 */
package fm.pause.issue;

import android.view.View;
import android.widget.TextView;

class TextViewFactory implements android.widget.ViewSwitcher.ViewFactory {

    final PriceFragment owner;

    TextViewFactory(PriceFragment owner) {
        this.owner = owner;
    }

    @Override
    public View makeView() {
        final TextView textView = new TextView(owner.getActivity());
        textView.setTextColor(owner.getResources().getColor(android.R.color.white));
        return textView;
    }
}
