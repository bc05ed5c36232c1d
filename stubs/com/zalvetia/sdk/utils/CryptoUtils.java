// Stand-in for the carrier one-key sign-in SDK's com.zalvetia.sdk.utils.CryptoUtils (SDK not served): the token
// envelope's cipher. The key material is the MD5 hex of the secret (first 16 characters the key, the rest the
// IV); encrypt is AES/CBC/PKCS5Padding.
package com.zalvetia.sdk.utils;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {
    public static String generateKey(String secret) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(secret.getBytes("utf-8"))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    public static byte[] encrypt(byte[] data, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("utf-8"), "AES"),
                new IvParameterSpec(iv.getBytes("utf-8")));
        return cipher.doFinal(data);
    }
}
