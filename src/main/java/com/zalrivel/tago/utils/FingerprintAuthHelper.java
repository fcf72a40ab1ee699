/*
 * Runs fingerprint authentication tied to an AES keystore key from KeyStoreHelper, in one of two
 * modes. In register mode, an accepted finger encrypts a fixed sample string, and the Base64
 * ciphertext and IV are saved in ConfigStore under "data" and "IV". In login mode, a decrypting
 * cipher is rebuilt from the saved IV, and an accepted finger decrypts "data" and passes the text
 * to AuthCallback. Callers set the callback, call prepareKey for register or
 * setMode(AUTH_MODE_LOGIN) for login, and then call authenticate; cancel stops a pending scan.
 */
package com.zalrivel.tago.utils;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.text.TextUtils;
import android.util.Base64;

import com.zalrivel.lib.storage.ConfigStore;
import com.zalrivel.tago.Gota;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

public class FingerprintAuthHelper extends FingerprintManager.AuthenticationCallback {

    private FingerprintManager fingerprintManager;
    private KeyStoreHelper keyStoreHelper;

    private AuthCallback callback;

    private CancellationSignal cancellationSignal;

    /**
     * Starts in register mode. The mode values equal Cipher.ENCRYPT_MODE (1) and
     * Cipher.DECRYPT_MODE (2) and are passed straight to cipher.init.
     */
    private int authMode = AUTH_MODE_REGISTER;

    public static final int AUTH_MODE_LOGIN = 2;
    public static final int AUTH_MODE_REGISTER = 1;

    /**
     * This is the plaintext encrypted at registration; login decrypts the stored ciphertext of it.
     */
    private String sampleData = "123456";


    public FingerprintAuthHelper(Context context) {
        fingerprintManager = context.getSystemService(FingerprintManager.class);
        keyStoreHelper = new KeyStoreHelper();
    }

    public void setCallback(AuthCallback callback) {
        this.callback = callback;
    }

    public void prepareKey() {
        // Generates the AES key under alias "key", the alias createCryptoObject reads. It then
        // switches to register mode so the next authenticate encrypts with that key.
        keyStoreHelper.generateKey("key");
        setMode(AUTH_MODE_REGISTER);
    }

    public void cancel() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            // The field is cleared so that a repeated cancel does nothing.
            cancellationSignal = null;
        }
    }

    public void setMode(int mode) {
        authMode = mode;
    }

    public boolean authenticate() {
        try {
            FingerprintManager.CryptoObject cryptoObject;
            if (authMode == AUTH_MODE_LOGIN) {
                String ivStr = ConfigStore.getInstance(Gota.Companion.getInstance())
                        .get("IV", null);
                // With no saved IV there is nothing to decrypt, so login does not start and the
                // method returns false.
                if (TextUtils.isEmpty(ivStr)) {
                    return false;
                }
                // URL_SAFE matches the flag used when the IV was encoded at registration.
                byte[] IV = Base64.decode(ivStr, Base64.URL_SAFE);
                cryptoObject = keyStoreHelper.createCryptoObject(AUTH_MODE_LOGIN, IV);
                // The result is null when the key is missing or cipher setup threw.
                if (cryptoObject == null) {
                    return false;
                }
            } else {
                // Encrypt mode lets the cipher choose its own IV, which is read back after
                // doFinal.
                cryptoObject = keyStoreHelper.createCryptoObject(AUTH_MODE_REGISTER, null);
            }

            // A fresh signal for each attempt ties cancel to this scan only.
            cancellationSignal = new CancellationSignal();

            fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
            return true;
        } catch (SecurityException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        if (callback != null) {
            callback.onError(errorCode, errString);
        }
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {

    }

    @Override
    public void onAuthenticationFailed() {
        if (callback != null) {
            // A rejected finger comes through as code 0 with an empty message, the same signal
            // used for crypto failures below.
            callback.onError(0, "");
        }
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        if (callback == null) {
            return;
        }
        // Without the CryptoObject there is no cipher to finish either mode.
        if (result.getCryptoObject() == null) {
            callback.onError(0, "");
            return;
        }
        Cipher cipher = result.getCryptoObject().getCipher();
        // The cipher was already set to encrypt or decrypt by createCryptoObject; successful
        // authentication is what lets doFinal use the auth-bound key.
        if (authMode == AUTH_MODE_LOGIN) {
            //读缓存 使用cipher解密数据
            String encryptedData = ConfigStore.getInstance(Gota.Companion.getInstance())
                    .get("data", null);
            if (TextUtils.isEmpty(encryptedData)) {
                callback.onError(0, "");
                return;
            }

            try {
                byte[] data = cipher.doFinal(Base64.decode(encryptedData, Base64.URL_SAFE));
                // The default charset is used here, the same as getBytes at registration.
                String loginReq = new String(data);
                callback.onSuccess(loginReq);
            } catch (BadPaddingException | IllegalBlockSizeException e) {
                e.printStackTrace();
                callback.onError(0, "");
            }
        } else {
            try {
                byte[] ciphertext = cipher.doFinal(sampleData.getBytes());
                byte[] IV = cipher.getIV();

                // Both values are encoded URL_SAFE so that authenticate and the login branch can
                // decode them with the same flag.
                String encryptedData = Base64.encodeToString(ciphertext, Base64.URL_SAFE);
                String ivStr = Base64.encodeToString(IV, Base64.URL_SAFE);

                //将IV和密文写入缓存
                ConfigStore.getInstance(Gota.Companion.getInstance())
                        .put("data", encryptedData);
                ConfigStore.getInstance(Gota.Companion.getInstance())
                        .put("IV", ivStr);

                // Registration reports the ciphertext, not the plaintext.
                callback.onSuccess(encryptedData);
            } catch (BadPaddingException | IllegalBlockSizeException e) {
                e.printStackTrace();
                callback.onError(0, "");
            }
        }
    }

    public interface AuthCallback {
        void onError(int code, CharSequence msg);

        void onSuccess(String data);
    }

}
