/*
 * Builds a 108x108 bubble icon for an address, preferring the contact's photo and falling back to
 * a generated avatar. createBubbleIcon first checks photoCache, then resolves a contact id through
 * lookupContactId, decodes that contact's photo and scales it with cropToCircle. It wraps the
 * chosen bitmap in an IconCompat and a BubbleIcon that also carries a hash of the pixels. The
 * result is stored with its creation time under the address. If two callers miss the cache at
 * once, both build an icon and the later put replaces the earlier one.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Log;

import androidx.core.graphics.drawable.IconCompat;

import com.bravotro.messages.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ContactAvatars {
    /**
     * Maps each address to a CachedBubbleIcon holding the result and the time it was built.
     * Entries are never removed here; a stale entry is overwritten on the next build.
     */
    public static final ConcurrentHashMap photoCache = new ConcurrentHashMap();

    /**
     * Queries the phone_lookup path of the contacts provider for the URI-encoded address and reads
     * column 0 of the first row as the id. It returns null when the resolver gives no cursor or
     * the cursor has no rows.
     */
    public static final Long lookupContactId(Context context, String address) throws IOException {
        Uri lookupUri = Uri.withAppendedPath(ContactsContract.AUTHORITY_URI, "phone_lookup/" + Uri.encode(address));
        String[] projection = new String[1];
        projection[0] = "";
        Cursor cursor = context.getContentResolver().query(lookupUri, projection, null, null, null);
        if (cursor != null) {
            Long contactId;
            try {
                // If reading the row throws, closeFinally closes the cursor with that exception
                // attached and the exception is rethrown; on success the cursor is closed normally
                // before returning.
                contactId = cursor.moveToFirst() ? Long.valueOf(cursor.getLong(0)) : null;
            } catch (Throwable e) {
                CloseableUtils.closeFinally(cursor, e);
                throw e;
            }
            cursor.close();
            return contactId;
        }
        return null;
    }

    public static final BubbleIcon createBubbleIcon(Context context, String address) {
        long now = System.currentTimeMillis();
        CachedBubbleIcon cached = (CachedBubbleIcon) photoCache.get(address);
        // cached icons stay valid for ten minutes
        if (cached != null && now - cached.timestamp < 600000) {
            return cached.icon;
        }
        // The shade is computed before any lookup because it fills the generated avatar and is
        // also logged when a photo is used.
        int rgbColor = SharedFunctions.toArgb(ConversationUi.colorForAddress(address));
        Bitmap iconBmp = null;
        // Any Exception from the lookup, the decoding or the crop, including IOException, leaves
        // iconBmp null and leads to the generated avatar. Errors are not caught and propagate.
        try {
            Long contactId = lookupContactId(context, address);
            Bitmap contactBmp = null;
            if (contactId != null) {
                Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId.longValue());
                // The true argument asks the provider for the high-resolution photo if the contact
                // has one.
                InputStream input = ContactsContract.Contacts.openContactPhotoInputStream(context.getContentResolver(), contactUri, true);
                if (input != null) {
                    try {
                        // decodeStream returns null for data it cannot decode, which also ends in
                        // the generated avatar.
                        contactBmp = BitmapFactory.decodeStream(input);
                    } catch (Throwable e) {
                        CloseableUtils.closeFinally(input, e);
                        throw e;
                    }
                    input.close();
                }
            }
            if (contactBmp != null) {
                iconBmp = cropToCircle(contactBmp);
            }
        } catch (Exception e) {
            // without a usable contact photo the generated avatar is used
        }
        Bitmap finalIconBmp;
        if (iconBmp == null) {
            // The fallback fills the whole bitmap with the shade and draws the placeholder white
            // (tint -1 is opaque white) in a 44x44 square from 32 to 76, which leaves a 32-pixel
            // margin on each side of 108.
            finalIconBmp = Bitmap.createBitmap(108, 108, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(finalIconBmp);
            canvas.drawColor(rgbColor);
            Drawable placeholder = context.getDrawable(R.drawable.ic_person_placeholder);
            if (placeholder != null) {
                placeholder.setBounds(32, 32, 76, 76);
                placeholder.setTint(-1);
                placeholder.draw(canvas);
            }
        } else {
            finalIconBmp = iconBmp;
        }
        // type 5 is an adaptive bitmap icon
        IconCompat icon = new IconCompat(5);
        icon.mObj1 = finalIconBmp;
        AvatarSource source;
        // The source follows iconBmp rather than finalIconBmp, so it reports PHOTO only when a
        // contact photo was decoded and cropped.
        if (iconBmp != null) {
            source = AvatarSource.PHOTO;
        } else {
            source = AvatarSource.AVATAR;
        }
        // The hash covers all 108 * 108 = 11664 pixels, so two icons with identical pixels get the
        // same hashCode whichever source they came from.
        int width = finalIconBmp.getWidth();
        int[] pixels = new int[width * finalIconBmp.getHeight()];
        finalIconBmp.getPixels(pixels, 0, finalIconBmp.getWidth(), 0, 0, finalIconBmp.getWidth(), finalIconBmp.getHeight());
        int hashCode = Arrays.hashCode(pixels);
        BubbleIcon result = new BubbleIcon(icon, finalIconBmp, source, hashCode);
        // The mask drops alpha from the logged shade; for example, 0xFF3366CC is logged as
        // #3366CC.
        Log.d("BubbleIcon", String.format("address=" + address + " source=" + source + " shade=#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(rgbColor & 16777215)}, 1)));
        photoCache.put(address, new CachedBubbleIcon(result, now));
        return result;
    }

    /**
     * Takes the largest centered square of the bitmap and scales it to 108x108; no circular mask
     * is applied. Example: 200x150 gives size 150 and offsets (25, 0) before scaling.
     */
    public static final Bitmap cropToCircle(Bitmap bitmap) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
        // anti-aliasing and bitmap filtering
        Paint paint = new Paint(3);
        Bitmap output = Bitmap.createBitmap(108, 108, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        // A null source rect draws the whole square, stretched or shrunk to fill the 108x108
        // output.
        canvas.drawBitmap(square, (Rect) null, new Rect(0, 0, 108, 108), paint);
        return output;
    }
}
