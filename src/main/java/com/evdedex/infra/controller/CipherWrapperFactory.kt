/*
 * Builds a CipherWrapper and calls init() before returning it, so callers always receive a wrapper
 * whose cipher is ready. Both overloads pass on the checked exceptions thrown by
 * Cipher.getInstance and Cipher.init.
 */
package com.evdedex.infra.controller

import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.Key
import java.security.NoSuchAlgorithmException
import java.security.spec.AlgorithmParameterSpec

import javax.crypto.NoSuchPaddingException

/**
 * A factory for [CipherWrapper]
 */
internal class CipherWrapperFactory {

    @Throws(InvalidAlgorithmParameterException::class, InvalidKeyException::class, NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    fun createCipherWrapper(transformation: String, opmode: Int, key: Key?): CipherWrapper {
        return CipherWrapper(transformation, opmode, key).init()
    }

    /**
     * A null params value behaves exactly like the overload without parameters.
     */
    @Throws(InvalidAlgorithmParameterException::class, InvalidKeyException::class, NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    fun createCipherWrapper(transformation: String, opmode: Int, key: Key?, params: AlgorithmParameterSpec?): CipherWrapper {
        return CipherWrapper(transformation, opmode, key, params).init()
    }
}
