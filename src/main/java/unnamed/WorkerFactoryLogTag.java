/*
 * Holds the log tag built once, at class initialization, from the name "WorkerFactory".
 */
package unnamed;

public abstract class WorkerFactoryLogTag {
    public static final String TAG;

    static {
        TAG = Logger2.tagFor("WorkerFactory");
    }
}
