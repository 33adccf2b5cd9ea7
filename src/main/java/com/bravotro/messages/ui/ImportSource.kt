/*
 * Private enum naming two import sources, visible only inside this file.
 */
package com.bravotro.messages.ui

private enum class ImportSource { OWN_BACKUP, SMS_IE }
