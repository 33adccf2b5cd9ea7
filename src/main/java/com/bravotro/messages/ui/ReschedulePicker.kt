/*
 * Picks the send time of a scheduled message: a date dialog (today onward) and then a clock
 * dialog, starting from [initial]. onDone gets the chosen local date and time as an instant, and
 * only a time still ahead can be confirmed.
 */
package com.bravotro.messages.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.bravotro.messages.R
import com.bravotro.messages.data.ScheduledTime
import java.time.Instant
import java.time.ZoneId

/**
 * Works in two steps driven by date. While date is null the date dialog shows. Confirming a date
 * stores it, and the next recomposition switches to the clock dialog. The clock dialog's Back sets
 * date to null again and returns to the date step. rememberSaveable keeps the chosen date across
 * configuration changes. Either dialog calls onDismiss when the user taps outside it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReschedulePicker(initial: Long, onDone: (Long) -> Unit, onDismiss: () -> Unit) {
    var date by rememberSaveable { mutableStateOf<Long?>(null) }
    val chosen = date
    if (chosen == null) {
        // today and initial both go through pickerDate, so the clamp and the selectable check
        // compare values of the same kind.
        val today = ScheduledTime.pickerDate(System.currentTimeMillis())
        // The preselected date is never before today. For example, a message scheduled for
        // yesterday opens with today selected.
        val state = rememberDatePickerState(
            initialSelectedDateMillis = maxOf(ScheduledTime.pickerDate(initial), today),
            selectableDates = object : SelectableDates {
                // Every date before today is greyed out.
                override fun isSelectableDate(utcTimeMillis: Long) = utcTimeMillis >= today
            },
        )
        // OK stores the selected date and is disabled while nothing is selected.
        DatePickerDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = { date = state.selectedDateMillis }, enabled = state.selectedDateMillis != null) {
                    Text(stringResource(android.R.string.ok))
                }
            },
            dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
        ) { DatePicker(state) }
    } else {
        // The clock starts at the hour and minute of initial in the device's time zone, not at the
        // current time. is24HourFormat picks the clock style from the device.
        val start = Instant.ofEpochMilli(initial).atZone(ZoneId.systemDefault())
        val state = rememberTimePickerState(start.hour, start.minute, is24HourFormat(LocalContext.current))
        // at is recomputed on each recomposition as the hour or minute changes. OK is enabled only
        // if at is later than the clock at that moment. For example, picking 09:00 today when it
        // is already 10:00 leaves OK disabled.
        val at = ScheduledTime.atTime(chosen, state.hour, state.minute)
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = { onDone(at) }, enabled = at > System.currentTimeMillis()) {
                    Text(stringResource(android.R.string.ok))
                }
            },
            dismissButton = { TextButton(onClick = { date = null }) { Text(stringResource(R.string.back)) } },
            text = { TimePicker(state) },
        )
    }
}
