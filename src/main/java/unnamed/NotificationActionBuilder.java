/*
 * Serves two setups through one set of fields. The int, String and PendingIntent constructor
 * prepares a notification action, which build() turns into a NotificationAction with its remote
 * inputs as an array. The other constructor stores a lifecycle owner holder and a callback in icon
 * and title. attachRestarter then uses these once, with allowGeneratedReplies serving as the
 * attached flag.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class NotificationActionBuilder {
    public final Object icon;
    public final Object title;
    public final Object pendingIntent;
    public Bundle extras;
    public Object remoteInputs;
    public boolean allowGeneratedReplies;
    public boolean semanticAction;
    public boolean showsUserInterface;

    public NotificationActionBuilder(LifecycleOwnerHolder owner, AttachCallback callback) {
        this.icon = owner;
        this.title = callback;
        this.pendingIntent = new IndexedHolder((byte)23);
        this.remoteInputs = new LinkedHashMap();
        this.showsUserInterface = true;
    }

    public NotificationActionBuilder(int iconRes, String titleText, PendingIntent pi) {
        IconCompat compat;
        // A zero icon resource means no icon; any other id is wrapped with IconCompat.a.
        if (iconRes == 0) {
            compat = null;
        } else {
            compat = IconCompat.a(null, "", iconRes);
        }
        Bundle bundle = new Bundle();
        this.allowGeneratedReplies = true;
        this.showsUserInterface = true;
        this.icon = compat;
        this.title = NotificationText.b(titleText);
        this.pendingIntent = pi;
        this.extras = bundle;
        this.remoteInputs = null;
        this.allowGeneratedReplies = true;
        this.semanticAction = false;
        this.showsUserInterface = true;
    }

    public final NotificationAction build() {
        ArrayList dataInputs = new ArrayList();
        ArrayList regularInputs = new ArrayList();
        ArrayList inputs = (ArrayList)this.remoteInputs;
        // Each stored remote input is copied in order into regularInputs; a null list leaves it
        // empty.
        if (inputs != null) {
            int size = inputs.size();
            int i = 0;
            while (i < size) {
                Object item = inputs.get(i);
                ++i;
                RemoteInputSpec input = (RemoteInputSpec)item;
                input.getClass();
                regularInputs.add(input);
            }
        }
        if (!dataInputs.isEmpty()) {
            RemoteInputSpec[] dataArray = (RemoteInputSpec[])dataInputs.toArray(new RemoteInputSpec[dataInputs.size()]);
        }
        RemoteInputSpec[] inputArray;
        // An empty input list is passed on as null rather than as an empty array.
        if (regularInputs.isEmpty()) {
            inputArray = null;
        } else {
            inputArray = (RemoteInputSpec[])regularInputs.toArray(new RemoteInputSpec[regularInputs.size()]);
        }
        // semanticAction is passed on as 1 for true and 0 for false.
        return new NotificationAction((IconCompat)this.icon, (CharSequence)this.title, (PendingIntent)this.pendingIntent, this.extras, inputArray, this.allowGeneratedReplies, this.semanticAction ? 1 : 0, this.showsUserInterface);
    }

    public final void attachRestarter() {
        LifecycleHost owner = (LifecycleOwnerHolder)this.icon;
        // Attaching is allowed only while the owner's lifecycle stage is INITIALIZED, and only
        // once; other calls go to Errors.m with a message.
        if (owner.g().c == LifecycleStage.INITIALIZED) {
            if (!this.allowGeneratedReplies) {
                ((AttachCallback)this.title).invoke();
                // After the stored callback runs, an ObserverLambda is registered on the owner's
                // lifecycle and the flag is set, so a second call reaches the already-attached
                // branch.
                owner.g().a(new ObserverLambda(this, (byte)1));
                this.allowGeneratedReplies = true;
            } else {
                Errors.m("SavedStateRegistry was already attached.");
            }
        } else {
            Errors.m("Restarter must be created only during owner's initialization stage");
        }
    }
}
