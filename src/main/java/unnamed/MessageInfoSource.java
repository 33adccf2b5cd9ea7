/*
 * A class registry that serves protobuf-lite message metadata when its tag is 0, which is the tag
 * used by the shared INSTANCE. hasService accepts only subclasses of GeneratedMessageLite.
 * getService obtains a type's default instance and asks dynamicMethod(3) for its MessageInfo. Any
 * other tag makes hasService return false and getService throw IllegalStateException.
 */
package unnamed;

public final class MessageInfoSource implements ClassRegistry {
    public static final MessageInfoSource INSTANCE = new MessageInfoSource((byte) 0);

    public final byte tag;

    public MessageInfoSource(byte tag) {
        this.tag = tag;
    }

    @Override
    public final boolean hasService(Class c) {
        switch (tag) {
            case 0:
                return GeneratedMessageLite.class.isAssignableFrom(c);
        }
        return false;
    }

    @Override
    public final MessageInfo getService(Class messageType) {
        switch (tag) {
            case 0:
                MessageInfo messageInfo;
                if (!GeneratedMessageLite.class.isAssignableFrom(messageType)) {
                    // An unsupported class is reported through Logger2.fail, and the method
                    // returns null if that call returns.
                    Logger2.fail("Unsupported message type: ".concat(messageType.getName()));
                    messageInfo = null;
                } else {
                    try {
                        // asSubclass narrows the class so getDefaultInstance accepts it. A failure
                        // in either call is caught below.
                        messageInfo =
                                (MessageInfo)
                                        GeneratedMessageLite.getDefaultInstance(messageType.asSubclass(GeneratedMessageLite.class))
                                                .dynamicMethod(3);
                    } catch (Exception e) {
                        // Wraps any failure together with the class name, so callers receive an
                        // unchecked exception.
                        throw new RuntimeException("Unable to get message info for " + messageType.getName(), e);
                    }
                }
                return messageInfo;
        }
        throw new IllegalStateException("This should never be called.");
    }
}
