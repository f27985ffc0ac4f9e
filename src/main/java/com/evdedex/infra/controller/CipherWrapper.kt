/*
 * Holds a transformation, cipher mode, key and optional parameter spec, and turns them into a
 * ready javax.crypto.Cipher when init() is called. The stream helpers, doFinal and iv all use the
 * lateinit cipher, so init() must run first. Calling any of them before init() throws
 * UninitializedPropertyAccessException.
 */
package com.evdedex.infra.controller

import android.util.Base64

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.Key
import java.security.NoSuchAlgorithmException
import java.security.spec.AlgorithmParameterSpec

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

/**
 * A wrapper to help create a [javax.crypto.Cipher] with optional params
 */
internal class CipherWrapper {

    private var transformation: String
    private var opmode: Int
    private var key: Key?
    private var mParams: AlgorithmParameterSpec? = null
    /**
     * Assigned only inside init().
     */
    lateinit var cipher: Cipher

    constructor(transformation: String, opmode: Int, key: Key?) {
        this.transformation = transformation
        this.opmode = opmode
        this.key = key
    }

    /**
     * Passing null params gives the same result as the three-argument constructor, because init()
     * then takes the branch without parameters.
     */
    constructor(transformation: String, opmode: Int, key: Key?, params: AlgorithmParameterSpec?) {
        this.transformation = transformation
        this.opmode = opmode
        this.key = key
        mParams = params
    }

    fun createCipherInputStream(encryptedKey: String): CipherInputStream {
        // The whole Base64 string is decoded here with default flags, but the cipher processes the
        // bytes only as the returned stream is read.
        val inputData: ByteArray = Base64.decode(encryptedKey, Base64.DEFAULT)
        val inStream: InputStream = ByteArrayInputStream(inputData)
        return CipherInputStream(inStream, cipher)
    }

    fun createCipherOutputStream(byteArrayOutputStream: ByteArrayOutputStream): CipherOutputStream {
        return CipherOutputStream(byteArrayOutputStream, cipher)
    }

    @Throws(BadPaddingException::class, IllegalBlockSizeException::class)
    fun doFinal(data: ByteArray?): ByteArray {
        return cipher.doFinal(data)
    }

    @Throws(InvalidAlgorithmParameterException::class, InvalidKeyException::class, NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    fun init(): CipherWrapper {
        // Repeated init() calls reuse the same Cipher instance and only reapply the mode, key and
        // parameters.
        if (!this::cipher.isInitialized) {
            cipher = Cipher.getInstance(transformation)
        }

        if (mParams != null) {
            cipher.init(opmode, key, mParams)
        } else {
            cipher.init(opmode, key)
        }

        return this
    }

    /**
     * The IV is read from the current cipher state, which is set by the last init() call.
     */
    fun iv(): ByteArray {
        return cipher.iv
    }
}
