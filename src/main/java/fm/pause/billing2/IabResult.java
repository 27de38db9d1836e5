/*
 * Pairs a billing response code with a readable message; only a code of 0 counts as success.
 */
package fm.pause.billing2;

public class IabResult {
  int responseCode;
  String message;

  public IabResult(int responseCode, String message) {
    this.responseCode = responseCode;
    // A null or blank message uses the code's description alone; message "m" with code 3 becomes
    // "m (response: D)", where D is the description for 3.
    if (message == null || message.trim().length() == 0) {
      this.message = BillingClient.getResponseDescription(responseCode);
    } else {
      this.message = message + " (response: " + BillingClient.getResponseDescription(responseCode) + ")";
    }
  }

  public String getMessage() {
    return message;
  }

  public boolean isSuccess() {
    return responseCode == 0;
  }

  @Override
  public String toString() {
    return "IabResult: " + getMessage();
  }
}
