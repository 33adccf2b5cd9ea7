/*
 * Fills an ActionScope for one conversation entry. Its text becomes the name, the address and a
 * relative time, and its role is set to 0. A click action labelled with the open-conversation
 * string runs OpenAction with onOpen and this conversation. The relative time is formatted from
 * the conversation's date against the stored timestamp.
 */
package unnamed;

import android.content.Context;

import com.bravotro.messages.R;

public final class OpenConversationAction implements UnaryFunction {
    public final String name;
    public final String address;
    public final ConversationEntity conversation;
    public final long timestamp;
    public final Context context;
    public final UnaryFunction onOpen;

    public OpenConversationAction(String name, String address, ConversationEntity conversation, long timestamp,
            Context context, UnaryFunction onOpen) {
        this.name = name;
        this.address = address;
        this.conversation = conversation;
        this.timestamp = timestamp;
        this.context = context;
        this.onOpen = onOpen;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        ActionScope scope = (ActionScope) scopeArg;
        String[] parts = new String[3];
        ConversationEntity conversation = this.conversation;
        long date = conversation.date;
        long timestamp = this.timestamp;
        Context context = this.context;
        // formatRelativeTime receives the conversation date first and the reference timestamp
        // second, with context for resources.
        String relativeTime = DateFormatting.formatRelativeTime(date, timestamp, context);
        parts[0] = name;
        parts[1] = this.address;
        parts[2] = relativeTime;
        // The three text parts are kept in the order name, address, relative time.
        ActionMenu.setText(scope, ComposeUtils.listOf(parts));
        ActionMenu.setRole(scope, 0);
        ActionMenu.onClick(scope, context.getString(R.string.access_open_conversation),
                new OpenAction(onOpen, conversation, (byte) 0));
        return UnitResult.INSTANCE;
    }
}
