/*
 * Bundles thirteen coroutine bodies in one class and picks one by the kind byte, so each instance
 * acts as a template for its kind. invoke never runs the template itself. It calls create to build
 * a fresh copy that carries over the captured values, and for kinds that take a receiver it also
 * stores that receiver in first. invokeSuspend then runs on the copy, reads first and second
 * according to kind, and returns the body's value (Unit for the logging and screen-switching
 * bodies). Any throwable raised by a body is rethrown as is.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.glance.session.SessionWorker;

import com.bravotro.messages.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import sun.misc.Unsafe;

/**
 * Several suspend lambdas sharing one class; {@code kind} selects the body that runs.
 */
public final class AppSuspendLambda extends SuspendLambda implements Function2 {
   /**
    * Selects the body in invoke, create and invokeSuspend; values 0 to 11 have their own cases and
    * any other value behaves as kind 12.
    */
   public final byte kind;
   /**
    * Not final because create stores the coroutine receiver here for kinds 4 to 8, 11 and 12; for
    * the remaining kinds it holds the first captured value.
    */
   public Object first;
   /**
    * Captured value that create copies unchanged into every new instance, whatever the kind.
    */
   public final Object second;

   /**
    * Used for the kinds that capture two values (0 to 3, 9 and 10), whose coroutine receiver is
    * not kept.
    */
   public AppSuspendLambda(Object first, Object second, Continuation continuation, byte kind) {
      super(2, continuation);
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   /**
    * Each call builds a fresh instance through create and runs the body on that copy, leaving this
    * template untouched. Kinds 2, 3 and 10 drop the body's return value and return Unit.
    */
   @Override
   public final Object invoke(Object receiver, Object continuation) {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      switch (kind) {
         case 0: {
            AppSuspendLambda instance0 = (AppSuspendLambda) create((CoroutineScope) receiver, (Continuation) continuation);
            return instance0.invokeSuspend(unit);
         }
         case 1: {
            AppSuspendLambda instance1 = (AppSuspendLambda) create((CoroutineScope) receiver, (Continuation) continuation);
            return instance1.invokeSuspend(unit);
         }
         case 2: {
            AppSuspendLambda instance2 = (AppSuspendLambda) create((CoroutineScope) receiver, (Continuation) continuation);
            instance2.invokeSuspend(unit);
            return unit;
         }
         case 3: {
            AppSuspendLambda instance3 = (AppSuspendLambda) create((CoroutineScope) receiver, (Continuation) continuation);
            instance3.invokeSuspend(unit);
            return unit;
         }
         case 4: {
            AppSuspendLambda instance4 = (AppSuspendLambda) create((CoroutineScope) receiver, (Continuation) continuation);
            return instance4.invokeSuspend(unit);
         }
         case 5: {
            AppSuspendLambda instance5 = (AppSuspendLambda) create((PreferencesData) receiver, (Continuation) continuation);
            return instance5.invokeSuspend(unit);
         }
         case 6: {
            AppSuspendLambda instance6 = (AppSuspendLambda) create((PreferencesData) receiver, (Continuation) continuation);
            return instance6.invokeSuspend(unit);
         }
         case 7: {
            AppSuspendLambda instance7 = (AppSuspendLambda) create((CoroutineScope) receiver, (Continuation) continuation);
            return instance7.invokeSuspend(unit);
         }
         case 8: {
            AppSuspendLambda instance8 = (AppSuspendLambda) create((ProtoMessage) receiver, (Continuation) continuation);
            return instance8.invokeSuspend(unit);
         }
         case 9: {
            AppSuspendLambda instance9 = (AppSuspendLambda) create((CoroutineScope) receiver, (Continuation) continuation);
            return instance9.invokeSuspend(unit);
         }
         case 10: {
            AppSuspendLambda instance10 = (AppSuspendLambda) create((CoroutineScope) receiver, (Continuation) continuation);
            instance10.invokeSuspend(unit);
            return unit;
         }
         case 11: {
            AppSuspendLambda instance11 = (AppSuspendLambda) create((JobRegistry) receiver, (Continuation) continuation);
            return instance11.invokeSuspend(unit);
         }
         default: {
            AppSuspendLambda instance12 = (AppSuspendLambda) create((ConversationState) receiver, (Continuation) continuation);
            return instance12.invokeSuspend(unit);
         }
      }
   }

   /**
    * Kinds 0 to 3, 9 and 10 take both captured values from this template and ignore value. The
    * other kinds take only second and put value, the receiver, into first. The casts check each
    * captured value's type at the moment the copy is made.
    */
   @Override
   public final Continuation create(Object value, Continuation continuation) {
      byte kind = this.kind;
      Object lateinit = second;
      switch (kind) {
         case 0: {
            return new AppSuspendLambda((ChatRepository) first, (Uri) lateinit, continuation, (byte) 0);
         }
         case 1: {
            return new AppSuspendLambda((MessageRepository) first, (Context) lateinit, continuation, (byte) 1);
         }
         case 2: {
            return new AppSuspendLambda((String) first, (ChatItem) lateinit, continuation, (byte) 2);
         }
         case 3: {
            return new AppSuspendLambda((TextDirection) first, (List) lateinit, continuation, (byte) 3);
         }
         case 4: {
            AppSuspendLambda copy4 = new AppSuspendLambda((ReferenceHolder) lateinit, continuation, (byte) 4);
            copy4.first = value;
            return copy4;
         }
         case 5: {
            AppSuspendLambda copy5 = new AppSuspendLambda((ArrayList) lateinit, continuation, (byte) 5);
            copy5.first = value;
            return copy5;
         }
         case 6: {
            AppSuspendLambda copy6 = new AppSuspendLambda((Set) lateinit, continuation, (byte) 6);
            copy6.first = value;
            return copy6;
         }
         case 7: {
            AppSuspendLambda copy7 = new AppSuspendLambda((BlockingCall) lateinit, continuation, (byte) 7);
            copy7.first = value;
            return copy7;
         }
         case 8: {
            AppSuspendLambda copy8 = new AppSuspendLambda((EntryHolder) lateinit, continuation, (byte) 8);
            copy8.first = value;
            return copy8;
         }
         case 9: {
            return new AppSuspendLambda((MessageRepository) first, (String) lateinit, continuation, (byte) 9);
         }
         case 10: {
            return new AppSuspendLambda((MainActivity) first, (MutableState) lateinit, continuation, (byte) 10);
         }
         case 11: {
            AppSuspendLambda copy11 = new AppSuspendLambda((SessionWorker) lateinit, continuation, (byte) 11);
            copy11.first = value;
            return copy11;
         }
         default: {
            AppSuspendLambda copy12 = new AppSuspendLambda((ConversationState) lateinit, continuation, (byte) 12);
            copy12.first = value;
            return copy12;
         }
      }
   }

   /**
    * Every case first hands result to xr0.N before reading first and second.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      try {
         byte kind = this.kind;
         Unit r1 = Unit.INSTANCE;
         int resumeFlag = 0;
         // Stays null; cases 5 and 6 return it when a class name is missing or the frozen check
         // trips.
         PreferencesData old = null;
         Object lateinit = second;
         switch (kind) {
            case 0: {
               xr0.N(result);
               // Opens imageUri through the static openUri with the repository's Application. The
               // getClass call on messages only makes a null messages field fail here with a
               // NullPointerException.
               ChatRepository chatRepository = (ChatRepository) first;
               MessageRepository messageRepository = chatRepository.messages;
               Application app = chatRepository.application;
               Uri imageUri = (Uri) lateinit;
               messageRepository.getClass();
               return MessageRepository.openUri(app, imageUri);
            }
            case 1: {
               xr0.N(result);
               return ((MessageRepository) first).load((Context) lateinit);
            }
            case 2: {
               xr0.N(result);
               // Each detected line direction is mapped through MappingLambda kind 15 and joined
               // with commas, then logged with the chat item's id.
               String directions = CollectionUtils.joinToString(BidiUtils.detectLineDirections((String) first), ",", null, null, new MappingLambda((byte) 15), 30);
               Log.d("BubbleDirection", "id=" + ((ChatItem) lateinit).id + " dirs=" + directions);
               return r1;
            }
            case 3: {
               xr0.N(result);
               TextDirection f = (TextDirection) first;
               // RTL selects code 2 and every other direction code 1, so an LTR query logs the
               // name returned by nameOf(1).
               String name = DirectionNames.nameOf(f == TextDirection.RTL ? 2 : 1);
               List rows = (List) lateinit;
               Log.d("ForwardBidi", "query dir=" + name + " rows=" + rows.size());
               return r1;
            }
            case 4: {
               xr0.N(result);
               CoroutineScope lambda = (CoroutineScope) first;
               ReferenceHolder holder = (ReferenceHolder) lateinit;
               // Takes the current job out of holder.jobRef, leaving the slot null, and passes it
               // with the holder to the new AttemptCoroutine.
               Job expected = (Job) holder.jobRef.getAndSet(null);
               AtomicReference atomicReference = holder.jobRef;
               LaunchedJob launched = CoroutineLauncher.launch(lambda, null, null, new AttemptCoroutine(expected, holder, null, (byte) 2), 3);
               // Publish the new job only while no other job is stored.
               while (true) {
                  if (atomicReference.compareAndSet(null, launched)) {
                     resumeFlag = 1;
                  } else if (atomicReference.get() == null) {
                     // The compareAndSet failed, yet the slot reads null again, so something
                     // cleared it in between; retry instead of reporting failure.
                     continue;
                  }
                  // Returns true when the new job was stored. Returns false when another job
                  // already occupied the slot; launched is then not recorded in jobRef.
                  return Boolean.valueOf(resumeFlag != 0);
               }
            }
            case 5: {
               xr0.N(result);
               // Works on a copy: the source map is wrapped read-only and copied, so first is not
               // modified and the result comes from a new PreferencesData.
               Map snapshot = Collections.unmodifiableMap(((PreferencesData) first).map);
               snapshot.getClass();
               LinkedHashMap copied = new LinkedHashMap<>(snapshot);
               PreferencesData pre = new PreferencesData(copied, false);
               ArrayList items = (ArrayList) lateinit;
               PreferenceKey k = PreferenceKeys.PROVIDERS;
               // PROVIDERS becomes the set of every receiver's runtime class name, with duplicates
               // collapsed by toSet.
               ArrayList receiverNames = new ArrayList<>(CollectionSizes.sizeOf(items));
               for (int index = 0; index < items.size(); index++) {
                  receiverNames.add(((StateMachineOwner) items.get(index)).getClass().getName());
               }
               Set pos = (Set) CollectionUtils.toSet(receiverNames);
               pre.set(k, pos);
               for (int index = 0; index < items.size(); index++) {
                  StateMachineOwner rec = (StateMachineOwner) items.get(index);
                  // getCanonicalName is null for local and anonymous classes. One such receiver or
                  // provider makes this case return old, null, instead of the partly built
                  // preferences.
                  String receiverName = rec.getClass().getCanonicalName();
                  if (receiverName == null) {
                     Logger3.error("no receiver name");
                     return old;
                  } else {
                     // Each receiver gets its own key from its canonical name, and that key maps
                     // to its provider's canonical name.
                     PreferenceKey info = PreferenceKeyFactory.forReceiver(receiverName);
                     String provNam = rec.getProvider().getClass().getCanonicalName();
                     if (provNam == null) {
                        Logger3.error("no provider name");
                        return old;
                     } else {
                        pre.set(info, provNam);
                     }
                  }
               }
               return pre.toPreferences();
            }
            case 6: {
               xr0.N(result);
               // Prunes PROVIDERS down to names still present in second. With stored {A, B, C} and
               // second {A, C}, removal is [B], PROVIDERS becomes {A, C} and the key for receiver
               // B is dropped.
               PreferencesData dat = (PreferencesData) first;
               PreferenceKey providerKeys = PreferenceKeys.PROVIDERS;
               LinkedHashMap values = dat.map;
               Set cached = (Set) values.get(providerKeys);
               // Without a stored PROVIDERS set, or when removal ends up empty, the original dat
               // is returned as is.
               if (cached != null) {
                  Set existing = (Set) lateinit;
                  ArrayList removal = new ArrayList();
                  for (Object candidate : cached) {
                     if (!existing.contains((String) candidate)) {
                        removal.add(candidate);
                     }
                  }
                  if (!removal.isEmpty()) {
                     Map snapshot = Collections.unmodifiableMap(values);
                     snapshot.getClass();
                     // Edits a copy of the map so dat itself stays unchanged.
                     Map _mMap = new LinkedHashMap<>(snapshot);
                     AtomicBoolean frozen = new AtomicBoolean(false);
                     PreferenceKey providersKey = PreferenceKeys.PROVIDERS;
                     Set names = (Set) WidgetUiHelpers.minus(cached, removal);
                     if (!frozen.get()) {
                        if (names instanceof Set) {
                           // The remaining names are stored as an unmodifiable set.
                           Set frozenNames = Collections.unmodifiableSet((Set) CollectionUtils.toSet((Iterable) names));
                           _mMap.put(providersKey, frozenNames);
                        } else {
                           _mMap.put(providersKey, names);
                        }
                        for (int index = 0; index < removal.size(); index++) {
                           String name = (String) removal.get(index);
                           PreferenceKey infoKey = PreferenceKeyFactory.forReceiver(name);
                           if (frozen.get()) {
                              Logger3.illegalState("Do mutate preferences once returned to DataStore.");
                              return old;
                           }
                           _mMap.remove(infoKey);
                        }
                        Map remaining = Collections.unmodifiableMap(_mMap);
                        remaining.getClass();
                        return new PreferencesData(new LinkedHashMap<>(remaining), true);
                     }
                     Logger3.illegalState("Do mutate preferences once returned to DataStore.");
                     return old;
                  }
               }
               return dat;
            }
            case 7: {
               xr0.N(result);
               // Runs body on the calling thread after registering threadState as a completion
               // handler on the context's job. An InterruptedException from the body becomes a
               // CancellationException with the interrupt as its cause.
               ue0 newContext = ((CoroutineScope) first).getCoroutineContext();
               BlockingCall body = (BlockingCall) lateinit;
               try {
                  // Keeps the InterruptedException handler below reachable for the compiler.
                  if (false) {
                     throw (InterruptedException) null;
                  }
                  InterruptibleThreadState threadState = new InterruptibleThreadState();
                  // The handle from invokeOnCompletion is kept on threadState before the state
                  // loop starts reading it.
                  threadState.cancelHandle = JobHelpers.invokeOnCompletion(JobHelpers.jobOf(newContext), true, threadState);
                  while (true) {
                     Unsafe unsafe = UnsafeAccess.UNSAFE;
                     long stateOffset = InterruptibleThreadState.STATE_OFFSET;
                     // States 0, 2 and 3 all go on to run body. For 0, the compareAndSwap to the
                     // same value retries only if the state changed meanwhile. Any other value
                     // goes to invalidState.
                     int state = unsafe.getIntVolatile(threadState, stateOffset);
                     if (state != 0) {
                        if (state != 2 && state != 3) {
                           InterruptibleThreadState.invalidState(state);
                           throw null;
                        }
                     } else if (!unsafe.compareAndSwapInt(threadState, stateOffset, state, 0)) {
                        continue;
                     }
                     try {
                        return body.invoke();
                     } finally {
                        // clearInterrupt runs after body however it ends, by returning or by
                        // throwing.
                        threadState.clearInterrupt();
                     }
                  }
               } catch (InterruptedException interruptedException) {
                  throw new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(interruptedException);
               }
            }
            case 8: {
               xr0.N(result);
               // Rebuilds pf keeping its count and replacing its items with one ItemMessage per
               // entry of eh.entries whose value is in eh.allowed. With entries {a=3, b=7} and
               // allowed {3}, only the item (a, 3) is added.
               ProtoMessage pf = (ProtoMessage) first;
               ActionRequestBuilder builder = (ActionRequestBuilder) pf.newBuilder(5);
               // The builder is seeded from pf only when its base instance differs, so afterwards
               // it holds pf's fields either way.
               if (!builder.instance.equals(pf)) {
                  builder.ensureMutable();
                  ActionRequestBuilder.copyOnWrite(builder.value, pf);
               }

               EntryHolder eh = (EntryHolder) lateinit;

               ActionRequestBuilder messageBuilder = (MessageBuilder) builder;

               int count = ((ProtoMessage) messageBuilder.value).getCount();

               // ensureMutable precedes every write to a builder's value, including this rewrite
               // of count with its own current value.
               messageBuilder.ensureMutable();
               ((ProtoMessage) messageBuilder.value).setCount(count);

               messageBuilder.ensureMutable();
               ((ProtoMessage) messageBuilder.value).clearItems();

               Iterator iterator = eh.entries.entrySet().iterator();

               ItemKey itemKey;

               for (;;) {
                  if (!iterator.hasNext()) {
                     break;
                  }

                  Map.Entry entry = (Map.Entry) iterator.next();
                  itemKey = (ItemKey) entry.getKey();
                  int value = ((Number) entry.getValue()).intValue();
                  // Membership is tested with a boxed Integer, so allowed matches only when it
                  // holds Integer values.
                  if (!eh.allowed.contains(new Integer(value))) {
                     continue;
                  }

                  ActionRequestBuilder itemBuilder = ItemMessage.newBuilder();
                  itemBuilder.ensureMutable();
                  ((ItemMessage) itemBuilder.value).setKey(itemKey);

                  itemBuilder.ensureMutable();
                  ((ItemMessage) itemBuilder.value).setValue(value);
                  messageBuilder.ensureMutable();
                  ((ProtoMessage) messageBuilder.value).addItem((ItemMessage) itemBuilder.build());
               }
               return messageBuilder.build();
            }
            case 9: {
               xr0.N(result);
               // Uses the stored thread id for the address when one exists, otherwise
               // resolveThreadId; either way the result is returned boxed as a Long.
               MessageRepository messageRepository = (MessageRepository) first;
               String address = (String) lateinit;
               Long threadId = messageRepository.findThreadId(address);
               long value = threadId != null ? threadId.longValue() : MessageRepository.resolveThreadId(messageRepository, address, null, 0, null, 30);
               return new Long(value);
            }
            case 10: {
               xr0.N(result);
               // Consumes the id waiting in conversationIdState. It moves to pendingIdState, the
               // passed MutableState and conversationIdState are both set to null, and the screen
               // is chosen from the id's sign.
               MainActivity activity = (MainActivity) first;
               MutableState conversationId = (MutableState) lateinit;
               MutableValueFlow mutableState = activity.conversationIdState;
               Long cid = (Long) mutableState.getValue();
               if (cid != null) {
                  long conversationId2 = cid.longValue();
                  activity.pendingIdState.setValue(cid);
                  conversationId.setValue(null);
                  // A positive id such as 42 opens "chat"; 0 or a negative id opens "list".
                  activity.setScreen(conversationId2 > 0L ? "chat" : "list");
                  // Clearing the id makes a later run without a new id skip this whole block.
                  mutableState.setValue(null);

                  final Long idLong = new Long(conversationId2);
                  boolean contains = PendingNotifications.containsId(idLong);

                  if (contains) {
                     PendingNotifications.ids.remove(idLong);
                     // The long id is narrowed to int, keeping its low 32 bits. For id 42, this
                     // cancels notification 42 with no tag and notification 42 tagged "failed".
                     int i = (int) idLong.longValue();
                     Integer idInt = i;
                     Integer intValue = i;
                     NotificationHelper notificationHelper = new NotificationHelper(activity);

                     notificationHelper.cancel(idInt.intValue(), null);
                     notificationHelper.cancel(intValue.intValue(), "failed");
                  }
               }
               return r1;
            }
            case 11: {
               xr0.N(result);
               // Returns the sessions entry keyed by the SessionWorker's k field, cast to
               // TaskScope.
               JobRegistry jobsFlow = (JobRegistry) first;
               String jobName = ((SessionWorker) lateinit).k;
               return (TaskScope) jobsFlow.sessions.get(jobName);
            }
            default:
               xr0.N(result);

               ConversationState current = (ConversationState) first;

               ConversationState other = (ConversationState) lateinit;

               // True only when current and other are the same object and other is neither a
               // ChatDraft nor a SystemState; equal but distinct objects give false.
               if (!(other instanceof ChatDraft) && !(other instanceof SystemState) && current == other) {
                  resumeFlag = 1;
               }

               return Boolean.valueOf(resumeFlag != 0);
         }
      } catch (Throwable thrown) {
         // sneakyThrow never returns, so this throw only closes the path; the caller sees the
         // original throwable.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Used for the receiver-taking kinds; first stays null until create assigns the receiver to the
    * new copy.
    */
   public AppSuspendLambda(Object second, Continuation continuation, byte kind) {
      super(2, continuation);
      this.kind = kind;
      this.second = second;
   }

   // Rethrows any throwable, checked or not, without wrapping it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
