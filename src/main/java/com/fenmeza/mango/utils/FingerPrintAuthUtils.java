package com.fenmeza.mango.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;

import com.fenmeza.mango.ApplicationContextProvider;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;

/**
 * Holds an AndroidKeyStore AES key under APP_ALIAS that can only be used after the user
 * authenticates. The encrypted token and its IV are stored as hex strings in this class's
 * SharedPreferences.
 */
public class FingerPrintAuthUtils {

    private static final String TAG = FingerPrintAuthUtils.class.getSimpleName();
    /**
     * Uppercase digits, so encodeBytes always writes uppercase hex; decodeBytes accepts either
     * case.
     */
    private static final char[] hexCode = "0123456789ABCDEF".toCharArray();

    private static final String APP_ALIAS = "MANGO";

    private static final String ENCRYPTED_PASS_SHARED_PREF_KEY = "ENCRYPTED_PASS_SHARED_PREF_KEY";
    private static final String LAST_USED_IV_SHARED_PREF_KEY = "LAST_USED_IV_SHARED_PREF_KEY";

    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";

    private KeyStore keyStore;
    private KeyGenerator keyGenerator;
    private String lastError;

    public String getLastError() {
        return lastError;
    }

    /**
     * Perform necessary check and init key stores
     * @return true if init was successful, false otherwise
     */
    public boolean init() {

        // The checks run in this order and the first failure sets lastError and returns, so the
        // key store is only touched once all three device checks pass.
        if (!BiometricUtils.isKeyguardSecure(getContext())) {
            setError("User hasn't enabled Lock Screen");
            return false;
        }

        if (!BiometricUtils.isPermissionGranted(getContext())) {
            setError("User hasn't granted permission to use Fingerprint");
            return false;
        }

        if (!BiometricUtils.isFingerprintAvailable(getContext())) {
            setError("User hasn't registered any fingerprints");
            return false;
        }

        if (!initKeyStore()) {
            setError("KeyStore issues");
            return false;
        }

        return true;
    }

    /**
     * Create a cipher for the specified encoding mode
     * @param cipherMode cipher mode (either Cipher.ENCRYPT_MODE or Cipher.DECRYPT_MODE)
     * @return a new cipher, or null
     */
    @SuppressLint("NewApi")
    private Cipher createCipher(int cipherMode) throws NoSuchPaddingException, NoSuchAlgorithmException,
                                                       UnrecoverableKeyException, KeyStoreException,
                                                       InvalidKeyException, InvalidAlgorithmParameterException {

        // The key only permits CBC with PKCS7 padding (see createKeyGenParameterSpec), so this
        // transformation must change together with that spec.
        Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES +
                                           "/" +
                                           KeyProperties.BLOCK_MODE_CBC +
                                           "/" +
                                           KeyProperties.ENCRYPTION_PADDING_PKCS7);

        // AndroidKeyStore entries take no password. A missing alias gives null, and this method
        // then returns null instead of a cipher.
        Key key = keyStore.getKey(APP_ALIAS, null);

        if (key == null) {
            return null;
        }

        byte[] initializationVector;

        // In encrypt mode the provider picks a random IV. It is saved together with the
        // encrypted data in encryptData, so the previous IV stays until new data is stored.
        if (cipherMode == Cipher.ENCRYPT_MODE) {
            cipher.init(cipherMode, key);
            // Get IV bytes from cipher.
            initializationVector = cipher.getIV();
        } else {
            // With no IV stored this is null and the IvParameterSpec constructor throws; the
            // public callers catch that and return null.
            initializationVector = getLastInitializationVector();
            // Initialize cipher for decoding with last used IV bytes from SharedPrefs
            cipher.init(cipherMode, key, new IvParameterSpec(initializationVector));
        }

