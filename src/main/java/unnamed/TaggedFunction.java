/*
 * Implements a single Function1 type whose behaviour is chosen by the kind byte, with target as
 * the captured object that each branch casts and works on. The branches build string forms for
 * collections, maps and edit commands, add URIs to a selection, resolve fonts and aliases, and
 * look up contact names through phone and enterprise directories. Others read a named file, shut
 * down a recomposer, record state reads and filter message records by name. Kinds 3, 8 to 11 and
 * 16 forward directly to the target, and any kind outside 0 to 18 falls through to the name
 * filter.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.bravotro.messages.mms.pdu.EncodedStringValue;
import com.bravotro.messages.mms.pdu.PduComposer;
import com.bravotro.messages.mms.pdu.WspWriter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;

public final class TaggedFunction implements Function1 {
    /**
     * Chooses the branch in invoke; kinds 0 to 18 have their own cases and every other value
     * reaches default.
     */
    public final byte kind;
    public final Object target;

    public TaggedFunction(Object obj, byte kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object e) {
        byte kind1 = this.kind;
        int i = 0;
        switch (kind1) {
            case 0: {
                BaseCollection collection = (BaseCollection) this.target;
                // The collection itself prints as a marker rather than recursing into its own
                // string form.
                if (e != collection) {
                    return String.valueOf(e);
                } else {
                    return "(this Collection)";
                }
            }
            case 1: {
                BaseMap map = (BaseMap) this.target;
                Map.Entry entry = (Map.Entry) e;
                Object key = entry.getKey();
                // Key and value are each replaced by "(this Map)" when they are the map itself;
                // for example, key "a" with value 1 gives "a=1".
                StringBuilder sb = new StringBuilder(key == map ? "(this Map)" : String.valueOf(key));
                sb.append('=');
                Object entryValue = entry.getValue();
                sb.append(entryValue != map ? String.valueOf(entryValue) : "(this Map)");
                return sb.toString();
            }
            case 2: {
                SelectionSet selectionset = (SelectionSet) this.target;
                Iterable uris = (List) e;
                // Two passes: the first gathers the URIs missing from the set and the second adds
                // them, so every membership test sees the set as it was before any add.
                ArrayList combine = new ArrayList<>();
                for (Object element : uris) {
                    if (!selectionset.contains((Uri) element)) {
                        combine.add(element);
                    }
                }

                int size = combine.size();
                while (i < size) {
                    Object element = combine.get(i);
                    i++;
                    selectionset.add((Uri) element);
                }
                return Unit.a;
            }
            case 3:
                // Ignores the argument and wraps the target executor.
                return new ExecutorAdapter((ExecutorService) this.target, (byte) 5);
            case 4: {
                EditCommand editCommands = (EditCommand) this.target;
                EditCommand po = (EditCommand) e;
                // The command equal to target gets the " > " prefix and all others get three
                // spaces, giving lines such as " > DeleteAllCommand()".
                String str = editCommands == po ? " > " : "   ";
                String s;
                if (po instanceof CommitTextCommand) {
                    StringBuilder sb2 = new StringBuilder("CommitTextCommand(text.length=");
                    CommitTextCommand commit = (CommitTextCommand) po;
                    sb2.append(commit.a.e.length());
                    sb2.append(", newCursorPosition=");
                    s = StringUtils.appendEnd(sb2, commit.b, ')');
                } else if (po instanceof SetComposingTextCommand) {
                    StringBuilder sb3 = new StringBuilder("SetComposingTextCommand(text.length=");
                    SetComposingTextCommand composing = (SetComposingTextCommand) po;
                    sb3.append(composing.a.e.length());
                    sb3.append(", newCursorPosition=");
                    s = StringUtils.appendEnd(sb3, composing.b, ')');
                } else if (po instanceof ComposingRegionCommand) {
                    s = po.toString();
                } else if (po instanceof SurroundingDeleteCommand) {
                    s = po.toString();
                } else if (po instanceof CodePointDeleteCommand) {
                    s = po.toString();
                } else if (po instanceof SelectionSetCommand) {
                    s = po.toString();
                } else if (po instanceof FinishComposingTextCommand) {
                    s = "FinishComposingTextCommand()";
                } else if (po instanceof DeleteAllCommand) {
                    s = "DeleteAllCommand()";
                } else {
                    // Any other EditCommand is named by its class's simple name, or by a
                    // placeholder when that name is null.
                    String simpleName = Reflection.a(po.getClass()).c();
                    s = "Unknown EditCommand: ".concat(simpleName == null ? "{anonymous EditCommand}" : simpleName);
                }

                return str.concat(s);
            }
            case 5: {
                ListState state = (ListState) this.target;
                GraphicsLayerState layer = (GraphicsLayerState) e;
                // Rotation and shadow elevation are both read from the same state value.
                layer.setRotationZ(((Number) state.getValue()).floatValue());
                layer.setShadowElevation(((Number) state.getValue()).floatValue());
                return Unit.a;
            }
            case 6: {
                Cache cache = (Cache) this.target;
                FontRequest request = (FontRequest) e;
                FontWeight weight = request.weight;
                // The boolean style becomes 1 or 0, and the first field is left null before the
                // cache resolves the request.
                int style = request.style ? 1 : 0;
                char synthesis = request.synthesis;
                return cache.resolve(new FontRequest(null, weight, style, synthesis)).getValue();
            }
            case 7: {
                Set aliases = (LinkedHashSet) this.target;
                String atName = (String) e;
                // A name already in the alias set is returned unchanged. Otherwise the first
                // DEFAULT_OPTIONS entry whose kind equals the name supplies its target text, and
                // when nothing matches, noSuchElement is reported and null is returned.
                if (!aliases.contains(atName)) {
                    Iterator options = MessageQuery.DEFAULT_OPTIONS.iterator();
                    NamedValue option;
                    do {
                        if (!options.hasNext()) {
                            ErrorReporter.noSuchElement("Collection contains no element matching the predicate.");
                            return null;
                        }
                        option = (NamedValue) options.next();
                    } while (!Objects2.areEqual(option.kind, atName));
                    return (CharSequence) option.target;
                }
                return atName;
            }
            case 8:
                // Passes the argument through as an Integer index.
                return ((IndexedSource) this.target).valueAt((Integer) e);
            case 9:
                ((CompletionTarget) this.target).complete(null);
                return Unit.a;
            case 10:
                // Writes the target string through the writer and returns that call's result.
                return PduComposer.writeEncodedString((EncodedStringValue) this.target, (WspWriter) e);
            case 11:
                ((ValueReceiver) this.target).receive(e);
                return Unit.a;
            case 12: {
                RecomposerView recomposer = (RecomposerView) this.target;
                Throwable throwable = (Throwable) e;
                // The steps below run under stateLock so that the job, the state flow and the
                // stored fields change together.
                CancellationException cancellationException = IdStore.cancellation("Recomposer effect job completed", throwable);
                synchronized (recomposer.stateLock) {
                    WorkJob job = recomposer.runnerJob;
                    // When a runner job exists, the state becomes ShuttingDown, the job is
                    // cancelled with the cause, workContinuation is cleared and a completion
                    // callback is attached. Without a job, the cause is stored and the state goes
                    // straight to ShutDown.
                    if (job != null) {
                        MutableFlow stateFlow = recomposer.stateFlow;
                        stateFlow.update(null, RecomposerState.ShuttingDown);
                        job.cancel(cancellationException);
                        recomposer.workContinuation = null;
                        job.onCompletion(new TaggedCallback(recomposer, throwable, (byte) 17));
                    } else {
                        recomposer.closeCause = cancellationException;
                        MutableFlow stateFlow = recomposer.stateFlow;
                        stateFlow.update(null, RecomposerState.ShutDown);
                    }
                }
                return Unit.a;
            }
            case 13: {
                MessageRepository repo = (MessageRepository) this.target;
                String atName = (String) e;
                Context context = repo.context;
                // Blank input returns null. Lookup order is the phone filter URI, then
                // lookupContact, then each enterprise directory, and the first non-null name wins.
                if (!StringUtils2.isBlank(atName)) {
                    Uri uri = ContactsContract.PhoneLookup.CONTENT_FILTER_URI;
                    String name = repo.lookupName(uri, atName, null);
                    if (name == null) {
                        ContactResult contactResult = AppHelpers.lookupContact(context, atName);
                        name = contactResult != null ? contactResult.displayName : null;
                        if (name == null) {
                            // Fall back to the enterprise (work profile) directories
                            Iterable directoryIds;
                            try {
                                Cursor cursor = context.getContentResolver().query(ContactsContract.Directory.ENTERPRISE_CONTENT_URI,
                                        new String[]{"_id"}, null, null, null);
                                // A null cursor means no directories. If reading fails,
                                // closeFinally closes the cursor and the error is rethrown to the
                                // outer catch, which returns null for any Exception.
                                if (cursor == null) {
                                    directoryIds = EmptyListHolder.empty;
                                } else {
                                    ArrayList ids = new ArrayList<>();
                                    try {
                                        while (cursor.moveToNext()) {
                                            ids.add(Long.valueOf(cursor.getLong(0)));
                                        }
                                    } catch (Throwable ex) {
                                        CloseableUtils.closeFinally(cursor, ex);
                                        throw ex;
                                    }
                                    cursor.close();
                                    directoryIds = ids;
                                }
                            } catch (Exception ex) {
                                return null;
                            }

                            try {
                                ArrayList nonZero = new ArrayList<>();
                                for (Object id : directoryIds) {
                                    // Directory id 0 is skipped.
                                    if (((Number) id).longValue() != 0L) {
                                        nonZero.add(id);
                                    }
                                }
                                int size = nonZero.size();
                                while (i < size) {
                                    Object id = nonZero.get(i);
                                    i++;
                                    long directoryId = ((Number) id).longValue();
                                    Uri enterpriseUri = ContactsContract.PhoneLookup.ENTERPRISE_CONTENT_FILTER_URI;
                                    String found = repo.lookupName(enterpriseUri, atName, directoryId);
                                    if (found != null) {
                                        return found;
                                    }
                                }
                            } catch (Exception ex) {
                                return null;
                            }
                            return null;
                        }
                    }
                    return name;
                }
                return null;
            }
            case 14: {
                MmsConfig repo = (MmsConfig) this.target;
                String atName = (String) e;
                byte[] result = null;
                // Only the base name of the argument is used, so "x/y/a.bin" looks up "a.bin"
                // inside directory. An excluded name, a null directory, a missing file or a failed
                // read each return null.
                if (!repo.excludedNames.contains(new File(atName).getName())) {
                    File directory = repo.directory;
                    if (directory != null) {
                        File fileIn = new File(directory, new File(atName).getName());
                        if (fileIn.isFile()) {
                            Object read;
                            try {
                                read = FileUtils.readBytes(fileIn);
                            } catch (Throwable ex) {
                                // A read error is wrapped in Failure rather than thrown, and the
                                // check below turns it into null.
                                read = new Failure(ex);
                            }

                            if (!(read instanceof Failure)) {
                                result = (byte[]) read;
                            }
                        }
                    }
                }
                return result;
            }
            case 15: {
                GlideImageLoader loader = ((LoaderHolder) this.target).loader;
                // With no loader, every value is accepted.
                return loader != null ? loader.handles(e) : true;
            }
            case 16:
                ((WorkJob) this.target).cancel(null);
                return Unit.a;
            case 17: {
                ValueConsumer consumer = (ValueConsumer) this.target;
                // StatefulItem values get mark(4) before being handed to the consumer; any other
                // value is passed on unchanged.
                if (e instanceof StatefulItem) {
                    ((StatefulItem) e).mark(4);
                }
                consumer.accept(e);
                return Unit.a;
            }
            case 18: {
                StateObserver observer = (StateObserver) this.target;
                synchronized (observer.lock) {
                    // The ReadSet for the current scope is created on first use and registered in
                    // scopeToValues before the read is recorded with the current token.
                    ScopeMap scopeMap = observer.currentMap;
                    Object scope = scopeMap.currentScope;
                    int token = scopeMap.currentToken;
                    ReadSet reads = scopeMap.currentReads;
                    if (reads == null) {
                        reads = new ReadSet();
                        scopeMap.currentReads = reads;
                        scopeMap.scopeToValues.put(scope, reads);
                    }
                    scopeMap.recordRead(e, token, scope, reads);
                }
                return Unit.a;
            }
            default: {
                Set remainder = (Set) this.target;
                MessageRecord record = (MessageRecord) e;
                String activity = record.activity;
                Iterable names = remainder;
                // Returns false as soon as a non-blank name in the set matches the record's
                // activity under matchesText with flag true. Returns true when no name matches,
                // when the set is empty and when every name is blank.
                if (!(names instanceof Collection) || !((Collection) names).isEmpty()) {
                    Iterator iterator = names.iterator();
                    String name;
                    do {
                        if (!iterator.hasNext()) {
                            return true;
                        }
                        name = (String) iterator.next();
                    } while (StringUtils2.isBlank(name) || !StringUtils2.matchesText(activity, name, true));
                    return false;
                }
                return true;
            }
        }
    }

    public TaggedFunction(Object obj, Object other, byte kind1) {
        this.kind = kind1;
        this.target = obj;
    }
}
