/*
 * Subclass of y20 whose constructor hands both files and the name straight to y20.
 */
package unnamed;

import java.io.File;

public final class FileEntry extends y20 {
    public FileEntry(final File dojPtr, final File ojPtr, final String name) {
        super(dojPtr, ojPtr, name);
    }
}
