/*
 * Copies the selected text to the clipboard if one is present, and when notify is set, collapses
 * the selection to its end and hides the handles.
 */
package unnamed

internal suspend fun StatusUpdateJob(holder: Trigger, notify: Boolean) {
  // An empty selection does nothing.
  if (SelectionRange.isCollapsed(holder.currentValue().selection)) return
  val clipboard = holder.clipboard
  if (clipboard != null) {
    val selected = ViewUtils.selectedText(holder.currentValue())
    val entry = ClipEntries.fromText(selected)
    clipboard.setClip(entry)
  }

  if (notify) {
    // Collapse the selection to its end
    val end = SelectionRange.end(holder.currentValue().selection)
    val newValue = Trigger.createValue(holder.currentValue().text, LayoutHelpers.range(end, end))
    holder.valueListener.onValueChange(newValue)
    holder.setHandleMode(HandleMode.None)
  }
}
