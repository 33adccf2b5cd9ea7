/*
 * Static pass-throughs to Notification.MessagingStyle that add a message or set the conversation
 * title and return the style the platform method returns, so calls can chain.
 */
package unnamed;

import android.app.Notification;

public abstract class MessagingStyleHelper {

    public static Notification.MessagingStyle addMessage(Notification.MessagingStyle notificationStyle, Notification.MessagingStyle.Message message) {
        return notificationStyle.addMessage(message);
    }
    
    public static Notification.MessagingStyle setConversationTitle(Notification.MessagingStyle notificationStyle, CharSequence titleText) {
        return notificationStyle.setConversationTitle(titleText);
    }
}
