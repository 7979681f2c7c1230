/*
 * Decrypts Base64-encoded AES ciphertext with a key built from the static secretKey string and
 * returns the plaintext decoded as UTF-8.
 */
package app.core;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public abstract class Crypto {
    static public String secretKey = "";

    static private Key buildKey() {
        byte[] shaKey;
        // Key bytes come from the platform default charset. AES rejects the key at init unless it
        // is 16, 24 or 32 bytes long, and that error lands in the catch below.
        shaKey = secretKey.getBytes();
        return new SecretKeySpec(shaKey, "AES");
    }

    static public String decrypt(String cipherString) {
        try {
            // An empty string skips decryption and is returned as is. A null input throws here,
            // and the catch then returns null.
            if (!cipherString.isEmpty()) {
                Key key = buildKey();
                Cipher cipher = Cipher.getInstance("AES");
                cipher.init(Cipher.DECRYPT_MODE, key);
                byte[] decoded = Base64.decode(cipherString, Base64.DEFAULT);
                byte[] original = cipher.doFinal(decoded);

                return new String(original, StandardCharsets.UTF_8);
            }
            return cipherString;
        } catch (Exception e) {
            // Input that cannot be decrypted is returned unchanged.
            return cipherString;
        }
    }
}
