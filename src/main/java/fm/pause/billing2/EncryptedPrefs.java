/*
 * Stores string values in the default SharedPreferences as Base64 text of Crypto-encrypted bytes,
 * and reverses that on read. Each instance holds the preferences, a Crypto whose key chain is
 * itself kept in shared preferences, and a secret string read from resources that names the Entity
 * used on every call. putValue encrypts and then encodes, while getValue decodes and then
 * decrypts, so both sides must use the same entity and the NO_WRAP flag.
 */
package fm.pause.billing2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import com.facebook.android.crypto.keychain.SharedPrefsBackedKeyChain;
import com.facebook.crypto.Crypto;
import com.facebook.crypto.Entity;
import com.facebook.crypto.exception.CryptoInitializationException;
import com.facebook.crypto.exception.KeyChainException;
import com.facebook.crypto.util.SystemNativeCryptoLibrary;

import fm.pause.R;

import java.io.IOException;

/**
 * Shared preferences encrypted and stored in base64 using Facebook's conceal library
 */
public class EncryptedPrefs {

  private final String secret;
  private final SharedPreferences preferences;
  private final Crypto crypto;

  private EncryptedPrefs(Context context) {
    preferences = PreferenceManager.getDefaultSharedPreferences(context);
    secret = context.getString(R.string.app_secret);
    crypto = new Crypto(new SharedPrefsBackedKeyChain(context), new SystemNativeCryptoLibrary());
  }

  /**
   * Built anew from the same secret on every call, so encryption and decryption always see an
   * equal entity.
   */
  private Entity createEntity() {
    return new Entity(secret);
  }

  public static EncryptedPrefs create(Context context) {
    return new EncryptedPrefs(context);
  }

  /**
   * Returns null when the key is absent, or when Base64 decoding or decryption throws one of the
   * caught exceptions. Bytes become text with the platform default charset, which matches getBytes
   * in putValue.
   */
  public String getValue(String key) {
    String result = null;
    String cipher = preferences.getString(key, null);
    if (cipher != null) {
      try {
        byte[] decoded = Base64.decode(cipher, Base64.NO_WRAP);
        result = new String(crypto.decrypt(decoded, createEntity()));
      } catch (KeyChainException | CryptoInitializationException | IOException | IllegalArgumentException ignore) { }
    }
    return result;
  }

  /**
   * value must be non-null. If encryption fails, the method returns before putString, so any
   * earlier value under key stays. apply writes asynchronously.
   */
  public void putValue(String key, String value) {
    SharedPreferences.Editor editor = preferences.edit();
    String result;
    try {
      byte[] bytes = crypto.encrypt(value.getBytes(), createEntity());
      result = Base64.encodeToString(bytes, Base64.NO_WRAP);
    } catch (KeyChainException | CryptoInitializationException | IOException e) {
      return;
    }
    editor.putString(key, result);
    editor.apply();
  }
}
