package com.bravotro.messages.ui

import android.app.Application
import android.hardware.biometrics.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppLockVerificationTest {
    @Test
    fun verdictsFollowTheDeviceAndThePrompt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val verdicts = mutableListOf<AppLockVerdict>()
        fun verify(context: android.content.Context) = verifyForAppLockChange(context) { verdicts += it }
        // No activity to host a prompt, then an activity on a device with no screen lock.
        val biometrics = Shadow.extract<ShadowBiometricManager>(activity.getSystemService(BiometricManager::class.java))
        biometrics.setCanAuthenticate(false)
        verify(activity.applicationContext)
        verify(activity)
        // With a screen lock the prompt decides (no keystore here, so it runs without a cipher).
        biometrics.setCanAuthenticate(true)
        verify(activity)
        ShadowLooper.idleMainLooper()
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        ShadowLooper.idleMainLooper()
        verify(activity)
        ShadowLooper.idleMainLooper()
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.ERROR_USER_CANCELED, "cancelled")
        ShadowLooper.idleMainLooper()
        assertEquals(
            listOf(AppLockVerdict.NoScreenLock, AppLockVerdict.NoScreenLock, AppLockVerdict.Verified, AppLockVerdict.Rejected),
            verdicts,
        )
        // A cipher that fails to prove the authentication rejects it.
        assertEquals(AppLockVerdict.Rejected, appLockVerdict(hasActivity = true, canAuthenticate = true, proofOk = false))
    }
}
