/*
 * Runs block with key while holding the mutex in holder, first recording an sz1 built from lock
 * and the caller's Job as owner.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class ScopedLockRunner(
    private val lock: qz1,
    private val holder: vz1,
    private val block: suspend (Any?) -> Any?,
    private val key: Any?,
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        // The !! throws if the scope's context has no Job.
        val job = scope.coroutineContext[Job]!!
        val owner = sz1(lock, job)
        val current = holder
        current.a(owner)
        val mutex = current.b
        mutex.e()
        try {
            val result = block(key)
            return result
        } finally {
            val atomicReference = current.a
            // The loop clears the slot only while it still holds this owner, so an owner set by
            // someone else is left in place.
            while (!atomicReference.compareAndSet(owner, null) && atomicReference.get() === owner) {
            }
            // Releasing in finally frees the mutex even when block throws.
            mutex.g(null)
        }
    }
}
