/*
 * Adapts a platform SQLiteProgram to the SupportSQLiteProgram interface by forwarding each bind
 * call, with the same index, and close to it.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

public class SqliteProgramWriter implements SupportSQLiteProgram {
    public final SQLiteProgram program;

    public SqliteProgramWriter(SQLiteProgram program) {
        this.program = program;
    }

    @Override
    public final void bindLong(int index, long value) {
        program.bindLong(index, value);
    }

    @Override
    public final void bindBlob(int index, byte[] value) {
        program.bindBlob(index, value);
    }

    @Override
    public final void close() {
        program.close();
    }

    @Override
    public final void bindString(int index, String value) {
        // A null value fails here with a NullPointerException from getClass before anything is
        // bound; the other bind methods pass their values straight through.
        value.getClass();
        program.bindString(index, value);
    }

    @Override
    public final void bindNull(int index) {
        program.bindNull(index);
    }

    @Override
    public final void bindDouble(int index, double value) {
        this.program.bindDouble(index, value);
    }
}
