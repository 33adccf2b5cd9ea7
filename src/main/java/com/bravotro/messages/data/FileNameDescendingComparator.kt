/*
 * Sorts files by name in reverse, so "b.log" comes before "a.log".
 */
package com.bravotro.messages.data

import java.io.File

/** Orders files by name, descending. */
class FileNameDescendingComparator : Comparator<File> {
    override fun compare(a: File, b: File): Int = compareValues(b.name, a.name)
}
