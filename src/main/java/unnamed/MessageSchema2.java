/*
 * Schema for lite messages whose unknown fields are handled through a converter and an extension
 * registry. New instances come from the default instance's builder. Hashing, equality and merging
 * of unknown fields delegate to the UnknownFieldSetLite or SchemaUtil. The serialized size of the
 * unknown fields is computed once and cached on the set.
 */
package unnamed;

public final class MessageSchema2 implements Schema {
    public final Converter converter;
    public final ExtensionRegistry extensionRegistry;
    public final GeneratedMessageLite defaultInstance;

    public MessageSchema2(Converter converter, ExtensionRegistry extensionRegistry, GeneratedMessageLite generatedMessageLite) {
        this.converter = converter;
        // Throws NullPointerException for a null registry before any field is assigned.
        extensionRegistry.getClass();
        this.extensionRegistry = extensionRegistry;
        this.defaultInstance = generatedMessageLite;
    }

    @Override
    public final void makeImmutable(Object obj) {
        this.converter.getClass();
        ((GeneratedMessageLite) obj).unknownFields.mutable = false;
        this.extensionRegistry.getClass();
        StringUtils.checkNotNull(obj);
        throw null;
    }

    @Override
    public final boolean isInitialized(Object obj) {
        this.extensionRegistry.getClass();
        StringUtils.checkNotNull(obj);
        throw null;
    }

    @Override
    public final Object newInstance() {
        // Gets a builder from the default instance through dynamicMethod and builds a new message
        // from it.
        return ((Builder) this.defaultInstance.dynamicMethod(5)).build();
    }

    @Override
    public final int unknownFieldsHash(GeneratedMessageLite generatedMessageLite) {
        this.converter.getClass();
        return generatedMessageLite.unknownFields.hashCode();
    }

    @Override
    public final void mergeFrom(Object obj, ArgumentReader argumentReader, ExtensionRegistryLite extensionRegistryLite) {
        this.converter.getClass();
        GeneratedMessageLite generatedMessageLite = (GeneratedMessageLite) obj;
        // The shared default set is replaced by a new one owned by this message, so later merges
        // do not write into the shared instance.
        if (generatedMessageLite.unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
            generatedMessageLite.unknownFields = UnknownFieldSetLite.newInstance();
        }
        this.extensionRegistry.getClass();
        obj.getClass();
        throw new ClassCastException();
    }

    @Override
    public final void mergeUnknownFields(GeneratedMessageLite generatedMessageLite, GeneratedMessageLite generatedMessageLite2) {
        SchemaUtil.mergeUnknownFields(this.converter, generatedMessageLite, generatedMessageLite2);
    }

    @Override
    public final void writeTo(Object obj, ResultDefaults resultDefaults) {
        this.extensionRegistry.getClass();
        StringUtils.checkNotNull(obj);
        throw null;
    }

    @Override
    public final int getSerializedSize(MessageLite messageLite) {
        this.converter.getClass();
        int i;
        UnknownFieldSetLite unknownFieldSetLite = ((GeneratedMessageLite) messageLite).unknownFields;
        int i2 = unknownFieldSetLite.serializedSize;
        // A stored size other than -1 is returned directly without walking the entries.
        if (i2 != -1) {
            return i2;
        }
        int i3 = 0;
        for (int i4 = 0; i4 < unknownFieldSetLite.count; i4++) {
            int i5 = unknownFieldSetLite.tags[i4];
            // Shifting right by three drops the wire-type bits and leaves the field number: a tag
            // of 82 gives field 10.
            int i6 = i5 >>> 3;
            UnknownFieldEntry unknownFieldEntry = (UnknownFieldEntry) unknownFieldSetLite.values[i4];
            i = CodedSizes.varintSize(1) << 1;
            i2 = CodedSizes.varintSize(2);
            // Each entry costs the tag size of its field number, plus the varint size of 2, plus
            // twice the varint size of 1, plus the size of the entry written as a message at field
            // 3.
            int tagSize = CodedSizes.tagSize(i6) + i2 + i;
            i3 += CodedSizes.messageSize(3, unknownFieldEntry) + tagSize;
        }
        // The total is cached in the set, so later calls return it at the check above.
        unknownFieldSetLite.serializedSize = i3;
        return i3;
    }

    @Override
    public final boolean unknownFieldsEqual(GeneratedMessageLite generatedMessageLite, GeneratedMessageLite generatedMessageLite2) {
        boolean z;
        this.converter.getClass();
        // Messages compare equal here exactly when their unknown field sets are equal.
        if (!generatedMessageLite.unknownFields.equals(generatedMessageLite2.unknownFields)) {
            z = false;
        } else {
            z = true;
        }
        if (!z) {
            return false;
        }
        return true;
    }
}
