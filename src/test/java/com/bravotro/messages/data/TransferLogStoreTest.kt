/*
 * Checks that the transfer log keeps appended entries in order, empties on clear and survives a
 * damaged file. It uses a Robolectric application context, so the store writes into a real files
 * directory. All the steps share that one directory, so each assertion depends on the writes made
 * before it.
 */
package com.bravotro.messages.data

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TransferLogStoreTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun appendedEntriesReadBackInOrderUntilCleared() = runBlocking {
        val export = TransferEntry(1L, TransferOperation.EXPORT, "RAW", "none", true, "Saved", 3)
        val import = TransferEntry(2L, TransferOperation.IMPORT, "PIN", "replace", false, "Wrong PIN")
        TransferLogStore.append(context, export)
        TransferLogStore.append(context, import)
        // read must return the entries in the order they were appended, export first. Each entry
        // must also equal the object that was written, so every field survives the round trip
        // through the file.
        assertEquals(listOf(export, import), TransferLogStore.read(context))
        TransferLogStore.clear(context)
        assertEquals(emptyList<TransferEntry>(), TransferLogStore.read(context))
        // A damaged file reads as an empty log.
        File(context.filesDir, "transfer-log.json").writeText("{not json")
        assertEquals(emptyList<TransferEntry>(), TransferLogStore.read(context))
    }
}
