/*
 * Packs many small no-argument callbacks into one class. Each instance holds a target, an argument
 * and a kind byte, and invoke switches on the kind to run the matching private helper, which casts
 * both objects to the types that kind expects. Most helpers run a side effect and return Unit:
 * calling a callback, editing a selection set, starting an activity or launching a coroutine. A
 * few return a computed value. Any kind not listed in the switch falls to the default branch,
 * which removes the given action from a repository's action list.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;

import com.bravotro.messages.MainActivity;
import com.bravotro.messages.mms.store.ProviderProbe;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;

public final class DispatchAction implements Action {

    /**
     * Selects the helper run by invoke. A kind whose target and argument have different types
     * fails with a ClassCastException when invoked.
     */
    public final byte kind;

    public final Object target;

    public final Object argument;

    public DispatchAction(Object target, Object argument, byte kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // For example, kind 5 with a ChatInfo target and a Context argument opens the dialer; kind
        // 17 runs the argument action and completes the target job.
        switch (kind) {
            case 0:
                return invokeRecordCallback(target, (BlockedNumberRecord) argument);
            case 1:
                return removeFromSelection(target, (Uri) argument);
            case 2:
                return invokeCounterCallback(target, (CounterState) argument);
            case 3:
                return invertSelection(target, (MutableState) argument);
            case 4:
                return invokeItemCallback(target, (ChatItem) argument);
            case 5:
                return dialNumber(target, (Context) argument);
            case 6:
                return wrapNamedValue(target, (ValueSource) argument);
            case 7:
                return collectSlotTrace(target, argument);
            case 8:
                return openContact(target, (MutableState) argument);
            case 9:
                return invokeChoiceCallback(target, (ChoiceItem) argument);
            case 10:
                return launchWorkerTask(target, (WorkerTask) argument);
            case 11:
                return invokeOptionCallback(target, (OptionItem) argument);
            case 12:
                return launchRefresh(target, (MainActivity) argument);
            case 13:
                return submitTrimmed(target, (MutableState) argument);
            case 14:
                return probeProvider(target, (Uri) argument);
            case 15:
                return visitElements(target, (ElementVisitor) argument);
            case 16:
                return findMatch(target, (CharSequence) argument);
            case 17:
                return completeWithResult(target, (Action) argument);
            default:
                return removeSelf(target, (DispatchAction) argument);
        }
    }

    private Unit invokeRecordCallback(Object obj, BlockedNumberRecord blockedNumberRecord) {
        ((Function1) obj).invoke(blockedNumberRecord.number);
        return Unit.INSTANCE;
    }

    private Unit removeFromSelection(Object obj, Uri uri) {
        ((SelectionSet) obj).remove(uri);
        return Unit.INSTANCE;
    }

    private Unit invokeCounterCallback(Object obj, CounterState counterState) {
        ((Function1) obj).invoke(counterState.current());
        return Unit.INSTANCE;
    }

    // Replaces the selection with the ids of every group that has no selected item.
    private Unit invertSelection(Object obj, MutableState mutableState) {
        SelectionSet selectionSet = (SelectionSet) obj;
        List list = (List) mutableState.getValue();
        // Step one gathers the currently selected items so their ids form a lookup set.
        ArrayList arrayList = new ArrayList();
        for (Object obj2 : list) {
            if (((ChatItem) obj2).selected) {
                arrayList.add(obj2);
            }
        }
        // The id list is presized from the selected items before each item is mapped to its id.
        ArrayList arrayList2 = new ArrayList(IterableUtils.capacityFor(arrayList));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(Long.valueOf(((ChatItem) it.next()).id));
        }
        Set selectedIds = ListUtils.toSet(arrayList2);
        // Clearing first means the new selection holds only ids taken from the groups computed
        // below.
        selectionSet.clear();
        List list2 = (List) mutableState.getValue();
        ArrayList arrayList3 = new ArrayList();
        // Items that share a group key go into one list, with groups kept in the order they are
        // first seen; an item without a key forms a one-element group of its own.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator it2 = list2.iterator();
        while (it2.hasNext()) {
            ChatItem chatItem = (ChatItem) it2.next();
            Long groupKey = ImageDecoder2.groupKey(chatItem);
            long id = chatItem.id;
            if (groupKey == null) {
                arrayList3.add(Objects2.mutableListOf(new Long[]{Long.valueOf(id)}));
            } else {
                Object obj3 = linkedHashMap.get(groupKey);
                if (obj3 == null) {
                    obj3 = new ArrayList();
                    arrayList3.add(obj3);
                    linkedHashMap.put(groupKey, obj3);
                }
                ((Collection) obj3).add(Long.valueOf(id));
            }
        }
        ArrayList arrayList4 = new ArrayList();
        Iterator it3 = arrayList3.iterator();
        while (it3.hasNext()) {
            Object next = it3.next();
            List list3 = (List) next;
            // A group is kept only if none of its ids was selected. For example, groups [1,2] and
            // [3] with item 2 selected leave only [3], so the selection becomes {3}.
            if (!list3.isEmpty()) {
                boolean z = true;
                if (!list3.isEmpty()) {
                    Iterator it4 = list3.iterator();
                    while (true) {
                        if (!it4.hasNext()) {
                            break;
                        } else if (selectedIds.contains(((Number) it4.next()).longValue())) {
                            z = false;
                            break;
                        }
                    }
                }
                if (z) {
                    arrayList4.add(next);
                }
            }
        }
        ArrayList arrayList5 = new ArrayList();
        Iterator it5 = arrayList4.iterator();
        while (it5.hasNext()) {
            // Flattens the kept groups into a single id list in group order.
            CollectionUtils.addAll((Iterable) it5.next(), arrayList5);
        }
        selectionSet.addAll(arrayList5);
        return Unit.INSTANCE;
    }

    private Unit invokeItemCallback(Object obj, ChatItem chatItem) {
        ((Function1) obj).invoke(chatItem.payload);
        return Unit.INSTANCE;
    }

    private Unit dialNumber(Object obj, Context context) {
        ChatInfo chatInfo = (ChatInfo) obj;
        // A null chat info does nothing. Otherwise the dialer opens with the number prefilled, and
        // no call is placed.
        if (chatInfo != null) {
            Uri uri = Uri.parse("tel:".concat(chatInfo.phoneNumber));
            context.startActivity(new Intent("android.intent.action.DIAL", uri));
        }
        return Unit.INSTANCE;
    }

    private Object wrapNamedValue(Object obj, ValueSource valueSource) {
        // Wraps the key and the source in a NamedValue inside a one-element list.
        return Objects2.listOf(new NamedValue((ValueKey) obj, valueSource));
    }

    // Finds the slot holding the given value and returns the trace recorded for it.
    private Object collectSlotTrace(Object obj, Object slotValue) {
        SlotLocation location = null;
        Composer composer = ((Composition) obj).composer;
        SlotTable slotTable = composer.slotTable;
        // With tracing off, the method returns the empty list without scanning the table.
        boolean enabled = composer.traceEnabled;
        Collection trace = EmptyList.INSTANCE;
        if (enabled) {
            SlotReader reader = slotTable.openReader();
            int group = 0;
            try {
                int next;
                groups:
                for (; group < slotTable.groupsSize; group = next) {
                    nodeCheck:
                    {
                        if (reader.isNode(group)) {
                            Object node = reader.node(group);
                            if (node != slotValue) {
                                RememberedHolder holder;
                                if (node instanceof RememberedHolder) {
                                    holder = (RememberedHolder) node;
                                } else {
                                    holder = null;
                                }
                                if ((holder != null ? holder.wrapped : null) != slotValue) {
                                    break nodeCheck;
                                }
                            }
                            // A match on a node has no slot, so the location's index is null.
                            location = new SlotLocation(null, group);
                            break groups;
                        }
                    }
                    int[] groupData = reader.groups;
                    int anchor = SlotTableUtils.slotAnchor(groupData, group);
                    next = group + 1;
                    // The slot count is the gap between this group's anchor and the next group's
                    // recorded start, or the total slot size for the last group; for example,
                    // anchor 10 and next start 14 give 4 slots.
                    int slotCount = (next < reader.groupsSize ? groupData[next * 5 + 4] : reader.slotsSize) - anchor;
                    int slot = 0;
                    while (slot < slotCount) {
                        Object value = reader.slot(group, slot);
                        if (value != slotValue) {
                            RememberedHolder holder;
                            if (value instanceof RememberedHolder) {
                                holder = (RememberedHolder) value;
                            } else {
                                holder = null;
                            }
                            if ((holder != null ? holder.wrapped : null) != slotValue) {
                                slot++;
                                continue;
                            }
                        }
                        Integer slotIndex = slot;
                        location = new SlotLocation(slotIndex, group);
                        break groups;
                    }
                }
            } finally {
                // The reader is closed even if the scan throws.
                reader.close();
            }
            if (location != null) {
                int locationGroup = location.group;
                Integer locationSlot = location.index;
                // The trace for the located group and slot is read with a second reader, then the
                // composer's current trace is appended.
                if (composer.traceEnabled) {
                    SlotReader traceReader = slotTable.openReader();
                    try {
                        trace = SlotTraces.collect(traceReader, locationGroup, locationSlot);
                    } finally {
                        traceReader.close();
                    }
                }
                trace = ListUtils.plus(trace, composer.currentTrace());
            }
        }
        // With no match, the result stays the empty list even when tracing is on.
        return trace;
    }

    private Unit openContact(Object obj, MutableState mutableState) {
        Context context = (Context) obj;
        ContactResult contactResult = (ContactResult) mutableState.getValue();
        // Fails at once if the state holds null.
        contactResult.getClass();
        // A contact id that does not parse as a number falls back to id 0 in the contact URI.
        Long parsedId = StringMatch.toLongOrNull(contactResult.contactId);
        context.startActivity(new Intent("android.intent.action.VIEW", ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, parsedId != null ? parsedId.longValue() : 0L)));
        return Unit.INSTANCE;
    }

    private Unit invokeChoiceCallback(Object obj, ChoiceItem choiceItem) {
        ((Function1) obj).invoke(choiceItem);
        return Unit.INSTANCE;
    }

    private Unit launchWorkerTask(Object obj, WorkerTask workerTask) {
        // Launches a coroutine on the target scope that runs the worker task through a kind-10
        // SuspendBlock.
        AuthCallback.launch((CoroutineScope) obj, null, null, new SuspendBlock(workerTask, null, (byte) 10), 3);
        return Unit.INSTANCE;
    }

    private Unit invokeOptionCallback(Object obj, OptionItem optionItem) {
        ((Function1) obj).invoke(optionItem);
        return Unit.INSTANCE;
    }

    private Unit launchRefresh(Object obj, MainActivity mainActivity) {
        ChatRepository chatRepository = (ChatRepository) obj;
        int i = MainActivity.stability;
        ActivityRefresher activityRefresher = new ActivityRefresher(mainActivity, (byte) 1);
        // Launches a kind-5 task on the repository's own scope that uses a refresher for the given
        // activity.
        AuthCallback.launch(chatRepository.scope, null, null, new CoroutineTask(activityRefresher, chatRepository, null, (byte) 5), 3);
        return Unit.INSTANCE;
    }

    /**
     * The text held in the state is trimmed, then passed to the callback with a null second
     * argument.
     */
    private Unit submitTrimmed(Object obj, MutableState mutableState) {
        ((Function2) obj).invoke(StringUtils2.trim((String) mutableState.getValue()).toString(), null);
        return Unit.INSTANCE;
    }

    private Object probeProvider(Object obj, Uri uri) {
        return ((ProviderProbe.Companion) null).probe((ContentResolver) obj, uri);
    }

    private Unit visitElements(Object obj, ElementVisitor elementVisitor) {
        ScatterSet scatterSet = (ScatterSet) obj;
        Object[] elements = scatterSet.elements;
        long[] metadata = scatterSet.metadata;
        // length is the index of the last metadata word, so the loop visits words 0 through length
        // inclusive.
        int length = metadata.length - 2;
        if (length >= 0) {
            int i = 0;
            while (true) {
                long j = metadata[i];
                // a metadata byte below 0x80 marks an occupied slot
                if ((((~j) << 7) & j & -9187201950435737472L) != -9187201950435737472L) {
                    // Every word except the last has 8 bytes scanned. For the last word i equals
                    // length, the shift yields 1, and 7 bytes are scanned. For example, with
                    // length 2: i=0 gives 8 and i=2 gives 7.
                    int i2 = 8 - ((~(i - length)) >>> 31);
                    for (int i3 = 0; i3 < i2; i3++) {
                        if ((j & 255) < 128) {
                            // The element index is the word index times 8 plus the byte position;
                            // for example, word 1, byte 3 gives element 11.
                            int i4 = (i << 3) + i3;
                            elementVisitor.visit(elements[i4]);
                        }
                        j >>= 8;
                    }
                    // Fewer than 8 bytes means the last word has been handled, so the visit ends.
                    if (i2 != 8) {
                        return Unit.INSTANCE;
                    }
                }
                if (i == length) {
                    return Unit.INSTANCE;
                }
                i++;
            }
        }
        // A metadata array shorter than 2 makes length negative, so there are no words to scan.
        return Unit.INSTANCE;
    }

    private Object findMatch(Object obj, CharSequence charSequence) {
        CurrencyMatcher currencyMatcher = (CurrencyMatcher) obj;
        Matcher matcher = currencyMatcher.pattern.matcher(charSequence);
        // Searches for the first match of the target's pattern, starting at position 0 of the
        // text.
        return MessagingUtilKt.matchFrom(matcher, 0, charSequence);
    }

    /**
     * Runs the wrapped action and completes the job with its return value; if the action throws,
     * complete is never reached.
     */
    private Unit completeWithResult(Object obj, Action action) {
        ((JobDelegate) obj).complete(action.invoke());
        return Unit.INSTANCE;
    }

    /**
     * Lets an action remove itself from the repository's action list.
     */
    private Unit removeSelf(Object obj, DispatchAction dispatchAction) {
        ((MessageRepository) obj).actions.remove(dispatchAction);
        return Unit.INSTANCE;
    }
}
