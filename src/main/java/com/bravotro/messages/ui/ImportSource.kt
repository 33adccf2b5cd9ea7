/*
 * Private enum naming two import sources, visible only inside this file.
 */
package com.bravotro.messages.ui

/** What the Import entry point reads: the app's own export, or SMS Import / Export's format. */
private enum class ImportSource { OWN_BACKUP, SMS_IE }
