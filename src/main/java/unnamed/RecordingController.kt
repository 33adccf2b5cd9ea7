/*
 * Opens and closes at most one q51 session, sending it and its r51 close through sessionScope.
 * Main-pass events with d equal to 4 or 5 launch start or stop, and D0 and i0 flush synchronously
 * through sessionScope.b. sessionScope is lateinit, so it must be assigned before any of these
 * run.
 */
package unnamed

import kotlinx.coroutines.launch

class RecordingController : xw1(), bb2 {

    var session: q51? = null
    lateinit var sessionScope: my1

    override fun G(arg1: sa2, arg2: ta2, arg3: Long) {
        if (arg2 == ta2.Main) {
            when {
                arg1.d == 4.toByte() -> y0().launch { startSession() }

                arg1.d == 5.toByte() -> y0().launch { stopSession() }
            }
        }
    }

    override fun D0() {
        flushSession()
    }

    override fun i0() {
        flushSession()
    }

    suspend fun startSession() {
        // A start while a session is open does nothing.
        if (session == null) {
            val s = q51()
            sessionScope.a(s)
            session = s
        }
    }

    suspend fun stopSession() {
        val s = session ?: return
        sessionScope.a(r51(s))
        session = null
    }

    /**
     * This is not a suspend function, so it cannot call the suspending a and uses b instead.
     */
    fun flushSession() {
        val s = session ?: return
        sessionScope.b(r51(s))
        session = null
    }
}
