/*
 * Collects flow.source through a SetStateCollector that shares a new, empty buffer on each run
 * with state.
 */
package unnamed

import java.util.ArrayList

class ListCollector2(
    val flow: ListFeed,
    val state: StateHolder,
    val type: Byte
) {

    suspend fun run() {
        val buffer = ArrayList<Any?>()

        flow.source.collectInto(
            SetStateCollector(buffer, state, type)
        )
    }
}
