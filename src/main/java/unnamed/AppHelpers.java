/*
 * Static helpers used across the app: phone-number matching and a contacts lookup backed by a
 * process-wide list, composable dialog, picker and divider functions, coroutine running and
 * exception dispatch, saved-state handle setup, walks over ov and sv group data, cursor column
 * lookup, authenticator mask checks and version-gated edge-effect calls. The composable functions
 * compare their arguments through the composer and keep values in remembered slots that must be
 * read in a fixed order. The dialog and divider functions also store a restart object on
 * composer.t() at the end. findContactByNumber builds contactCache once under lockObject and then
 * matches against it, while getDeleteForeverIcon and defaultColors cache their results on first
 * use. enableSavedStateHandles must run on an owner before createSavedStateHandle can find its
 * jl2, and calendarTypeDialog builds its option list and hands the frame to alertDialog.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.EdgeEffect;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.io.IOException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.LockSupport;

/**
 * Abstract with only static members, so it acts as a holder and cannot be instantiated directly.
 */
public abstract class AppHelpers {

    // ========================================================================
    // Utility Functions
    // ========================================================================

    public static String visualMimeType(s4 request) {
        // Only r4 gets a MIME pattern; q4 yields null as its own case, and any other s4 subtype
        // goes to zr0.d() before the method falls back to null.
        if (request instanceof r4) {
            return "image/*";
        }
        if (request instanceof q4) {
            return null;
        }
        zr0.d();
        return null;
    }

    public static final void handleCoroutineException(ue0 ue, Throwable exception) {
        ue0 context = ue;
        Throwable thrown = exception;
        // Iterates the list held by ze0.a in order; a handler that throws is reported at once and
        // the next handler still runs, and the throwable goes to the current thread's uncaught
        // handler after the loop.
        for (ye0 handler : (List<ye0>) ze0.a) {
            try {
                handler.v(context, thrown);
            } catch (Throwable handlerError) {
                Throwable error;
                // When a handler rethrows the very throwable it was given, that throwable is
                // reported as is; otherwise a RuntimeException wraps the handler's failure and
                // is0.f is called with the wrapper and the original before reporting.
                if (thrown == handlerError) {
                    error = thrown;
                } else {
                    error = new RuntimeException("Exception while trying to handle coroutine exception", handlerError);
                    is0.f(error, thrown);
                }
                Thread thread = Thread.currentThread();
                thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
            }
        }
        // is0.f receives the throwable and a pj0 built from the context; any failure of that step
        // is swallowed so the final report below still happens.
        try {
            is0.f(thrown, new pj0(context));
        } catch (Throwable ignored) {}

        Thread current = Thread.currentThread();
        current.getUncaughtExceptionHandler().uncaughtException(current, thrown);
    }

    public static boolean isDeviceCredentialAllowed(int authenticators) {
        // 32768 is bit 15; the test is true for any mask containing it, e.g. 32783 (32768 + 15) or
        // 33023 (32768 + 255), and false for 15 or 255.
        return (authenticators & 32768) != 0;
    }

    public static final boolean isBelowMinusOne(dl params) {
        int id = params.a;
        // The lower bound holds for every int, so the result is just id < -1: -2 and
        // Integer.MIN_VALUE give true, -1 and 0 give false.
        return Integer.MIN_VALUE <= id && id < -1;
    }

    /**
     * Accepts six exact values. 15, 255, 0 and 33023 (32768 + 255) pass on any SDK level; 32768
     * alone and 32783 (32768 + 15) pass only from SDK 30 up, since SDK_INT > 29 and SDK_INT >= 30
     * are the same test. Any other value, such as 32769, is rejected.
     */
    public static boolean isSupportedAuthenticatorCombination(int deviceId) {
        if (deviceId == 15 || deviceId == 255) return true;
        if (deviceId != 32768) {
            if (deviceId != 32783) {
                return deviceId == 33023 || deviceId == 0;
            }
            return Build.VERSION.SDK_INT > 29;
        }
        return Build.VERSION.SDK_INT >= 30;
    }

