/*
 * Holds a value state seeded with initialValue. collectItems walks the item list, then reports the
 * state's current value and the result of States.isActive on the coroutine context to the result
 * listener. The report and the clearing of initialPending happen on both success and failure, and
 * any failure is rethrown after the report.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class ValueCollector(
    val items: List<CollectItem>,
    initialValue: Any?,
    val options: CollectOptions,
    host: CollectHost,
    val state: ResultListener,
    config: CollectConfig,
) : ListState {
    val stateValue: ValueState = States.valueStateOf(initialValue)
    var initialPending: Boolean = true

    suspend fun collectItems(): Any? {
        try {
            var index = 0
            val count = items.size
            while (index < count) {
                // Fails on a null entry.
                items[index].javaClass
                index++
            }
            val enabled = States.isActive(coroutineContext)
            initialPending = false
            state.onResult(TripleHolder(stateValue.getValue(), enabled))
            return Unit
        } catch (e: Throwable) {
            val enabled = States.isActive(coroutineContext)
            initialPending = false
            state.onResult(TripleHolder(stateValue.getValue(), enabled))
            throw e
        }
    }

    override val value: Any?
        get() = stateValue.getValue()
}
