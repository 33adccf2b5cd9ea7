/*
 * Runs one of sixteen conversation and message actions, codes 0 to 15, as a coroutine on a
 * ChatRepository, using a single id. invoke asks create for a fresh instance carrying the same
 * host, id and action code, then runs that instance's invokeSuspend with Unit. invokeSuspend first
 * rethrows a failed incoming result. It then performs the chosen action without suspending and
 * returns Unit. Each action either calls a message-repository helper, runs SQL on the writable
 * database followed by notifyChanged, removes notification channels, or hands a ChatLoadTask to
 * submitTask.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import com.bravotro.messages.sms.ScheduledMessageSender;

import java.util.ArrayList;

public final class ConversationActionCoroutine extends SuspendLambda implements Function2 {
    /**
     * Drives all three switch statements. Any value outside 0..14 takes the default branches, and
     * create rebuilds such an instance with code 15.
     */
    public final byte actionIndex;
    public final ChatRepository host;
    /**
     * Passed unchanged to every action. Depending on the action it is matched against the id
     * column of conversations, messages or scheduled_messages, or given to repository helpers.
     */
    public final long conversationId;

    @Override
    public final Object invoke(Object var1, Object var2) {
        byte idx = this.actionIndex;
        Unit result = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) var1;
        Continuation cont = (Continuation) var2;
        // All branches are identical: a new instance from create runs invokeSuspend with Unit as
        // its starting result, so the scope argument is only forwarded to create.
        switch (idx) {
            case 0:
                return ((ConversationActionCoroutine) this.create(scope, cont)).invokeSuspend(result);
            case 1:
                return ((ConversationActionCoroutine) this.create(scope, cont)).invokeSuspend(result);
            case 2:
                return ((ConversationActionCoroutine) this.create(scope, cont)).invokeSuspend(result);
            case 3:
                return ((ConversationActionCoroutine) this.create(scope, cont)).invokeSuspend(result);
            case 4:
                return ((ConversationActionCoroutine) this.create(scope, cont)).invokeSuspend(result);
            case 5:
                return ((ConversationActionCoroutine) this.create(scope, cont)).invokeSuspend(result);
            case 6:
                return ((ConversationActionCoroutine) this.create(scope, cont)).invokeSuspend(result);
            case 7:
                return ((ConversationActionCoroutine) this.create(scope, cont)).invokeSuspend(result);
            case 8:
                return ((ConversationActionCoroutine) this.create(scope, cont)).invokeSuspend(result);
            case 9:
                return ((ConversationActionCoroutine) this.create(scope, cont)).invokeSuspend(result);
            case 10:
                return ((ConversationActionCoroutine) this.create(scope, cont)).invokeSuspend(result);
            case 11:
                return ((ConversationActionCoroutine) this.create(scope, cont)).invokeSuspend(result);
            case 12:
                return ((ConversationActionCoroutine) this.create(scope, cont)).invokeSuspend(result);
            case 13:
                return ((ConversationActionCoroutine) this.create(scope, cont)).invokeSuspend(result);
            case 14:
                return ((ConversationActionCoroutine) this.create(scope, cont)).invokeSuspend(result);
            default:
                return ((ConversationActionCoroutine) this.create(scope, cont)).invokeSuspend(result);
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ConversationActionCoroutine coro = null;
        // Only the action code differs between branches; host and id are copied as they are onto
        // the new continuation.
        switch (this.actionIndex) {
            case 0:
                coro = new ConversationActionCoroutine(this.host, this.conversationId, continuation, (byte) 0);
                break;
            case 1:
                coro = new ConversationActionCoroutine(this.host, this.conversationId, continuation, (byte) 1);
                break;
            case 2:
                coro = new ConversationActionCoroutine(this.host, this.conversationId, continuation, (byte) 2);
                break;
            case 3:
                coro = new ConversationActionCoroutine(this.host, this.conversationId, continuation, (byte) 3);
                break;
            case 4:
                coro = new ConversationActionCoroutine(this.host, this.conversationId, continuation, (byte) 4);
                break;
            case 5:
                coro = new ConversationActionCoroutine(this.host, this.conversationId, continuation, (byte) 5);
                break;
            case 6:
                coro = new ConversationActionCoroutine(this.host, this.conversationId, continuation, (byte) 6);
                break;
            case 7:
                coro = new ConversationActionCoroutine(this.host, this.conversationId, continuation, (byte) 7);
                break;
            case 8:
                coro = new ConversationActionCoroutine(this.host, this.conversationId, continuation, (byte) 8);
                break;
            case 9:
                coro = new ConversationActionCoroutine(this.host, this.conversationId, continuation, (byte) 9);
                break;
            case 10:
                coro = new ConversationActionCoroutine(this.host, this.conversationId, continuation, (byte) 10);
                break;
            case 11:
                coro = new ConversationActionCoroutine(this.host, this.conversationId, continuation, (byte) 11);
                break;
            case 12:
                coro = new ConversationActionCoroutine(this.host, this.conversationId, continuation, (byte) 12);
                break;
            case 13:
                coro = new ConversationActionCoroutine(this.host, this.conversationId, continuation, (byte) 13);
                break;
            case 14:
                coro = new ConversationActionCoroutine(this.host, this.conversationId, continuation, (byte) 14);
                break;
            default:
                coro = new ConversationActionCoroutine(this.host, this.conversationId, continuation, (byte) 15);
                break;
        }
        return coro;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte idx = this.actionIndex;
        int i = 0;
        Unit ret = Unit.INSTANCE;
        long id = this.conversationId;
        ChatRepository host = this.host;
        switch (idx) {
            case 0:
                // Rethrows before any work if the incoming result holds a failure, so nothing is
                // written on a failed start.
                ResultKt.throwOnFailure(result);
                // Action 0 mutes the conversation, exactly as action 13 does.
                host.messageRepository.setMuted(id, true);
                return ret;
            case 1:
            {
                ResultKt.throwOnFailure(result);
                // Reading the static field makes sure the sender class is initialized.
                int marker = ScheduledMessageSender.classLoadMarker;
                Context ctx = host.context;
                long convId = id;
                // Action 1 cancels the pending send before deleting its scheduled_messages row, so
                // a send is not left pending for a row that no longer exists. notifyChanged then
                // tells observers about the deletion.
                MessageUtils.cancelScheduledSend(ctx, convId);
                MessageRepository repo = host.messageRepository;
                Long[] args = new Long[1];
                args[0] = convId;
                repo.database.getWritableDatabase().execSQL("DELETE FROM scheduled_messages WHERE id=?", args);
                repo.notifyChanged();
                return ret;
            }
            case 2:
            {
                ResultKt.throwOnFailure(result);
                MessageRepository repo = host.messageRepository;
                long convId = id;
                Long[] args = new Long[1];
                args[0] = convId;
                // Action 2 deletes only a row whose blocked_reason is non-empty; an unblocked
                // message with this id is left untouched.
                repo.database.getWritableDatabase().execSQL("DELETE FROM messages WHERE id=? AND blocked_reason!=''", args);
                repo.notifyChanged();
                return ret;
            }
            case 3:
            {
                NotificationManager nm;
                ResultKt.throwOnFailure(result);
                // Action 3 branches on a setting. When it is true, action 3 behaves like action 4,
                // clearing channel records and removing notification channels. When it is false,
                // it soft-deletes the conversation by stamping deleted_at with the current
                // milliseconds and the reason manual.
                boolean deleteChannels = host.settings.shouldDeleteChannels();
                MessageRepository repo = host.messageRepository;
                long convId = id;
                if (deleteChannels) {
                    repo.clearChannels(convId);
                    Context ctx = host.context;
                    nm = ctx.getSystemService(NotificationManager.class);
                    // getSystemService can return null; the repository's channel records are then
                    // cleared but no platform channel is removed.
                    if (nm != null) {
                        // Channel ids are the primary id followed by the secondary ids for this
                        // conversation, and each one is deleted in list order.
                        ArrayList channels = ListUtils.concat(Objects2.singletonList(ChannelIds.primary(convId)), ChannelIds.secondary(convId));
                        int count = channels.size();
                        while (i < count) {
                            nm.deleteNotificationChannel((String) channels.get(i));
                            i++;
                        }
                    }
                } else {
                    // Bind values are passed as strings in placeholder order: time, reason, then
                    // id.
                    String[] args = new String[3];
                    long ts = System.currentTimeMillis();
                    args[0] = String.valueOf(ts);
                    args[1] = "manual";
                    args[2] = String.valueOf(convId);
                    String sql = "UPDATE conversations SET deleted_at=?,deleted_reason=? WHERE id=?";
                    repo.database.getWritableDatabase().execSQL(sql, args);
                    repo.notifyChanged();
                }
                return ret;
            }
            case 4:
            {
                ResultKt.throwOnFailure(result);
                // Action 4 always clears the repository's channel records first, whatever the
                // settings say.
                host.messageRepository.clearChannels(id);
                Context ctx = host.context;
                NotificationManager nm = ctx.getSystemService(NotificationManager.class);
                if (nm != null) {
                    long cid = id;
                    ArrayList channels = ListUtils.concat(Objects2.singletonList(ChannelIds.primary(cid)), ChannelIds.secondary(cid));
                    int count = channels.size();
                    while (i < count) {
                        nm.deleteNotificationChannel((String) channels.get(i));
                        i++;
                    }
                }
                return ret;
            }
            case 5:
            {
                ResultKt.throwOnFailure(result);
                MessageRepository repo = host.messageRepository;
                long currentId = id;
                // Actions 5, 6 and 10 do not touch the database here; they build ChatLoadTask
                // objects with task codes 5, 3 and 4 respectively and pass them to submitTask.
                ChatLoadTask task = new ChatLoadTask(repo, currentId, (byte) 5);
                repo.submitTask(task);
                return ret;
            }
            case 6:
            {
                ResultKt.throwOnFailure(result);
                MessageRepository repo = host.messageRepository;
                long convId = id;
                ChatLoadTask task = new ChatLoadTask(repo, convId, (byte) 3);
                repo.submitTask(task);
                return ret;
            }
            case 7:
                ResultKt.throwOnFailure(result);
                // Actions 7 and 8 set and clear the archived flag through the repository helper.
                host.messageRepository.setArchived(id, true);
                return ret;
            case 8:
                ResultKt.throwOnFailure(result);
                host.messageRepository.setArchived(id, false);
                return ret;
            case 9:
            {
                ResultKt.throwOnFailure(result);
                MessageRepository repo = host.messageRepository;
                long convId = id;
                String[] args = new String[1];
                args[0] = String.valueOf(convId);
                // Action 9 sets deleted_at back to 0 and clears archived in a single statement. It
                // reverses both the soft delete of action 3 and the archiving of action 7.
                repo.database.getWritableDatabase().execSQL("UPDATE conversations SET deleted_at=0,archived=0 WHERE id=?", args);
                repo.notifyChanged();
                return ret;
            }
            case 10:
            {
                ResultKt.throwOnFailure(result);
                MessageRepository repo = host.messageRepository;
                long convId = id;
                ChatLoadTask task = new ChatLoadTask(repo, convId, (byte) 4);
                repo.submitTask(task);
                return ret;
            }
            case 11:
            {
                ResultKt.throwOnFailure(result);
                MessageRepository repo = host.messageRepository;
                long msgId = id;
                Long[] args = new Long[1];
                args[0] = msgId;
                // Action 11 resets deleted_at and blocked_reason. The blocked_reason condition
                // makes it a no-op for a message that was never blocked.
                repo.database.getWritableDatabase().execSQL("UPDATE messages SET deleted_at=0,blocked_reason='' WHERE id=? AND blocked_reason!=''", args);
                repo.notifyChanged();
                return ret;
            }
            case 12:
                ResultKt.throwOnFailure(result);
                // Action 12 replaces the stored draft for this id with an empty string.
                host.messageRepository.updateDraft("", id);
                return ret;
            case 13:
                ResultKt.throwOnFailure(result);
                // Actions 13 and 14 set and clear the muted flag.
                host.messageRepository.setMuted(id, true);
                return ret;
            case 14:
                ResultKt.throwOnFailure(result);
                host.messageRepository.setMuted(id, false);
                return ret;
            default:
                ResultKt.throwOnFailure(result);
                // Code 15, and any other value outside 0..14, unpins the conversation.
                host.messageRepository.setPinned(id, false);
                return ret;
        }
    }

    public ConversationActionCoroutine(ChatRepository repository, long conversationId, Continuation continuation, byte actionIndex) {
        // Arity 2 matches invoke's two arguments, the scope and the continuation.
        super(2, continuation);
        this.actionIndex = actionIndex;
        this.host = repository;
        this.conversationId = conversationId;
    }
}
