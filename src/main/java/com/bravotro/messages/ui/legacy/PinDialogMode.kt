package com.bravotro.messages.ui.legacy

/** Whether the settings PIN dialog is creating a PIN ([SET]) or checking the one that exists ([ENTER]). */
private enum class PinDialogMode { SET, ENTER }
