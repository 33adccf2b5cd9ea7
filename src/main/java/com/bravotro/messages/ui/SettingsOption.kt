package com.bravotro.messages.ui

/** One row in the settings list. */
data class SettingsOption(val rowRes: Int, val card: Int, val route: String)
