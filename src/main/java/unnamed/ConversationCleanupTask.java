/*
 * A suspend task with three behaviours, where the mode byte picks both the owner type and the work
 * done: mode 0 shows a DialogHolder, mode 1 logs a ComposerState's layout direction, and any other
 * mode runs housekeeping for a MessagesApplication. create builds a new task with the same owner
 * and mode for a new continuation, and b runs that copy with hd3.a and returns hd3.a. The
 * housekeeping path first schedules a backup retry when needed, then purges conversations and
 * messages under the enabled retention categories, then imports SMS and refreshes data when
 * READ_SMS is granted, and last sets up notification channels.
 */
package unnamed;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.util.Log;

import com.bravotro.messages.MessagesApplication;
import com.bravotro.messages.data.BackupRetryWorker;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class ConversationCleanupTask extends r13 implements p11
{
    /**
     * Only 0 and 1 are handled specially; any other value takes the MessagesApplication path in
     * both create and invokeSuspend.
     */
    public final byte mode;
    /**
     * Cast to DialogHolder, ComposerState or MessagesApplication according to mode; an owner that
     * does not match its mode fails with a ClassCastException at first use.
     */
    public final Object owner;

    public ConversationCleanupTask( Object obj, ub0 continuation, byte mode )
    {
        super( 2, continuation );
        this.mode = mode;
        this.owner = obj;
    }

    /**
     * All three cases do the same thing: build a fresh copy through create, run its invokeSuspend
     * with hd3.a, and return hd3.a whatever the copy returned.
     */
    @Override
    public final Object b( Object value, Object value2 )
    {
        hd3 unit = hd3.a;
        switch ( mode )
        {
            case 0:
                ( (ConversationCleanupTask) create( (ef0) value, (ub0) value2 ) ).invokeSuspend( unit );
                return unit;

            case 1:
                ( (ConversationCleanupTask) create( (ef0) value, (ub0) value2 ) ).invokeSuspend( unit );
                return unit;

            default:
                ( (ConversationCleanupTask) create( (ef0) value, (ub0) value2 ) ).invokeSuspend( unit );
                return unit;
        }
    }

    /**
     * Returns a new task carrying this owner and mode, with the owner cast to the type that mode
     * expects.
     */
    @Override
    public final ub0 create( Object value, ub0 continuation )
    {
        switch ( mode )
        {
            case 0:
                return new ConversationCleanupTask( (DialogHolder) owner, continuation, (byte) 0x0 );

            case 1:
                return new ConversationCleanupTask( (ComposerState) owner, continuation, (byte) 0x1 );

            default:
                return new ConversationCleanupTask( (MessagesApplication) owner, continuation, (byte) 0x2 );
        }
    }

    @Override
    public final Object invokeSuspend( Object obj )
    {
        hd3 returnValue = hd3.a;
        try
        {
            switch ( mode )
            {
                case 0:
                    // xr0.N is applied to the resume value before any work, in every branch.
                    xr0.N( obj );
                    ( (DialogHolder) owner ).show();
                    return returnValue;

                case 1:
                {
                    xr0.N( obj );
                    // DirectionNames.nameOf turns the layout direction into text, which is logged
                    // after "dir=" under the ComposerDirection tag.
                    Log.d( "ComposerDirection", "dir=".concat( DirectionNames.nameOf( ( (ComposerState) owner ).layout.direction ) ) );
                    return returnValue;
                }
                default:
                {
                    MessageRepository messageRepository;
                    TripleHolder tri;

                    // The same enum instances are added to the set below and later looked up in
                    // it.
                    final RetentionPolicy RETENTION_TRASH = RetentionPolicy.TRASH;
                    final RetentionPolicy RETENTION_KEYWORD_MESSAGES = RetentionPolicy.KEYWORD_MESSAGES;
                    final RetentionPolicy RETENTION_BLOCKED_SENDERS = RetentionPolicy.BLOCKED_SENDERS;

                    xr0.N( obj );

                    boolean backupEnabled;
                    long lastBackupAt;
                    boolean lastBackupOk;

                    messageRepository = ( (MessagesApplication) owner ).getRepository();

                    // The flag is set before the ConversationQueryTask is submitted, so this path
                    // submits it only while the flag is still false on that repository.
                    if ( !messageRepository.initialized )
                    {
                        messageRepository.initialized = true;
                        messageRepository.execute( ( new ConversationQueryTask( messageRepository, (byte) 1 ) ) );
                    }

                    // Backup and retention settings both come from this holder's prefs.
                    tri = ( (MessagesApplication) owner ).getRepository().settings;

                    backupEnabled = tri.isBackupEnabled();
                    // With nothing stored, last_backup_at falls back to 0 and last_backup_ok to
                    // true, so the retry below is skipped when there is no backup history.
                    lastBackupAt = ( (SharedPreferences) tri.prefs ).getLong( "last_backup_at", 0L );
                    lastBackupOk = ( (SharedPreferences) tri.prefs ).getBoolean( "last_backup_ok", true );

                    // By De Morgan this means backupEnabled && lastBackupAt > 0 && !lastBackupOk:
                    // a retry is scheduled only after a recorded backup that failed. For example,
                    // enabled with last_backup_at 5000 and last_backup_ok false schedules a retry,
                    // while last_backup_ok true or last_backup_at 0 skips it.
                    if ( !( !backupEnabled || lastBackupAt <= 0L || lastBackupOk ) )
                    {
                        WorkRequestSpec oneTime;

                        oneTime = new WorkRequestSpec( BackupRetryWorker.class, 0 );

                        Object defaultNetwork = NetworkSpec.DEFAULT;
                        LinkedHashSet entries = new LinkedHashSet<>();
                        NetworkSpec network = new NetworkSpec( null );
                        Set entrySet = CollectionUtils.copyToSet( entries );
                        // The constraints use a NetworkSpec built from null, the value 1, four
                        // false flags, two -1L values, and a set copied from a LinkedHashSet that
                        // has no entries added.
                        JobConstraints constraints = new JobConstraints( network, 1, false, false, false, false, -1L, -1L, entrySet );
                        oneTime.spec.constraints = constraints;

                        // The request is given a 10-second initial delay before it is built.
                        b42 request = (b42) ( (WorkRequestSpec) oneTime.withInitialDelay( 10L, TimeUnit.SECONDS ) ).build();

                        // The name "messages-backup-retry" is the same on every run, so each
                        // scheduling goes to one named entry.
                        ok3.d( ( (MessagesApplication) owner ) ).c( "messages-backup-retry", 2, request );
                    }

                    messageRepository = ( (MessagesApplication) owner ).getRepository();

                    {
                        List retentionOptions = RetentionPolicy2.RETENTION_OPTIONS;
                        MessageRepository messageRepository2;
                        boolean retentionEnabled;
                        int olderThanDays;
                        int maxMessagesPerConversation;
                        Set existing;

                        retentionEnabled = tri.isRetentionEnabled();

                        {
                            // Each retention category counts as on when its preference key is
                            // missing; the categories are used only when isRetentionEnabled() is
                            // true.
                            boolean trash = ( (SharedPreferences) tri.prefs ).getBoolean( "retention_trash", true );
                            boolean keyword_messages = ( (SharedPreferences) tri.prefs ).getBoolean( "retention_keyword_messages", true );
                            boolean blocked_senders = ( (SharedPreferences) tri.prefs ).getBoolean( "retention_blocked_senders", true );

                            if ( !retentionEnabled )
                            {
                                // With retention disabled, the set rq0.d is used in place of a
                                // built set, and the purge below runs only if that set is
                                // non-empty.
                                existing = rq0.d;
                            }
                            else
                            {
                                // The purge below does not follow this set's insertion order; it
                                // checks membership in its own fixed order: trash, then blocked
                                // senders, then keyword messages.
                                existing = new LinkedHashSet<RetentionPolicy>();

                                if ( trash )
                                {
                                    existing.add( RETENTION_TRASH );
                                }

                                if ( keyword_messages )
                                {
                                    existing.add( RETENTION_KEYWORD_MESSAGES );
                                }

                                if ( blocked_senders )
                                {
                                    existing.add( RETENTION_BLOCKED_SENDERS );
                                }
                            }

                            messageRepository2 = messageRepository;
                            // Days and the per-conversation cap are read once and shared by all
                            // three retentionArgs calls.
                            olderThanDays = tri.getOlderThanDays();
                            maxMessagesPerConversation = tri.getMaxMessagesPerConversation();
                        }

                        if ( !existing.isEmpty() )
                        {
                            // A single timestamp is taken, so every category measures age against
                            // the same instant.
                            long nowMs = System.currentTimeMillis();
                            // Collects ids of conversations removed by the trash and
                            // blocked-sender passes for the single notify call at the end; the
                            // keyword pass adds nothing here.
                            ArrayList<Long> affectedIds = new ArrayList<Long>();

                            if ( existing.contains( RETENTION_TRASH ) )
                            {
                                // One args array is bound to the SELECT and both DELETE
                                // statements, so the where clause has to take the same
                                // placeholders in all three.
                                String[] args = MessageRepository.retentionArgs( RETENTION_TRASH, nowMs, olderThanDays, maxMessagesPerConversation );
                                String where = RetentionPolicy2.whereClause( RETENTION_TRASH );

                                // Ids are read before anything is deleted, because the rows no
                                // longer exist once removed.
                                Cursor cursor = messageRepository2.database.getReadableDatabase().rawQuery(
                                        "SELECT id FROM conversations WHERE ".concat( where ), args
                                );

                                // If reading fails, the throwable is rethrown and the finally
                                // block closes the cursor through closeAfterError; after a normal
                                // read, the explicit close below closes it.
                                try
                                {
                                    while ( cursor.moveToNext() )
                                    {
                                        affectedIds.add( cursor.getLong( 0 ) );
                                    }
                                }
                                catch ( Throwable th )
                                {
                                    try
                                    {
                                        throw th;
                                    }
                                    finally
                                    {
                                        CloseableUtils.closeAfterError( cursor, th );
                                    }
                                }

                                cursor.close();

                                // Messages are deleted first, because their subquery finds
                                // conversation ids with the same clause and would match nothing
                                // once the conversations were gone.
                                messageRepository2.database.getWritableDatabase().execSQL(
                                    m52.m(
                                            "DELETE FROM messages WHERE conversation_id IN (SELECT id FROM conversations WHERE ", where, ")"
                                    ), args
                                );

                                messageRepository2.database.getWritableDatabase().execSQL(
                                        "DELETE FROM conversations WHERE ".concat( where ), args
                                );
                            }

                            // This is the same select-then-delete sequence as the trash pass, with
                            // the blocked-senders clause and args. Because it runs after the trash
                            // pass, conversations removed there are not selected again.
                            if ( existing.contains( RETENTION_BLOCKED_SENDERS ) )
                            {
                                String[] args = MessageRepository.retentionArgs( RETENTION_BLOCKED_SENDERS, nowMs, olderThanDays, maxMessagesPerConversation );
                                String where = RetentionPolicy2.whereClause( RETENTION_BLOCKED_SENDERS );

                                Cursor cursor = messageRepository2.database.getReadableDatabase().rawQuery(
                                        "SELECT id FROM conversations WHERE ".concat( where ), args
                                );

                                try
                                {
                                    while ( cursor.moveToNext() )
                                    {
                                        long id = cursor.getLong( 0 );

                                        affectedIds.add( id );
                                    }
                                }
                                catch ( Throwable th )
                                {
                                    try
                                    {
                                        throw th;
                                    }
                                    finally
                                    {
                                        CloseableUtils.closeAfterError( cursor, th );
                                    }
                                }

                                cursor.close();

                                messageRepository2.database.getWritableDatabase().execSQL(
                                        m52.m(
                                                "DELETE FROM messages WHERE conversation_id IN (SELECT id FROM conversations WHERE ", where, ")"
                                        ), args
                                );

                                messageRepository2.database.getWritableDatabase().execSQL(
                                        "DELETE FROM conversations WHERE ".concat( where ), args
                                );
                            }

                            if ( existing.contains( RETENTION_KEYWORD_MESSAGES ) )
                            {
                                // This pass removes only message rows, uses a fixed clause instead
                                // of whereClause, and adds no conversation ids; a row must have a
                                // positive deleted_at, a non-empty blocked_reason and deleted_at
                                // below the bound value.
                                String[] args = MessageRepository.retentionArgs( RETENTION_KEYWORD_MESSAGES, nowMs, olderThanDays, maxMessagesPerConversation );

                                messageRepository2.database.getWritableDatabase().execSQL(
                                        "DELETE FROM messages WHERE deleted_at>0 AND blocked_reason!='' AND deleted_at<?", args
                                );
                            }

                            // This is called even when affectedIds is empty, for example when only
                            // the keyword category is enabled.
                            messageRepository2.notifyConversationsDeleted( affectedIds );
                        }
                    }

                    // 0 is PackageManager.PERMISSION_GRANTED; without READ_SMS, the import and
                    // both refreshes are skipped.
                    if ( ( (MessagesApplication) owner ).checkSelfPermission( "android.permission.READ_SMS" ) == 0 )
                    {
                        ( (MessagesApplication) owner ).getRepository().importSmsProvider();
                        ( (MessagesApplication) owner ).getRepository().refreshConversations();
                        ( (MessagesApplication) owner ).getRepository().refreshContacts();
                    }

                    // Channels are created and stale ones removed on every run, whether or not SMS
                    // access was granted.
                    NotificationHelper.createChannels( (MessagesApplication) owner, false );
                    NotificationHelper.deleteStaleChannels( (MessagesApplication) owner );

                    return returnValue;
                }
            }
        }
        catch ( Throwable th2 )
        {
            // rethrow always throws, so this throw statement never completes; it lets any
            // throwable, checked or not, leave without being wrapped.
            throw rethrow( th2 );
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so a checked Throwable passes through
     * without a throws clause and without wrapping; the return type exists only so callers can
     * write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T
    {
        throw (T) x;
    }
}
