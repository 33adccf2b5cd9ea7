/*
 * Shows three swipe-row previews, each placed inside Stage with no arguments; the numbers in the
 * preview names do not follow the order the functions are declared in.
 */
package com.bravotro.messages.ui.previews

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true, showSystemUi = true, name = "2 · Swipeable Row (current)")
@Composable
private fun SwipeableRowPreview() = Stage { SwipeableRow() }

@Preview(showBackground = true, showSystemUi = true, name = "4 · Legacy swipe (hardened)")
@Composable
private fun LegacySwipeableRowPreview() = Stage { LegacySwipeableRow() }

@Preview(showBackground = true, showSystemUi = true, name = "3 · Swipe Row (prototype)")
@Composable
private fun SwipeRowPreview() = Stage { SwipeRow() }
