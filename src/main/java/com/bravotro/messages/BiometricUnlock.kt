/*
 * Gates app entry behind the system prompt, which accepts strong biometrics or the device screen
 * lock. Success sets appUnlocked to true and any prompt error, cancelling included, finishes the
 * activity. When the device cannot authenticate at all, the app-lock setting is turned off and
 * lockNotAvailable is raised so boot can continue.
 */
package com.bravotro.messages

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat

/** Show the system biometric prompt to unlock the app. */
fun MainActivity.unlockWithBiometrics(
    bootVm: AppViewModel,
    appUnlocked: MutableState<Boolean>,
    lockNotAvailable: MutableState<Boolean>
) {
    val am = BiometricManager.from(this)
    // BIOMETRIC_STRONG | DEVICE_CREDENTIAL — matches the prompt's allowed authenticators.
    val canAuth = am.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG or
        BiometricManager.Authenticators.DEVICE_CREDENTIAL)
    // Only a device without biometrics or screen lock, or one that cannot offer this pair, turns
    // the lock off; any other status, such as hardware briefly unavailable, still prompts.
    val cannotLock = canAuth == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED ||
        canAuth == BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE || canAuth == BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED
    if (!cannotLock) {
        // Callbacks arrive on the main executor, and each one goes through runOnUiThread before
        // it touches Compose state or the activity.
        val executor = ContextCompat.getMainExecutor(this)
        val prompt = BiometricPrompt(this, executor, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                result.cryptoObject  // not used (no Keystore crypto)
                runOnUiThread { appUnlocked.value = true }
            }

            // An unrecognised fingerprint or face goes to onAuthenticationFailed, which is not
            // overridden, so the prompt stays open for another try and only terminal errors reach
            // here.
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                runOnUiThread { finish() }
            }
        })
        prompt.authenticate(
            BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.lock_unlock_title))
                .setSubtitle(getString(R.string.lock_title))
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG or
                    BiometricManager.Authenticators.DEVICE_CREDENTIAL)
                .build()
        )
    } else {
        // Lock can't function on this device (no biometrics or screen lock) — disable it,
        // allow boot, and tell the user.
        bootVm.settings.appLockEnabled = false
        lockNotAvailable.value = true
    }
}
