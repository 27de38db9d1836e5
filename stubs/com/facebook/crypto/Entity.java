// Stand-in for Conceal's Entity: names what is encrypted; Crypto binds it to the ciphertext as associated data.
package com.facebook.crypto;

import java.nio.charset.StandardCharsets;

public class Entity {
    final byte[] bytes;

    public Entity(String name) {
        bytes = name.getBytes(StandardCharsets.UTF_8);
    }
}
