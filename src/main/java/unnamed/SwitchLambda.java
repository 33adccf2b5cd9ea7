/*
 * Packs many small callbacks into one class: each constructor records a kind byte plus two
 * captured values, and c(event) switches on that byte, casting payload, extra and the incoming
 * event to the types its branch needs. Branches range from building a bounded report mail body,
 * registering lazy list items and updating state holders to resolving fonts through a locked cache
 * and recording a shutdown. No branch keeps state between calls except through the captured
 * objects, so each kind must be built with payload and extra of the matching types. The
 * String/PduPart constructor fixes kind 15.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import com.bravotro.messages.MainActivity;
import com.bravotro.messages.R;
import com.bravotro.messages.mms.pdu.PduComposer;
import com.bravotro.messages.mms.pdu.PduPart;
import com.bravotro.messages.mms.pdu.WspWriter;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SwitchLambda implements l11 {
    /**
     * Selects the branch in c; values without their own case fall to the default branch, which
     * expects an ij2, an nc3 and a qc3.
     */
    public final byte kind;
    public final Object payload;
    public final Object extra;

    public SwitchLambda(String extra, PduPart payload) {
        this.kind = 15;
        this.extra = extra;
        this.payload = payload;
    }

    /**
     * Used for every kind except the PduPart form; payload and extra must have the types the
     * chosen case casts to, or c fails with ClassCastException when it runs.
     */
    public SwitchLambda(Object payload, Object extra, byte kind) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final Object c(Object event) {
        switch (this.kind) {
            // Builds a mail body from the event text: lines passing the messages_convo_ prefix
            // test are dropped and replaced by one count note, then the remaining lines are cut to
            // the longest prefix fb1.w accepts before fb1.Q receives the intent from
            // MailIntents.build.
            case 0: {
                Context context = (Context) payload;
                String email = (String) extra;
                String about = (String) event;
                String safeIdentity = zz2.A0(about).toString();
                List lines = zz2.n0(safeIdentity);
                int convoLines;
                if (lines.isEmpty()) {
                    convoLines = 0;
                } else {
                    Iterator iterator = lines.iterator();
                    convoLines = 0;
                    while (iterator.hasNext()) {
                        String line = (String) iterator.next();
                        // Counts matching lines; the counter going negative means int overflow,
                        // which is thrown rather than left to wrap.
                        if (g03.Y(zz2.y0(line).toString(), "messages_convo_") && ++convoLines < 0) {
                            throw new ArithmeticException("Count overflow has happened.");
                        }
                    }
                }
                // Rebuilt only when something matched, so a report without such lines passes
                // through unchanged.
                if (convoLines != 0) {
                    StringBuilder bounded = new StringBuilder();
                    boolean omitted = false;
                    for (String rawLine : (List<String>) lines) {
                        String trimmed = zz2.y0(rawLine).toString();
                        if (g03.Y(trimmed, "messages_convo_")) continue;
                        bounded.append(rawLine).append('\n');
                        // The note goes right after the first Channels: line only; later ones get
                        // nothing, and if no such line exists the matched lines vanish without a
                        // note.
                        if (!omitted && trimmed.equals("Channels:")) {
                            omitted = true;
                            bounded.append("  ").append(convoLines).append(" per-conversation channels omitted (see Diagnostics)\n");
                        }
                    }
                    safeIdentity = zz2.A0(bounded.toString()).toString();
                }
                List boundedLines = zz2.n0(safeIdentity);
                String identity;
                // Fast path: when fb1.w accepts the full line count no search runs and no
                // truncation note is added.
                if (fb1.w(boundedLines.size(), boundedLines)) {
                    identity = zz2.A0(f30.y0(boundedLines, "\n", null, null, null, 62)).toString();
                } else {
                    // Largest prefix of lines that still fits
                    int low = 0;
                    // Binary search for the largest count fb1.w accepts, assuming acceptance holds
                    // for every smaller count once it holds. mid rounds up so low = mid always
                    // moves forward. Example with 10 lines and fb1.w true up to 6: mid 5 true, mid
                    // 8 false (high 7), mid 6 true, mid 7 false (high 6), so low ends at 6.
                    int high = boundedLines.size();
                    while (low < high) {
                        int mid = (low + high + 1) / 2;
                        if (fb1.w(mid, boundedLines)) {
                            low = mid;
                        } else {
                            high = mid - 1;
                        }
                    }
                    // Appends the note whenever the search stopped short of the full line count.
                    identity = zz2.A0(f30.y0(f30.H0(boundedLines, low), "\n", null, null, null, 62)).toString() + (low < boundedLines.size() ? "\n(truncated - full report in Diagnostics)" : "");
                }
                // Logs only the body length, not the body text.
                Log.d("AboutAction", "issue body=" + identity.length() + " limit=4096");
                fb1.Q(context, MailIntents.build(email, identity));
                return hd3.a;
            }
            // Registers one lazy item per sender with scope.a0, giving it a key lambda, a
            // content-type lambda and a content lambda that all read the same senders list; the
            // content lambda also captures the checked holder.
            case 1: {
                ArrayList senders = (ArrayList) payload;
                iz1 checked = (iz1) extra;
                jj1 scope = (jj1) event;
                ComposeLambdas keySelector = new ComposeLambdas((byte) 0);
                int count = senders.size();
                ItemKeyLambda key = new ItemKeyLambda(keySelector, senders, (byte) 1);
                ItemContentTypeLambda contentType = new ItemContentTypeLambda(senders, (byte) 0);
                ItemContentLambda content = new ItemContentLambda(senders, checked, (byte) 0);
                scope.a0(count, key, contentType, new b60(-632812321, true, content));
                return hd3.a;
            }
            case 2: {
                // Defers the work: the ChatRunnable runs later on the handler's thread, not inside
                // this call; the event must be a non-null Integer to unbox.
                Handler handler = (Handler) payload;
                ChatRepository chatRepo = (ChatRepository) extra;
                int replyId = (Integer) event;
                handler.post(new ChatRunnable(chatRepo, replyId, (byte) 1));
                return hd3.a;
            }
            case 3: {
                l11 onSend = (l11) payload;
                iz1 text = (iz1) extra;
                // Sends only text that is non-empty after zz2.y0, and clears the field only after
                // onSend returns, so a throwing onSend leaves the typed text in place.
                String msg = zz2.y0((String) text.getValue()).toString();
                if (msg.length() > 0) {
                    onSend.c(msg);
                    text.setValue("");
                }
                return hd3.a;
            }
            case 4: {
                List chips = (List) payload;
                p11 onToggle = (p11) extra;
                jj1 scope = (jj1) event;
                // Same registration pattern as kind 1 over the chips list, with the content lambda
                // capturing the toggle callback.
                ComposeLambdas keySelector = new ComposeLambdas((byte) 13);
                int count = chips.size();
                ItemKeyLambda key = new ItemKeyLambda(keySelector, chips, (byte) 15);
                ContentTypeLambda contentType = new ContentTypeLambda(chips, (byte) 3);
                ItemContentLambda content = new ItemContentLambda(chips, onToggle, (byte) 2);
                scope.a0(count, key, contentType, new b60(-632812321, true, content));
                return hd3.a;
            }
            case 5: {
                // Adds the pending Uri only when the event is true and a Uri is present; a false
                // event or null Uri leaves the selection unchanged.
                ez2 pendingUri = (iz1) payload;
                mx2 selection = (mx2) extra;
                if (((Boolean) event).booleanValue()) {
                    Uri uri = (Uri) pendingUri.getValue();
                    if (uri != null) selection.add(uri);
                }
                return hd3.a;
            }
            case 6: {
                iz1 ts = (iz1) payload;
                iz1 sortMode = (iz1) extra;
                long next = (Long) event;
                // Each new value also switches the sort key to "time".
                ts.setValue(Long.valueOf(next));
                sortMode.setValue("time");
                return hd3.a;
            }
            case 7: {
                Context context = (Context) payload;
                i72 zoomState = (i72) extra;
                bq2 receiver = (bq2) event;
                // The value from zoomState.h() goes through np0.m with 0.7 and 2.5, is scaled by
                // 100 and passed to qs1.M for the int the string resource formats; e.g. if np0.m
                // yields 1.25 the string gets qs1.M(125.0f).
                int chatZoom = qs1.M(np0.m(zoomState.h(), 0.7f, 2.5f) * 100.0f);
                String msg = context.getString(R.string.access_zoom_reset, chatZoom);
                oq2.d(receiver, msg);
                return hd3.a;
            }
            case 8: {
                zn0 fadeSpec = (zn0) payload;
                av0 slideSpec = (av0) extra;
                // Builds an enter/exit pair from the same fade spec and slide spec; ComposeLambdas
                // kinds 11 and 12 supply the two offsets.
                qr0 fadeIn = mr0.b(fadeSpec, 2);
                ComposeLambdas initialOffset = new ComposeLambdas((byte) 11);
                lr0 slideIn = new lr0(initialOffset, (byte) 1);
                qr0 incomingStream = fadeIn.a(new qr0(new fb3(null, new mv2(slideIn, slideSpec), null, null, null, 61)));
                ys0 fadeOut = mr0.c(fadeSpec, 2);
                ComposeLambdas targetOffset = new ComposeLambdas((byte) 12);
                lr0 slideOut = new lr0(targetOffset, (byte) 3);
                ys0 outgoingStream = fadeOut.a(new ys0(new fb3(null, new mv2(slideOut, slideSpec), null, null, null, 61)));
                return new xa0(incomingStream, outgoingStream);
            }
            case 9: {
                // Resolves a font request: for a tx0 family it picks a font entry by weight, looks
                // it up in a two-level cache under a lock, loads it on a miss, and returns a ready
                // pc3 or starts an async load and returns an oc3; other families go to the
                // platform branch at the end.
                qx0 resolver = (qx0) payload;
                nc3 request = (nc3) extra;
                l11 onAsyncCompletion = (l11) event;
                vx0 fontListAdapter = resolver.d;
                yb fontLoader = resolver.a;
                m0 platformAdapter = resolver.e;
                px0 family = request.a;
                Object result;
                if (!(family instanceof tx0)) {
                    result = null;
                } else {
                    List fonts = ((tx0) family).f;
                    ry0 searchWeight = request.b;
                    boolean searchStyle = request.c;
                    ArrayList matches = new ArrayList<>(fonts.size());
                    int size = fonts.size();
                    // Exact pass: a font qualifies when fb1.k matches its weight to the requested
                    // one and the style flag is false; with the flag true this pass collects
                    // nothing and the weight fallback below always runs.
                    for (int i = 0; i < size; i++) {
                        Object font = fonts.get(i);
                        if (fb1.k(((ai2) font).b, searchWeight) && !searchStyle) {
                            matches.add(font);
                        }
                    }
                    if (matches.isEmpty()) {
                        ArrayList matchingStyleEntries = new ArrayList<>(fonts.size());
                        int styleSize = fonts.size();
                        // With searchStyle false every font is kept; with it true the list stays
                        // empty and fonts is left as is, so the fallback works on the full list
                        // either way.
                        for (int i = 0; i < styleSize; i++) {
                            Object font = fonts.get(i);
                            if (!searchStyle) {
                                matchingStyleEntries.add(font);
                            }
                        }
                        if (!matchingStyleEntries.isEmpty()) {
                            fonts = matchingStyleEntries;
                        }
                        // Pick the closest available weight
                        int normalCompare = searchWeight.a(ry0.e);
                        int desiredWeight = searchWeight.d;
                        // Requests ordered below ry0.e prefer the nearest lighter weight: the scan
                        // keeps lower as the heaviest candidate under the target and higher as the
                        // lightest above it, stopping early on an equal weight. If fb1.q orders
                        // numerically, candidates 200 and 400 for a target of 300 leave lower 200
                        // and higher 400, and this branch picks 200.
                        if (normalCompare < 0) {
                            int count = fonts.size();
                            ry0 lower = null;
                            ry0 higher = null;
                            for (int i = 0; i < count; i++) {
                                ry0 candidate = ((ai2) fonts.get(i)).b;
                                int weight = candidate.d;
                                if (fb1.q(weight, desiredWeight) < 0) {
                                    if (lower == null || fb1.q(weight, lower.d) > 0) {
                                        lower = candidate;
                                    }
                                } else {
                                    if (fb1.q(weight, desiredWeight) <= 0) {
                                        lower = candidate;
                                        higher = lower;
                                        break;
                                    }
                                    if (higher == null || fb1.q(weight, higher.d) < 0) {
                                        higher = candidate;
                                    }
                                }
                            }
                            // With nothing lighter the closest heavier weight is used; on an empty
                            // list both stay null and the filter runs against null.
                            if (lower == null) {
                                lower = higher;
                            }
                            matches = new ArrayList<>(fonts.size());
                            int filterSize = fonts.size();
                            for (int i = 0; i < filterSize; i++) {
                                Object font = fonts.get(i);
                                if (fb1.k(((ai2) font).b, lower)) {
                                    matches.add(font);
                                }
                            }
                        } else {
                            ry0 medium = ry0.f;
                            // Requests ordered above ry0.f run the same scan but prefer higher
                            // whenever it exists, so the same 200 and 400 candidates give 400
                            // here.
                            if (searchWeight.a(medium) > 0) {
                                int count = fonts.size();
                                ry0 lower = null;
                                ry0 higher = null;
                                for (int i = 0; i < count; i++) {
                                    ry0 candidate = ((ai2) fonts.get(i)).b;
                                    int weight = candidate.d;
                                    if (fb1.q(weight, desiredWeight) < 0) {
                                        if (lower == null || fb1.q(weight, lower.d) > 0) {
                                            lower = candidate;
                                        }
                                    } else {
                                        if (fb1.q(weight, desiredWeight) <= 0) {
                                            lower = candidate;
                                            higher = lower;
                                            break;
                                        }
                                        if (higher == null || fb1.q(weight, higher.d) < 0) {
                                            higher = candidate;
                                        }
                                    }
                                }
                                if (higher != null) {
                                    lower = higher;
                                }
                                matches = new ArrayList<>(fonts.size());
                                int filterSize = fonts.size();
                                for (int i = 0; i < filterSize; i++) {
                                    Object font = fonts.get(i);
                                    if (fb1.k(((ai2) font).b, lower)) {
                                        matches.add(font);
                                    }
                                }
                            } else {
                                // Between the two thresholds only candidates not above ry0.f by
                                // fb1.q are scanned, again preferring the nearest heavier one
                                // among them.
                                int count = fonts.size();
                                ry0 lower = null;
                                ry0 higher = null;
                                for (int i = 0; i < count; i++) {
                                    ry0 candidate = ((ai2) fonts.get(i)).b;
                                    if (fb1.q(candidate.d, medium.d) <= 0) {
                                        int weight = candidate.d;
                                        if (fb1.q(weight, desiredWeight) < 0) {
                                            if (lower == null || fb1.q(weight, lower.d) > 0) {
                                                lower = candidate;
                                            }
                                        } else {
                                            if (fb1.q(weight, desiredWeight) <= 0) {
                                                lower = candidate;
                                                higher = lower;
                                                break;
                                            }
                                            if (higher == null || fb1.q(weight, higher.d) < 0) {
                                                higher = candidate;
                                            }
                                        }
                                    }
                                }
                                if (higher != null) {
                                    lower = higher;
                                }
                                matches = new ArrayList<>(fonts.size());
                                int filterSize = fonts.size();
                                for (int i = 0; i < filterSize; i++) {
                                    Object font = fonts.get(i);
                                    if (fb1.k(((ai2) font).b, lower)) {
                                        matches.add(font);
                                    }
                                }
                                // If that restricted pass matched nothing, the scan repeats over
                                // candidates at or above ry0.f, still preferring the heavier side.
                                if (matches.isEmpty()) {
                                    ry0 minimum = ry0.f;
                                    int widerCount = fonts.size();
                                    ry0 widerLower = null;
                                    ry0 widerHigher = null;
                                    for (int i = 0; i < widerCount; i++) {
                                        ry0 candidate = ((ai2) fonts.get(i)).b;
                                        if (minimum == null || fb1.q(candidate.d, minimum.d) >= 0) {
                                            int weight = candidate.d;
                                            if (fb1.q(weight, desiredWeight) < 0) {
                                                if (widerLower == null || fb1.q(weight, widerLower.d) > 0) {
                                                    widerLower = candidate;
                                                }
                                            } else {
                                                if (fb1.q(weight, desiredWeight) <= 0) {
                                                    widerLower = candidate;
                                                    widerHigher = widerLower;
                                                    break;
                                                }
                                                if (widerHigher == null || fb1.q(weight, widerHigher.d) < 0) {
                                                    widerHigher = candidate;
                                                }
                                            }
                                        }
                                    }
                                    if (widerHigher != null) {
                                        widerLower = widerHigher;
                                    }
                                    matches = new ArrayList<>(fonts.size());
                                    int widerFilterSize = fonts.size();
                                    for (int i = 0; i < widerFilterSize; i++) {
                                        Object font = fonts.get(i);
                                        if (fb1.k(((ai2) font).b, widerLower)) {
                                            matches.add(font);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    qj outerSettings = fontListAdapter.a;
                    a72 drawableResult;
                    if (matches.size() > 0) {
                        ai2 match = (ai2) matches.get(0);
                        da2 lock = (da2) outerSettings.c;
                        Object cachedFamily;
                        lookup: {
                            // First lookup runs under the same lock as the store below: a hit in
                            // outerSettings.a, or else outerSettings.b, leaves the labelled block
                            // early with value.a.
                            synchronized (lock) {
                                kn cacheEntry = new kn(match);
                                jn value = (jn) ((sq1) outerSettings.a).a(cacheEntry);
                                if (value == null) {
                                    value = (jn) ((cz1) outerSettings.b).g(cacheEntry);
                                }
                                if (value != null) {
                                    cachedFamily = value.a;
                                    break lookup;
                                }
                            }
                            // The load runs outside the lock, so other lookups are not held up
                            // while it works; if fontLoader.b throws, the platform adapter's
                            // result is used instead and stored the same way.
                            try {
                                cachedFamily = fontLoader.b(match);
                            } catch (Exception e) {
                                cachedFamily = platformAdapter.c(request);
                            }
                            kn key = new kn(match);
                            synchronized ((da2) outerSettings.c) {
                                // A null result is recorded through outerSettings.b.l and a
                                // non-null one through outerSettings.a.b, each wrapped in a new
                                // jn.
                                if (cachedFamily == null) {
                                    ((cz1) outerSettings.b).l(key, new jn(null));
                                } else {
                                    ((sq1) outerSettings.a).b(key, new jn(cachedFamily));
                                }
                            }
                        }
                        // A null cached value still yields a family by asking the platform
                        // adapter.
                        Object fontFamily = cachedFamily == null ? platformAdapter.c(request) : cachedFamily;
                        Object globalResult = xr0.M(request.d, fontFamily, match, request.b, request.c ? 1 : 0);
                        drawableResult = new a72(null, globalResult);
                    } else {
                        Object fontFamily = platformAdapter.c(request);
                        drawableResult = new a72(null, fontFamily);
                    }
                    List pendingFonts = (List) drawableResult.d;
                    Object nativeResult = drawableResult.e;
                    // No pending list means the result is complete and is returned as a pc3 at
                    // once; otherwise an um is launched through qs1.D with hf0.UNDISPATCHED and
                    // the returned oc3 wraps it.
                    if (pendingFonts == null) {
                        result = new pc3(nativeResult, true);
                    } else {
                        um resourceLoaderScope = new um(pendingFonts, nativeResult, request, fontListAdapter.a, onAsyncCompletion, fontLoader);
                        qs1.D(fontListAdapter.b, null, hf0.UNDISPATCHED, new rk(resourceLoaderScope, null, (byte) 8), 1);
                        result = new oc3(resourceLoaderScope);
                    }
                }
                // Platform path for families that are not tx0: a null or mh0 family gets da2.c
                // with no name, a p21 family gets "sans-serif", and any other family leaves
                // platformResult null and calls zr0.m with an error message.
                if (result == null) {
                    px0 fallbackFamily = request.a;
                    // Style is the int 1 when request.c is true, else 0, the same mapping the
                    // cache path passes to xr0.M.
                    int style = request.c ? 1 : 0;
                    ry0 weight = request.b;
                    pc3 platformResult;
                    platform: {
                        Typeface typeface;
                        if (fallbackFamily != null && !(fallbackFamily instanceof mh0)) {
                            if (!(fallbackFamily instanceof p21)) {
                                result = null;
                                platformResult = null;
                                break platform;
                            }
                            typeface = da2.c("sans-serif", weight, style);
                            result = null;
                        } else {
                            result = null;
                            typeface = da2.c(null, weight, style);
                        }
                        platformResult = new pc3(typeface, true);
                    }
                    if (platformResult != null) {
                        result = platformResult;
                    } else {
                        zr0.m("Could not load font");
                    }
                }
                return result;
            }
            case 10: {
                AtomicBoolean flag = (AtomicBoolean) payload;
                xq2 done = (ot) extra;
                hd3 result = hd3.a;
                // compareAndSet lets only the first call reach done.k; later calls return the same
                // value but complete nothing.
                if (flag.compareAndSet(false, true)) done.k(result);
                return result;
            }
            case 11: {
                u41 handler = (u41) payload;
                wa scrollRunnable = (wa) extra;
                // Cancels any still-queued run of scrollRunnable on handler.f; a run already in
                // progress is not affected.
                handler.f.removeCallbacks(scrollRunnable);
                return hd3.a;
            }
            case 12: {
                ChatRepository chatRepo = (ChatRepository) payload;
                String jid = (String) extra;
                long reactionTs = (Long) event;
                int flags = MainActivity.FLAGS;
                // The captured string is parsed as a Uri and the event supplies the long passed
                // first to send; the text is empty and completion goes through a SendCallback
                // wrapping ComposeLambdas kind 2.
                Uri uri = Uri.parse(jid);
                ComposeLambdas onDone = new ComposeLambdas((byte) 2);
                chatRepo.send(reactionTs, fb1.L(uri), "", fb1.L(""), new SendCallback(onDone, (byte) 0));
                return hd3.a;
            }
            case 13: {
                DateTimeFormatter formatter = (DateTimeFormatter) payload;
                ZonedDateTime dt = (ZonedDateTime) extra;
                String sender = (String) event;
                // Passes sender, a bullet separator and the formatted time to m52.m and returns
                // its result as is.
                return m52.m(sender, " • ", formatter.format(dt));
            }
            case 14: {
                ArrayList senders = (ArrayList) payload;
                p11 onSelect = (p11) extra;
                jj1 scope = (jj1) event;
                // Same registration pattern again, but the key comes from an ItemKeyWrapper around
                // KeySelectors kind 18 and the content lambda captures the selection callback.
                KeySelectors keySelector = new KeySelectors((byte) 18);
                int count = senders.size();
                ItemKeyWrapper key = new ItemKeyWrapper(keySelector, senders, (byte) 4);
                ItemContentTypeLambda contentType = new ItemContentTypeLambda(senders, (byte) 5);
                ItemContentLambda content = new ItemContentLambda(senders, onSelect, (byte) 3);
                scope.a0(count, key, contentType, new b60(-632812321, true, content));
                return hd3.a;
            }
            case 15: {
                String topic = (String) extra;
                // Delegates to PduComposer.writePart with the captured topic and part and the
                // event as the writer, returning its result unchanged.
                return PduComposer.writePart(topic, (PduPart) payload, (WspWriter) event);
            }
            case 16: {
                c80 sink = (c80) payload;
                dz1 callback = (dz1) extra;
                // The sink always receives the event first; the callback, when not null, sees the
                // same event afterwards.
                sink.z(event);
                if (callback != null) callback.a(event);
                return hd3.a;
            }
            case 17: {
                ff2 completion = (ff2) payload;
                Throwable state = (Throwable) extra;
                Throwable cause = (Throwable) event;
                // Under completion.c, a non-null cause other than CancellationException is handed
                // with state to is0.f, so cancellation never adds to the stored throwable; state,
                // null when none was captured, is then written to completion.e and the state flow
                // is given bf2.ShutDown with a null first argument.
                synchronized (completion.c) {
                    if (state != null) {
                        if (cause != null) {
                            if (cause instanceof CancellationException) {
                                cause = null;
                            }
                            if (cause != null) {
                                is0.f(state, cause);
                            }
                        }
                    } else {
                        state = null;
                    }
                    completion.e = state;
                    hz2 stateFlow = completion.u;
                    bf2 shutDown = bf2.ShutDown;
                    stateFlow.j(null, shutDown);
                }
                return hd3.a;
            }
            default: {
                ij2 result = (ij2) payload;
                nc3 request = (nc3) extra;
                qc3 nc = (qc3) event;
                // Under result.e, the request maps to nc in result.f when nc.a() is true;
                // otherwise sets.c(request) is called, so a value not ready is never stored by
                // this branch.
                synchronized ((da2) result.e) {
                    boolean ready = nc.a();
                    sq1 sets = (sq1) result.f;
                    if (ready) {
                        sets.b(request, nc);
                    } else {
                        sets.c(request);
                    }
                }
                return hd3.a;
            }
        }
    }
}
