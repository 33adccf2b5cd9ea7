/*
 * The current time as the screens read it for relative timestamps. The root provides a value
 * that tickNowLoop refreshes; without a provider it is the time of first read.
 */
package com.bravotro.messages.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalNowTick: ProvidableCompositionLocal<Long> = compositionLocalOf { System.currentTimeMillis() }
