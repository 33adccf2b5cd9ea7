/*
 * Store serializer for StoredMessage: it writes the message through a buffered coded output,
 * parses it from a file stream, and supplies its default instance.
 */
package unnamed;

import java.io.FileInputStream;
import java.util.logging.Logger;

public final class ProtoSerializer implements StoreSerializer {
   public static final ProtoSerializer INSTANCE = new ProtoSerializer();
   public static final StoredMessage DEFAULT_INSTANCE;

   static {
      StoredMessage message = StoredMessage.getDefaultInstance();
      DEFAULT_INSTANCE = message;
   }

   @Override
   public final void writeTo(Object value, StoreOutput output) {
      MessageBase message = (StoredMessage)value;
      int size = message.getSerializedSize(null);
      Logger logger = CodedOutput.logger;
      // The buffer matches the serialized size but is capped at 4096, so a 10000-byte message
      // streams through a 4096-byte buffer.
      if (size > 4096) {
         size = 4096;
      }

      StreamCodedOutput coded = new StreamCodedOutput(output, size);
      message.writeTo(coded);
      // Bytes still held in the buffer are written out only if any remain.
      if (coded.position > 0) {
         coded.flushBuffer();
      }

   }

   @Override
   public final Object getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object parseFrom(FileInputStream stream) throws CorruptStoreException {
      try {
         // keeps the catch clause valid for the checked parse exception
         if (false) {
            throw (ProtoParseException)null;
         }

         return StoredMessage.parseFrom(stream);
      } catch (ProtoParseException e) {
         // Parse failures surface as CorruptStoreException, with the parse error as its cause.
         throw new CorruptStoreException("Cannot read proto.", e);
      }
   }
}
