/*
 * Emits press interactions for one press gesture. A child coroutine emits the Press and records it
 * on the node while the caller waits for release. Whether that job has finished by then, and
 * whether the release succeeded, decide which interactions follow.
 */
package unnamed

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

private suspend fun CoroutineScope.handlePressInteraction(
    gestureScope: PressGestureScope,
    pressPoint: Offset,
    interactionSource: MutableInteractionSource,
    node: AbstractClickableNode
) {
    val pressJob = launch {
        val press = PressInteraction.Press(pressPoint)
        interactionSource.emit(press)
        node.pressInteraction = press
    }
    val success = gestureScope.tryAwaitRelease()
    // If the emitting job is still running at release, it is cancelled and, on success, a new
    // Press and its Release are emitted back to back. A cancelled gesture emits nothing here.
    if (pressJob.isActive) {
        pressJob.cancelAndJoin()
        // The press job did not finish, so the press is emitted together with its release
        if (success) {
            val press = PressInteraction.Press(pressPoint)
            val release = PressInteraction.Release(press)
            interactionSource.emit(press)
            interactionSource.emit(release)
        }
    } else {
        // For a recorded Press, a lifted pointer ends it with Release and a cancelled gesture ends
        // it with Cancel.
        node.pressInteraction?.let { press ->
            val endInteraction = if (success) PressInteraction.Release(press) else PressInteraction.Cancel(press)
            interactionSource.emit(endInteraction)
        }
    }
    node.pressInteraction = null
}
