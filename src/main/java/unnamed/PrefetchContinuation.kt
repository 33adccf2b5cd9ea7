/*
 * Finds the page for startId, polls pageMap and the cache until both are ready, and passes an
 * offset to ur0.r. It then sets the callback to url for 1400 ms, clears it with null and calls
 * onDone.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun prefetchContinuation(
    startId: Int?,
    pageMap: Map<Int, Int>,
    cache: jn2,
    callback: l11,
    url: String?,
    onDone: () -> Unit,
) {
    // A null startId returns at once, so neither the callback nor onDone runs.
    val msgId = startId ?: return
    // An id not found in PageCatalog gives -1, which is then looked up in pageMap like any other
    // index.
    val pageIdx = PageCatalog.pages
        .firstOrNull { it.id == msgId }
        ?.page
        ?.toInt() ?: -1

    // Retries until the target position is known and there is something to scroll.
    for (attempt in 0 until 15) {
        val newId = pageMap[pageIdx]
        if (newId != null && cache.d.h() > 0) {
            val offset = newId - cache.a.h()
            ur0.r(cache, offset, qy2(7, null))
            break
        }
        // Fifteen polls of 50 ms wait at most 750 ms; after that the callback still runs with no
        // scroll.
        delay(50)
    }

    callback.c(url)
    delay(1400)
    callback.c(null)
    onDone()
}
