/*
 * Runs one of several coroutine bodies, chosen by kind, inside a single suspend-lambda class.
 * Constructors store captured values in first, second and target. create() copies them into a new
 * instance tied to a completion continuation, and for kinds 0, 7 and 8 it also stores the lambda's
 * receiver in target. invoke() always calls create() and then invokeSuspend(Unit), so each call
 * runs on a fresh copy. The bodies open notification channel settings, toast an image-save
 * outcome, show pending notifications under a wake lock, log corner shapes, extend a URI
 * selection, set ids, update preferences or launch two blocks.
 */
package unnamed;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.util.Log;
import android.widget.Toast;

import com.bravotro.messages.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ActionCoroutine extends SuspendLambda implements Function2 {
    // Selects which of the bundled coroutine bodies runs.
    public final byte kind;
    /**
     * Captured values whose meaning depends on kind: for kind 2, first is the wake lock and second
     * is the pending broadcast result; for kind 7, second is the preference key and first is its
     * value.
     */
    public final Object first;
    public final Object second;
    /**
     * Not final because create() writes the lambda's receiver here after construction for kinds 0,
     * 7 and 8; for the other kinds it holds a captured value.
     */
    public Object target;

    /**
     * Builds the settings-row logging body, which the default branch runs (kind 9); the title goes
     * to second, the position to target and the corners to first.
     */
    public ActionCoroutine(String str, ItemPosition itemPosition, RowCorners rowCorners, Continuation continuation) {
        super(2, continuation);
        this.kind = (byte) 9;
        this.second = str;
        this.target = itemPosition;
        this.first = rowCorners;
    }

    /**
     * Two-capture constructor used by create() for kinds 0 and 8, which then set target to the
     * receiver; until then target is null.
     */
    public ActionCoroutine(Object obj, Object obj2, Continuation continuation, byte b) {
        super(2, continuation);
        this.kind = b;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Three-capture constructor for kinds 1 through 5; the first argument goes into target, not
     * into first.
     */
    public ActionCoroutine(Object obj, Object obj2, Object obj3, Continuation continuation, byte b) {
        super(2, continuation);
        this.kind = b;
        this.target = obj;
        this.first = obj2;
        this.second = obj3;
    }

    /**
     * Kind 6 body: the repository goes in first, the destination string in second, and the state
     * to fill in target.
     */
    public ActionCoroutine(ChatRepository chatRepository, String str, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.kind = (byte) 6;
        this.first = chatRepository;
        this.second = str;
        this.target = mutableState;
    }

    /**
     * Kind 7 body: the first string is the preference key (kept in second) and the second string
     * is its value (kept in first), matching how invokeSuspend reads them.
     */
    public ActionCoroutine(String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.kind = (byte) 7;
        this.second = str;
        this.first = str2;
    }

    /**
     * Kinds 7 and 8 return what the body returns (the built preferences map, or the second
     * launch's result); every other kind returns Unit. Kind 7 expects a MapBuilder receiver; the
     * rest expect a CoroutineScope.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ((ActionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 1:
                ((ActionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 2:
                ((ActionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 3:
                ((ActionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 4:
                ((ActionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 5:
                ((ActionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 6:
                ((ActionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 7:
                return ((ActionCoroutine) create((MapBuilder) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 8:
                return ((ActionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            default:
                ((ActionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
        }
    }

    /**
     * Copies this instance's captures into a new one bound to completion; obj is kept only for
     * kinds 0, 7 and 8. Because the default branch uses the kind-9 constructor, a copy of any kind
     * outside 0 to 8 becomes kind 9.
     */
    @Override
    public final Continuation create(Object obj, Continuation completion) {
        switch (this.kind) {
            case 0:
                ActionCoroutine actionCoroutine = new ActionCoroutine(this.first, (String) this.second, completion, (byte) 0);
                actionCoroutine.target = obj;
                return actionCoroutine;
            case 1:
                return new ActionCoroutine(this.target, (ResultHolder) this.first, (ArrayList) this.second, completion, (byte) 1);
            case 2:
                return new ActionCoroutine(this.target, (PowerManager.WakeLock) this.first, (BroadcastReceiver.PendingResult) this.second, completion, (byte) 2);
            case 3:
                return new ActionCoroutine(this.target, (SegmentPosition) this.first, (BubbleCorners) this.second, completion, (byte) 3);
            case 4:
                return new ActionCoroutine(this.target, (Action) this.first, (SelectionSet) this.second, completion, (byte) 4);
            case 5:
                return new ActionCoroutine(this.target, (MutableState) this.first, (MutableState) this.second, completion, (byte) 5);
            case 6:
                return new ActionCoroutine((ChatRepository) this.first, (String) this.second, (MutableState) this.target, completion);
            case 7:
                ActionCoroutine actionCoroutine3 = new ActionCoroutine((String) this.second, (String) this.first, completion);
                actionCoroutine3.target = obj;
                return actionCoroutine3;
            case 8:
                ActionCoroutine actionCoroutine4 = new ActionCoroutine(this.first, (SuspendFunction) this.second, completion, (byte) 8);
                actionCoroutine4.target = obj;
                return actionCoroutine4;
            default:
                return new ActionCoroutine((String) this.second, (ItemPosition) this.target, (RowCorners) this.first, completion);
        }
    }

    /**
     * Every branch calls throwOnFailure before its work, which rethrows if the coroutine was
     * resumed with a failed Result, and then completes without suspending.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                CoroutineScope scope = (CoroutineScope) this.target;
                ResultKt.throwOnFailure(obj);
                // Builds the system intent for one notification channel's settings page, taking
                // the app package from the repository's context and the channel id from second.
                Intent intent = new Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS");
                Object obj2 = this.first;
                Context context = ((ChatRepository) obj2).context;
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                intent.putExtra("android.provider.extra.CHANNEL_ID", (String) this.second);
                intent.addFlags(268435456);
                // A failure to start the screen, such as no activity handling the action, is
                // swallowed, so the coroutine still completes with Unit.
                try {
                    context.startActivity(intent);
                } catch (Throwable unused) {
                }
                return Unit.INSTANCE;

            case 1:
                ResultKt.throwOnFailure(obj);
                Application application = (Application) this.target;
                // Shows the success toast only when the holder's count equals the list size: 3 of
                // 3 shows saved, 2 of 3 shows failed, and 0 of an empty list counts as saved.
                Toast.makeText(application, ((ResultHolder) this.first).count == ((ArrayList) this.second).size() ? R.string.chat_image_saved : R.string.chat_image_save_failed, 0).show();
                return Unit.INSTANCE;

            case 2:
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) this.second;
                PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) this.first;
                ResultKt.throwOnFailure(obj);
                // Errors are logged, not rethrown. The finally releases the wake lock and finishes
                // the pending broadcast on every path, because a PendingResult must be finished
                // for the broadcast to end.
                try {
                    NotificationHelper.INSTANCE.showPendingNotifications((Context) this.target);
                } catch (Exception e) {
                    Log.e("PendingNotifications", "Failed to show pending notifications", e);
                } finally {
                    MessageUtils.releaseWakeLock(wakeLock);
                    pendingResult.finish();
                }
                return Unit.INSTANCE;

            case 3:
                ResultKt.throwOnFailure(obj);
                ChatItem chatItem = (ChatItem) this.target;
                // Produces a debug line such as id=42 position=P mine=true topStart=…, followed by
                // the other three corners from the BubbleCorners in second.
                StringBuilder sb = new StringBuilder("id=");
                sb.append(chatItem.id);
                sb.append(" position=");
                sb.append(this.first);
                sb.append(" mine=");
                sb.append(chatItem.mine);
                sb.append(" topStart=");
                BubbleCorners bubbleCorners = (BubbleCorners) this.second;
                sb.append(bubbleCorners.topStart);
                sb.append(" topEnd=");
                sb.append(bubbleCorners.topEnd);
                sb.append(" bottomStart=");
                sb.append(bubbleCorners.bottomStart);
                sb.append(" bottomEnd=");
                sb.append(bubbleCorners.bottomEnd);
                Log.d("BubbleShape", sb.toString());
                return Unit.INSTANCE;

            case 4:
                SelectionSet set = (SelectionSet) this.second;
                ResultKt.throwOnFailure(obj);
                List list = (List) this.target;
                // An empty list does nothing. Otherwise only URIs not yet in the set are added,
                // and the action runs once even when every URI was already selected.
                if (!list.isEmpty()) {
                    ArrayList arrayList = new ArrayList();
                    for (Object obj3 : list) {
                        if (!set.contains((Uri) obj3)) {
                            arrayList.add(obj3);
                        }
                    }
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        set.add((Uri) it.next());
                    }
                    ((Action) this.first).invoke();
                }
                return Unit.INSTANCE;

            case 5:
                ResultKt.throwOnFailure(obj);
                MutableState lastId = (MutableState) this.target;
                List items = SearchBarHelper.items;
                long longValue = ((Number) lastId.getValue()).longValue();
                // Runs only while the stored id is negative and the flag in first is true. It then
                // stores the largest ChatItem id from the list in second, or 0 for an empty list;
                // for example, ids 3, 9, 5 give 9.
                if (longValue < 0 && ((Boolean) ((MutableState) this.first).getValue()).booleanValue()) {
                    Iterator it2 = ((List) ((MutableState) this.second).getValue()).iterator();
                    Object next = null;
                    long j = 0;
                    if (it2.hasNext()) {
                        next = Long.valueOf(((ChatItem) it2.next()).id);
                        while (it2.hasNext()) {
                            Long l = new Long(((ChatItem) it2.next()).id);
                            if (((Comparable) next).compareTo(l) < 0) {
                                next = l;
                            }
                        }
                    }
                    Long l2 = (Long) next;
                    if (l2 != null) j = l2.longValue();
                    lastId.setValue(j);
                }
                return Unit.INSTANCE;

            case 6:
                ResultKt.throwOnFailure(obj);
                MutableState chatId = (MutableState) this.target;
                // Looks up the chat id for the destination string in second and publishes it
                // through the state in target.
                chatId.setValue(((ChatRepository) this.first).store.getChatIdForDestination((String) this.second));
                return Unit.INSTANCE;

            case 7:
                ResultKt.throwOnFailure(obj);
                // Builds the result from a new LinkedHashMap copy, so the receiver's map is not
                // written here. The key is added to the string set under Keys.stringSetKey,
                // starting from an empty set when that entry is absent. For example, set {a} with
                // key b and value x gives set {a, b}, plus KeyFactory.key(b) mapped to x.
                MapBuilder builder = (MapBuilder) this.target;
                Map unmodifiableMap = Collections.unmodifiableMap(builder.map);
                MapBuilder builder2 = new MapBuilder(new LinkedHashMap(unmodifiableMap), false);
                String key = (String) this.second;
                String value = (String) this.first;
                PreferenceKey setKey = Keys.stringSetKey;
                Set existing = (Set) builder.map.get(setKey);
                builder2.set(setKey, SetUtils.plus(existing == null ? EmptySet.INSTANCE : existing, key));
                builder2.set(KeyFactory.key(key), value);
                return builder2.build();

            case 8:
                ResultKt.throwOnFailure(obj);
                CoroutineScope s = (CoroutineScope) this.target;
                Object obj4 = this.first;
                // UNDISPATCHED makes each block run on the current thread until its first
                // suspension, so variant 1 starts before variant 2 is launched.
                CoroutineBuilders.launch(s, null, CoroutineStart.UNDISPATCHED, new CoroutineBlock((CoroutineUtil) obj4, (SuspendFunction) this.second, null, (byte) 1), 1);
                return CoroutineBuilders.launch(s, null, CoroutineStart.UNDISPATCHED, new CoroutineBlock((CoroutineUtil) obj4, (SuspendFunction) this.second, null, (byte) 2), 1);

            default:
                ResultKt.throwOnFailure(obj);
                ItemPosition position = (ItemPosition) this.target;
                RowCorners rowCorners = (RowCorners) this.first;
                // Produces a debug line such as title=T position=P topStart=…, followed by the
                // remaining corners from the RowCorners in first.
                StringBuilder sb2 = new StringBuilder("title=");
                sb2.append(this.second);
                sb2.append(" position=");
                sb2.append(position);
                sb2.append(" topStart=");
                sb2.append(rowCorners.topStart);
                sb2.append(" topEnd=");
                sb2.append(rowCorners.topEnd);
                sb2.append(" bottomStart=");
                sb2.append(rowCorners.bottomStart);
                sb2.append(" bottomEnd=");
                sb2.append(rowCorners.bottomEnd);
                Log.d("SettingsRowShape", sb2.toString());
                return Unit.INSTANCE;
        }
    }
}
