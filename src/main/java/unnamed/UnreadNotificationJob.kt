/*
 * After a short delay, enqueues a new list task if a list task is already pending and a new unread
 * task if an unread task is pending. Only the modes that coerceActive returns are enqueued.
 */
package unnamed

import android.content.Context

internal suspend fun UnreadNotificationJob(context: Context) {
  delay(400)
  val store = TaskStore(context)
  val hasUnread = store.findPending(ListTask::class.java).isNotEmpty()
  val empty = store.findPending(UnreadTask::class.java).isEmpty()
  val modes = ModeSetBuilder()
  if (hasUnread) modes.add(ViewMode.LIST)
  if (!empty) modes.add(ViewMode.UNREAD)
  for (mode in coerceActive(modes)) {
    when (mode) {
      ViewMode.LIST -> {
        val task = ListTask()
        ReactionParser.enqueue(task, context)
      }
      ViewMode.UNREAD -> {
        val task = UnreadTask()
        ReactionParser.enqueue(task, context)
      }
    }
  }
}
