/*
 * Shows an issue's price in a TextSwitcher and turns a tap into a purchase request to the host
 * activity. newInstance puts the price in the arguments; onAttach casts the host to
 * PurchaseRequester; onCreate reads the price back; and onCreateView builds the switcher showing
 * it. A tap goes through BuyButtonClickListener to requestPurchase, so a tap before attach or
 * after detach fails.
 */
package fm.pause.issue;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;

import fm.pause.R;

public class PriceFragment extends Fragment {
  TextSwitcher priceSwitcher;
  private String price;
  private PurchaseRequester purchaseListener;

  /**
   * Throws NullPointerException before onAttach has run or after onDetach has cleared the listener.
   */
  final void requestPurchase() {
    purchaseListener.startPurchase();
  }

  public static PriceFragment newInstance(String price) {
    PriceFragment fragment = new PriceFragment();
    Bundle args = new Bundle();
    // The price travels in the argument Bundle under "price"; onCreate reads the same key
    // back.
    args.putString("price", price);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.pricing_view, container, false);

    priceSwitcher = (TextSwitcher) view.findViewById(R.id.price);

    // New text slides in from the left while the old text slides out to the right; these run only
    // on later text changes.
    Animation in = AnimationUtils.loadAnimation(getActivity(), android.R.anim.slide_in_left);
    Animation out = AnimationUtils.loadAnimation(getActivity(), android.R.anim.slide_out_right);

    priceSwitcher.setInAnimation(in);
    priceSwitcher.setOutAnimation(out);

    // The factory must be set before setCurrentText, because the switcher builds its two child
    // TextViews from it; setCurrentText then shows the price without animating.
    priceSwitcher.setFactory(new TextViewFactory(this));
    priceSwitcher.setCurrentText(this.price);
    priceSwitcher.setOnClickListener(new BuyButtonClickListener(this));

    return view;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    try {
      // A host that isn't a PurchaseRequester makes attach fail, with the host's toString in the
      // message.
      purchaseListener = (PurchaseRequester) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException(activity.toString()
          + " must implement PurchaseRequestedListener");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Relies on newInstance having set the arguments; a fragment built with the bare constructor
    // has none and fails here with NullPointerException.
    this.price = getArguments().getString("price");
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Dropped so the fragment stops holding the activity once onDetach has run.
    purchaseListener = null;
  }
}
