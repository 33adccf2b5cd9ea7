/*
 * A plain value type pairing a text with an integer part count.
 */
package com.bravotro.messages.ui

data class ShorterSms(val text: String, val parts: Int)
