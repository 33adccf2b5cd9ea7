/*
 * Process-wide cache that builds and stores one MessageSchema per protobuf message class.
 * getSchema returns a cached schema when one exists. Otherwise it checks the class against
 * GeneratedMessageLite and SchemaDefaults.GENERATED_BASE, asks the factory held by schemaFactory
 * for the MessageInfo, and builds either a ReflectiveSchema or a ProtoSchemas schema. Whether the
 * class can be assigned to GeneratedMessageLite decides between the FULL and LITE factories and
 * extension schemas.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();
    public final ResultDefaults schemaFactory = new ResultDefaults((byte) 0);
    /**
     * Keyed by message Class with MessageSchema values, and read without locking.
     */
    public final ConcurrentHashMap schemaCache = new ConcurrentHashMap();

    public final MessageSchema getSchema(Class cls) {
        Internal.checkNotNull(cls, "messageType");
        ConcurrentHashMap concurrentHashMap = this.schemaCache;
        MessageSchema messageSchema = (MessageSchema) concurrentHashMap.get(cls);
        if (messageSchema == null) {
            Class cls2 = SchemaDefaults.GENERATED_BASE;
            if (!GeneratedMessageLite.class.isAssignableFrom(cls)) {
                Class cls3 = SchemaDefaults.GENERATED_BASE;
                // A class that extends neither base is rejected with a warning and null. When
                // GENERATED_BASE is null this check is skipped and any class continues.
                if (cls3 != null && !cls3.isAssignableFrom(cls)) {
                    Logger3.warn("Message classes must extend GeneratedMessage or GeneratedMessageLite");
                    return null;
                }
            }
            MessageInfo messageInfo = ((SchemaFactory) this.schemaFactory.factory).getMessageInfo(cls);
            // The 2 bit of the info flags selects the reflective path.
            if ((messageInfo.flags & 2) == 2) {
                if (GeneratedMessageLite.class.isAssignableFrom(cls)) {
                    MessageFactory messageFactory = SchemaDefaults.FULL_FACTORY;
                    ExtensionSchema extensionSchema = ExtensionSchemas.FULL;
                    MessageStructure messageStructure = messageInfo.structure;
                    messageSchema = new ReflectiveSchema(messageFactory, extensionSchema, messageStructure);
                } else {
                    MessageFactory messageFactory2 = SchemaDefaults.LITE_FACTORY;
                    ExtensionSchema extensionSchema2 = ExtensionSchemas.LITE;
                    // A missing LITE extension schema logs an error and returns null before
                    // anything is cached, so a later call tries again.
                    if (extensionSchema2 == null) {
                        Logger3.error("Protobuf runtime is not correctly loaded.");
                        return null;
                    }
                    MessageStructure messageStructure2 = messageInfo.structure;
                    messageSchema = new ReflectiveSchema(messageFactory2, extensionSchema2, messageStructure2);
                }
            } else if (GeneratedMessageLite.class.isAssignableFrom(cls)) {
                // When StringUtils.syntaxOf returns 1 no extension schema is passed. Any other
                // value passes ExtensionSchemas.FULL.
                messageSchema = ProtoSchemas.newSchema(messageInfo, FieldSets.BASE, MapFactories.BASE, SchemaDefaults.FULL_FACTORY, StringUtils.syntaxOf(messageInfo.getDefaults()) == 1 ? null : ExtensionSchemas.FULL, RegistryFlags.BASE);
            } else {
                FieldSetAccessor fieldSetAccessor = FieldSets.LITE;
                MapFactory mapFactory = MapFactories.LITE;
                MessageFactory messageFactory3 = SchemaDefaults.LITE_FACTORY;
                ExtensionSchema extensionSchema3;
                if (StringUtils.syntaxOf(messageInfo.getDefaults()) != 1) {
                    extensionSchema3 = ExtensionSchemas.LITE;
                    // Same null guard as the reflective branch, and it applies only when an
                    // extension schema is actually needed.
                    if (extensionSchema3 == null) {
                        Logger3.error("Protobuf runtime is not correctly loaded.");
                        return null;
                    }
                } else {
                    extensionSchema3 = null;
                }
                messageSchema = ProtoSchemas.newSchema(messageInfo, fieldSetAccessor, mapFactory, messageFactory3, extensionSchema3, RegistryFlags.LITE);
            }
            // putIfAbsent settles races between threads. If another thread stored a schema first,
            // that schema is returned and this one is dropped, so once a class is cached every
            // caller gets the same instance.
            MessageSchema messageSchema2 = (MessageSchema) concurrentHashMap.putIfAbsent(cls, messageSchema);
            return messageSchema2 != null ? messageSchema2 : messageSchema;
        }
        return messageSchema;
    }
}
