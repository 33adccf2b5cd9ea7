package com.bravotro.messages.data

import android.app.Application
import android.content.ContentValues
import android.net.Uri
import android.provider.ContactsContract
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bravotro.messages.stubs.ContactsProvider
import com.bravotro.messages.stubs.SystemSmsProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
@org.robolectric.annotation.Config(application = Application::class)
class StartSyncTest {
    @Test
    fun providerMessagesReachTheDatabase() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        SystemSmsProvider.register()
        ContactsProvider.register()
        val resolver = app.contentResolver
        resolver.insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, ContentValues().apply {
            put("display_name", "Ada"); put("data1", "+1 555 010 0100")
        })
        resolver.insert(Uri.parse("content://sms/inbox"), ContentValues().apply {
            put("address", "+1 (555) 010-0100"); put("body", "hello"); put("date", 1_000L); put("read", 0)
        })
        resolver.insert(Uri.parse("content://sms/sent"), ContentValues().apply {
            put("address", "+15550100100"); put("body", "hi back"); put("date", 2_000L); put("read", 1)
        })

        val repo = Repository(app)
        repo.syncFromSystem()
        repo.syncFromSystem()

        val rows = repo.db.readableDatabase.rawQuery(
            "SELECT c.address,c.name,c.snippet,c.unread_count,m.body,m.is_me FROM messages m JOIN conversations c ON c.id=m.conversation_id ORDER BY m.timestamp",
            null,
        ).use { c -> buildList { while (c.moveToNext()) add((0..5).joinToString("|") { c.getString(it) }) } }
        assertEquals(listOf("+15550100100|Ada|hi back|1|hello|0", "+15550100100|Ada|hi back|1|hi back|1"), rows)
    }
}
