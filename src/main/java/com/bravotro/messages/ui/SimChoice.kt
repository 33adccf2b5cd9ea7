/*
 * SIM choice: the settings hub's "SIM for sending" row,
 * which writes SettingsStore.simSubscriptionId (-1 is the system default), and the composer's
 * Switch SIM button, which moves the draft's SIM on to the next active one.
 */
package com.bravotro.messages.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SimCard
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bravotro.messages.AppViewModel
import com.bravotro.messages.R
import com.bravotro.messages.data.SimCard

/**
 * slotIndex is zero-based, so the label gets slotIndex + 1: slot 0 is passed as 1.
 */
private fun simLabel(context: Context, sim: SimCard) = context.getString(R.string.settings_sim_label, sim.slotIndex + 1)

/**
 * The hub row "SIM for sending" and its choice of System default and each SIM. With no SIM listed,
 * opening it asks for the phone-state permission that listing them needs.
 */
@Composable
fun SimForSendingRow(vm: AppViewModel) {
    val context = LocalContext.current
    // The SIM list is read once for as long as this row stays composed. It is read again only when
    // a permission grant comes back.
    var sims by remember { mutableStateOf(simsBySlot(context)) }
    // it is true when the permission was granted. A denial leaves the list, and so the dialog, as
    // it was.
    val askPhoneState = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (it) sims = simsBySlot(context)
    }
    // Mirrors the stored id so the row and the radio buttons update at once after a pick. The
    // store is read only once.
    var chosen by remember { mutableIntStateOf(vm.settings.simSubscriptionId) }
    var open by remember { mutableStateOf(false) }
    // A chosen id that matches no listed SIM shows the default label. That covers -1, and also a
    // stored SIM that is no longer present.
    SettingsRow(
        title = stringResource(R.string.settings_pin_sim_card),
        value = sims.firstOrNull { it.subscriptionId == chosen }?.let { simLabel(context, it) } ?: stringResource(R.string.sim_default),
        onClick = {
            open = true
            if (sims.isEmpty() && context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                // The dialog is already open. It first lists only System default, then gains the
                // SIMs when a grant re-reads the list. With permission held but no SIMs found,
                // nothing is requested.
                askPhoneState.launch(Manifest.permission.READ_PHONE_STATE)
            }
        },
        position = RowPosition.MIDDLE,
    )
    // Returns after the row so the dialog is composed only while open.
    if (!open) return
    // -1 stands for the system default and always comes first, followed by the SIMs in simsBySlot
    // order.
    val options = listOf(-1 to stringResource(R.string.settings_sim_default)) + sims.map { it.subscriptionId to simLabel(context, it) }
    AlertDialog(
        onDismissRequest = { open = false },
        confirmButton = { TextButton(onClick = { open = false }) { Text(stringResource(R.string.action_cancel)) } },
        title = { Text(stringResource(R.string.settings_pin_sim_card)) },
        text = {
            Column {
                // A pick writes the store and the local mirror, then closes the dialog.
                options.forEach { (id, label) ->
                    Row(
                        Modifier.fillMaxWidth().clickable { vm.settings.simSubscriptionId = id; chosen = id; open = false }
                            .padding(vertical = 4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        RadioButton(selected = chosen == id, onClick = null)
                        Spacer(Modifier.width(8.dp))
                        Text(label)
                    }
                }
            }
        },
    )
}

/** The composer's Switch SIM: the draft goes on the SIM after [currentSimId] (the first when it is none of them). */
@Composable
fun SimSwitchButton(sims: List<SimCard>, currentSimId: MutableIntState) {
    // With fewer than two SIMs there is nothing to switch between, so no button is drawn.
    if (sims.size < 2) return
    val context = LocalContext.current
    // indexOfFirst gives -1 for an unlisted id, and -1 + 1 = 0 picks the first SIM. With two SIMs
    // and the current one at index 1, (1 + 1) % 2 = 0 wraps back to the first. A toast names the
    // new SIM.
    IconButton(onClick = {
        val next = sims[(sims.indexOfFirst { it.subscriptionId == currentSimId.intValue } + 1) % sims.size]
        currentSimId.intValue = next.subscriptionId
        Toast.makeText(context, context.getString(R.string.chat_sending_via, simLabel(context, next)), Toast.LENGTH_SHORT).show()
    }) { Icon(Icons.Filled.SimCard, stringResource(R.string.chat_switch_sim)) }
}
