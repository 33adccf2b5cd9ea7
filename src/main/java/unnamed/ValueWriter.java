/*
 * Declares a writer of typed values, each tagged with an integer field number. Because it is
 * Closeable, callers close it when finished.
 */
package unnamed;

import java.io.Closeable;

public interface ValueWriter extends Closeable
{
    void writeInt32(int fieldNumber, int value);

    void writeInt64(int fieldNumber, long value);

    void writeDouble(int fieldNumber, double value);

    void writeString(int fieldNumber, String value);

    void writeBytes(int fieldNumber, byte[] value);
}
