/*
 * Bundles four captured values and a kind byte so that one callback, c, can serve five unrelated
 * actions. Each constructor fixes the kind and decides which field holds which object. c casts the
 * fields back to the types its branch expects, so a field's meaning depends on the kind. The
 * branches refresh and keep a selected entry, forward messages, toggle zoom, choose navigation
 * slide transitions, write a backup through a content URI, and act on a blocked message record.
 * Every throwable leaving c is rethrown unchecked.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.bravotro.messages.MainActivity;
import com.bravotro.messages.R;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ActionDispatcher implements l11 {

    /**
     * Selects the branch of c. Values 0 and 4 only come from the five-argument constructor, and 1,
     * 2, 3 and 5 come from the typed ones. Any value other than 0 to 4 runs the default branch.
     */
    public final byte kind;
    /**
     * These four slots hold different types per kind. For example, kind 5 stores the scope in
     * state and the widget host in params, while kind 2 stores the scope in params, so any new
     * constructor must match the casts in c.
     */
    public final Object context;
    public final Object host;
    public final Object state;
    public final Object params;

    public ActionDispatcher(ChatRepository host, List list, Context context, iz1 mutableState) {
        this.kind = 1;
        this.context = context;
        this.params = list;
        this.host = host;
        this.state = mutableState;
    }

    public ActionDispatcher(ChatContext context, SelectionModel selectionModel, ef0 scope, iz1 mutableState) {
        this.kind = 2;
        this.context = context;
        this.host = selectionModel;
        this.params = scope;
        this.state = mutableState;
    }

    public ActionDispatcher(ChatRepository host, Map context, NavSpec state, NavSpec shape) {
        this.kind = 3;
        this.context = context;
        this.host = host;
        this.params = shape;
        this.state = state;
    }

    /**
     * Generic form used for kinds such as 0 (Context, ChatRepository, iz1, CameraViewModel) and 4
     * (Context, Uri, p11, File). The arguments must match the casts in that branch, or c fails
     * with ClassCastException.
     */
    public ActionDispatcher(Context context, Object host, Object state, Object params, byte kind) {
        this.kind = kind;
        this.context = context;
        this.host = host;
        this.state = state;
        this.params = params;
    }

    public ActionDispatcher(ChatRepository host, ef0 scope, WidgetHost widgetHost, Context context) {
        this.kind = 5;
        this.context = context;
        this.state = scope;
        this.params = widgetHost;
        this.host = host;
    }

    @Override
    public final Object c(Object object) {
        try {
            byte k = this.kind;
            switch(k) {
                case 0: {
                    Context context = (Context)this.context;
                    ChatRepository repository = (ChatRepository)this.host;
                    iz1 entriesState = (iz1)this.state;
                    CameraViewModel selection = (CameraViewModel)this.params;
                    // The argument is a Boolean flag; when it is false nothing is reloaded and the
                    // stored list stays as it was.
                    if((Boolean)object) {
                        Iterable entries = IdStore.load(context);
                        ArrayList filtered = new ArrayList();
                        for(Object entry: entries) {
                            // Entries with a negative index are dropped before sorting, so they
                            // can never become the selection.
                            if(((ExportParams)entry).index >= 0) {
                                filtered.add(entry);
                            }
                        }
                        entriesState.setValue(f30.G0(filtered, new EntryComparator((byte)9)));
                        // An empty list leaves the selected id untouched rather than clearing it.
                        if(!((List)entriesState.getValue()).isEmpty()) {
                            List current = (List)entriesState.getValue();
                            // Keep the current selection if it is still available.
                            for(Object entry: current) {
                                if(((ExportParams)entry).id == selection.getSelectedId()) {
                                    return hd3.a;
                                }
                            }
                            // Reached only when no entry matches the old id: the selection moves
                            // to an entry of the new sorted list, and that id is saved through
                            // repository.preferences.
                            selection.setSelectedId(((ExportParams)f30.t0((List)entriesState.getValue())).id);
                            repository.preferences.saveSelectedId(selection.getSelectedId());
                        }
                    }
                    return hd3.a;
                }
                case 1: {
                    ChatRepository repository = (ChatRepository)this.host;
                    List list = (List)this.params;
                    Context context = (Context)this.context;
                    iz1 selectionState = (iz1)this.state;
                    long targetId = (Long)object;
                    // getClass acts as a null check, throwing NullPointerException before anything
                    // is launched.
                    list.getClass();
                    // The forward runs asynchronously, so the selection is cleared and the toast
                    // shown without waiting for the coroutine to finish.
                    qs1.D(repository.scope, null, null, new SmsStatusCoroutine(list, repository, targetId, null), 3);
                    selectionState.setValue(EmptyItems.INSTANCE);
                    Toast.makeText(context, context.getString(R.string.chat_forwarded), 0).show();
                    return hd3.a;
                }
                case 2: {
                    ChatContext chatContext = (ChatContext)this.context;
                    SelectionModel selectionModel = (SelectionModel)this.host;
                    ef0 scope = (ef0)this.params;
                    iz1 zoomState = (iz1)this.state;
                    // The low 32 bits of the packed offset hold the y coordinate as raw float
                    // bits; the high bits are ignored.
                    float y = Float.intBitsToFloat((int)(((PackedOffset)object).packedValue & 0xffffffffL));
                    List helperEntries = SearchBarHelper.entries;
                    // Toggles the zoom: a scale within 0.01 of 1 targets 1.5, and any other scale
                    // targets 1.0. For example, scale 1.005 targets 1.5 and scale 1.2 targets 1.0.
                    SearchBarHelper.animateZoom(selectionModel, scope, chatContext, zoomState, Math.abs(chatContext.getScale() - 1.0f) < 0.01f ? 1.5f : 1.0f, y);
                    return hd3.a;
                }
                case 3: {
                    ChatRepository repository = (ChatRepository)this.host;
                    Map routeOrder = (Map)this.context;
                    NavSpec slideSpec = (NavSpec)this.state;
                    NavSpec defaultSpec = (NavSpec)this.params;
                    NavEntry navEntry = (NavEntry)object;
                    int flags = MainActivity.NO_FLAGS;
                    navEntry.getClass();
                    Log.d("NavTransition", navEntry.getFrom() + " to " + navEntry.getTo());
                    ThemeSettings themeSettings = repository.getThemeSettings();
                    // Animations are skipped only when isActivityPaused and reduceMotion are both
                    // true; either one alone still animates.
                    if(!themeSettings.isActivityPaused || !themeSettings.reduceMotion) {
                        // Routes missing from routeOrder count as index 0, so two unknown routes
                        // compare equal.
                        Integer fromIndex = (Integer)routeOrder.get(navEntry.getFrom());
                        int from = fromIndex == null ? 0 : ((int)fromIndex);
                        Integer toIndex = (Integer)routeOrder.get(navEntry.getTo());
                        int to = toIndex == null ? 0 : ((int)toIndex);
                        TransitionPair transition;
                        // The list-to-chat pair and its reverse are checked before index order, so
                        // they use their own slides whatever the routes' indices are.
                        if(fb1.k(navEntry.getTo(), "chat") && fb1.k(navEntry.getFrom(), "list")) {
                            SlideOffset offset = new SlideOffset(new ChatListener((byte)9), (byte)1);
                            EnterSpec enter = new EnterSpec(new TransitionEffects(null, new SlideEffect(offset, slideSpec), null, null, null, 61));
                            transition = new TransitionPair(enter, TransitionDefaults.exit(defaultSpec, 2));
                        }
                        else if(fb1.k(navEntry.getTo(), "list") && fb1.k(navEntry.getFrom(), "chat")) {
                            SlideOffset offset = new SlideOffset(new ChatListener((byte)9), (byte)3);
                            ExitSpec exit = new ExitSpec(new TransitionEffects(null, new SlideEffect(offset, slideSpec), null, null, null, 61));
                            transition = new TransitionPair(EnterSpec.NONE, exit);
                        }
                        else if(to > from) {
                            SlideOffset enterOffset = new SlideOffset(new ChatListener((byte)9), (byte)0);
                            EnterSpec enter = new EnterSpec(new TransitionEffects(null, new SlideEffect(enterOffset, slideSpec), null, null, null, 61));
                            SlideOffset exitOffset = new SlideOffset(new ChatListener((byte)10), (byte)2);
                            ExitSpec exit = new ExitSpec(new TransitionEffects(null, new SlideEffect(exitOffset, slideSpec), null, null, null, 61));
                            transition = new TransitionPair(enter, exit);
                        }
                        else if(to < from) {
                            SlideOffset enterOffset = new SlideOffset(new ChatListener((byte)11), (byte)0);
                            EnterSpec enter = new EnterSpec(new TransitionEffects(null, new SlideEffect(enterOffset, slideSpec), null, null, null, 61));
                            SlideOffset exitOffset = new SlideOffset(new ChatListener((byte)9), (byte)2);
                            ExitSpec exit = new ExitSpec(new TransitionEffects(null, new SlideEffect(exitOffset, slideSpec), null, null, null, 61));
                            transition = new TransitionPair(enter, exit);
                        }
                        else {
                            // Equal indices, including two routes both absent from the map, fall
                            // back to the default enter and exit built from defaultSpec.
                            transition = new TransitionPair(TransitionDefaults.enter(defaultSpec, 2), TransitionDefaults.exit(defaultSpec, 2));
                        }
                        return transition;
                    }
                    return new TransitionPair(EnterSpec.NONE, ExitSpec.NONE);
                }
                case 4: {
                    // The argument is the attempt number, used only in the failure message.
                    int attempt = (int)(((Integer)object));
                    // Fail on purpose while injected failures remain, consuming one per attempt.
                    while(true) {
                        int remaining = FailureInjector.remaining.get();
                        if(remaining <= 0) {
                            break;
                        }
                        // compareAndSet makes concurrent calls each consume a distinct failure; if
                        // another thread changed the count first, the loop rereads it. With 2
                        // remaining, the next two calls throw and the third one writes.
                        if(FailureInjector.remaining.compareAndSet(remaining, remaining - 1)) {
                            throw new IOException(StringHelper.concat(attempt, "injected backup failure on attempt "));
                        }
                    }
                    Context context = (Context)this.context;
                    Uri uri = (Uri)this.host;
                    p11 writer = (p11)this.state;
                    File file = (File)this.params;
                    Closeable output = context.getContentResolver().openOutputStream(uri);
                    // openOutputStream may return null, which is turned into an IOException so
                    // callers see a single failure type.
                    if(output == null) {
                        throw new IOException("cannot open the backup file for writing");
                    }
                    long written;
                    try {
                        written = ((Number)writer.b(file, output)).longValue();
                    }
                    catch(Throwable throwable) {
                        try {
                            throw throwable;
                        }
                        catch(Throwable rethrown) {
                            yg0.x(output, throwable);
                            throw rethrown;
                        }
                    }
                    // Closed only after a successful write; the writer's result is returned as a
                    // long.
                    output.close();
                    return written;
                }
                default: {
                    ChatRepository repository = (ChatRepository)this.host;
                    ef0 scope = (ef0)this.state;
                    WidgetHost widgetHost = (WidgetHost)this.params;
                    Context context = (Context)this.context;
                    BlockedMessageRecord record = (BlockedMessageRecord)object;
                    // A null record fails here, before either coroutine is launched.
                    record.getClass();
                    long messageId = record.messageId;
                    // Two independent launches: the first runs on repository.scope with
                    // DispatcherIo.IO and uses only the messageId, and the second runs on the
                    // captured scope with the whole record. Their order of completion is not
                    // fixed.
                    qs1.D(repository.scope, DispatcherIo.IO, null, new ConversationActionCoroutine(repository, messageId, null, (byte)2), 2);
                    qs1.D(scope, null, null, new WidgetState(widgetHost, context, repository, record, null, (byte)14), 3);
                    return hd3.a;
                }
            }
        }
        catch(Throwable thrown) {
            // Checked exceptions, such as the IOException from kind 4, pass through unwrapped even
            // though c declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable itself is thrown. The
        // RuntimeException return type only lets callers write throw.
        throw (T)thrown;
    }
}
