/*
 * The font families the user can pick in advanced settings, stored by key. "system" and any key
 * not listed use the platform's default family.
 */
package com.bravotro.messages.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.bravotro.messages.R

object AppFonts {
    /** Every selectable key, in the order the font picker lists them. */
    val options: List<String> = listOf("system", "figtree", "poppins", "inter", "dm_sans")

    val figtree = FontFamily(Font(R.font.figtree))
    val poppins = FontFamily(
        Font(R.font.poppins_regular, FontWeight.Normal),
        Font(R.font.poppins_medium, FontWeight.Medium),
        Font(R.font.poppins_semibold, FontWeight.SemiBold),
        Font(R.font.poppins_bold, FontWeight.Bold),
    )
    val inter = FontFamily(Font(R.font.inter))
    val dmSans = FontFamily(Font(R.font.dm_sans))

    /** The family stored under [key]; unknown keys fall back to the default family. */
    fun family(key: String): FontFamily = when (key) {
        "figtree" -> figtree
        "poppins" -> poppins
        "inter" -> inter
        "dm_sans" -> dmSans
        else -> FontFamily.Default
    }

    /** [style] in [family]; bold text raises the weight to at least bold. */
    fun withFont(bold: Boolean, family: FontFamily, style: TextStyle): TextStyle {
        val weight = style.fontWeight ?: FontWeight.Normal
        return style.copy(fontFamily = family, fontWeight = if (bold && weight < FontWeight.Bold) FontWeight.Bold else weight)
    }
}
