/*
 * Coroutine body that answers one of two questions about a phone number string, chosen by the mode
 * byte. Mode 0 looks up the contact photo URI through the contacts phone_lookup path and records
 * the answer in ContactPhotoStore.photoCache. Any other mode resolves the number to a
 * ContactResult: it builds digit-only variants of the number and queries PhoneLookup for each in
 * turn. A match is confirmed by comparing the contact's stored numbers with the normalized input,
 * with PhoneNumbers.findContact as the fallback. invoke and create give each run a fresh instance
 * that keeps the context, number and mode.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

public final class ContactPhotoLookup extends SuspendLambda implements Function2 {
    /**
     * 0 selects the photo lookup and every other value selects contact resolution; create turns
     * any nonzero value into 1.
     */
    public final byte mode;
    public final Context $context;
    public final String $threadSetter;

    public ContactPhotoLookup(Context context, String str, Continuation continuation, byte b) {
        super(2, continuation);
        this.mode = b;
        this.$context = context;
        this.$threadSetter = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.mode;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (b) {
            case 0:
                // Both branches build a fresh instance through create and return its invokeSuspend
                // result directly.
                return ((ContactPhotoLookup) create(coroutineScope, continuation)).invokeSuspend(unit);
            default:
                return ((ContactPhotoLookup) create(coroutineScope, continuation)).invokeSuspend(unit);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        byte b = this.mode;
        String str = this.$threadSetter;
        Context context = this.$context;
        switch (b) {
            case 0:
                return new ContactPhotoLookup(context, str, continuation, (byte) 0);
            default:
                return new ContactPhotoLookup(context, str, continuation, (byte) 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte b = this.mode;
        String str = this.$threadSetter;
        Context context = this.$context;
        switch (b) {
            case 0: {
                // Rethrows when the coroutine was resumed with a failure, before any query runs.
                ResultKt.throwOnFailure(obj);
                List items = ContactPhotoStore.items;
                String photoUri = null;
                // Any Exception from building the URI, querying or reading the cursor lands in the
                // empty catch below. photoUri then stays null, so the method returns null instead
                // of throwing.
                try {
                    // Uri.encode escapes the number so characters such as '+', '#' or spaces stay
                    // inside the single path segment.
                    Uri uri = Uri.withAppendedPath(ContactsContract.AUTHORITY_URI, "phone_lookup/" + Uri.encode(str));
                    // Only photo_uri is projected, so column 0 holds that value.
                    Cursor cursor = context.getContentResolver().query(uri, new String[]{"photo_uri"}, null, null, null);
                    if (cursor != null) {
                        String string;
                        try {
                            if (cursor.moveToFirst()) {
                                string = cursor.getString(0);
                                // A null or blank column value counts as no photo.
                                if (string == null || StringUtils.isBlank(string)) {
                                    string = null;
                                }
                            } else {
                                string = null;
                            }
                        } catch (Throwable t) {
                            // The cursor is closed with the read error kept as the primary one,
                            // and the error is rethrown to the outer catch.
                            CloseHelper.closeFinally(cursor, t);
                            throw t;
                        }
                        cursor.close();
                        photoUri = string;
                    }
                } catch (Exception e) {
                    // a failed lookup leaves the photo unset
                }
                PhotoUriCache photoCache = ContactPhotoStore.photoCache;
                LinkedHashMap entries = photoCache.entries;
                // A miss is stored as an empty string rather than skipped, so numbers without a
                // photo are recorded too. Putting a key that is already present replaces its value
                // without growing the map.
                entries.put(str, photoUri != null ? photoUri : "");
                // drop the oldest entries once the cache holds more than 1024
                while (entries.size() > 1024) {
                    // Each pass removes the first entry in the map's iteration order. At 1024
                    // entries, a new key makes 1025, and one pass trims the map back to 1024.
                    Iterator iterator = entries.entrySet().iterator();
                    if (iterator.hasNext()) {
                        iterator.next();
                        iterator.remove();
                    }
                }
                return photoUri;
            }
            default: {
                ResultKt.throwOnFailure(obj);
                // A null or empty normalized form ends the lookup with null before any query is
                // made.
                String normalized = PhoneNumbers.normalize(str);
                if (normalized != null && normalized.length() != 0) {
                    String formatted = PhoneFormat.format(str, PhoneFormat.currentRegion());
                    String digits = digitsOnly(str);
                    // number variants to try against the phone lookup, in order
                    Collection<String> candidates = new LinkedHashSet<>();
                    // Candidates go into a LinkedHashSet, so they are tried in insertion order
                    // with duplicates dropped. The order is: digits of the formatted number, the
                    // raw digits, possibly a shortened raw form, and the digits of the normalized
                    // number.
                    if (formatted != null) {
                        candidates.add(digitsOnly(formatted));
                    }
                    if (digits.length() > 0) {
                        candidates.add(digits);
                        String reformatted = PhoneFormat.format(str, PhoneFormat.currentRegion());
                        String reformattedDigits = reformatted != null ? digitsOnly(reformatted) : null;
                        // The shortened form is added only when the raw digits outnumber the
                        // formatted ones. For example, 11 raw digits against 10 formatted digits
                        // adds StringUtils.shortenTo(10, digits).
                        if (reformattedDigits != null && digits.length() > reformattedDigits.length()) {
                            candidates.add(StringUtils.shortenTo(digits.length() - 1, digits));
                        }
                    }
                    String normalizedDigits = digitsOnly(normalized);
                    // An empty digit string from the normalized form is not tried.
                    if (normalizedDigits.length() <= 0) {
                        normalizedDigits = null;
                    }
                    if (normalizedDigits != null) {
                        candidates.add(normalizedDigits);
                    }
                    for (String candidate : (List<String>) CollectionUtils.toList(candidates)) {
                        ContactResult result = null;
                        // A blank candidate leaves result null, so the loop moves straight to the
                        // next candidate.
                        if (!StringUtils.isBlank(candidate)) {
                            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, candidate);
                            String[] projection = {"_id", "display_name"};
                            List matches;
                            try {
                                Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
                                // A null cursor or a missing _id column yields an empty match
                                // list. A query error instead sets matches to null; both cases
                                // leave this candidate without a result.
                                if (cursor == null) {
                                    matches = EmptyItems.INSTANCE;
                                } else {
                                    try {
                                        int idColumn = cursor.getColumnIndex("_id");
                                        int nameColumn = cursor.getColumnIndex("display_name");
                                        if (idColumn < 0) {
                                            matches = EmptyItems.INSTANCE;
                                        } else {
                                            ArrayList found = new ArrayList<>();
                                            matches = found;
                                            // Rows with a null _id are dropped, while display_name
                                            // is optional and stays null when its column is
                                            // absent.
                                            while (cursor.moveToNext()) {
                                                String id = cursor.getString(idColumn);
                                                if (id != null) {
                                                    String name = nameColumn >= 0 ? cursor.getString(nameColumn) : null;
                                                    found.add(new ValuePair(id, name));
                                                }
                                            }
                                        }
                                    } catch (Throwable t) {
                                        // Errors other than the three caught below escape the
                                        // coroutine after the cursor is closed.
                                        CloseHelper.closeFinally(cursor, t);
                                        throw t;
                                    }
                                    cursor.close();
                                }
                            } catch (SecurityException | IllegalArgumentException | SQLiteException e) {
                                // Permission, argument or SQLite failures mean this candidate
                                // produced nothing, and the next candidate is tried.
                                matches = null;
                            }
                            if (matches != null) {
                                Iterator iterator = matches.iterator();
                                while (iterator.hasNext()) {
                                    String[] selectionArgs = new String[1];
                                    ValuePair match = (ValuePair) iterator.next();
                                    // The contact id is both kept for the result and used as the
                                    // single contact_id=? argument of the number query.
                                    String contactId = selectionArgs[0] = (String) match.first;
                                    String displayName = (String) match.second;
                                    Collection numbers;
                                    try {
                                        // Fetches every stored number (data1) of this contact from
                                        // the Phone data table. A null number becomes an empty
                                        // string, and a failed or null query ends up as an empty
                                        // list.
                                        Cursor cursor = context.getContentResolver().query(
                                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                                new String[]{"data1"}, "contact_id=?", selectionArgs, null);
                                        if (cursor == null) {
                                            numbers = null;
                                        } else {
                                            try {
                                                int numberColumn = cursor.getColumnIndex("data1");
                                                ItemListBuilder builder = Objects2.createListBuilder();
                                                if (numberColumn >= 0) {
                                                    while (cursor.moveToNext()) {
                                                        String string = cursor.getString(numberColumn);
                                                        if (string == null) {
                                                            string = "";
                                                        }
                                                        builder.add(string);
                                                    }
                                                }
                                                numbers = Objects2.buildList(builder);
                                            } catch (Throwable t) {
                                                CloseHelper.closeFinally(cursor, t);
                                                throw t;
                                            }
                                            cursor.close();
                                        }
                                    } catch (SecurityException | IllegalArgumentException | SQLiteException e) {
                                        numbers = null;
                                    }
                                    if (numbers == null) {
                                        numbers = EmptyItems.INSTANCE;
                                    }
                                    boolean sameNumber = false;
                                    // A match is confirmed when any stored number, once
                                    // normalized, is the same number as the normalized input.
                                    if (!numbers.isEmpty()) {
                                        Iterator numberIterator = numbers.iterator();
                                        while (numberIterator.hasNext()) {
                                            if (PhoneNumbers.isSameNumber(PhoneNumbers.normalize((String) numberIterator.next()), normalized)) {
                                                sameNumber = true;
                                                break;
                                            }
                                        }
                                    }
                                    // a single match is taken even when none of its numbers compare equal
                                    if (!sameNumber && matches.size() != 1) {
                                        continue;
                                    }
                                    // The first accepted match stops the scan and is returned
                                    // below, without trying later candidates.
                                    result = new ContactResult(contactId, displayName);
                                    break;
                                }
                            }
                        }
                        if (result != null) {
                            return result;
                        }
                    }
                    // Reached only when no candidate produced an accepted match; the original
                    // input string is handed to PhoneNumbers.findContact.
                    return PhoneNumbers.findContact(context, str);
                }
                return null;
            }
        }
    }

    /**
     * Keeps, in order, each char for which Character.isDigit is true, so "+1 (555) 010" gives
     * "1555010". Non-ASCII Unicode digits are kept too, and input with no digits gives an empty
     * string.
     */
    private static String digitsOnly(String value) {
        StringBuilder builder = new StringBuilder();
        int length = value.length();
        for (int i = 0; i < length; i++) {
            char charAt = value.charAt(i);
            if (Character.isDigit(charAt)) {
                builder.append(charAt);
            }
        }
        return builder.toString();
    }
}
