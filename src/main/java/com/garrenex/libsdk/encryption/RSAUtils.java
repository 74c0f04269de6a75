/*
 * Decrypts RSA-encrypted base64 text with a base64 PKCS#8 private key and decodes the plaintext as
 * UTF-8; any failure is logged and gives "".
 */
package com.garrenex.libsdk.encryption;

import android.text.TextUtils;
import android.util.Base64;

import com.garrenex.libsdk.logs.Logger;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA解密
 */
public class RSAUtils {

    /**
     * Decrypts base64 data (RSA/ECB/PKCS1Padding, one key-size block after another) with a base64
     * PKCS#8 private key; "" on any failure.
     */
    public static String decryptByPrivateKey(String privateKey, String data) {
        if (TextUtils.isEmpty(privateKey) || TextUtils.isEmpty(data)) {
            return "";
        }
        try {
            byte[] keyBytes = Base64.decode(privateKey, Base64.DEFAULT);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            RSAPrivateKey key = (RSAPrivateKey) keyFactory.generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] encrypted = Base64.decode(data, Base64.DEFAULT);
            // Each ciphertext block is as long as the modulus: a 2048-bit key gives 256-byte
            // blocks, so 512 decoded bytes decrypt as two blocks.
            int blockSize = key.getModulus().bitLength() / 8;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int offset = 0; offset < encrypted.length; offset += blockSize) {
                int len = Math.min(blockSize, encrypted.length - offset);
                // doFinal resets the cipher after each block, so the single init above serves
                // every block.
                out.write(cipher.doFinal(encrypted, offset, len));
            }
            // The decrypted blocks are joined before decoding, so a multibyte character split
            // across two blocks still decodes.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            Logger.error(e);
            return "";
        }
    }
}
