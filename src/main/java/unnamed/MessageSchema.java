/*
 * Performs serialization, parsing, merging, comparison and hashing on message objects handed to
 * it, so the messages need not do this themselves; mergeFromBytes reads length bytes starting at
 * position.
 */
package unnamed;

public interface MessageSchema {
    void writeTo(Object message, ResultDefaults writer);

    void mergeFromStream(Object message, ArgumentReader input, ExtensionRegistry extensionRegistry);

    void mergeFromBytes(Object message, byte[] data, int position, int length, ParseOptions buffer);

    void makeImmutable(Object message);

    void mergeInto(Object message, Object other);

    boolean sameMessage(MessageLite first, MessageLite second);

    int hashCodeOf(MessageLite message);

    MessageLite getDefaultInstance();

    int getSerializedSize(MessageLite message);

    boolean isInitialized(Object message);
}
