/*
 * Boots the app process: installs crash reporting, initialises phone-number handling, builds the
 * Repository shared by the rest of the app and applies the periodic backup schedule, all on the
 * main thread before any screen runs. Heavier maintenance then runs in a fire-and-forget IO
 * coroutine in a fixed order: participant migration, a backup retry if one is due, retention
 * purging, and finally a provider sync with change observers, but only when READ_SMS is granted.
 */
package com.bravotro.messages

import android.app.Application
import android.content.pm.PackageManager
import androidx.work.Configuration

import com.bravotro.messages.crash.CrashReporter
import com.bravotro.messages.data.BackupHealth
import com.bravotro.messages.data.PeriodicBackupScheduler
import com.bravotro.messages.data.PhoneNumberUtils
import com.bravotro.messages.data.Repository
import com.bravotro.messages.data.RetentionPolicy
import com.bravotro.messages.sms.MessageComposer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class MessagesApplication : Application(), Configuration.Provider {
    // WorkManager starts on demand from this configuration, so it is ready for the backup
    // schedule below without a startup provider.
    override val workManagerConfiguration: Configuration get() = Configuration.Builder().build()

    /**
     * This is assigned once in onCreate, so reading it before then throws
     * UninitializedPropertyAccessException, and the private setter stops other code from replacing
     * it.
     */
    lateinit var repository: Repository
        private set

    /** The composers' send state and delayed sends; queued sends are re-armed at start. */
    lateinit var composer: MessageComposer
        private set

    override fun onCreate() {
        super.onCreate()
        CrashReporter.install(this)
        PhoneNumberUtils.init(this)
        repository = Repository(this)
        repository.recoverInterruptedImport()
        composer = MessageComposer(this, repository).also { it.startCountdowns() }

        val settings = repository.settings
        PeriodicBackupScheduler.apply(this, settings.periodicBackupEnabled, settings.periodicBackupInterval)

        // The scope is never stored or cancelled, so this work lasts as long as the process, and a
        // failure here does not cancel the SupervisorJob.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            repository.migrateParticipants()

            // Retry a periodic backup that is due but did not succeed.
            val s = repository.settings
            // Settings are read after the migration, and the same snapshot feeds both the retry
            // check and the purge.
            if (BackupHealth.isRetryDue(s.periodicBackupEnabled, s.lastBackupAt, s.lastBackupOk)) {
                PeriodicBackupScheduler.enqueueRetry(this@MessagesApplication)
            }
            // Purge messages that fall under the enabled retention rules.
            repository.purgeRetainedSuspend(
                RetentionPolicy.activeBuckets(s.retentionEnabled, s.retentionTrash,
                    s.retentionKeywordMessages, s.retentionBlockedSenders),
                s.retentionTrashDays, s.retentionSpamDays)
            val hasSms = checkSelfPermission(android.Manifest.permission.READ_SMS) ==
                PackageManager.PERMISSION_GRANTED
            if (hasSms) followDeviceMessages()
        }
    }

    /** Takes in the device's messages, then keeps following provider and contact changes; needs READ_SMS. */
    suspend fun followDeviceMessages() {
        repository.syncFromSystem()
        repository.observeProviderChanges()
        repository.observeContactChanges()
    }
}
