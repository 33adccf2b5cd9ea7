/*
 * Walks one directory level. The first call returns the root itself, later calls return the root's
 * children one by one, and then null.
 */
package unnamed;

import java.io.File;

public final class FileTreeIterator
    extends FileWalkNode {

    public boolean started;
    public File[] children;
    public int childIndex;

    @Override
    public final File nextFile() {
        boolean started = this.started;
        File root = this.root;
        if (!started) {
            this.started = true;
            return root;
        }
        File[] children = this.children;
        // Once the listed children are used up, every further call returns null without listing
        // again.
        if (children != null && this.childIndex >= children.length) {
            return null;
        }
        if (children == null) {
            // Listed lazily on the second call; listFiles gives null for a non-directory or an I/O
            // error, which ends the walk at the root.
            children = root.listFiles();
            this.children = children;
            if (children == null || children.length == 0) {
                return null;
            }
        }
        return children[this.childIndex++];
    }

    public FileTreeIterator(File file) {
        super(file);
    }
}
