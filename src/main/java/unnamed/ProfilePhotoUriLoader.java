/*
 * Runs one of two suspend tasks chosen by kind. Kind 0 reads the photo_uri column of the user's
 * own profile contact and returns it as a String or null. Any other kind deletes stale
 * notification channels. invoke builds a fresh instance through create, carrying over kind and
 * context, and runs invokeSuspend on it. Kind 0 hands back that result, while the other kind
 * returns Unit.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.util.List;

public final class ProfilePhotoUriLoader extends SuspendLambda implements Function2 {
    public final byte kind;
    public final Context context;

    public ProfilePhotoUriLoader(Context context, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        CoroutineScope p1 = (CoroutineScope) obj;
        Continuation p2 = (Continuation) obj2;
        switch (kind) {
            case 0:
                return ((ProfilePhotoUriLoader) create(p1, p2)).invokeSuspend(unit);
            default:
                ((ProfilePhotoUriLoader) create(p1, p2)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation p2) {
        switch (kind) {
            case 0:
                return new ProfilePhotoUriLoader(context, p2, (byte) 0);
            default:
                return new ProfilePhotoUriLoader(context, p2, (byte) 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte kind = this.kind;
        Context context = this.context;
        switch (kind) {
            case 0: {
                ResultKt.throwOnFailure(obj);
                List avatarColors = ConversationUi.avatarColors;
                Cursor cursor;
                try {
                    // A query that throws, for example without contacts permission, and a null
                    // cursor both yield null.
                    cursor = context.getContentResolver().query(ContactsContract.Profile.CONTENT_URI, new String[]{"photo_uri"}, null, null, null);
                    if (cursor == null) {
                        return null;
                    }
                } catch (Exception e) {
                    return null;
                }
                String rawUri;
                try {
                    if (cursor.moveToFirst()) {
                        rawUri = cursor.getString(0);
                        // A null or blank column value is treated as no photo.
                        if (rawUri == null || StringUtils2.isBlank(rawUri)) {
                            rawUri = null;
                        }
                    } else {
                        rawUri = null;
                    }
                } catch (Throwable th) {
                    // On a read failure the cursor is closed through closeFinally with the failure
                    // attached, and the failure is rethrown. The catch below turns any Exception
                    // into null, while an Error still propagates to the caller.
                    try {
                        CloseHelper.closeFinally(cursor, th);
                        throw th;
                    } catch (Exception e) {
                        return null;
                    }
                }
                String result = null;
                try {
                    // The cursor is closed before the value is kept, so a close that throws
                    // returns null even when a URI was read.
                    cursor.close();
                    result = rawUri;
                } catch (Exception e) {
                    // a failing close yields no photo
                }
                return result;
            }
            default:
                ResultKt.throwOnFailure(obj);
                NotificationHelper.deleteStaleChannels(context);
                return Unit.INSTANCE;
        }
    }
}
