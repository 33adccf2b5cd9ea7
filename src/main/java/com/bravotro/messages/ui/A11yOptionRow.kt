package com.bravotro.messages.ui

/** An option row plus where it sits in its card. */
internal data class A11yOptionRow(val option: A11yOption, val position: RowPosition)
