package com.bravotro.messages.ui

/**
 * The stable identity of an accessibility option row. Adding an entry forces every
 * exhaustive `when` over it to account for the new option.
 */
enum class A11yOption { FONT_SIZE, BOLD, HIGH_CONTRAST, LARGE_TOUCH, REDUCE_MOTION }
