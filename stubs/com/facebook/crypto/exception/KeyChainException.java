// Stand-in for Conceal's KeyChainException: the key could not be read or made.
package com.facebook.crypto.exception;

public class KeyChainException extends Exception {
    public KeyChainException(String message) {
        super(message);
    }
}