    /**
     * From SDK 31 the result of io0.c is returned; on older levels ho0.a is called for its effect
     * and the requested deltaDistance is returned unchanged.
     */
    public static float onPullEdgeEffect(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 31) {
            return io0.c(edgeEffect, deltaDistance, displacement);
        }
        ho0.a(edgeEffect, deltaDistance, displacement);
        return deltaDistance;
    }

    /**
     * Keeps three remembered slots in a fixed order: a c51 whose a field starts as rq0.d, a state
     * object made by is0.F from the same rq0.d, and the FilterCollector block. composer.O() yields
     * the next slot and m70.a marks an empty one that m0 fills, so reordering or removing any of
     * these reads would shift every later slot.
     */
    public static final Set rememberSearchResults(ChatRepository chatRepo, String query, t70 composer, int changed) {
        query.getClass();

        Object cached = composer.O();
        rq0 emptySet = rq0.d;
        rm2 empty = m70.a;
        if (cached == empty) {
            c51 created = new c51();
            cached = created;
            created.a = emptySet;
            composer.m0(cached);
        }
        c51 intra = (c51) cached;

        Object stateObj = composer.O();
        if (stateObj == empty) {
            stateObj = is0.F(emptySet);
            composer.m0(stateObj);
        }
        iz1 resultsState = (iz1) stateObj;

        boolean isIntra = chatRepo.settings.isEnabled();
        Boolean intraObj = isIntra;

        // Bits 0x70 carry what the caller knows about query. Worked: 0x20 gives 0x20 ^ 48 = 16,
        // not above 32, but the second test matches, so it counts as changed; 0x10 fails both
        // tests and counts as unchanged; 0 gives 48, so composer.f(query) decides.
        boolean changedAny = (((changed & 112) ^ 48) > 32 && composer.f(query)) || (changed & 48) == 32;
        // intra, chatRepo and the current enabled flag are compared with the values from the last
        // composition, and any difference forces a new FilterCollector.
        changedAny |= composer.h(intra);
        changedAny |= composer.h(chatRepo);
        changedAny |= composer.g(isIntra);
        Object block = composer.O();
        if (changedAny || block == empty) {
            FilterCollector collector = new FilterCollector(query, intra, chatRepo, isIntra, resultsState, null);
            composer.m0(collector);
            block = collector;
        }
        // yg0.n receives query, the boxed enabled flag and the cached block together with the
        // composer.
        yg0.n(query, intraObj, (p11) block, composer);
        // resultsState is the object handed to FilterCollector; the value read here is rq0.d until
        // that state is set elsewhere.
        return (Set) resultsState.getValue();
    }

    /**
     * Recomputes only when one of the six inputs differs from the last composition or the slot is
     * still empty; otherwise the list stored by m0 is returned, so callers get the same instance
     * across recompositions.
     */
    public static final List rememberSortedContacts(List contacts, boolean muted, String query, boolean isIntra, boolean onlySaved, Set dedupedCtNames, t70 composer) {
        contacts.getClass();
        query.getClass();
        dedupedCtNames.getClass();

        boolean changed = composer.f(contacts);
        changed |= composer.g(muted);
        changed |= composer.f(query);
        changed |= composer.g(isIntra);
        changed |= composer.g(onlySaved);
        changed |= composer.f(dedupedCtNames);
        Object sorted = composer.O();
        if (changed || sorted == m70.a) {
            // fb1.A filters with muted, query, the deduplicated names and a ContactFilter built
            // from onlySaved, and fb1.a0 then applies isIntra and muted to that result.
            Iterable sortedA = fb1.a0(fb1.A(contacts, muted, query, dedupedCtNames, new ContactFilter(onlySaved)), isIntra, muted);
            // For a query that passes zz2.k0, or one that ImageDecoder2 classifies as numeric or
            // special, the order from fb1.a0 is kept as is.
            if (zz2.k0(query) || ImageDecoder2.isNumericQuery(query) || ImageDecoder2.isSpecialQuery(query)) {
                sorted = sortedA;
            } else {
                // Entries starting with the query come first
                ArrayList saved = new ArrayList();
                ArrayList phones = new ArrayList();
                // One pass keeps the relative order inside each group; an entry joins the first
                // list when zz2.b0 holds for its detail or its label with the flag true, so a
                // contact matching on both is still placed once.
                for (Object e : sortedA) {
                    ChatInfo info = (ChatInfo) e;
                    if (zz2.b0(info.detail, query, true) || zz2.b0(info.label, query, true)) {
                        saved.add(e);
                    } else {
                        phones.add(e);
                    }
                }
                // The first list comes before the second in the f30.C0 result; e.g. [B, A1, C, A2]
                // with A1 and A2 matching becomes [A1, A2, B, C].
                sorted = f30.C0(saved, phones);
            }
            composer.m0(sorted);
        }
        return (List) sorted;
    }

    /**
     * Runs block on the calling thread and parks that thread while the coroutine state is an a81,
     * then returns its result or throws its failure. Every throwable, checked ones included,
     * leaves through sneakyThrow.
     */
    public static final Object runBlockingIn(ue0 context, p11 block) {
        try {
            Thread currentThread = Thread.currentThread();
            p4 interceptorKey = p4.z;
            xe0 dispatcher = (xe0) context.t(interceptorKey);
            jq0 emptyContext = jq0.d;
            ue0 compContext;
            as0 timeSource;
            // Both branches merge the context with jq0.d through fb1.B and then add zk0.a when the
            // merged context is not zk0.a itself and has no element under p4.z. Only when no p4.z
            // element was present is a fresh a83.a() added; otherwise the value already held by
            // a83.a is reused and the context is passed as is.
            if (dispatcher == null) {
                timeSource = a83.a();
                compContext = fb1.B(emptyContext, context.q(timeSource), true);
                xh0 defaultDispatcher = zk0.a;
                if (compContext != defaultDispatcher && compContext.t(interceptorKey) == null) {
                    compContext = compContext.q(defaultDispatcher);
                }
            } else {
                timeSource = (as0) a83.a.get();
                compContext = fb1.B(emptyContext, context, true);
                xh0 defaultDispatcher = zk0.a;
                if (compContext != defaultDispatcher && compContext.t(interceptorKey) == null) {
                    compContext = compContext.q(defaultDispatcher);
                }
            }
            // hf0.DEFAULT starts the block; coroutine.h is read only after that start.
            mr coroutine = new mr(compContext, currentThread, timeSource);
            coroutine.j0(hf0.DEFAULT, coroutine, block);
            as0 looper = coroutine.h;
            // S(false) before the loop is paired with Q(false) in the finally block, so the pair
            // stays balanced even when the loop ends with an exception.
            if (looper != null) {
                int unusedCount = as0.i;
                looper.S(false);
            }
            try {
                while (true) {
                    long wait;
                    if (looper != null) {
                        // T() supplies the park timeout; without an h value the thread parks with
                        // Long.MAX_VALUE and waits for an unpark.
                        wait = looper.T();
                    } else {
                        wait = Long.MAX_VALUE;
                    }
                    // The state is checked after computing the wait and before parking, so a
                    // coroutine that finished while T() ran is not waited for.
                    if (!(coroutine.O() instanceof a81)) break;
                    LockSupport.parkNanos(coroutine, wait);
                    // Thread.interrupted() clears the flag, so each interrupt is passed to the
                    // coroutine once as an InterruptedException, and the loop keeps parking until
                    // the state is no longer an a81.
                    if (Thread.interrupted()) {
                        coroutine.s(new InterruptedException());
                    }
                }
            } finally {
                if (looper != null) {
                    int unusedCount = as0.i;
                    looper.Q(false);
                }
            }
            // After mc1.a processes the final state, an a50 means failure and its a field is
            // thrown; any other value is returned.
            Object res = mc1.a(coroutine.O());
            a50 error = (res instanceof a50) ? (a50) res : null;
            if (error != null) {
                throw error.a;
            }
            return res;
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw keyword only lets the method end
            // without a return value.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns a contact only when exactly one distinct contact id matches; no match, several
     * contacts, fewer than seven digits or a query that throws an Exception all give null.
     */
    public static ContactResult findContactByNumber(Context context, String str) {
        try {
            context.getClass();
            StringBuilder normalized = new StringBuilder();
            String s = str;
            // Only digits survive: "12-34 5678" becomes "12345678", while "555-12" keeps five
            // digits and ends the lookup at once.
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                if (Character.isDigit(c)) normalized.append(c);
            }
            String digits = normalized.toString();
            if (digits.length() < 7) return null;
            String suffix = zz2.x0(7, digits);

            ArrayList cache;
            // The list is built under lockObject; contactCache is volatile, and a thread that
            // enters after another built it reuses that list without querying again.
            synchronized (lockObject) {
                cache = contactCache;
                if (cache == null) {
                    cache = new ArrayList();
                    try {
                        // Reads data1, contact_id and display_name of the phone data rows with no
                        // selection, so every phone row the resolver returns is scanned.
                        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{"data1", "contact_id", "display_name"}, null, null, null);
                        if (cursor != null) {
                            try {
                                int phoneCol = cursor.getColumnIndex("data1");
                                int contactIdCol = cursor.getColumnIndex("contact_id");
                                int nameCol = cursor.getColumnIndex("display_name");
                                while (cursor.moveToNext()) {
                                    // getColumnIndex gives -1 for an absent column, so each read
                                    // is guarded and a missing column yields null instead of a
                                    // failed read.
                                    String rawPhone = phoneCol >= 0 ? cursor.getString(phoneCol) : null;
                                    String normalizedPhone;
                                    if (rawPhone != null) {
                                        StringBuilder sb = new StringBuilder();
                                        for (int j = 0; j < rawPhone.length(); j++) {
                                            char ch = rawPhone.charAt(j);
                                            if (Character.isDigit(ch)) sb.append(ch);
                                        }
                                        normalizedPhone = sb.toString();
                                    } else {
                                        normalizedPhone = "";
                                    }
                                    // Rows with fewer than seven digits are never stored; a null
                                    // contact id is replaced by an empty string.
                                    if (normalizedPhone.length() >= 7) {
                                        String p = rawPhone != null ? rawPhone : "";
                                        String contactName = nameCol >= 0 ? cursor.getString(nameCol) : null;
                                        String contactId = contactIdCol >= 0 ? cursor.getString(contactIdCol) : null;
                                        if (contactId == null) contactId = "";
                                        cache.add(new ContactEntry(p, normalizedPhone, contactName, contactId));
                                    }
                                }
                            } catch (Throwable t) {
                                // The catch hands the cursor and the original throwable to yg0.x
                                // and rethrows; cursor.close() below runs only on the normal path.
                                try {
                                    throw t;
                                } catch (Throwable t1) {
                                    yg0.x(cursor, t);
                                    throw t1;
                                }
                            }
                            cursor.close();
                        }
                    } catch (Exception e) {
                        return null;
                    }
                    // This runs even when the query returned no cursor. An empty read therefore
                    // leaves an empty list that is not re-read while the process lives. An
                    // Exception returns null above and an Error escapes before this line; both
                    // leave contactCache null.
                    contactCache = cache;
                }
            }
            ArrayList matches = new ArrayList();
            for (Object e : cache) {
                ContactEntry entry = (ContactEntry) e;
                // A candidate needs the same zz2.x0 segment of its stored digits as the query and
                // ImageDecoder2.numbersMatch on the raw strings; && means numbersMatch only sees
                // entries that already agree on the segment.
                if (zz2.x0(7, entry.digits).equals(suffix) && ImageDecoder2.numbersMatch(entry.rawNumber, str)) {
                    matches.add(e);
                }
            }
            HashSet seenIds = new HashSet();
            ArrayList unique = new ArrayList();
            for (Object e : matches) {
                ContactEntry entry = (ContactEntry) e;
                // HashSet.add is false for an id already seen, so only the first entry of each
                // contact is kept: two numbers of one contact count once, while one number shared
                // by two contacts gives two entries and a null result.
                if (seenIds.add(entry.contactId)) {
                    unique.add(e);
                }
            }
            if (unique.size() == 1) {
                ContactEntry found = (ContactEntry) f30.t0(unique);
                if (!zz2.k0(found.contactId)) {
                    return new ContactResult(found.contactId, found.displayName);
                }
            }
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Size 0 returns the lq0.d instance and size 1 a singleton; larger lists are copied into a new
     * ArrayList before wrapping, so later changes to the argument do not show through.
     */
    public static final List toUnmodifiableList(List list) {
        int size = list.size();
        if (size == 0) return lq0.d;
        if (size == 1) {
            return Collections.singletonList(f30.t0(list));
        }
        return Collections.unmodifiableList(new ArrayList(list));
    }

    public static final Map toUnmodifiableMap(Map map) {
        int size = map.size();
        if (size == 0) return mq0.d;
        if (size == 1) {
            Map.Entry entry = (Map.Entry) f30.s0((Iterable) map.entrySet());
            return Collections.singletonMap(entry.getKey(), entry.getValue());
        }
        // LinkedHashMap keeps the argument's iteration order in the copy, and the copy detaches
        // the result from later changes to map.
        return Collections.unmodifiableMap(new LinkedHashMap(map));
    }

    /**
     * Walks from index along the chain given by slotReader.q, adding one entry per group to an he2
     * collector: the key from slotReader.a.k and a parent value. The first entry uses parent; each
     * later one uses the anchor of the group visited just before. Example: q(10) = 4 and q(4) = -1
     * give (k(10), parent) and (k(4), anchor of 10), then index becomes -1 and the loop stops.
     */
    public static final ArrayList collectGroupPath(ov slotReader, int index, Integer parent) {
        Object parentVal = parent;
        de3 collector = new he2(slotReader);
        int ref = slotReader.q(index);
        a8 anchor = slotReader.a(index);
        while (index >= 0) {
            collector.f(slotReader.a.k(index), parentVal);
            if (ref >= 0) {
                a8 nextAnchor = slotReader.a(ref);
                int nextRef = slotReader.q(ref);
                a8 previous = anchor;
                anchor = nextAnchor;
                index = ref;
                ref = nextRef;
                parentVal = previous;
                continue;
            }
            // With no further reference index takes the negative ref, so the loop ends after this
            // pass.
            index = ref;
            parentVal = anchor;
        }
        return (ArrayList) collector.a;
    }

    /**
     * What z73.c returns for the context and countOrElement is handed back to z73.a in the finally
     * block, so that call runs even when block throws.
     */
    public static final Object withCoroutineContext(ue0 context, Object receiver, Object countOrElement, p11 block, ub0 completion) {
        Object old = z73.c(context, countOrElement);
        Object result;
        try {
            ry2 continuation = new ry2(completion, context);
            // gc3.l(2, block) runs before block is invoked with the receiver and a ry2 wrapping
            // completion and context.
            gc3.l(2, block);
            result = block.b(receiver, continuation);
        } finally {
            z73.a(context, old);
        }
        // A COROUTINE_SUSPENDED result is returned as is; the getClass() call only fails when
        // completion is null.
        if (result == ff0.COROUTINE_SUSPENDED) {
            completion.getClass();
        }
        return result;
    }

    /**
     * Stores f clamped to [0, 1] at fArr[i] and returns 1 for a stored number, 0 for NaN. Worked:
     * 1.0000005 differs from 1 by 5e-7, within 1.05E-6, so 1 is stored and 1 returned; 1.5 and
     * -0.2 differ by 0.5 and 0.2, so NaN is stored and 0 returned. A NaN input passes both
     * comparisons untouched and is stored as NaN.
     */
    public static final int storeClampedComponent(float f, float[] fArr, int i) {
        float clamped = 0.0f;
        if (!(f < 0)) clamped = f;
        if (clamped > 1) clamped = 1;

        // Values outside [0, 1] beyond rounding error are marked invalid
        if (Math.abs(clamped - f) > 1.05E-6f) {
            clamped = Float.NaN;
        }
        fArr[i] = clamped;
        return !Float.isNaN(clamped) ? 1 : 0;
    }

    /**
     * composer.d0 is called with a fixed key first; at the end the scope from composer.t(), when
     * present, gets an a9 holding the resolved arguments with the original changed and defaults
     * masks.
     */
    public static final void alertDialog(a11 onDismiss, b60 confirmButton, yw1 modifier, b60 dismissButton, b60 icon, p11 title, b60 text, at2 shape, long containerColor, long iconColor, long titleColor, long textColor, zj0 properties, t70 composer, int changed, int defaults) {
        composer.d0(-2081346864);
        int dirty;
        // Each argument owns three bits of the mask starting at bit 1; when the caller left a slot
        // at 0, composer.h picks 4 (changed) or 2 (same) for onDismiss and 32 or 16 for
        // confirmButton.
        if ((changed & 6) == 0) {
            dirty = (composer.h(onDismiss) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(confirmButton) ? 32 : 16;
        }
        int dirtyAll = dirty | 0x180;
        int dismissDefault = defaults & 8;
        b60 dismiss;
        // defaults bit 8 marks dismissButton as defaulted, 16 marks icon and 32 marks title; a
        // defaulted slot gets a fixed pattern instead of a composer.h check, and its value becomes
        // null in the defaulting branch.
        if (dismissDefault != 0) {
            dirtyAll = dirty | 0xd80;
            dismiss = dismissButton;
        } else if ((changed & 0xc00) == 0) {
            dismiss = dismissButton;
            dirtyAll |= composer.h(dismissButton) ? 2048 : 1024;
        } else {
            dismiss = dismissButton;
        }
        int iconDefault = defaults & 0x10;
        b60 iconContent;
        if (iconDefault != 0) {
            dirtyAll |= 0x6000;
            iconContent = icon;
        } else if ((changed & 0x6000) == 0) {
            iconContent = icon;
            dirtyAll |= composer.h(icon) ? 16384 : 8192;
        } else {
            iconContent = icon;
        }
        int titleDefault = defaults & 0x20;
        p11 titleContent;
        if (titleDefault != 0) {
            dirtyAll |= 0x30000;
            titleContent = title;
        } else if ((0x30000 & changed) == 0) {
            titleContent = title;
            dirtyAll |= composer.h(title) ? 131072 : 65536;
        } else {
            titleContent = title;
        }
        if ((0x180000 & changed) == 0) {
            dirtyAll |= composer.h(text) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirtyAll |= 0x400000;
        }
        if ((0x6000000 & changed) == 0) {
            dirtyAll |= 0x2000000;
        }
        if ((0x30000000 & changed) == 0) {
            dirtyAll |= 0x10000000;
        }
        zj0 finalProperties;
        yw1 finalModifier;
        at2 finalShape;
        // The mask 0x12492493 keeps bit 0 and the 2 bit of each of ten three-bit slots; equality
        // with 0x12492492 needs bit 0 clear and every slot carrying its 2 bit, which a slot set to
        // 4 by a changed argument lacks. Only then, with composer.D() true, is the body skipped
        // and the given values kept.
        if ((0x12492493 & dirtyAll) == 306783378 && composer.D()) {
            composer.U();
            finalProperties = properties;
            finalModifier = modifier;
            finalShape = shape;
        } else {
            composer.W();
            int finalDirty;
            // With bit 0 of changed set and composer.A() false the passed values are used;
            // otherwise defaulted slots become null, and the shape from et2.a, four colours from
            // u30.e, a new zj0 and vw1.b as modifier are filled in.
            if ((changed & 1) != 0 && !composer.A()) {
                composer.U();
                finalModifier = modifier;
                finalShape = shape;
                finalProperties = properties;
                finalDirty = dirtyAll & 0x803fffff;
            } else {
                if (dismissDefault != 0) {
                    dismiss = null;
                }
                iconContent = iconDefault != 0 ? null : iconContent;
                titleContent = titleDefault == 0 ? titleContent : null;
                finalShape = et2.a(1, composer);
                containerColor = u30.e(38, composer);
                iconColor = u30.e(31, composer);
                titleColor = u30.e(18, composer);
                textColor = u30.e(19, composer);
                finalProperties = new zj0(7);
                finalModifier = vw1.b;
                finalDirty = dirtyAll & 0x803fffff;
            }
            composer.q();
            // Together with the 0x803fffff mask above, only bits 1 to 21 reach m7.c: bit 0 and bit
            // 31 are dropped. 3456 is passed as the second mask unchanged.
            m7.c(onDismiss, confirmButton, finalModifier, dismiss, iconContent, titleContent, text, finalShape, containerColor, iconColor, titleColor, textColor, finalProperties, composer, finalDirty & 0x7ffffffe, 3456);
        }

        af2 scope = composer.t();
        if (scope != null) {
            scope.d = new a9(onDismiss, confirmButton, finalModifier, dismiss, iconContent, titleContent, text, finalShape, containerColor, iconColor, titleColor, textColor, finalProperties, changed, defaults);
        }
    }

    public static we createAnimatable(float value) {
        return new we(Float.valueOf(value), cf3.a, Float.valueOf(0.01f), 8);
    }

    /**
     * Shows the calendar choices with AUTO first and the rest ordered by localized name, using
     * alertDialog for the frame.
     */
    public static final void calendarTypeDialog(CalendarType selected, l11 onSelect, a11 onDismiss, t70 composer, int changed) {
        onSelect.getClass();
        onDismiss.getClass();
        composer.d0(1602836724);
        // selected is compared by ordinal and onSelect by composer.h, giving 4/2 and 32/16 as in
        // alertDialog; composer.R receives bit 0 and whether (dirty & 0x93) differs from 146, and
        // its answer chooses between composing and composer.U().
        int dirty = changed | (composer.d(selected.ordinal()) ? 4 : 2) | (composer.h(onSelect) ? 32 : 16);
        if (composer.R(dirty & 1, (dirty & 0x93) != 146)) {
            Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.b);
            boolean contextChanged = composer.h(context);
            Object cachedNameResolver = composer.O();
            // The CalendarNameResolver is kept in a slot and rebuilt only when the Context from
            // the composition local changes.
            if (contextChanged || cachedNameResolver == m70.a) {
                cachedNameResolver = new CalendarNameResolver(context, (byte) 0);
                composer.m0(cachedNameResolver);
            }
            l11 resolverScope = (l11) cachedNameResolver;
            Locale locale = Locale.getDefault();
            locale.getClass();
            resolverScope.getClass();

            // Locale.getDefault() is read each time this branch runs, so the sort uses the locale
            // current at that composition.
            Collator collator = Collator.getInstance(locale);
            CalendarType overrideAutoType = CalendarType.AUTO;
            List autoOption = fb1.L(overrideAutoType);
            ArrayList sorted = f30.B0(CalendarType.ENTRIES, overrideAutoType);
            CollatorHolder collatorHolder = new CollatorHolder(collator, resolverScope, (byte) 1);
            // AUTO is placed first on its own; the rest comes from f30.B0 over
            // CalendarType.ENTRIES and AUTO, ordered by f30.G0 with a ComparatorHolder wrapping
            // the Collator and the resolver.
            ArrayList options = f30.C0(autoOption, f30.G0(sorted, new ComparatorHolder(collatorHolder, (byte) 0)));

            b60 confirm = eb1.C(621178284, new CalendarDialogButton(onDismiss, (byte) 11), composer);
            b60 dismiss = eb1.C(1031788650, new CalendarDialogButton(onDismiss, (byte) 12), composer);
            ContentLambda contentLambda = new ContentLambda(options, onSelect, selected, context);
            b60 content = eb1.C(-499779449, contentLambda, composer);

            // The defaults mask 16276 has bit 16 set but not 8 or 32, so alertDialog treats icon
            // as defaulted while dismiss and title are used as passed.
            alertDialog(onDismiss, confirm, null, dismiss, null, PeopleIcons.titleLambda, content, null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
        } else {
            composer.U();
        }
        af2 scope = composer.t();
        if (scope != null) {
            scope.d = new CalendarPickerAction(selected, onSelect, onDismiss, changed, (byte) 3);
        }
    }

    /**
     * defaults bit 1 selects vw1.b as modifier, bit 2 a thickness of 1.0 and bit 4 the colour from
     * u30.e(25); the thickness slot is filled with 0x30 without asking the composer.
     */
    public static final void horizontalDivider(yw1 modifier, float thickness, long color, t70 composer, int changed, int defaults) {
        composer.d0(75144485);
        int modifierDefault = defaults & 1;
        int dirty;
        yw1 finalModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            finalModifier = modifier;
        } else if ((changed & 6) == 0) {
            finalModifier = modifier;
            dirty = changed | (composer.f(modifier) ? 4 : 2);
        } else {
            finalModifier = modifier;
            dirty = changed;
        }
        int dirtyAll = dirty | 0x30 | ((defaults & 4) == 0 && composer.e(color) ? 256 : 128);
        if ((dirtyAll & 0x93) == 146 && composer.D()) {
            composer.U();
        } else {
            composer.W();
            if ((changed & 1) != 0 && !composer.A()) {
                composer.U();
                if ((defaults & 4) != 0) {
                    // Clearing bits 0x380 removes the colour slot's state, so the later
                    // colorChanged test falls back to composer.e(color).
                    dirtyAll &= ~0x380;
                }
            } else {
                if (modifierDefault != 0) {
                    finalModifier = vw1.b;
                }
                if ((defaults & 4) != 0) {
                    color = u30.e(25, composer);
                    dirtyAll &= ~0x380;
                }
                if ((defaults & 2) != 0) {
                    thickness = 1.0F;
                }
            }
            composer.q();
            yw1 sized = androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.c(finalModifier, 1.0F), thickness);
            // Worked: a colour slot of 0 gives 0x180 after the xor, above 256, so
            // composer.e(color) decides; 0x100 counts as changed by the second test; 0x80 gives
            // 0x100, not above 256, fails the second test too, and the cached pl0 is kept.
            boolean colorChanged = (((dirtyAll & 0x380) ^ 0x180) > 256 && composer.e(color)) || (dirtyAll & 0x180) == 256;
            Object drawBlock = composer.O();
            if (colorChanged || drawBlock == m70.a) {
                drawBlock = new pl0(thickness, color);
                composer.m0(drawBlock);
            }
            yg0.g(sized, (l11) drawBlock, composer, 0);
        }
        af2 scope = composer.t();
        if (scope != null) {
            scope.d = new ql0(finalModifier, thickness, color, changed, defaults);
        }
    }

    /**
     * Walks from index along the chain given by slotWriter.C, adding (slotWriter.M(index), value)
     * to an he2 collector and returning its list; when slotWriter.w is set or o() is 0 it returns
     * lq0.d without walking.
     */
    public static final List collectWriterPath(sv slotWriter, Integer parent, int index, Integer parentIndex) {
        Object currentVal = parent;
        if (!slotWriter.w && slotWriter.o() != 0) {
            de3 collector = new he2(slotWriter);
            int end;
            // end is the next group to visit after index: parentIndex when given, else
            // slotWriter.v, else slotWriter.C(b, index) when v is negative.
            if (parentIndex != null) {
                end = parentIndex;
            } else {
                end = slotWriter.v;
                if (end < 0) {
                    end = slotWriter.C(slotWriter.b, index);
                }
            }
            // With no parent the first value is derived: slotWriter.i minus L(b, q(index)), plus
            // the b field of the uy1 kept for index in s when there is one. Example: i = 12 and L
            // giving 9 with no map entry yields 3.
            if (parent == null) {
                int count = slotWriter.i - slotWriter.L(slotWriter.b, slotWriter.q(index));
                z91 sourceMap = slotWriter.s;
                uy1 entry;
                int mapCount;
                if (sourceMap != null && (entry = (uy1) sourceMap.b(index)) != null) {
                    mapCount = entry.b;
                } else {
                    mapCount = 0;
                }
                parent = count + mapCount;
                currentVal = parent;
            }

            // The first entry pairs M(index) with the given or derived value; each later entry
            // gets slotWriter.b of the group visited just before. A negative end makes index
            // negative and ends the loop.
            while (index >= 0) {
                collector.f(slotWriter.M(index), currentVal);
                currentVal = slotWriter.b(index);
                if (end >= 0) {
                    int next = slotWriter.C(slotWriter.b, end);
                    index = end;
                    end = next;
                    continue;
                }
                index = end;
            }
            return (ArrayList) collector.a;
        }
        return lq0.d;
    }

    /**
     * With AUTO selected the result is the calendar_auto string, a space, a middle dot, a space
     * and the label of effective; any other selection returns only the label of effective.
     */
    public static final String calendarLabelWithAuto(CalendarType selected, CalendarType effective, Context context) {
        context.getClass();
        String calendarString = calendarLabel(effective, context);
        if (selected == CalendarType.AUTO) {
            String autoLabel = context.getString(com.bravotro.messages.R.string.calendar_auto);
            return autoLabel + " \u00b7 " + calendarString;
        }
        return calendarString;
    }

    public static final String calendarLabel(CalendarType calendarType, Context context) {
        calendarType.getClass();
        context.getClass();
        int resId;
        // The switch depends on the declaration order of CalendarType: ordinals 0 to 8 map to the
        // auto, gregorian, persian, hijri, hebrew, buddhist, japanese, indian and coptic strings,
        // so reordering the constants changes the labels. Other ordinals go to zr0.d() and return
        // null.
        switch (calendarType.ordinal()) {
            case 0:
                resId = com.bravotro.messages.R.string.calendar_auto;
                break;
            case 1:
                resId = com.bravotro.messages.R.string.calendar_gregorian;
                break;
            case 2:
                resId = com.bravotro.messages.R.string.calendar_persian;
                break;
            case 3:
                resId = com.bravotro.messages.R.string.calendar_hijri;
                break;
            case 4:
                resId = com.bravotro.messages.R.string.calendar_hebrew;
                break;
            case 5:
                resId = com.bravotro.messages.R.string.calendar_buddhist;
                break;
            case 6:
                resId = com.bravotro.messages.R.string.calendar_japanese;
                break;
            case 7:
                resId = com.bravotro.messages.R.string.calendar_indian;
                break;
            case 8:
                resId = com.bravotro.messages.R.string.calendar_coptic;
                break;
            default:
                zr0.d();
                return null;
        }
        String label = context.getString(resId);
        label.getClass();
        return label;
    }

    /**
     * PhoneNumberFormatter with the default region is tried first and a non-null result wins.
     * Otherwise only digits are kept: "(12) 34" gives "1234", a string with no digits gives null,
     * and more than seven digits are reduced with zz2.x0(7, ...).
     */
    public static String normalizeNumber(String number) throws IOException {
        number.getClass();
        String normalized = PhoneNumberFormatter.format(number, PhoneNumberFormatter.defaultRegion());
        if (normalized != null) return normalized;

        StringBuilder digitsBuilder = new StringBuilder();
        String source = number;
        for (int i = 0; i < source.length(); i++) {
            char c = source.charAt(i);
            if (Character.isDigit(c)) {
                digitsBuilder.append(c);
            }
        }
        String digits = digitsBuilder.toString();
        if (digits.length() == 0) return null;
        if (digits.length() > 7) {
            digits = zz2.x0(7, digits);
        }
        return digits;
    }

    /**
     * Out-of-range bounds go to rr1.d with size and a message, an inverted range to zr0.h. With
     * size 4: (0, 5) and (-1, 2) hit the first case, (3, 1) the second, and (1, 4) returns with no
     * report.
     */
    public static void checkStartEndIndex(int startIndex, int endIndex, int size) {
        if (startIndex >= 0 && endIndex <= size) {
            if (startIndex <= endIndex) {
                return;
            }
            zr0.h(dd1.i("startIndex: ", startIndex, endIndex, " > endIndex: "));
            return;
        }
        rr1.d(size, dd1.n("startIndex: ", startIndex, ", endIndex: ", endIndex, ", size: "));
    }

    /**
     * Same checks as checkStartEndIndex, with fromIndex and toIndex in the messages.
     */
    public static void checkFromToIndex(int fromIndex, int toIndex, int size) {
        if (fromIndex >= 0 && toIndex <= size) {
            if (fromIndex <= toIndex) {
                return;
            }
            zr0.h(dd1.i("fromIndex: ", fromIndex, toIndex, " > toIndex: "));
            return;
        }
        rr1.d(size, dd1.n("fromIndex: ", fromIndex, ", toIndex: ", toIndex, ", size: "));
    }

    /**
     * The k10 built on first call is stored in token.P, so later calls with the same t30 return
     * that instance; five entries pass through m30.b with 0.38 and m30.f fills three positions.
     */
    public static k10 defaultColors(t70 composer) {
        t30 token = (t30) composer.j(u30.a);
        k10 colorSet = token.P;
        if (colorSet == null) {
            long fg1 = u30.d(token, o10.d);
            long f = m30.f;
            int b = o10.b;
            long fg2 = u30.d(token, b);
            int c = o10.c;
            long fg3 = m30.b(0.38f, u30.d(token, c));
            long fg4 = m30.b(0.38f, u30.d(token, c));
            long fg5 = u30.d(token, b);
            long fg6 = u30.d(token, o10.f);
            long fg7 = m30.b(0.38f, u30.d(token, c));
            long fg8 = m30.b(0.38f, u30.d(token, o10.e));
            long fg9 = m30.b(0.38f, u30.d(token, c));
            colorSet = new k10(fg1, f, fg2, f, fg3, f, fg4, fg5, fg6, fg7, fg8, fg9);
            token.P = colorSet;
        }
        return colorSet;
    }

    /**
     * Both inputs are reduced to digits and then to a zz2.x0(7, ...) segment; the result is true
     * only when the segments are equal and the first is exactly seven characters long. A null or
     * empty first argument or an empty second argument returns false before any scanning.
     */
    public static boolean lastSevenDigitsMatch(String number, String other) throws IOException {
        if (number == null || number.length() == 0 || other.length() == 0) return false;

        StringBuilder d1 = new StringBuilder();
        for (int i = 0; i < number.length(); i++) {
            char ch = number.charAt(i);
            if (Character.isDigit(ch)) d1.append(ch);
        }
        String seg1 = zz2.x0(7, d1.toString());

        StringBuilder d2 = new StringBuilder();
        for (int i = 0; i < other.length(); i++) {
            char ch = other.charAt(i);
            if (Character.isDigit(ch)) d2.append(ch);
        }
        String seg2 = zz2.x0(7, d2.toString());

        if (seg1.length() == 7 && seg1.equals(seg2)) return true;
        return false;
    }

    /**
     * The owner, store and view-model id must be present in the extras, and
     * enableSavedStateHandles must have put a jl2 on the registry first. Each id gets one hl2 kept
     * in the map of the kl2 from savedStateHandlesVM, so a second call with the same id returns
     * the stored handle.
     */
    public static final hl2 createSavedStateHandle(hy1 extras) {
        LinkedHashMap extraMap = extras.a;
        nl2 owner = (nl2) extraMap.get(AppHelpers.savedStateKey);
        if (owner == null) {
            zr0.h("CreationExtras must have a value by `SAVED_STATE_REGISTRY_OWNER_KEY`");
            return null;
        }

        yg3 vmStore = (yg3) extraMap.get(AppHelpers.storeOwnerKey);
        if (vmStore == null) {
            zr0.h("CreationExtras must have a value by `VIEW_MODEL_STORE_OWNER_KEY`");
            return null;
        }

        // The Bundle under registryOwnerKey may be absent and is passed to xr0.m as its second
        // argument; the other three lookups stop the call through zr0.h when missing.
        Bundle args = (Bundle) extraMap.get(AppHelpers.registryOwnerKey);
        String id = (String) extraMap.get(qr1.j);
        if (id == null) {
            zr0.h("CreationExtras must have a value by `VIEW_MODEL_KEY`");
            return null;
        }

        ml2 registry = owner.c().i();
        jl2 provider = registry instanceof jl2 ? (jl2) registry : null;
        if (provider == null) {
            zr0.m("enableSavedStateHandles() wasn't called prior to createSavedStateHandle() call");
            return null;
        }

        kl2 vmCache = savedStateHandlesVM(vmStore);
        LinkedHashMap mapCache = vmCache.b;
        hl2 existing = (hl2) mapCache.get(id);
        if (existing != null) return existing;

        // provider.b() runs before provider.c is read. The restored entry for id is used once: it
        // is removed, and when the bundle empties provider.c is set to null. An id present with a
        // null bundle gets one from gc3.m with no pairs.
        provider.b();
        Bundle restoredState = provider.c;
        Bundle bundleToUse = null;
        if (restoredState != null && restoredState.containsKey(id)) {
            bundleToUse = restoredState.getBundle(id);
            if (bundleToUse == null) {
                bundleToUse = gc3.m(Arrays.copyOf(new a72[0], 0));
            }
            restoredState.remove(id);
            if (restoredState.isEmpty()) {
                provider.c = null;
            }
        }

        hl2 newState = xr0.m(bundleToUse, args);
        mapCache.put(id, newState);
        return newState;
    }

    public static final String appWidgetKey(int appWidgetId) {
        return dd1.g(appWidgetId, "appWidget-");
    }

    /**
     * Inputs that are already fz2 or ol0 are returned as they are, so repeated calls do not stack
     * ol0 wrappers; anything else is wrapped once.
     */
    public static final xv0 distinctUntilChanged(xv0 flow) {
        if (flow instanceof fz2) return flow;
        if (flow instanceof ol0) return flow;
        return new ol0(flow);
    }

    /**
     * Draws each child of multiParagraph.h in list order with the same brush, alpha, shadow,
     * decoration and style, calling canvas.f(0, child.a.b()) after each, so every child is drawn
     * on the canvas as left by the earlier calls.
     */
    public static final void paintParagraphs(zx1 multiParagraph, aw canvas, at brush, float alpha, ys2 shadow, g43 decoration, in0 drawStyle) {
        ArrayList children = multiParagraph.h;
        int size = children.size();
        for (int i = 0; i < size; i++) {
            c72 child = (c72) children.get(i);
            child.a.g(canvas, brush, alpha, shadow, decoration, drawStyle);
            canvas.f(0.0f, child.a.b());
        }
    }

    /**
     * Allowed only while the lifecycle state is INITIALIZED or CREATED; a later state is reported
     * through zr0.h. The jl2 is created, registered under the fixed key and observed through jf2
     * only when owner.c().i() is null, so repeated calls keep the first one.
     */
    public static final void enableSavedStateHandles(nl2 owner) {
        em1 state = owner.g().c;
        if (state != em1.INITIALIZED && state != em1.CREATED) {
            zr0.h("Failed requirement.");
            return;
        }
        if (owner.c().i() == null) {
            jl2 handler = new jl2(owner.c(), (yg3) owner);
            owner.c().m("androidx.lifecycle.internal.SavedStateHandlesProvider", handler);
            owner.g().a(new jf2(handler, (byte) 3));
        }
    }

    /**
     * Scans sibling groups from index up to anchor; groups holds five ints per group and entry 3
     * is added to index to reach the next sibling, e.g. index 2 holding 4 gives 6. A group matches
     * when j(index) holds, its i value is 206, fb1.k accepts p(groups, index) with v70.e, and slot
     * 0 is a p70 whose d is key by reference. With d(index) set, its children up to end are
     * searched before moving on.
     */
    public static final Integer findGroupIndex(ov slotReader, x70 key, int index, int anchor) {
        int[] groups = slotReader.b;
        while (true) {
            p70 val = null;
            if (index >= anchor) return null;
            int end = groups[index * 5 + 3] + index;
            boolean match = false;

            if (slotReader.j(index)) {
                if (slotReader.i(index) == 206 && fb1.k(slotReader.p(groups, index), v70.e)) {
                    Object obj = slotReader.h(index, 0);
                    if (obj instanceof p70) val = (p70) obj;
                    if (val != null && val.d == key) {
                        match = true;
                    }
                }
            }

            if (match) return Integer.valueOf(index);

            if (slotReader.d(index)) {
                Integer inner = findGroupIndex(slotReader, key, index + 1, end);
                if (inner != null) return inner.intValue();
            }

            index = end;
        }
    }

    /**
     * Tries the exact name, then the same name in backquotes, e.g. "order" then "`order`"; -1 when
     * neither exists.
     */
    public static final int getColumnIndex(Cursor cursor, String col) {
        cursor.getClass();
        int idx = cursor.getColumnIndex(col);
        if (idx >= 0) return idx;
        int altIdx = cursor.getColumnIndex("`" + col + "`");
        return altIdx >= 0 ? altIdx : -1;
    }

    /**
     * Returns 0 after zr0.j, so this method never returns -1.
     */
    public static final int getColumnIndexOrThrow(Cursor cursor, String col) {
        cursor.getClass();
        int idx = getColumnIndex(cursor, col);
        if (idx >= 0) return idx;
        // The available column names only feed the message; if collecting them fails the failure
        // is logged and "unknown" is used, so the missing column is still reported.
        String available = "unknown";
        try {
            String[] cols = cursor.getColumnNames();
            cols.getClass();
            available = om.n0(63, cols);
        } catch (Exception e) {
            Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e);
        }
        zr0.j("column '", col, "' does not exist. Available columns: ", available);
        return 0;
    }

    /**
     * A non-zero char c is returned as the mask; zero means unset, and then 15 is chosen when a
     * crypto object is given and 255 otherwise.
     */
    public static int allowedAuthenticators(qq promptInfo, pq cryptoObject) {
        char current = promptInfo.c;
        if (current != 0) return current;
        return cryptoObject != null ? 15 : 255;
    }

    /**
     * Built on first call and kept in deleteForeverIcon; the 24 by 24 path holds three runs of
     * commands, each ended with pb.b(), and is filled with an sx2 of m30.b.
     */
    public static final g71 getDeleteForeverIcon() {
        g71 cached = deleteForeverIcon;
        if (cached != null) return cached;

        f71 builder = new f71("Rounded.DeleteForever", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int autoMirror = ff3.a;
        sx2 fill = new sx2(m30.b);

        t72 pb = m52.j(6.0f, 19.0f);
        pb.d(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
        pb.f(8.0f);
        pb.d(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        pb.l(7.0f);
        pb.e(6.0f);
        pb.l(19.0f);
        pb.b();
        pb.i(9.17f, 12.59f);
        pb.d(-0.39f, -0.39f, -0.39f, -1.02f, 0.0f, -1.41f);
        pb.d(0.39f, -0.39f, 1.02f, -0.39f, 1.41f, 0.0f);
        pb.g(12.0f, 12.59f);
        pb.h(1.41f, -1.41f);
        pb.d(0.39f, -0.39f, 1.02f, -0.39f, 1.41f, 0.0f);
        pb.k(0.39f, 1.02f, 0.0f, 1.41f);
        pb.g(13.41f, 14.0f);
        pb.h(1.41f, 1.41f);
        pb.d(0.39f, 0.39f, 0.39f, 1.02f, 0.0f, 1.41f);
        pb.k(-1.02f, 0.39f, -1.41f, 0.0f);
        pb.g(12.0f, 15.41f);
        pb.h(-1.41f, 1.41f);
        pb.d(-0.39f, 0.39f, -1.02f, 0.39f, -1.41f, 0.0f);
        pb.d(-0.39f, -0.39f, -0.39f, -1.02f, 0.0f, -1.41f);
        pb.g(10.59f, 14.0f);
        pb.g(9.17f, 12.59f);
        pb.b();
        pb.i(18.0f, 4.0f);
        pb.f(-2.5f);
        pb.h(-0.71f, -0.71f);
        pb.c(14.61f, 3.11f, 14.35f, 3.0f, 14.09f, 3.0f);
        pb.e(9.91f);
        pb.d(-0.26f, 0.0f, -0.52f, 0.11f, -0.7f, 0.29f);
        pb.g(8.5f, 4.0f);
        pb.e(6.0f);
        pb.c(5.45f, 4.0f, 5.0f, 4.45f, 5.0f, 5.0f);
        pb.k(0.45f, 1.0f, 1.0f, 1.0f);
        pb.f(12.0f);
        pb.d(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
        pb.j(18.55f, 4.0f, 18.0f, 4.0f);
        pb.b();

        f71.a(builder, pb.a, 0, fill);
        deleteForeverIcon = builder.b();
        return deleteForeverIcon;
    }

    /**
     * Before SDK 31 the distance is reported as 0.
     */
    public static float edgeEffectDistance(EdgeEffect edgeEffect) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 31) {
            return io0.b(edgeEffect);
        }
        return 0.0f;
    }

    public static final long keyCodeOf(KeyEvent keyEvent) {
        return cs2.h(keyEvent.getKeyCode());
    }

    /**
     * Fetches the kl2 from the owner's store under a fixed key string, with re3.a given a di0
     * argument, so calls with the same store use the same key.
     */
    public static final kl2 savedStateHandlesVM(yg3 owner) {
        qr1 provider = re3.a(owner, new di0((byte) 1), 4);
        a20 cls = rf2.a(kl2.class);
        b9 store = (b9) provider.e;
        return (kl2) store.v(cls, "androidx.lifecycle.internal.SavedStateHandlesVM");
    }

    /**
     * ACTION_DOWN (0) maps to 2, ACTION_UP (1) to 1, and any other action, such as
     * ACTION_MULTIPLE, to 0.
     */
    public static final int keyEventType(KeyEvent keyEvent) {
        int action = keyEvent.getAction();
        if (action == 0) return 2;
        return action != 1 ? 0 : 1;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // ========================================================================
    // Global Static Instances
    // ========================================================================

    public static final cg positiveInfinityScalar = new cg(Float.POSITIVE_INFINITY);
    /**
     * These and the negative set give each of cg, dg, eg and fg all components at one infinity;
     * each is a shared instance built once at class load.
     */
    public static final dg positiveInfinityPair = new dg(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
    public static final eg positiveInfinityTriple = new eg(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
    public static final fg positiveInfinityQuad = new fg(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);

    public static final cg negativeInfinityScalar = new cg(Float.NEGATIVE_INFINITY);
    public static final dg negativeInfinityPair = new dg(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
    public static final eg negativeInfinityTriple = new eg(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
    public static final fg negativeInfinityQuad = new fg(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);

    // ========================================================================
    // Mutable State and Caches
    // ========================================================================

    public static volatile ArrayList contactCache = null;

    public static qj pendingSignal = null;

    // ========================================================================
    // Keys
    // ========================================================================

    public static final b60 keyDefaultA = new b60(-1044863165, false, new SettingsScreenLambda((byte) 17));
    /**
     * Each b60 here is built once at class load from a fixed int, false and a lambda constructed
     * with a byte argument.
     */
    public static final b60 keyDefaultB = new b60(1440658116, false, new SettingsScreenLambda((byte) 20));
    public static final b60 keyDefaultC = new b60(2088844025, false, new SharedScreenLambda((byte) 7));
    public static final b60 keyDefaultD = new b60(137945298, false, new SettingsScreenLambda((byte) 21));
    public static final b60 keyDefaultE = new b60(-1236319696, false, new SharedScreenLambda((byte) 8));
    public static final b60 keyDefaultF = new b60(-1293185042, false, new SharedScreenLambda((byte) 9));
    public static final b60 keyDefaultG = new b60(850712009, false, new SettingsScreenLambda((byte) 22));
    public static final b60 keyDefaultH = new b60(-772426614, false, new SharedScreenLambda((byte) 10));
    public static final b60 keyDefaultI = new b60(626526988, false, new SharedScreenLambda((byte) 11));
    public static final b60 keyDefaultJ = new b60(50906256, false, new SettingsScreenLambda((byte) 18));
    public static final b60 keyDefaultK = new b60(-1397100591, false, new SettingsScreenLambda((byte) 19));
    public static final b60 keyDefaultL = new b60(1411586448, false, new ChatActionLambda((byte) 19));
    public static final b60 keyDefaultM = new b60(-1301342286, false, new ChatActionLambda((byte) 20));
    public static final b60 keyDefaultN = new b60(1170621036, false, new ChatActionLambda((byte) 21));
    public static final b60 keyDefaultO = new b60(9490248, false, new ChatActionLambda((byte) 22));
    public static final b60 keyDefaultP = new b60(-332156605, false, new ChatActionLambda((byte) 23));
    public static final b60 keyDefaultQ = new b60(375307500, false, new ChatActionLambda((byte) 24));
    public static final b60 keyDefaultR = new b60(-1178349902, false, new ZeroTagProvider((byte) 0));
    public static final b60 keyDefaultS = new b60(-2036988709, false, new ActionLabelLambda((byte) 7));
    public static final b60 keyDefaultT = new b60(-1560401426, false, new ActionLabelLambda((byte) 8));
    public static final b60 keyDefaultU = new b60(-79713535, false, new ActionLabelLambda((byte) 9));
    public static final b60 keyDefaultV = new b60(2022034218, false, new ActionLabelLambda((byte) 10));
    public static final b60 keyDefaultW = new b60(-2096496160, false, new ActionLabelLambda((byte) 11));
    public static final b60 keyDefaultX = new b60(356318135, false, new ActionLabelLambda((byte) 12));
    public static final b60 keyDefaultY = new b60(-687031393, false, new DialogContentLambda((byte) 6));
    public static final b60 keyDefaultZ = new b60(1648390432, false, new DialogContentLambda((byte) 7));
    public static final b60 keyDefaultAA = new b60(1664292253, false, new DialogContentLambda((byte) 8));

    /**
     * Guards the one-time build of contactCache in findContactByNumber; no other method here locks
     * on it.
     */
    public static final Object lockObject = new Object();
    public static final qj emptyTriple = new qj(null, null, null);

    /**
     * createSavedStateHandle reads the owner under savedStateKey, the store under storeOwnerKey
     * and the optional argument Bundle under registryOwnerKey.
     */
    public static final da2 savedStateKey = new da2((byte) 11);
    public static final da2 storeOwnerKey = new da2((byte) 12);
    public static final da2 registryOwnerKey = new da2((byte) 13);

    public static final b83 emptyPackedArray = new b83(0, new long[0], new Object[0]);

    public static g71 cachedDeleteIcon = null;
    /**
     * Filled by getDeleteForeverIcon on first use and returned by it afterwards.
     */
    public static g71 deleteForeverIcon = null;
}
