/*
 * Value object for a successful file result: file name, byte count and attempt count, with
 * equality, hashing and text form based on all three fields.
 */
package unnamed;

public final class FileSuccess implements FileResult {
    public final String fileName;
    public final long bytes;
    public final int attempts;

    /**
     * The argument order (bytes, fileName, attempts) differs from the field order, so callers must
     * not swap the first two.
     */
    public FileSuccess(long bytes, String fileName, int attempts) {
        this.fileName = fileName;
        this.bytes = bytes;
        this.attempts = attempts;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal at once; otherwise the other object must be a FileSuccess
        // with all three fields equal.
        if (this != obj) {
            if (obj instanceof FileSuccess) {
                FileSuccess fileSuccess = (FileSuccess) obj;
                if (!this.fileName.equals(fileSuccess.fileName) || this.bytes != fileSuccess.bytes || this.attempts != fileSuccess.attempts) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fileName hash times 31 is folded with bytes by IntMath.combineLong, and attempts is
        // added to the result.
        return Integer.hashCode(this.attempts) + IntMath.combineLong(this.bytes, this.fileName.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "Success(fileName=" + this.fileName + ", bytes=" + this.bytes + ", attempts=" + this.attempts + ')';
    }
}
