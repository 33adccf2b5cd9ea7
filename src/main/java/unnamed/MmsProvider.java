/*
 * Wraps one target object whose type is fixed by the kind tag that each constructor sets, so each
 * method works only on instances whose target has the type it casts to. The content-resolver
 * methods read the platform MMS store: findRecentMmsBatch probes ids through getMmsPartTypes,
 * loadSyncedMessages combines getMmsAddresses and getMmsTextParts, and getPendingDownloads retries
 * queryMmsRows with a smaller projection. Other kinds hold a shortcut snapshot, profile-installer
 * result logging, spring and decay animation state, per-pointer history for building input
 * changes, text-drag selection handling, a magnifier, focus and keyboard helpers, and an autofill
 * bridge. The target field is mutable, and animateBy replaces it while running.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.LocusId;
import android.content.pm.ShortcutInfo;
import android.database.Cursor;
import android.graphics.Region;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.PersistableBundle;
import android.provider.Telephony;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Magnifier;

import androidx.profileinstaller.ProfileInstallReceiver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements both callback interfaces on one class, so which overrides are usable depends on the
 * target the instance was built with.
 */
public class MmsProvider implements InstallCallback, MotionTracker {

   /**
    * Tag set once per constructor, for example 27 for an array of springs and 28 for one spring;
    * getItem and toString switch on it.
    */
   public final byte kind;
   /**
    * Untyped payload that every method casts to the type it needs, so calling a method on an
    * instance built with another target fails with ClassCastException.
    */
   public Object target;

   /**
    * Snapshots a ShortcutInfo into a ShortcutInfoData target with kind 16, keeping the id,
    * intents, labels, categories, persons, locus id, rank and extras.
    */
   public MmsProvider(Context context, ShortcutInfo info) {
      this.kind = 16;
      ShortcutInfoData shortcut = new ShortcutInfoData();
      this.target = shortcut;
      shortcut.context = context;
      ((ShortcutInfoData)this.target).shortcutId = info.getId();
      info.getPackage();
      // getIntents must not return null here, and Arrays.copyOf gives the snapshot its own array.
      Intent[] intents = info.getIntents();
      ((ShortcutInfoData)this.target).intents = Arrays.copyOf(intents, intents.length);
      ((ShortcutInfoData)this.target).activity = info.getActivity();
      ((ShortcutInfoData)this.target).shortLabel = info.getShortLabel();
      ((ShortcutInfoData)this.target).longLabel = info.getLongLabel();
      ((ShortcutInfoData)this.target).disabledMessage = info.getDisabledMessage();
      info.getDisabledReason();
      ((ShortcutInfoData)this.target).categories = info.getCategories();
      PersistableBundle extras = info.getExtras();
      PersonInfo[] persons = null;
      PersonInfo[] result = persons;
      if(extras != null) {
         result = persons;
         // Persons are rebuilt from extras: extraPersonCount gives N, and entries sit under
         // extraPerson_1 to extraPerson_N; without the count key the persons field stays null.
         if(((BaseBundle)extras).containsKey("extraPersonCount")) {
            int count = ((BaseBundle)extras).getInt("extraPersonCount");
            persons = new PersonInfo[count];

            PersonInfo person = null;
            // The update clause stores the person built in the body into slot i and then
            // increments, so with a count of 2 extraPerson_1 lands in slot 0 and extraPerson_2 in
            // slot 1.
            for(int i = 0; i < count; persons[i++] = person) {
               int number = i + 1;
               // A count larger than the stored entries makes getPersistableBundle return null,
               // and the next line then throws NullPointerException.
               PersistableBundle personBundle = extras.getPersistableBundle("extraPerson_" + number);
               String name = personBundle.getString("name");
               String uri = personBundle.getString("uri");
               String key = personBundle.getString("key");
               boolean isBot = personBundle.getBoolean("isBot");
               boolean isImportant = personBundle.getBoolean("isImportant");
               person = new PersonInfo();
               person.name = name;
               // The bundle holds no icon, so each rebuilt person has none.
               person.icon = null;
               person.uri = uri;
               person.key = key;
               person.isBot = isBot;
               person.isImportant = isImportant;
            }

            result = persons;
         }
      }

      ((ShortcutInfoData)this.target).persons = result;
      info.getUserHandle();
      info.getLastChangedTimestamp();
      // Capabilities are copied only on API 30 or later.
      if(Build.VERSION.SDK_INT >= 30) {
         ShortcutHelper.applyCapabilities(info);
      }

      info.isDynamic();
      info.isPinned();
      info.isDeclaredInManifest();
      info.isImmutable();
      info.isEnabled();
      info.hasKeyFieldsOnly();
      LocusKey locusKey = null;
      // A locus id is converted only when present; an empty id is passed to
      // Errors.illegalArgument, and the throw null after it stops construction even if that helper
      // returns.
      if(info.getLocusId() != null) {
         LocusId locusId = info.getLocusId();
         NullChecks.checkNotNull(locusId, "locusId cannot be null");
         String id = locusId.getId();
         if(TextUtils.isEmpty(id)) {
            Errors.illegalArgument("id cannot be empty");
            throw null;
         }
         locusKey = new LocusKey(id);
      }
      ((ShortcutInfoData)this.target).locusId = locusKey;
      ((ShortcutInfoData)this.target).rank = info.getRank();
      ((ShortcutInfoData)this.target).extras = info.getExtras();
   }

