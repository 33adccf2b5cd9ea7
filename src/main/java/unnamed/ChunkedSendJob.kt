/*
 * Starts the owner's session when kind is zero; any other value stops it.
 */
package unnamed

internal suspend fun ChunkedSendJob(owner: RecordingController, kind: Byte) {
  when (kind.toInt()) {
    0 -> owner.startSession()
    else -> owner.stopSession()
  }
}
