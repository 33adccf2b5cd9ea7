/*
 * Runs a device-owner challenge before the app-lock setting changes and reports the outcome
 * through the onVerdict callback. verifyForAppLockChange first rules out a context that is not a
 * FragmentActivity and a device with no usable strong biometric or device credential, answering
 * NoScreenLock without showing anything. Otherwise it shows a BiometricPrompt whose callbacks run
 * on the main executor. A success is passed through appLockVerdict, so the pure mapping picks
 * between Verified and Rejected, while a prompt error reports Rejected directly.
 */
package com.bravotro.messages.ui

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.bravotro.messages.R
import com.bravotro.messages.data.MessageLockCrypto

/**
 * Pure mapping from what the BiometricPrompt reported to an [AppLockVerdict], kept
 * standalone so it's testable without a real prompt or Android runtime. Without an
 * activity or a usable screen lock the verdict is NoScreenLock; otherwise the proof
 * decides between Verified and Rejected.
 */
internal fun appLockVerdict(
    hasActivity: Boolean,
    canAuthenticate: Boolean,
    proofOk: Boolean,
): AppLockVerdict = when {
    // Checked before the proof, so a missing activity or unusable lock gives NoScreenLock even
    // when proofOk is true; for example (true, false, true) maps to NoScreenLock.
    !(hasActivity && canAuthenticate) -> AppLockVerdict.NoScreenLock
    proofOk -> AppLockVerdict.Verified
    else -> AppLockVerdict.Rejected
}

/**
 * Asks the user to prove they're the device owner before the app lock flips on or off.
 *
 * This is a *device-owner* challenge, not a per-conversation unlock, so it caches nothing
 * and validates fresh every time. Biometric or the screen-lock fallback both satisfy it,
 * so a user with no biometric enrolled isn't locked out of the app lock entirely.
 */
internal fun verifyForAppLockChange(
    context: Context,
    onVerdict: (AppLockVerdict) -> Unit,
) {
    // The same authenticator mask feeds both canAuthenticate and setAllowedAuthenticators, so the
    // availability check and the prompt agree on what counts as proof.
    val authenticators = BiometricManager.Authenticators.BIOMETRIC_STRONG or
        BiometricManager.Authenticators.DEVICE_CREDENTIAL
    // Without a FragmentActivity no BiometricPrompt can be built, so the call ends with
    // NoScreenLock and no prompt appears.
    val activity = context as? FragmentActivity ?: return onVerdict(appLockVerdict(false, false, false))

    // No screen lock set at all (PIN/pattern/password, or biometric) means there's nothing
    // to prove against.
    val canAuth = BiometricManager.from(context)
        .canAuthenticate(authenticators) == BiometricManager.BIOMETRIC_SUCCESS
    if (!canAuth) return onVerdict(appLockVerdict(true, false, false))

    val executor = ContextCompat.getMainExecutor(context)
    // This can be null, in which case the prompt is started without a CryptoObject by the branch
    // at the end.
    val authCipher = MessageLockCrypto.newAuthCipher()

    val prompt = BiometricPrompt(
        activity,
        executor,
        object : BiometricPrompt.AuthenticationCallback() {
            // When the prompt hands back a cipher, the authentication is also proven by
            // driving the Keystore key's crypto — see proveAuth. Without one (for example
            // the DEVICE_CREDENTIAL fallback), the success alone is accepted.
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                // A missing cryptoObject or cipher makes proofOk default to true, so the success
                // stands on its own.
                val proofOk = result.cryptoObject?.cipher?.let { MessageLockCrypto.proveAuth(it) } ?: true
                onVerdict(appLockVerdict(true, true, proofOk))
            }

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                // Cancellation and every other error land here and report Rejected without going
                // through appLockVerdict.
                onVerdict(AppLockVerdict.Rejected)
            }

            override fun onAuthenticationFailed() {
                // A non-matching scan — let the user retry; the prompt stays up.
            }
        },
    )

    val promptInfo = BiometricPrompt.PromptInfo.Builder()
        .setTitle(context.getString(R.string.lock_change_app_lock_title))
        .setSubtitle(context.getString(R.string.lock_change_app_lock_subtitle))
        .setAllowedAuthenticators(authenticators)
        .build()

    // The cipher is attached only when one was created, which is the only case where
    // onAuthenticationSucceeded can find a cipher to prove with.
    if (authCipher != null) {
        prompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(authCipher))
    } else {
        prompt.authenticate(promptInfo)
    }
}
