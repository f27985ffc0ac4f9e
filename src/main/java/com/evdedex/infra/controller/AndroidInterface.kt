/*
 * Declares the key store operations that an implementation must supply: loading the store,
 * checking an alias, reading the private key entry and its public key, building a key pair
 * generator bounded by two calendar dates, creating an AES key when needed, returning a secret
 * key, and clearing state.
 */
package com.evdedex.infra.controller

import java.security.InvalidAlgorithmParameterException
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.PublicKey
import java.security.UnrecoverableEntryException
import java.util.Calendar

import javax.crypto.SecretKey

internal interface AndroidInterface {
    fun loadKeystore()

    @Throws(KeyStoreException::class)
    fun keystoreContainsAlias(alias: String): Boolean

    /**
     * Takes no alias, so the implementation chooses which private key entry is returned.
     */
    @Throws(KeyStoreException::class, NoSuchAlgorithmException::class, UnrecoverableEntryException::class)
    fun getKeystoreEntry(): KeyStore.PrivateKeyEntry

    @Throws(KeyStoreException::class, NoSuchAlgorithmException::class, UnrecoverableEntryException::class)
    fun getPublicKey(): PublicKey

    fun generateLegacyAesEncryptionKey(): String

    @Throws(InvalidAlgorithmParameterException::class, NoSuchAlgorithmException::class, NoSuchProviderException::class)
    fun initKeyPairGenerator(start: Calendar, end: Calendar): KeyPairGenerator

    fun createKeystoreAESKeyIfNecessary()

    fun secretKey(): SecretKey

    fun clear()
}
