package com.evdedex.infra.controller

import android.content.Context
import android.util.Base64
import com.evdedex.infra.Infra
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/** How a stored message text is encrypted; rows keep the ordinal of their version. */
enum class EncryptionVersion { NONE, VERSION_1 }

/**
 * Holds the AES key of the message database (VERSION_1). The key is made on first use and kept in
 * the application's private preferences.
 */
internal object DBEncryptionService {
    private var key: SecretKey? = null

    @JvmStatic
    fun getAppEncryptionVersion() = EncryptionVersion.VERSION_1

    @Synchronized
    fun secretKey(): SecretKey {
        key?.let { return it }
        val prefs = Infra.instance.applicationContext.getSharedPreferences("lp_db_key", Context.MODE_PRIVATE)
        val stored = prefs.getString("key", null)
        val secret = if (stored != null) {
            SecretKeySpec(Base64.decode(stored, Base64.DEFAULT), "AES")
        } else {
            KeyGenerator.getInstance("AES").apply { init(256) }.generateKey().also {
                prefs.edit().putString("key", Base64.encodeToString(it.encoded, Base64.DEFAULT)).commit()
            }
        }
        key = secret
        return secret
    }

    /** Drops the key from memory; it is read again on next use. */
    @JvmStatic
    @Synchronized
    fun reset() {
        key = null
    }
}

/** Encrypts and decrypts stored texts: Base64 of the GCM IV followed by the cipher text. */
internal object DBEncryptionHelper {
    private const val TRANSFORMATION = "AES/GCM/NoPadding"
    private val factory = CipherWrapperFactory()

    @JvmStatic
    fun encrypt(version: EncryptionVersion, text: String): String {
        if (version == EncryptionVersion.NONE) return text
        val wrapper = factory.createCipherWrapper(TRANSFORMATION, Cipher.ENCRYPT_MODE, DBEncryptionService.secretKey())
        val iv = wrapper.iv()
        val data = wrapper.doFinal(text.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(byteArrayOf(iv.size.toByte()) + iv + data, Base64.NO_WRAP)
    }

    @JvmStatic
    fun decrypt(version: EncryptionVersion, text: String?): String? {
        if (text == null || version == EncryptionVersion.NONE) return text
        val all = Base64.decode(text, Base64.NO_WRAP)
        val ivLength = all[0].toInt()
        val iv = all.copyOfRange(1, 1 + ivLength)
        val wrapper = factory.createCipherWrapper(TRANSFORMATION, Cipher.DECRYPT_MODE, DBEncryptionService.secretKey(), GCMParameterSpec(128, iv))
        return String(wrapper.doFinal(all.copyOfRange(1 + ivLength, all.size)), Charsets.UTF_8)
    }
}
