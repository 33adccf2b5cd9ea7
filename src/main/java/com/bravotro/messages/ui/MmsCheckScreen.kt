/*
 * The mms-check page of advanced settings: each active SIM with its number (or that it is hidden),
 * its country and whether its carrier's MMS settings allow MMS. MmsCheck also starts the re-check of
 * the MMS downloads still pending (MainActivity does on resume), as one unique WorkManager job.
 */
package com.bravotro.messages.ui

import android.content.Context
import android.telephony.SmsManager
import android.telephony.SubscriptionManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.bravotro.messages.R
import com.bravotro.messages.data.CarrierMmsValues
import com.bravotro.messages.data.MmsRecheckWorker
import com.bravotro.messages.mms.transport.SmsManagerMmsPlatform

/** One SIM as the check shows it; a blank [number] is hidden by the carrier. */
data class MmsCheckSim(val number: String, val country: String, val verdict: Int)

object MmsCheck {
    const val RECHECK_WORK = "mms-recheck"

    /** Starts the pending-download re-check unless one is already running. */
    fun enqueueRecheck(context: Context) {
        WorkManager.getInstance(context).enqueueUniqueWork(
            RECHECK_WORK, ExistingWorkPolicy.KEEP, OneTimeWorkRequestBuilder<MmsRecheckWorker>().build(),
        )
    }

    /** The active SIMs with their verdicts, empty when they cannot be read. */
    @Suppress("DEPRECATION")
    fun sims(context: Context): List<MmsCheckSim> = try {
        val platform = SmsManagerMmsPlatform(context.applicationContext)
        context.getSystemService(SubscriptionManager::class.java)?.activeSubscriptionInfoList.orEmpty().map {
            MmsCheckSim(it.number.orEmpty(), it.countryIso.orEmpty().uppercase(), verdict(platform.carrierConfigValues(it.subscriptionId)?.let { config ->
                object : CarrierMmsValues {
                    override fun hasMmsKey() = config.containsKey(SmsManager.MMS_CONFIG_MMS_ENABLED)
                    override fun mmsEnabled() = config.getBoolean(SmsManager.MMS_CONFIG_MMS_ENABLED, true)
                }
            }))
        }
    } catch (e: SecurityException) {
        emptyList()
    }

    private fun verdict(values: CarrierMmsValues?): Int = when {
        values == null -> R.string.mms_check_verdict_no_carrier
        !values.hasMmsKey() -> R.string.mms_check_verdict_unknown
        !values.mmsEnabled() -> R.string.mms_check_verdict_disabled
        else -> R.string.mms_check_verdict_supported
    }
}

@Composable
fun MmsCheckScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val sims = remember { MmsCheck.sims(context) }
    SettingsPage(stringResource(R.string.mms_check_title), onBack) {
        SettingsGroup {
            if (sims.isEmpty()) SettingsRow(stringResource(R.string.mms_check_no_sims))
            for (sim in sims) {
                SettingsRow(
                    title = sim.number.ifBlank { stringResource(R.string.mms_check_number_hidden) },
                    subtitle = stringResource(R.string.mms_check_country) + ": " + sim.country.ifBlank { "—" },
                    position = RowPosition.FIRST,
                )
                SettingsRow(
                    title = stringResource(R.string.mms_check_summary),
                    value = stringResource(sim.verdict),
                    position = RowPosition.LAST,
                )
            }
        }
        SettingsFooter(stringResource(R.string.mms_check_footer))
    }
}
