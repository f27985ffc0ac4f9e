package abbi.io.abbisdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts what the SDK keeps on the device (offline events, the app definition) with AES-GCM.
 * The key is made on first use and kept in the SDK's private preferences. The output is a JSON
 * envelope {"iv": Base64, "data": Base64}.
 */
public class EventCipher {
    private static final String PREFS = "WalkMeSDK_cipher";
    private static final String KEY = "k";
    private final SecretKey key;

    public EventCipher(Context context) {
        key = loadKey(context);
    }

    private static synchronized SecretKey loadKey(Context context) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            String stored = prefs.getString(KEY, null);
            if (stored != null) {
                return new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES");
            }
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(256);
            SecretKey fresh = generator.generateKey();
            prefs.edit().putString(KEY, Base64.encodeToString(fresh.getEncoded(), Base64.NO_WRAP)).apply();
            return fresh;
        } catch (Exception e) {
            Logger.error("EventCipher: no key: %s", e.getMessage());
            return null;
        }
    }

    /**
     * Null when the text is null or can't be encrypted.
     */
    public String encrypt(String text) throws JSONException {
        if (text == null || key == null) return null;
        byte[] iv = new byte[12];
        byte[] sealed;
        try {
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
            sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            Logger.error("EventCipher.encrypt failed: %s", e.getMessage());
            return null;
        }
        return new JSONObject()
                .put("iv", Base64.encodeToString(iv, Base64.NO_WRAP))
                .put("data", Base64.encodeToString(sealed, Base64.NO_WRAP))
                .toString();
    }

    /**
     * Null when the text is null or is not something this cipher made.
     */
    public String decrypt(String text) {
        if (text == null || key == null) return null;
        try {
            JSONObject envelope = new JSONObject(text);
            byte[] iv = Base64.decode(envelope.getString("iv"), Base64.NO_WRAP);
            byte[] sealed = Base64.decode(envelope.getString("data"), Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, iv));
            return new String(cipher.doFinal(sealed), StandardCharsets.UTF_8);
        } catch (Exception e) {
            Logger.error("EventCipher.decrypt failed: %s", e.getMessage());
            return null;
        }
    }
}
