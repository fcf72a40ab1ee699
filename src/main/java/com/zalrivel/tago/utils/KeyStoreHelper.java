/*
 * Manages one AES key in the Android keystore for FingerprintAuthHelper. generateKey creates the
 * key under the given alias using CBC mode and PKCS7 padding, and requires user authentication for
 * each use. createCryptoObject loads the key under the fixed alias "key" and wraps a matching
 * cipher for FingerprintManager. Both methods print and swallow exceptions, so a failure shows up
 * only as a missing key or a null return.
 */
package com.zalrivel.tago.utils;

import android.hardware.fingerprint.FingerprintManager;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public class KeyStoreHelper {

    private KeyStore keyStore;


    KeyStoreHelper() {
        try {
            // If this fails, keyStore stays null, and the later calls throw inside their try
            // blocks and fall into their catches.
            keyStore = KeyStore.getInstance("AndroidKeyStore");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 生成AES密钥
     */
    void generateKey(String keyName) {
        try {
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            // The store has to be loaded before use; AndroidKeyStore needs neither a stream nor a
            // password.
            keyStore.load(null);
            KeyGenParameterSpec keyGenParaSpec = new KeyGenParameterSpec.Builder(keyName,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setUserAuthenticationRequired(true)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(
                            KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build();
            keyGenerator.init(keyGenParaSpec);
            keyGenerator.generateKey();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建CryptoObject，内部Cipher进入加密或解密模式
     */
    FingerprintManager.CryptoObject createCryptoObject(int cryptoMode, byte[] IV) {
        try {
            keyStore.load(null);

            // The key is null until generateKey has created "key", and callers treat the resulting
            // null return as not registered.
            SecretKey secretKey = (SecretKey) keyStore.getKey("key", null);
            if (secretKey == null) {
                return null;
            }
            Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            // Encrypt mode gets a random IV from the cipher, while decrypt mode needs the IV saved
            // at encryption. A null IV ends in the catch and a null return.
            if (cryptoMode == FingerprintAuthHelper.AUTH_MODE_REGISTER) {
                cipher.init(cryptoMode, secretKey);

            } else {
                cipher.init(cryptoMode, secretKey, new IvParameterSpec(IV));
            }
            return new FingerprintManager.CryptoObject(cipher);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
