/*
 * Receives a product's price string once it has been loaded.
 */
package fm.pause.billing;

public interface PriceCallback {
    public void onPriceLoaded(String price);
}
