/*
 * Sets up process-wide state at application start and repairs an interrupted database import. It
 * installs a crash handler, configures phone number helpers and creates the MessageRepository. It
 * then launches a startup task and registers a screen-off receiver. Next it moves a leftover
 * backup or temp copy into place, deletes stale leftovers, applies startup settings and launches
 * conversation cleanup. The repository field is set early in onCreate, and getRepository throws
 * through Objects2.throwUninitialized if it is called before that.
 */
package com.bravotro.messages;

import android.app.Application;
import android.content.IntentFilter;
import android.util.Log;

import java.io.File;

import unnamed.AppCallback;
import unnamed.Branches;
import unnamed.ColorKt;
import unnamed.ComposableLambdas;
import unnamed.ConversationCleanupTask;
import unnamed.CrashHandler;
import unnamed.DefaultSpecs;
import unnamed.DeleteIconCache;
import unnamed.DispatcherIo;
import unnamed.Failure;
import unnamed.FileUtils;
import unnamed.ImportRestoreMode;
import unnamed.MessageRepository;
import unnamed.Objects2;
import unnamed.PhoneNumberUtils;
import unnamed.PhoneNumberUtilsCompanion;
import unnamed.ScreenOffReceiver;
import unnamed.SettingsUiKt;
import unnamed.StartupSettings;
import unnamed.StartupTask;
import unnamed.TransferDirection;
import unnamed.TripleHolder;

public final class MessagesApplication extends Application {
    public MessageRepository repository;

    public final MessageRepository getRepository() {
        MessageRepository repository = this.repository;
        if (repository != null) {
            return repository;
        }
        Objects2.throwUninitialized("repository");
        throw null;
    }

    @Override // android.app.Application
    public final void onCreate() {
        TransferDirection importDirection = TransferDirection.IMPORT;
        ImportRestoreMode restoreMode = ImportRestoreMode.NONE;
        super.onCreate();
        Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        // The previous default handler is captured first and handed to CrashHandler, which may
        // receive null if none was set.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this, defaultUncaughtExceptionHandler));
        PhoneNumberUtilsCompanion companion = PhoneNumberUtils.Companion;
        PhoneNumberUtils.appContext = getApplicationContext();
        PhoneNumberUtils.defaultRegion = PhoneNumberUtils.detectRegion(this);
        this.repository = new MessageRepository(this);
        MessageRepository repository = getRepository();
        AppCallback response = new AppCallback(this, (byte) 8);
        // The listener is attached before the startup task is launched below.
        repository.listener = response;
        ColorKt.launch(DeleteIconCache.createScope(ComposableLambdas.combine(SettingsUiKt.createEmptyState(), DefaultSpecs.defaultShape)), null, null, new StartupTask(this, null, (byte) 12), 3);
        registerReceiver(new ScreenOffReceiver(), new IntentFilter("android.intent.action.SCREEN_OFF"));
        MessageRepository repository2 = getRepository();
        File databasePath = repository2.context.getDatabasePath("messages.db");
        File backupFile = new File(databasePath.getParent(), "pre_import_backup.db");
        File tempFile = new File(databasePath.getParent(), "import_temp.db");
        // A zero-length file counts as no database.
        boolean hasDatabase = databasePath.isFile() && databasePath.length() > 0L;
        boolean hasBackup = backupFile.isFile();
        boolean tempValid = tempFile.isFile() && MessageRepository.isValidDatabase(tempFile);
        // Recovery is chosen only when the database is missing or empty, and a leftover backup
        // wins over a valid temp file. Example: no database, backup present, valid temp present
        // gives RESTORE_PRE_IMPORT.
        if (!hasDatabase) {
            if (hasBackup) {
                restoreMode = ImportRestoreMode.RESTORE_PRE_IMPORT;
            } else if (tempValid) {
                restoreMode = ImportRestoreMode.PROMOTE_TEMP;
            }
        }
        // An import that was cut off leaves the pre-import backup or a finished temp copy behind; move it into place.
        int ordinal = restoreMode.ordinal();
        // Ordinal 0 skips recovery, 1 moves the temp file and 2 moves the backup. Any other
        // ordinal calls Branches.unreachable and returns, which also skips the cleanup, settings
        // and task launch below.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    Branches.unreachable();
                    return;
                }
                Object restoreResult;
                // Any Throwable from the move is wrapped in Failure so startup continues; success
                // is logged only if the database then exists and is non-empty.
                try {
                    FileUtils.transfer(backupFile, databasePath);
                    restoreResult = databasePath;
                } catch (Throwable e) {
                    restoreResult = new Failure(e);
                }
                if (!(restoreResult instanceof Failure) && databasePath.isFile() && databasePath.length() > 0L) {
                    Log.w("BackupImport", "recovered an interrupted restore from pre_import_backup.db");
                    MessageRepository.logTransfer(repository2, importDirection, "RAW", "replace", true, "Recovered an interrupted restore", 0, 0, 0, 0, null, 1504);
                }
            } else {
                Object restoreResult;
                try {
                    FileUtils.transfer(tempFile, databasePath);
                    restoreResult = databasePath;
                } catch (Throwable e) {
                    restoreResult = new Failure(e);
                }
                if (!(restoreResult instanceof Failure) && databasePath.isFile() && databasePath.length() > 0L) {
                    Log.w("BackupImport", "completed an interrupted restore from import_temp.db");
                    MessageRepository.logTransfer(repository2, importDirection, "RAW", "replace", true, "Completed an interrupted restore", 0, 0, 0, 0, null, 1504);
                }
            }
        }
        // Once a non-empty database exists, both leftovers are deleted. Otherwise only a temp file
        // that fails isValidDatabase is removed, and the backup stays for the next start.
        if (databasePath.isFile() && databasePath.length() > 0L) {
            tempFile.delete();
            backupFile.delete();
        } else if (tempFile.isFile() && !MessageRepository.isValidDatabase(tempFile)) {
            tempFile.delete();
        }
        TripleHolder repairCurrentTriples = getRepository().settings;
        boolean timeMessages = repairCurrentTriples.isEnabled();
        // Settings are applied after the repair, with the current value and the enabled flag read
        // from the repository's settings.
        StartupSettings.apply(this, repairCurrentTriples.current(), timeMessages);
        // Cleanup runs in a scope built on DispatcherIo.dispatcher, while the earlier startup
        // task's scope uses DefaultSpecs.defaultShape.
        ColorKt.launch(DeleteIconCache.createScope(ComposableLambdas.combine(SettingsUiKt.createEmptyState(), DispatcherIo.dispatcher)), null, null, new ConversationCleanupTask(this, null, (byte) 2), 3);
    }

    public static final int defaultFlags = 0;
}
