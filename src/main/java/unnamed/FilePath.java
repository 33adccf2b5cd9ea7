/*
 * Represents a path as raw bytes and splits, names, relates and resolves it by scanning those
 * bytes for '/' and '\', not through the platform's path rules. Root detection, separator lookup
 * and path building come from PathUtil, and equality, hashing and ordering all delegate to the
 * stored bytes. separator holds the platform File.separator and serves relativize only when
 * neither path supplies its own.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class FilePath implements Comparable {
    public static final String separator;
    public final PathBytes bytes;

    static {
        String file = File.separator;
        separator = file;
    }

    public FilePath(PathBytes bytes) {
        this.bytes = bytes;
    }

    /**
     * Splits the part after the root on both '/' (47) and '\' (92); a rootIndex of -1 starts at
     * byte 0 and a backslash right after the root is skipped. A trailing separator adds no empty
     * segment but a doubled one does, e.g. "a//b" gives "a", "", "b".
     */
    public final ArrayList getSegments() {
        ArrayList result = new ArrayList();
        int rootLength = PathUtil.rootIndex(this);
        if (rootLength == -1) {
            rootLength = 0;
        } else if (rootLength < this.bytes.size() && this.bytes.byteAt(rootLength) == 92) {
            rootLength++;
        }
        int beginIndex = rootLength;
        int size = this.bytes.size();
        for (int i = rootLength; i < size; i++) {
            if (this.bytes.byteAt(i) == 47 || this.bytes.byteAt(i) == 92) {
                result.add(this.bytes.substring(beginIndex, i));
                beginIndex = i + 1;
            }
        }
        if (beginIndex < this.bytes.size()) {
            result.add(this.bytes.substring(beginIndex, this.bytes.size()));
        }
        return result;
    }

    /**
     * Takes the text after the last '/', or after the last '\' when there is no '/'; e.g.
     * "dir/file.txt" gives "file.txt". Without a separator, a bare drive such as "C:" gives "" and
     * anything else gives the whole path.
     */
    public final String getName() {
        int lastSlash = PathBytes.lastIndexOf(this.bytes, PathUtil.SLASH);
        if (lastSlash == -1) {
            lastSlash = PathBytes.lastIndexOf(this.bytes, PathUtil.BACKSLASH);
        }
        if (lastSlash != -1) {
            return PathBytes.subpath(this.bytes, lastSlash + 1, 0, 2).toUtf8();
        }
        if (getDrive() == null || this.bytes.size() != 2) {
            return this.bytes.toUtf8();
        }
        return PathBytes.EMPTY.toUtf8();
    }

    /**
     * Throws IllegalArgumentException when the roots differ, or when the other path has ".." after
     * the shared prefix. Equal segments and equal byte length give "."; an other path of "." gives
     * this. Otherwise, e.g. this "a/b/c" and other "a/d" share one segment, so result receives
     * "..", the separator, "b", the separator, "c" and the separator before buildPath.
     */
    public final FilePath relativize(FilePath other) {
        PathBytes otherBytes = other.bytes;
        int rootIndex = PathUtil.rootIndex(this);
        FilePath otherRoot = null;
        FilePath thisRoot = rootIndex == -1 ? null : new FilePath(this.bytes.substring(0, rootIndex));
        int otherRootIndex = PathUtil.rootIndex(other);
        if (otherRootIndex != -1) {
            otherRoot = new FilePath(otherBytes.substring(0, otherRootIndex));
        }
        if (Objects2.equal(thisRoot, otherRoot)) {
            ArrayList thisSegments = getSegments();
            ArrayList otherSegments = other.getSegments();
            int sharedSegmentCount = Math.min(thisSegments.size(), otherSegments.size());
            int i = 0;
            while (i < sharedSegmentCount && Objects2.equal(thisSegments.get(i), otherSegments.get(i))) {
                i++;
            }
            if (i == sharedSegmentCount && this.bytes.size() == otherBytes.size()) {
                return CoroutineScopeHolder.of(".");
            }
            List remainingSegments = otherSegments.subList(i, otherSegments.size());
            if (remainingSegments.indexOf(PathUtil.DOT_DOT) != -1) {
                throw new IllegalArgumentException(("Impossible relative path to resolve: " + this + " and " + other).toString());
            } else if (Objects2.equal(otherBytes, PathUtil.DOT)) {
                return this;
            } else {
                ht result = new ht();
                // Separator preference: the other path's, then this path's, then the platform's.
                PathBytes slash = PathUtil.separatorOf(other);
                if (slash == null) {
                    slash = PathUtil.separatorOf(this);
                    if (slash == null) {
                        slash = PathUtil.toBytes(separator);
                    }
                }
                // Climb out of the other path's remaining segments, then descend into ours.
                int firstDifferent = i;
                int otherSize = otherSegments.size();
                for (int j = firstDifferent; j < otherSize; j++) {
                    result.F(PathUtil.DOT_DOT);
                    result.F(slash);
                }
                int thisSize = thisSegments.size();
                for (int k = firstDifferent; k < thisSize; k++) {
                    result.F((PathBytes) thisSegments.get(k));
                    result.F(slash);
                }
                return PathUtil.buildPath(result, false);
            }
        } else {
            throw new IllegalArgumentException("Paths of different roots cannot be relative to each other: " + this + " and " + other);
        }
    }

    public final int compareTo(Object other) {
        FilePath otherPath = (FilePath) other;
        return this.bytes.compareTo(otherPath.bytes);
    }

    /**
     * Builds child into a path of its own and hands both paths to PathUtil.resolve.
     */
    public final FilePath resolve(String child) {
        ht childBytes = new ht();
        childBytes.G(child);
        return PathUtil.resolve(this, PathUtil.buildPath(childBytes, false), false);
    }

    /**
     * Returns a drive letter only when there is no '/' anywhere, at least two bytes, ':' (58)
     * second and an ASCII letter first; 123 and 91 sit just past 'z' and 'Z'. So "C:\x" gives 'C',
     * but "C:/x" and "1:" give null.
     */
    public final Character getDrive() {
        if (PathBytes.lastIndexOf(this.bytes, PathUtil.SLASH) != -1 || this.bytes.size() < 2 || this.bytes.byteAt(1) != 58) {
            return null;
        }
        char drive = (char) this.bytes.byteAt(0);
        if (!('a' <= drive && 123 > drive)) {
            if ('A' <= drive && 91 > drive) {
                return Character.valueOf(drive);
            }
            return null;
        }
        return Character.valueOf(drive);
    }

    public final boolean equals(Object other) {
        if (!(other instanceof FilePath) || !Objects2.equal(((FilePath) other).bytes, this.bytes)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.bytes.hashCode();
    }

    public final File toFile() {
        return new File(this.bytes.toUtf8());
    }

    public final String toString() {
        return this.bytes.toUtf8();
    }
}
