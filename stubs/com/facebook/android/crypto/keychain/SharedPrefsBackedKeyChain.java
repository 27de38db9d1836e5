// Stand-in for Conceal's SharedPrefsBackedKeyChain: a random AES key made once and kept in SharedPreferences.
package com.facebook.android.crypto.keychain;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.facebook.crypto.exception.KeyChainException;

import java.security.SecureRandom;

/**
 * Unlike Conceal's class, this stub implements no KeyChain interface and has no MAC key or IV
 * methods; Crypto makes its own IVs.
 */
public class SharedPrefsBackedKeyChain {
    private static final String CIPHER_KEY = "cipher_key";
    private final SharedPreferences preferences;

    public SharedPrefsBackedKeyChain(Context context) {
        preferences = context.getSharedPreferences("crypto", Context.MODE_PRIVATE);
    }

    /** The 128-bit AES key, made and stored on first use. */
    public synchronized byte[] getCipherKey() throws KeyChainException {
        String stored = preferences.getString(CIPHER_KEY, null);
        if (stored != null) {
            byte[] key = Base64.decode(stored, Base64.DEFAULT);
            if (key.length != 16) {
                throw new KeyChainException("stored cipher key has the wrong length");
            }
            return key;
        }
        byte[] key = new byte[16];
        new SecureRandom().nextBytes(key);
        if (!preferences.edit().putString(CIPHER_KEY, Base64.encodeToString(key, Base64.DEFAULT)).commit()) {
            throw new KeyChainException("cipher key could not be stored");
        }
        return key;
    }
}
