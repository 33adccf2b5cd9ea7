package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted

/**
 * Turns subscriber counts into sharing commands: start while subscribed,
 * otherwise stop at once and reset the replay cache only after an endless wait.
 */
class LifecycleRepeatBlock(
    private val started: SharingStarted,
) : suspend (FlowCollector<SharingCommand>, Int) -> Unit {

    override suspend fun invoke(collector: FlowCollector<SharingCommand>, subscriptionCount: Int) {
        // Any count above zero emits START and returns.
        if (subscriptionCount > 0) {
            collector.emit(SharingCommand.START)
            return
        }
        delay(0L)
        // With no subscribers, STOP is emitted at once. The reset waits on delay(Long.MAX_VALUE).
        collector.emit(SharingCommand.STOP)
        delay(Long.MAX_VALUE)
        collector.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
    }
}
