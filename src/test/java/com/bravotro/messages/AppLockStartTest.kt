package com.bravotro.messages

import android.hardware.biometrics.BiometricManager
import com.bravotro.messages.data.SettingsStore
import com.bravotro.messages.start.AppStart
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppLockStartTest {
    private val app = RuntimeEnvironment.getApplication()
    private val settings = SettingsStore(app).apply { appLockEnabled = true }
    private val inbox = app.getString(R.string.inbox_empty_title)

    @Test
    fun startStaysLockedUntilThePromptSucceeds() {
        val activity = AppStart.launch(null).get()
        assertFalse(inbox in AppStart.screenText(activity))
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        AppStart.idle()
        assertTrue(inbox in AppStart.screenText(activity))
    }

    @Test
    fun aLockBrieflyUnavailableStaysOnAndKeepsTheAppClosed() {
        // The shadow answers canAuthenticate with the type it is given.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java))
            .setAuthenticatorType(BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE)
        val activity = AppStart.launch(null).get()
        assertTrue(settings.appLockEnabled)
        assertFalse(inbox in AppStart.screenText(activity))
    }

    @Test
    fun withoutAScreenLockTheLockTurnsOffAndTheAppGoesOn() {
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        val activity = AppStart.launch(null).get()
        assertFalse(settings.appLockEnabled)
        // The notice that the lock needs a screen lock is up, over the inbox.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(inbox in AppStart.screenText(activity))
    }
}