        return cipher;
    }

    /**
     * Create a new instance of KeyGenParameterSpec.
     * @return the KeyGenParameterSpec created
     */
    @SuppressLint("NewApi")
    private KeyGenParameterSpec createKeyGenParameterSpec() {
        KeyGenParameterSpec.Builder keyParameterBuilder = new KeyGenParameterSpec.Builder(APP_ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT);

        keyParameterBuilder.setBlockModes(KeyProperties.BLOCK_MODE_CBC);
        // The key cannot be used until the user has authenticated, so the cipher has to pass
        // through BiometricPrompt as a CryptoObject before it can process data.
        keyParameterBuilder.setUserAuthenticationRequired(true);
        keyParameterBuilder.setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7);

        return keyParameterBuilder.build();
    }

    /**
     * Init the keyStore
     * @return true init was successful, false otherwise
     */
    private boolean initKeyStore() {
        try {
            keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE);
            keyStore.load(null);

            // A key is generated while no IV is stored, or when the old key was permanently
            // invalidated, in which case the token it protected is removed. Otherwise generating
            // again under the same alias would replace the key and make the saved token unreadable.
            boolean invalidated = isKeyInvalidated();
            if (invalidated) {
                clearStoredData();
            }
            if (getLastInitializationVector() == null || invalidated) {
                KeyGenParameterSpec builder = createKeyGenParameterSpec();
                keyGenerator.init(builder);
                keyGenerator.generateKey();
            }

            return true;
        } catch (Throwable t) {
            setError("Failed init of keyStore & keyGenerator: " + t.getMessage());
            return false;
        }
    }

    @SuppressLint("NewApi")
    private boolean isKeyInvalidated() {
        try {
            Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" +
                    KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            cipher.init(Cipher.ENCRYPT_MODE, keyStore.getKey(APP_ALIAS, null));
            return false;
        } catch (KeyPermanentlyInvalidatedException e) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Only the encrypted token is removed. The key and the stored IV remain, so the next init
     * generates a new key only if the old one was invalidated.
     */
    public void resetKeyStore() {
        clearStoredData();
    }

    /**
     * Creates the CryptoObject, needed to start the BiometricPrompt
     * @return a CryptoObject for authentication, or null
     */
    public BiometricPrompt.CryptoObject getBiometricAuthenticate() {
        // Returns null when permission is missing or the decrypt cipher cannot be built, for
        // example when no IV has been stored yet.
        try {
            if (BiometricUtils.isPermissionGranted(getContext())) {
                Cipher cipher = createCipher(Cipher.DECRYPT_MODE);

                return new BiometricPrompt.CryptoObject(cipher);
            } else {
                Log.d(TAG, "User hasn't granted permission to use Fingerprint");
            }
        } catch (Throwable t) {
            Log.e(TAG, t.getMessage());
        }

        return null;
    }

    /**
     * Creates the CryptoObject holding a cipher for encryption
     * @return the cryptoObject needed, or null
     */
    public BiometricPrompt.CryptoObject storeBiometricData() {
        // The stored IV is replaced only once data encrypted with this cipher has been saved.
        try {

            if (BiometricUtils.isPermissionGranted(getContext())) {
                Cipher cipher = createCipher(Cipher.ENCRYPT_MODE);
                return new BiometricPrompt.CryptoObject(cipher);
            } else {
                Log.d(TAG, "User hasn't granted permission to use Fingerprint");
            }

        } catch (Throwable t) {
            Log.e(TAG, "Error: " + t.getMessage());
        }

        return null;
    }

    /**
     * Check if shared preference has data stored for the users password
     * @return true if there is data, false if not data is present
     */
    public boolean hasSavedPassword() {
        // An empty stored string counts as no saved password.
        return getSavedEncryptedData() != null && !getSavedEncryptedData().isEmpty();
    }

    /**
     * Use the shared preference to fetch the stored data
     * @return the stored encrypted data, or null
     */
    private String getSavedEncryptedData() {
        SharedPreferences sharedPreferences = getSharedPreferences();
        if (sharedPreferences != null) {
            return sharedPreferences.getString(ENCRYPTED_PASS_SHARED_PREF_KEY, null);
        }

        return null;
    }

    /**
     * Store encryptedData in a shared preference
     * @param encryptedData string data to be stored
     */
    private void saveEncryptedData(String encryptedData) {
        // commit() writes synchronously, so the value is stored before this method returns.
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(ENCRYPTED_PASS_SHARED_PREF_KEY, encryptedData);
        editor.commit();
    }

    /**
     * Remove data from sharedPreferences
     */
    public void clearStoredData() {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.remove(ENCRYPTED_PASS_SHARED_PREF_KEY);
        editor.commit();
    }

    /**
     * Use the shared preference to fetch the latest initialization vector bytes
     * @return the initialization vector bytes, or null
     */
    private byte[] getLastInitializationVector() {
        SharedPreferences sharedPreferences = getSharedPreferences();
        if (sharedPreferences != null) {
            String encoded = sharedPreferences.getString(LAST_USED_IV_SHARED_PREF_KEY, null);
            if (encoded != null) {
                return decodeBytes(encoded);
            }
        }

        return null;
    }

    /**
     * Save the latest initialization vector bytes in SharedPreferences
     * @param initializationVector initialization vector bytes
     */
    private void saveInitializationVector(byte[] initializationVector) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(LAST_USED_IV_SHARED_PREF_KEY, encodeBytes(initializationVector));
        editor.commit();
    }

    /**
     * Get the SharedPreferences for this app
     * @return SharedPreferences for this app
     */
    private SharedPreferences getSharedPreferences() {
        // The file is named after the class's simple name, so renaming the class would lose the
        // stored token and IV.
        return getContext().getSharedPreferences(TAG, Context.MODE_PRIVATE);
    }

    /**
     * Start the encryption process
     * @param cryptoObject cryptoObject created by the biometric authentication step
     */
    public void saveData(String token, @NonNull BiometricPrompt.CryptoObject cryptoObject) {
        // The cipher must come from the authenticated CryptoObject returned by storeBiometricData.
        // Failures are only logged, and lastError holds the reason.
        try {
            if (BiometricUtils.isPermissionGranted(getContext())) {
                if (!encryptData(cryptoObject.getCipher(), token)) {
                    Log.d(TAG, "Data not saved");
                }
            } else {
                Log.d(TAG, "User hasn't granted permission to use Fingerprint");
            }
        } catch (Throwable t) {
            Log.e(TAG, t.getMessage());
        }
    }

    /**
     * Start the decryption process
     * @param cipher cipher created by the biometric authentication step
     * @return decrypted data, or null
     */
    public String getStoredData(@NonNull Cipher cipher) {

        String encoded = null;
        try {
            encoded = decipher(cipher);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return encoded;
    }

    /**
     * Encrypt the input and save it in SharedPrefs
     * @param input string value to be encoded
     * @return true if encryption was successful
     */
    private boolean encryptData(Cipher cipher, String input) {
        try {
            // A null token throws here, and the catch below records it as "Encryption failed".
            if (input.isEmpty()) {
                setError("Data is empty");
                return false;
            }

            if (cipher == null) {
                setError("Could not create cipher");
                return false;
            }

            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            CipherOutputStream cipherOutputStream = new CipherOutputStream(byteArrayOutputStream, cipher);

            // decipher decodes with the same default charset, so the two must change together.
            cipherOutputStream.write(input.getBytes(Charset.defaultCharset()));
            cipherOutputStream.flush();
            // close() runs the final cipher step, which writes the last padded block. Example: a
            // 5-byte token becomes 16 bytes of ciphertext, or 32 hex characters.
            cipherOutputStream.close();

            byte[] encodedData = byteArrayOutputStream.toByteArray();

            saveEncryptedData(encodeBytes(encodedData));
            // Store the IV used for this data into SharedPrefs
            saveInitializationVector(cipher.getIV());

            return true;
        } catch (Throwable t) {
            setError("Encryption failed " + t.getMessage());
            return false;
        }
    }

    /**
     * Translate a hexBinary string into its byte values
     * @param hex hex binary string value
     * @return bytes
     */
    private static byte[] decodeBytes(@NonNull final String hex) {
        // Example: "0aFF" gives {10, -1}. Odd length or a non-hex character throws
        // IllegalArgumentException, and "" gives an empty array.
        final int len = hex.length();
        if (len % 2 != 0) {
            throw new IllegalArgumentException("HexBinary needs to be even-length: " + hex);
        }
        byte[] dec = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            final int h = hexToBin(hex.charAt(i));
            final int l = hexToBin(hex.charAt(i + 1));
            if (h == -1 || l == -1) {
                throw new IllegalArgumentException("Contains illegal character for hexBinary: " + hex);
            }
            // h * 16 + l is 0..255, and the cast wraps values above 127, so 255 becomes -1.
            dec[i / 2] = (byte) (h * 16 + l);
        }
        return dec;
    }

    private static int hexToBin(final char ch) {
        return ch >= '0' && ch <= '9' ? ch - '0' : ch >= 'A' && ch <= 'F' ? ch - 'A' + 10 : ch >= 'a' && ch <= 'f' ? ch - 'a' + 10 : -1;
    }

    /**
     * Translate bytes into a String
     * @param bytes an array of bytes
     * @return hex binary string representation
     */
    public String encodeBytes(@NonNull final byte[] bytes) {
        final StringBuilder str = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // A byte is sign-extended before the shift, hence the mask: for b = -1, (b >> 4) & 0xF
            // is 15, and the byte encodes as "FF".
            str.append(hexCode[(b >> 4) & 0xF]);
            str.append(hexCode[(b & 0xF)]);
        }
        return str.toString();
    }

    /**
     * Decipher the stored encrypted data
     * @param cipher cipher created by the biometric authentication step
     * @return a decoded string value, or null
     */
    private String decipher(@NonNull Cipher cipher) throws IOException {

        // Returns null when nothing is stored. The cipher must carry the IV that was saved with
        // this data.
        String encoded = getSavedEncryptedData();

        String text = null;

        if (encoded != null) {
            byte[] bytes = decodeBytes(encoded);
            CipherInputStream cipherInputStream = new CipherInputStream(
                    new ByteArrayInputStream(bytes), cipher);
            ArrayList<Byte> values = new ArrayList<>();
            int nextByte;
            while ((nextByte = cipherInputStream.read()) != -1) {
                values.add((byte) nextByte);
            }

            cipherInputStream.close();

            byte[] byteArray = new byte[values.size()];
            for (int i = 0; i < byteArray.length; i++) {
                byteArray[i] = values.get(i);
            }
            text = new String(byteArray, Charset.defaultCharset());
        }

        return text;
    }

    /**
     * Sets the error from the last operation performed
     * @param error string value containing the error
     */
    private void setError(String error) {
        lastError = error;
        Log.w(TAG, error);
    }

    /**
     * Get the application context
     * @return context
     */
    private Context getContext() {
        return ApplicationContextProvider.getInstance().getContext();
    }
}
