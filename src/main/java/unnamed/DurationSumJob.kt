/*
 * Splits a fling velocity among pre-fling, the owner's own fling and post-fling, and returns the
 * total consumed.
 */
package unnamed

class DurationSumJob(
    val owner: NetworkMonitor
) {

    suspend fun run(available: PackedVelocity): PackedVelocity {
        val preConsumed = owner.dispatcher.preFling(available)
        val remaining = available - preConsumed

        val left = owner.fling(remaining)

        val postConsumed = owner.dispatcher.postFling(remaining - left, left)

        // For example, available 100, pre 20, left 30 and post 10 return 80, which is 20 + 50 +
        // 10.
        return available - (left - postConsumed)
    }
}
