package com.bravotro.messages.ui

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.vector.ImageVector

/** A tab with a label resource and an optional Material icon. */
data class ExpressiveTab(@StringRes val labelRes: Int, val icon: ImageVector? = null)
