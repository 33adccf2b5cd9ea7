/*
 * Private at top level, so only code in this file can use these sources.
 */
package com.bravotro.messages.ui.legacy

/** What the Import entry point reads: the app's own export, or SMS Import / Export's format. */
private enum class ImportSource {
    OWN_BACKUP,
    SMS_IE,
}
