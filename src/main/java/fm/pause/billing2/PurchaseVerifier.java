/*
 * Checks that signedData carries a valid SHA1withRSA signature under a Base64, X.509-encoded RSA
 * public key, returning false instead of throwing on any problem.
 */
package fm.pause.billing2;

import android.text.TextUtils;
import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

public class PurchaseVerifier {

  /**
   * result starts true and is cleared only by a failed check. Empty or null sig, data or key fail
   * before any crypto runs. Bad Base64 (IllegalArgumentException) or a malformed key
   * (GeneralSecurityException) falls to the catch, and a well-formed but wrong signature fails at
   * verify. Each failure path logs its own reason.
   */
  public static boolean verify(String signedData, String sig, String key) {
    boolean result = true;

    if (TextUtils.isEmpty(sig) || TextUtils.isEmpty(signedData) || TextUtils.isEmpty(key)) {
      util.log.AppLog.e("Purchase verification failed: missing data.");
      result = false;
    } else {
      try {
        byte[] keyBytes = Base64.decode(key, Base64.DEFAULT);
        PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
        Signature signature = Signature.getInstance("SHA1withRSA");
        signature.initVerify(publicKey);
        // Uses the platform default charset, so these bytes must match the bytes that were
        // originally signed.
        signature.update(signedData.getBytes());
        if (!signature.verify(Base64.decode(sig, Base64.DEFAULT))) {
          util.log.AppLog.e("Purchase verification failed: signature does not match.");
          result = false;
        }
      } catch (GeneralSecurityException | IllegalArgumentException e) {
        util.log.AppLog.e("Purchase verification failed: invalid key or signature.");
        result = false;
      }
    }

    return result;
  }
}
