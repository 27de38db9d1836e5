// Stand-in for Conceal's native library loader: the javax.crypto stand-in of Crypto needs no native code, so this holds nothing.
package com.facebook.crypto.util;

/**
 * Empty here, while Conceal's version loads native crypto libraries.
 */
public class SystemNativeCryptoLibrary {
}
