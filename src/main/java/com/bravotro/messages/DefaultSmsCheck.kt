/*
 * After a 1.5 s pause, which is skipped on the settings route, checks both the SMS role and the
 * Telephony default package. The dialog flag is raised only if neither one names this app, and
 * defaultSmsChecked ends up true on every path.
 */
package com.bravotro.messages

import android.app.role.RoleManager
import android.provider.Telephony

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay

suspend fun MainActivity.checkDefaultSms(
    showDefaultSmsDialog: MutableState<Boolean>,
    defaultSmsChecked: MutableState<Boolean>
) {
    // Skip the check on the settings screen; elsewhere wait briefly before asking
    if (navRoute == "settings") {
        defaultSmsChecked.value = true
        return
    }
    delay(1500)
    val rm = getSystemService(RoleManager::class.java)
    val isDefault = rm.isRoleHeld(RoleManager.ROLE_SMS) ||
                    Telephony.Sms.getDefaultSmsPackage(this) == packageName
    if (!isDefault) showDefaultSmsDialog.value = true
    defaultSmsChecked.value = true
}
