/*
 * A keystore key that can only be used right after the user authenticates (strong biometric or
 * the device credential). The lock prompt is handed a cipher on that key; driving the cipher
 * afterwards proves the authentication really happened. Where the device has no AndroidKeyStore
 * the cipher is null and the prompt's success stands on its own.
 */
package com.bravotro.messages.data

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

object MessageLockCrypto {
    private const val KEYSTORE = "AndroidKeyStore"
    private const val KEY_ALIAS = "message_lock_auth"
    private const val TRANSFORMATION = "AES/GCM/NoPadding"

    /**
     * A cipher ready to encrypt with the auth-bound key, or null when there is no keystore, or
     * before API 30, where the prompt takes no cipher together with the device credential.
     */
    fun newAuthCipher(): Cipher? = if (Build.VERSION.SDK_INT < 30) null else try {
        val store = KeyStore.getInstance(KEYSTORE).apply { load(null) }
        try {
            cipher(key(store))
        } catch (e: KeyPermanentlyInvalidatedException) {
            // A new biometric enrolment voids the key; start again with a fresh one.
            store.deleteEntry(KEY_ALIAS)
            cipher(key(store))
        }
    } catch (e: Exception) {
        null
    }

    /** Encrypts with the authenticated cipher: only succeeds when the key was unlocked. */
    fun proveAuth(cipher: Cipher): Boolean = try {
        cipher.doFinal(KEY_ALIAS.toByteArray()).isNotEmpty()
    } catch (e: Exception) {
        false
    }

    private fun cipher(key: SecretKey): Cipher =
        Cipher.getInstance(TRANSFORMATION).apply { init(Cipher.ENCRYPT_MODE, key) }

    private fun key(store: KeyStore): SecretKey =
        store.getKey(KEY_ALIAS, null) as? SecretKey ?: KeyGenerator
            .getInstance(KeyProperties.KEY_ALGORITHM_AES, KEYSTORE)
            .apply {
                val spec = KeyGenParameterSpec.Builder(
                    KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
                )
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setUserAuthenticationRequired(true)
                    // Every use needs a fresh biometric or device-credential authentication.
                    .setUserAuthenticationParameters(
                        0, KeyProperties.AUTH_BIOMETRIC_STRONG or KeyProperties.AUTH_DEVICE_CREDENTIAL,
                    )
                init(spec.build())
            }
            .generateKey()
}
