/*
 * A round avatar for a person: a person glyph on a colour picked from the name, so the same name
 * always gets the same colour.
 */
package com.bravotro.messages.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.bravotro.messages.R

private val AvatarColors = listOf(
    Color(0xFFFF63B8), Color(0xFFEE675C), Color(0xFFFA903E), Color(0xFF4ECDE6),
    Color(0xFFAF5CF7), Color(0xFF4CAF50), Color(0xFF2196F3), Color(0xFFFF9800),
    Color(0xFF9C27B0), Color(0xFF00BCD4), Color(0xFFE91E63), Color(0xFF3F51B5),
    Color(0xFF009688), Color(0xFFFF5722), Color(0xFF795548), Color(0xFF607D8B),
)

/** The palette colour for [name]: its string hash, made positive, modulo the palette size. */
private fun avatarColorFor(name: String): Color = AvatarColors[Math.abs(name.hashCode() % AvatarColors.size)]

@Composable
fun PersonAvatar(name: String, size: Dp) {
    // The glyph is dark on dark surfaces and white on light ones.
    val glyph = if (MaterialTheme.colorScheme.surface.luminance() < 0.5f) Color(0xFF202124) else Color.White
    Box(
        modifier = Modifier.size(size).background(avatarColorFor(name), CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_person_placeholder),
            contentDescription = null,
            modifier = Modifier.size(size * 0.62f),
            tint = glyph,
        )
    }
}
