// Stand-in for Conceal's Crypto on javax.crypto: AES-GCM with a random IV, the entity name as associated data.
package com.facebook.crypto;

import com.facebook.android.crypto.keychain.SharedPrefsBackedKeyChain;
import com.facebook.crypto.exception.CryptoInitializationException;
import com.facebook.crypto.exception.KeyChainException;
import com.facebook.crypto.util.SystemNativeCryptoLibrary;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Crypto {
    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;
    private final SharedPrefsBackedKeyChain keyChain;

    /**
     * nativeLibrary is ignored here, while Conceal runs its cipher in native code that this
     * library loads.
     */
    public Crypto(SharedPrefsBackedKeyChain keyChain, SystemNativeCryptoLibrary nativeLibrary) {
        this.keyChain = keyChain;
    }

    /** Returns the IV followed by the ciphertext and its tag. */
    public byte[] encrypt(byte[] plainText, Entity entity)
            throws KeyChainException, CryptoInitializationException, IOException {
        byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = cipher(Cipher.ENCRYPT_MODE, iv, entity);
        try {
            byte[] sealed = cipher.doFinal(plainText);
            // Conceal writes a version byte and a cipher-id byte before the IV, so neither this
            // stub nor Conceal can read the other's output.
            byte[] result = Arrays.copyOf(iv, IV_LENGTH + sealed.length);
            System.arraycopy(sealed, 0, result, IV_LENGTH, sealed.length);
            return result;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** Throws IOException when the data is too short or was not sealed under this key and entity. */
    public byte[] decrypt(byte[] cipherText, Entity entity)
            throws KeyChainException, CryptoInitializationException, IOException {
        if (cipherText.length < IV_LENGTH) {
            throw new IOException("cipher text too short");
        }
        Cipher cipher = cipher(Cipher.DECRYPT_MODE, Arrays.copyOf(cipherText, IV_LENGTH), entity);
        try {
            return cipher.doFinal(cipherText, IV_LENGTH, cipherText.length - IV_LENGTH);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private Cipher cipher(int mode, byte[] iv, Entity entity)
            throws KeyChainException, CryptoInitializationException {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(mode, new SecretKeySpec(keyChain.getCipherKey(), "AES"), new GCMParameterSpec(TAG_BITS, iv));
            cipher.updateAAD(entity.bytes);
            return cipher;
        } catch (GeneralSecurityException e) {
            throw new CryptoInitializationException(e);
        }
    }
}
