/*
 * Disposable handle that can cancel a child with a cause and exposes its parent job.
 */
package unnamed;

public interface ChildJobHandle extends DisposeHandle {
    boolean cancelChild(Throwable th);

    ParentJob getParent();
}
