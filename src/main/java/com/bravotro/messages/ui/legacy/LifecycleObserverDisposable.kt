/*
 * Unregisters the lifecycle observer from its owner's lifecycle when the effect is disposed, so
 * the observer stops receiving lifecycle events.
 */
package com.bravotro.messages.ui.legacy

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

private class LifecycleObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() = lifecycleOwner.lifecycle.removeObserver(observer)
}
