/*
 * After waiting timeoutMillis in total, resumes the owner's umbra, if set, with a
 * TimeoutReachedException failure.
 */
package unnamed

import kotlinx.coroutines.delay

class DelayResumeCoroutine(
    val timeoutMillis: Long,
    val owner: DragDensityScope
) {
    suspend operator fun invoke() {
        delay(timeoutMillis - 8L)
        delay(8L)
        owner.umbra?.resumeWith(Result.failure(TimeoutReachedException(timeoutMillis)))
    }
}