   /**
    * Generic constructor used for nested helpers, for example the kind 19 wrapper built around a
    * view.
    */
   public MmsProvider(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Returns the newest MMS whose part list has at least two entries, or null. Up to 20 ids are
    * listed newest first, ties going to the higher id, and any listing failure just leaves fewer
    * ids. Each id is then probed in order; a failed probe is wrapped in CaughtFailure and skipped.
    * With ids [50, 49, 48], where 50 has one part and 49 has three, the result is MmsBatch(49, 3,
    * parts of 49), the middle value being the number of ids listed.
    */
   public static MmsBatch findRecentMmsBatch(MmsProvider provider) {
      ArrayList ids = new ArrayList<>();
      // Failures while listing the latest messages are ignored.
      try {
         // ContentResolver.query has no limit argument, so the LIMIT clause rides on the sort
         // order string.
         Cursor cursor = ((ContentResolver)provider.target).query(Telephony.Mms.CONTENT_URI, new String[]{"_id"}, (String)null, (String[])null, "date DESC, _id DESC LIMIT 20");
         if(cursor != null) {
            try {
               while(cursor.moveToNext()) {
                  ids.add(Long.valueOf(cursor.getLong(0)));
               }
            } catch (Throwable e) {
               try {
                  throw e;
               } finally {
                  CloseHelper.closeFinally(cursor, e);
               }
            }

            // Normal path: the cursor is closed after all rows are read.
            cursor.close();
         }
      } catch (Throwable ignored) {
      }

      int size = ids.size();
      for(int i = 0; i < size; i++) {
         long id = ((Number)ids.get(i)).longValue();
         Object result;
         try {
            result = provider.getMmsPartTypes(id);
         } catch (Throwable e) {
            result = new CaughtFailure(e);
         }

         // A probe failure and a list of fewer than two parts are both treated as no match.
         List partTypes = result instanceof CaughtFailure ? null : (List)result;
         if(partTypes != null && partTypes.size() >= 2) {
            return new MmsBatch(id, ids.size(), partTypes);
         }
      }

      return null;
   }

   @Override
   public final void onResult(int code, Serializable data) {
      String message;
      switch(code) {
      case 1:
         message = "RESULT_INSTALL_SUCCESS";
         break;
      case 2:
         message = "RESULT_ALREADY_INSTALLED";
         break;
      case 3:
         message = "RESULT_UNSUPPORTED_ART_VERSION";
         break;
      case 4:
         message = "RESULT_NOT_WRITABLE";
         break;
      case 5:
         message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
         break;
      case 6:
         message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
         break;
      case 7:
         message = "RESULT_IO_EXCEPTION";
         break;
      case 8:
         message = "RESULT_PARSE_EXCEPTION";
         break;
      case 10:
         message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
         break;
      case 11:
         message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
         break;
      default:
         message = "";
         break;
      }

      // Codes 6, 7 and 8 are logged as errors with data cast to Throwable, so for those codes data
      // must be a Throwable or null.
      if(code != 6 && code != 7 && code != 8) {
         Log.d("ProfileInstaller", message);
      } else {
         Log.e("ProfileInstaller", message, (Throwable)data);
      }

      ((ProfileInstallReceiver)this.target).setResultCode(code);
   }

   @Override
   public final void reset() {
   }

   /**
    * Leaves target null; the boolean is never read and only tells this constructor apart from
    * MmsProvider(byte).
    */
   public MmsProvider(byte kind, boolean unused) {
      this.kind = kind;
   }

   /**
    * Kind 27: builds one spring per component of source, each given the damping ratio, the
    * stiffness and that component's value, so getItem(i) returns the spring for component i.
    */
   public MmsProvider(float dampingRatio, float stiffness, FloatVectorSource source) {
      this.kind = 27;
      int count = source.size();
      SpringFloatAnimation[] animations = new SpringFloatAnimation[count];

      for(int i = 0; i < count; i++) {
         animations[i] = new SpringFloatAnimation(dampingRatio, stiffness, source.get(i));
      }

      this.target = animations;
   }

   /**
    * Kind 28: a single spring with 0.01 as its third argument, which getItem returns for any
    * index.
    */
   public MmsProvider(float dampingRatio, float stiffness) {
      this.kind = 28;
      this.target = new SpringFloatAnimation(dampingRatio, stiffness, 0.01F);
   }

   /**
    * Kind 21: a decay model built from the default animation spec and the given density.
    */
   public MmsProvider(ScreenDensity density) {
      this.kind = 21;
      this.target = new DecayModel(AnimationDefaults.defaultSpec, density);
   }

   /**
    * On API 30 and above the target is an ImeVisibilityHelper for the view; older versions get a
    * nested kind 19 instance whose target is the view itself, the shape that hideKeyboard and
    * requestFocusView cast to.
    */
   public MmsProvider(View view) {
      this.kind = 20;
      if(Build.VERSION.SDK_INT >= 30) {
         ImeVisibilityHelper helper = new ImeVisibilityHelper(view, (byte)19);
         helper.view = view;
         this.target = helper;
      } else {
         this.target = new MmsProvider(view, (byte)19);
      }
   }

   /**
    * Kind 18: fills a GrowableLongArray with a copy of values, while null gives an empty array of
    * capacity 16. The copy goes in through a general insert-at-index step, with the insert index
    * taken from the list's current size.
    */
   public MmsProvider(long[] values) {
      this.kind = 18;
      GrowableLongArray result;
      if(values != null) {
         long[] copy = Arrays.copyOf(values, values.length);
         GrowableLongArray list = new GrowableLongArray(copy.length);
         int start = list.size;
         if(start < 0) {
            Errors.invalidIndex("");
            throw null;
         }

         // Storage grows to the larger of the needed length and one and a half times the old
         // capacity: capacity 4 needing 10 grows to 10, and capacity 10 needing 12 grows to 15.
         if(copy.length != 0) {
            int required = copy.length + start;
            long[] storage = list.values;
            if(storage.length < required) {
               storage = Arrays.copyOf(storage, Math.max(required, storage.length * 3 / 2));
               list.values = storage;
            }

            int end = list.size;
            // end is read from the same size as start, so the shift of existing elements never
            // runs in this constructor and the copy lands at the insert index.
            if(start != end) {
               ArrayUtils.copyInto(storage, storage, copy.length + start, start, end);
            }

            ArrayUtils.copyInto(copy, storage, start, 0, copy.length);
            list.size += copy.length;
         }

         result = list;
      } else {
         result = new GrowableLongArray(16);
      }

      this.target = result;
   }

   /**
    * Packs the magnifier width into the high 32 bits and the height into the low 32 bits; the mask
    * keeps the height's sign bits off the width half, so width 100 and height 48 give (100L << 32)
    * | 48.
    */
   public final long getSize() {
      Magnifier magnifier = (Magnifier)this.target;
      int width = magnifier.getWidth();
      int height = magnifier.getHeight();
      return (long)width << 32 | (long)height & 4294967295L;
   }

   /**
    * Kind 27 indexes the spring array, kind 28 ignores index and returns its one spring, and any
    * other kind returns the target as an AnimationValue.
    */
   public final AnimationValue getItem(int index) {
      switch(this.kind) {
      case 27:
         return ((SpringFloatAnimation[])this.target)[index];
      case 28:
         return (SpringFloatAnimation)this.target;
      default:
         return (AnimationValue)this.target;
      }
   }

   /**
    * Does nothing for a null view; otherwise it asks the input method manager to hide the keyboard
    * for the view's window token with no flags.
    */
   public void hideKeyboard() {
      View view = (View)this.target;
      if(view != null) {
         ((InputMethodManager)view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
      }

   }

   /**
    * Lists every address row of message messageId as (type, address), turning a null address into
    * an empty string. A null cursor is reported through Errors.illegalState, and null is returned
    * only if that helper returns.
    */
   public final ArrayList getMmsAddresses(long messageId) throws IOException {
      ArrayList list = new ArrayList<>();
      Cursor cursor = ((ContentResolver)this.target).query(Uri.parse("content://mms/" + messageId + "/addr"), new String[]{"type", "address"}, (String)null, (String[])null, (String)null);
      if(cursor != null) {
         try {
            while(cursor.moveToNext()) {
               String address = cursor.getString(1);
               if(address == null) {
                  address = "";
               }

               list.add(new MmsAddress(cursor.getInt(0), address));
            }
         } catch (Throwable e) {
            try {
               throw e;
            } finally {
               CloseHelper.closeFinally(cursor, e);
            }
         }

         cursor.close();
         return list;
      }

      Errors.illegalState("MMS addresses unavailable");
      return null;
   }

   /**
    * Reads pending inbox rows with the subscription column first. If that query fails for any
    * reason, it assumes sub_id is missing, logs a warning and queries only _id and ct_l, so every
    * row then carries -1 as its subscription. A failure of the second query propagates to the
    * caller.
    */
   public final List getPendingDownloads() throws IOException {
      String[] projection = {"_id", "ct_l", "sub_id"};
      Object result;
      try {
         result = this.queryMmsRows(projection, true);
      } catch (Throwable e) {
         result = new CaughtFailure(e);
      }

      if(ResultUtils.exceptionOrNull(result) != null) {
         Log.w("MmsDownload", "provider has no sub_id; pending rows carry no line");
         ArrayList columns = new ArrayList<>(2);
         int count = 0;
         // Copies the first two names of the projection, _id and ct_l, stopping once two are
         // taken.
         for(int i = 0; i < 3; i++) {
            columns.add(projection[i]);
            if(++count == 2) {
               break;
            }
         }

         result = this.queryMmsRows((String[])columns.toArray(new String[0]), false);
      }

      return (List)result;
   }

   /**
    * Groups media part ids by their message id in the order messages are first seen, skipping rows
    * with a non-positive part or message id or a type that MimeTypes.isMediaType rejects. Rows (7,
    * 3, image/jpeg) and (9, 3, image/png) give {3: [7, 9]} if both types pass. A null cursor
    * returns null, not an empty map.
    */
   public final LinkedHashMap getMediaPartIdsByMessage() throws IOException {
      LinkedHashMap map = new LinkedHashMap<>();
      Cursor cursor = ((ContentResolver)this.target).query(Uri.parse("content://mms/part"), new String[]{"_id", "mid", "ct"}, (String)null, (String[])null, (String)null);
      if(cursor == null) {
         return null;
      } else {
         try {
            while(cursor.moveToNext()) {
               long partId = cursor.getLong(0);
               long messageId = cursor.getLong(1);
               String contentType = cursor.getString(2);
               if(contentType == null) {
                  contentType = "";
               }

               if(partId > 0L && messageId > 0L && MimeTypes.isMediaType(contentType)) {
                  Long key = messageId;
                  Object partIds = map.get(key);
                  if(partIds == null) {
                     partIds = new ArrayList<>();
                     map.put(key, partIds);
                  }

                  ((List)partIds).add(Long.valueOf(partId));
               }
            }
         } catch (Throwable e) {
            try {
               throw e;
            } finally {
               CloseHelper.closeFinally(cursor, e);
            }
         }

         cursor.close();
         return map;
      }
   }

   /**
    * Lists (content type, seq) for each part of messageId in seq order, ties going to the lower
    * _id, with a null type as an empty string. A null cursor gives an empty list, which
    * findRecentMmsBatch treats as no match.
    */
   public final ArrayList getMmsPartTypes(long messageId) throws IOException {
      ArrayList list = new ArrayList<>();
      Cursor cursor = ((ContentResolver)this.target).query(Uri.parse("content://mms/" + messageId + "/part"), new String[]{"ct", "seq"}, (String)null, (String[])null, "seq ASC, _id ASC");
      if(cursor == null) {
         return list;
      }

      try {
         while(cursor.moveToNext()) {
            String contentType = cursor.getString(0);
            if(contentType == null) {
               contentType = "";
            }

            list.add(new MmsPartType(contentType, cursor.getInt(1)));
         }
      } catch (Throwable e) {
         try {
            throw e;
         } finally {
            CloseHelper.closeFinally(cursor, e);
         }
      }

      cursor.close();
      return list;
   }

   /**
    * Returns one MmsPart per part of messageId in seq order. Only parts whose base type is
    * text/plain get text: it comes from the text column when _data is null, and otherwise it is
    * streamed from the part URI and decoded with the charset in chset. A null cursor is reported
    * through Errors.illegalState.
    */
   public final ArrayList getMmsTextParts(long messageId) throws IOException {
      ArrayList list = new ArrayList<>();
      ContentResolver resolver = (ContentResolver)this.target;
      Cursor cursor = resolver.query(Uri.parse("content://mms/" + messageId + "/part"), new String[]{"_id", "ct", "text", "_data", "chset"}, (String)null, (String[])null, "seq ASC, _id ASC");
      if(cursor != null) {
         try {
            while(cursor.moveToNext()) {
               long partId = cursor.getLong(0);
               String contentType = cursor.getString(1);
               if(contentType == null) {
                  contentType = "";
               }

               String text;
               if(!MimeTypes.baseType(contentType).equals("text/plain")) {
                  text = null;
               } else if(cursor.isNull(3)) {
                  // Without a data file the text is stored in the row itself.
                  String inline = cursor.getString(2);
                  text = inline != null ? inline : "";
               } else {
                  // A null stream throws IllegalStateException, which loadSyncedMessages catches
                  // to skip the whole message.
                  InputStream stream = resolver.openInputStream(Uri.parse("content://mms/part/" + partId));
                  if(stream == null) {
                     throw new IllegalStateException("MMS text unavailable");
                  }

                  try {
                     ByteArrayOutputStream output = new ByteArrayOutputStream();
                     byte[] buffer = new byte[8192];
                     while(true) {
                        int read = stream.read(buffer);
                        if(read < 0) {
                           break;
                        }

                        int size = output.size();
                        // Text parts are limited to 1 MiB.
                        if(size < 0 || size >= 1048577 || read < 0 || read > 1048576 - size) {
                           throw new IllegalArgumentException("Failed requirement.");
                        }

                        output.write(buffer, 0, read);
                     }

                     byte[] bytes = output.toByteArray();
                     // The charset column holds an IANA MIBenum value.
                     int mibEnum = cursor.isNull(4) ? 106 : cursor.getInt(4);
                     String charsetName;
                     switch(mibEnum) {
                     case 0:
                     case 106:
                        charsetName = "UTF-8";
                        break;
                     case 3:
                        charsetName = "US-ASCII";
                        break;
                     case 4:
                        charsetName = "ISO-8859-1";
                        break;
                     case 17:
                        charsetName = "Shift_JIS";
                        break;
                     case 1000:
                     case 1013:
                        charsetName = "UTF-16BE";
                        break;
                     case 1014:
                        charsetName = "UTF-16LE";
                        break;
                     case 1015:
                        charsetName = "UTF-16";
                        break;
                     case 2026:
                        charsetName = "Big5";
                        break;
                     default:
                        Errors.illegalArgument("Unsupported MMS text charset");
                        charsetName = null;
                        break;
                     }

                     // A charset value not listed leaves charsetName null, and the part is then
                     // added with null text.
                     text = charsetName == null ? null : new String(bytes, Charset.forName(charsetName));
                  } catch (Throwable e) {
                     try {
                        throw e;
                     } finally {
                        CloseHelper.closeFinally(stream, e);
                     }
                  }

                  stream.close();
               }

               list.add(new MmsPart(partId, contentType, text));
            }
         } catch (Throwable e) {
            try {
               throw e;
            } finally {
               CloseHelper.closeFinally(cursor, e);
            }
         }

         cursor.close();
         return list;
      }

      Errors.illegalState("MMS parts unavailable");
      return null;
   }

   /**
    * Returns a PendingMms for each inbox row of message type 130 with a positive id, reading
    * column 0 as the id and column 1 as a string. Column 2 is read as the subscription only when
    * withSubscription is set, and -1 is used otherwise, so the projection must list the id first.
    * A null cursor gives an empty list.
    */
   public final ArrayList queryMmsRows(String[] projection, boolean withSubscription) throws IOException {
      ArrayList list = new ArrayList<>();
      Cursor cursor = ((ContentResolver)this.target).query(Telephony.Mms.CONTENT_URI, projection, "msg_box=1 AND m_type=130", (String[])null, (String)null);
      if(cursor != null) {
         try {
            while(cursor.moveToNext()) {
               long id = cursor.getLong(0);
               if(id > 0L) {
                  list.add(new PendingMms(id, cursor.getString(1), withSubscription ? cursor.getInt(2) : -1));
               }
            }
         } catch (Throwable e) {
            try {
               throw e;
            } finally {
               CloseHelper.closeFinally(cursor, e);
            }
         }

         cursor.close();
         return list;
      }

      return list;
   }

   /**
    * Builds a map from pointer id to PointerChange by pairing each raw pointer with the state
    * stored for it on an earlier call in the kind 12 LongObjectMap target. Pointers that are down
    * are stored again for the next batch, keeping their screen position, and pointers that are up
    * are removed, so the map holds only pressed pointers. A stored screen position is converted to
    * local coordinates through mapper when it is read.
    */
   public final InputBatch produce(InputBatch batch, PositionMapper mapper) {
      LongObjectMap previous = (LongObjectMap)this.target;
      ArrayList pointers = (ArrayList)batch.items;
      LongObjectMap changes = new LongObjectMap(pointers.size());
      int size = pointers.size();
      for(int i = 0; i < size; i++) {
         RawPointer pointer = (RawPointer)pointers.get(i);
         long id = pointer.id;
         int index = CommonUtils.binarySearch(previous.keys, previous.size, id);
         Object found;
         // A negative search result means the id is absent, and a slot holding the DELETED marker
         // is treated the same way.
         if(index < 0 || (found = previous.values[index]) == Markers.DELETED) {
            found = null;
         }

         PreviousPointer last = (PreviousPointer)found;
         long previousUptime;
         long previousPosition;
         boolean previousDown;
         // A pointer with no stored state uses its own uptime and position as the previous values,
         // with previousDown false.
         if(last == null) {
            previousUptime = pointer.uptime;
            previousPosition = pointer.position;
            previousDown = false;
         } else {
            previousUptime = last.uptime;
            previousDown = last.down;
            previousPosition = mapper.screenToLocal(last.screenPosition);
         }

         long changeId = pointer.id;
         changes.put(changeId, new PointerChange(changeId, pointer.uptime, pointer.position, pointer.down, pointer.pressure, previousUptime, previousPosition, previousDown, pointer.type, pointer.historical, pointer.scrollDelta, pointer.originalPosition));
         boolean down = pointer.down;
         if(down) {
            previous.put(id, new PreviousPointer(pointer.uptime, pointer.screenPosition, down));
         } else {
            previous.remove(id);
         }
      }

      return new InputBatch(changes, batch, (byte)19);
   }

   /**
    * A view in edit mode or acting as a text editor requests focus and is used itself; otherwise
    * the focused view in its root is used, falling back to the content view. A FocusRequest is
    * posted only when the chosen view's window has focus, and a null target does nothing.
    */
   public void requestFocusView() {
      View view = (View)this.target;
      if(view != null) {
         View focused;
         if(!view.isInEditMode() && !view.onCheckIsTextEditor()) {
            focused = view.getRootView().findFocus();
         } else {
            view.requestFocus();
            focused = view;
         }

         if(focused == null) {
            focused = view.getRootView().findViewById(android.R.id.content);
         }

         if(focused != null && focused.hasWindowFocus()) {
            focused.post(new FocusRequest(focused, (byte)14));
         }
      }

   }

   @Override
   public String toString() {
      // Kind 24 prints its color provider; every other kind uses Object.toString.
      switch(this.kind) {
      case 24:
         return "TintColorFilterParams(colorProvider=" + (ColorSource)this.target + "))";
      default:
         return super.toString();
      }
   }

   @Override
   public final boolean tryAdvance(long offset, AdjustmentRule rule) {
      Trigger trigger = (Trigger)this.target;
      if(trigger.isEnabled() && trigger.getValue().content.text.length() != 0) {
         LayoutState layoutState = trigger.layoutState;
         if(layoutState != null && layoutState.getLayoutResult() != null) {
            PendingAction pending = trigger.pendingAction;
            if(pending != null) {
               PendingAction.cancel(pending);
            }

            trigger.dragStartOffset = offset;
            trigger.previousOffset = -1;
            trigger.setDragging(true);
            this.applyDrag(trigger.getValue(), trigger.dragStartOffset, true, rule);
            return true;
         }
      }

      return false;
   }

   @Override
   public final boolean tryFinish(long offset, AdjustmentRule rule) {
      Trigger trigger = (Trigger)this.target;
      if(trigger.isEnabled() && trigger.getValue().content.text.length() != 0) {
         LayoutState layoutState = trigger.layoutState;
         if(layoutState != null && layoutState.getLayoutResult() != null) {
            this.applyDrag(trigger.getValue(), offset, false, rule);
            return true;
         }
      }

      return false;
   }

   @Override
   public final void onDiagnostic() {
      Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
   }

   /**
    * Passes the update to the trigger and switches to cursor mode when the resulting range is
    * collapsed, or selection mode otherwise.
    */
   public final void applyDrag(AnnotatedSpanHolder value, long offset, boolean isStart, AdjustmentRule rule) {
      Trigger trigger = (Trigger)this.target;
      trigger.setHandleMode(SelectionRanges.isCollapsed(trigger.updateSelection(value, offset, isStart, false, rule, false)) ? HandleMode.Cursor : HandleMode.Selection);
   }

   /**
    * Returns early for any delta up to density.toPx(1), so only positive deltas larger than that
    * animate. The current value is read between releaseSnapshot and setSnapshotObserver, and the
    * finally block restores the observer even if the read throws. A running state is retargeted to
    * the current value minus delta; otherwise a new state starting at -delta replaces target.
    * Either way an AnimationTask is launched, with mode 0 or 1 respectively.
    */
   public final void animateBy(float delta, ScreenDensity density, TaskScope scope) {
      if(delta <= density.toPx(1.0F)) {
         return;
      }

      StateSnapshot snapshot = WidgetUiHelpers.currentSnapshot();
      ObserverFunction observer;
      if(snapshot != null) {
         observer = snapshot.getObserver();
      } else {
         observer = null;
      }

      StateSnapshot previous = WidgetUiHelpers.releaseSnapshot(snapshot);
      try {
         float value = ((Number)((AnimationStateHolder)this.target).valueState.getValue()).floatValue();
         AnimationStateHolder state = (AnimationStateHolder)this.target;
         if(state.running) {
            this.target = AnimationStates.withValue(state, value - delta);
            CommonUtils.launch(scope, null, null, new AnimationTask(this, null, (byte)0), 3);
         } else {
            this.target = new AnimationStateHolder(DefaultScopes.scope, Float.valueOf(-delta), null, 60);
            CommonUtils.launch(scope, null, null, new AnimationTask(this, null, (byte)1), 3);
         }
      } finally {
         WidgetUiHelpers.setSnapshotObserver(snapshot, previous, observer);
      }
   }

   /**
    * Kind 12 gets the pointer map used by produce, kind 15 gets a Region, and any other kind gets
    * a float animation state starting at 0 that is not running.
    */
   public MmsProvider(byte kind) {
      this.kind = kind;
      switch(kind) {
      case 12:
         this.target = new LongObjectMap();
         return;
      case 15:
         this.target = new Region();
         return;
      default:
         ValueConverter converter = DefaultScopes.scope;
         Float initial = 0.0F;
         this.target = new AnimationStateHolder(converter, initial, new FloatScalar(0.0F), Long.MIN_VALUE, Long.MIN_VALUE, false);
         return;
      }

   }

   /**
    * The target must be the AutofillManager; the call passes the view, virtual id and visibility
    * through unchanged.
    */
   public final void notifyVisibilityChanged(View view, int virtualId, boolean isVisible) {
      ((AutofillManager)this.target).notifyViewVisibilityChanged(view, virtualId, isVisible);
   }

   /**
    * Works in two passes. First it counts the distinct recipient ids of each conversation in the
    * simple conversation list. Then it walks received and sent MMS rows oldest first, skipping ids
    * already in knownIds, and hands each usable message to sink. A message is skipped when its
    * date can't be normalized, no sender resolves, or it has no media and only blank text.
    */
   public final void loadSyncedMessages(Set knownIds, SyncSink sink) {
      LinkedHashMap recipientCounts = new LinkedHashMap<>();
      ContentResolver resolver = (ContentResolver)this.target;
      Cursor cursor = resolver.query(Uri.parse("content://mms-sms/conversations?simple=true"), new String[]{"_id", "recipient_ids"}, (String)null, (String[])null, (String)null);
      if(cursor != null) {
         try {
            while(cursor.moveToNext()) {
               Long threadId = cursor.getLong(0);
               String recipients = cursor.getString(1);
               if(recipients == null) {
                  recipients = "";
               }

               // Splits on runs of whitespace and drops blank pieces, so " 12  15 12 " gives 12,
               // 15, 12, which counts as 2 distinct recipients; an empty string counts as 0.
               String trimmed = StringUtils2.trim(recipients).toString();
               Pattern pattern = Pattern.compile("\\s+");
               StringUtils2.requireNonNegativeLimit(0);
               Matcher matcher = pattern.matcher(trimmed);
               Iterable parts;
               if(!matcher.find()) {
                  parts = CollectionUtils.listOf(trimmed.toString());
               } else {
                  ArrayList pieces = new ArrayList<>(10);
                  int start = 0;
                  do {
                     pieces.add(trimmed.subSequence(start, matcher.start()).toString());
                     start = matcher.end();
                  } while(matcher.find());
                  pieces.add(trimmed.subSequence(start, trimmed.length()).toString());
                  parts = pieces;
               }

               ArrayList recipientIds = new ArrayList<>();
               for(Object part : parts) {
                  if(!StringUtils2.isBlank((String)part)) {
                     recipientIds.add(part);
                  }
               }

               // Distinct recipients per conversation.
               recipientCounts.put(threadId, ListUtils.toList(ListUtils.toSet(recipientIds)).size());
            }
         } catch (Throwable e) {
            try {
               throw e;
            } finally {
               CloseHelper.closeFinally(cursor, e);
            }
         }

         cursor.close();
      }

      Cursor messages = resolver.query(Telephony.Mms.CONTENT_URI, new String[]{"_id", "thread_id", "date", "msg_box", "m_type", "read", "sub_id"}, "(msg_box=1 AND m_type=132) OR (msg_box=2 AND m_type=128)", (String[])null, "date ASC, _id ASC");
      if(messages != null) {
         try {
            while(messages.moveToNext()) {
               long id = messages.getLong(0);
               // Ids in knownIds are passed over without reading their parts, so messages already
               // synced are not sent again.
               if(id > 0L && !knownIds.contains(id)) {
                  SyncedMessage message;
                  try {
                     int box = messages.getInt(3);
                     int type = messages.getInt(4);
                     // Only received retrieve-confs and sent send-reqs are synced.
                     if((box != 1 || type != 132) && (box != 2 || type != 128)) {
                        continue;
                     }

                     Long date = MimeTypes.normalizeTimestamp(messages.getLong(2));
                     if(date == null) {
                        continue;
                     }

                     long timestamp = date;
                     // The count lookup is null when the conversation was missing from the first
                     // pass, for example when that cursor was null.
                     String address = MimeTypes.resolveSender(box, this.getMmsAddresses(id), (Integer)recipientCounts.get(messages.getLong(1)));
                     if(address == null) {
                        Log.i("RepoSync", "MMS skipped: group or unverified phone participants");
                        continue;
                     }

                     MmsText text = MimeTypes.extractText(this.getMmsTextParts(id));
                     if(text.media == null && StringUtils2.isBlank(text.text)) {
                        continue;
                     }

                     // A box of 2 marks the message as sent, a read column other than 0 marks it
                     // as read, and a null sub_id becomes -1.
                     message = new SyncedMessage(id, address, timestamp, box == 2, messages.getInt(5) != 0, messages.isNull(6) ? -1 : messages.getInt(6), text);
                  } catch (SecurityException e) {
                     throw e;
                  } catch (Exception e) {
                     Log.w("RepoSync", "MMS skipped: provider content unavailable or unsupported");
                     continue;
                  }

                  sink.accept(message);
               }
            }
         } catch (Throwable e) {
            try {
               throw e;
            } finally {
               CloseHelper.closeFinally(messages, e);
            }
         }

         messages.close();
      }

   }
}
