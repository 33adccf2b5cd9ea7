/*
 * Holds at most one delayed text-and-media send, created by start, counted down through
 * remainingSeconds and millisUntilNextTick, and removed either by cancel or by takeIfDue once its
 * deadline passes. Every timing method takes a caller-supplied clock instant, so callers must pass
 * the same clock throughout.
 */
package com.bravotro.messages.ui

/**
 * Single source of truth for delayed text sends and their cancellation semantics.
 *
 * At most one send may be pending at a time. Text and media are captured into ONE pending send.
 */
class DelayedTextSend {

    /** A captured, not-yet-sent text send. [deadlineMillis] is an absolute clock instant. */
    data class Pending(
        val draft: String,
        val simId: Int,
        val deadlineMillis: Long,
        val media: List<String>,
    ) {
        val body: String get() = draft.trim()
    }

    var pending: Pending? = null
        private set

    val isPending: Boolean get() = pending != null

    /**
     * Capture a text send ONLY when no send is already pending and there is something to send.
     * At most one pending send exists at a time — calling this twice is a no-op the second time.
     */
    fun start(
        draft: String,
        simId: Int,
        delaySeconds: Int,
        nowMillis: Long,
        media: List<String> = emptyList(),
    ): Boolean {
        if (pending != null) return false
        if (draft.isBlank() && media.isEmpty()) return false
        // The delay is clamped to at least one second, so a delaySeconds of 0 or less still gives
        // nowMillis + 1000; the media list is copied so later changes to the caller's list leave
        // the pending send unchanged.
        pending = Pending(
            draft = draft,
            simId = simId,
            deadlineMillis = nowMillis + delaySeconds.coerceAtLeast(1) * 1000L,
            media = media.toList(),
        )
        return true
    }

    /**
     * Whole seconds remaining, rounded up, clamped so it never goes negative. Returns 0 when
     * nothing is pending.
     */
    fun remainingSeconds(nowMillis: Long): Int {
        val p = pending ?: return 0
        val millis = (p.deadlineMillis - nowMillis).coerceAtLeast(0L)
        // Round up so we never display 0 while time remains.
        return ((millis + 999L) / 1000L).toInt()
    }

    /**
     * Milliseconds until the next second boundary, for the countdown ticker.
     */
    fun millisUntilNextTick(nowMillis: Long): Long {
        val p = pending ?: return 0L
        val remaining = p.deadlineMillis - nowMillis
        if (remaining <= 0L) return 0L
        // Maps the remaining time into 1..1000 ms so the next tick lands on a whole-second
        // boundary: 2500 ms remaining gives 500, and 2000 ms gives 1000 rather than 0.
        return ((remaining - 1L) % 1000L) + 1L
    }

    fun cancel() {
        pending = null
    }

    /** Consume the pending send if its deadline has passed. Null if not pending or not due. */
    fun takeIfDue(nowMillis: Long): Pending? {
        val p = pending ?: return null
        if (nowMillis < p.deadlineMillis) return null
        // Cleared before returning, so the same send is never handed out twice.
        pending = null
        return p
    }
}
