/*
 * Builds the app's phone contact list and publishes it to the view model. run sends two passes
 * through loadInto: device phone rows first, then enterprise rows when the SDK level allows. Both
 * passes share one output list and one set of seen keys, so a local entry beats an enterprise
 * entry with the same digits.
 */
package com.bravotro.messages

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract

import com.bravotro.messages.data.EnterpriseContacts
import com.bravotro.messages.ui.Contact

/**
 * Loads contacts into [AppViewModel.contacts].
 */
internal class ContactsLoader(
    private val app: Application,
    private val model: AppViewModel,
) {
    fun run() {
        val ctx = app.applicationContext
        val out = mutableListOf<Contact>()
        val enterpriseBase = 1_000_000_000L
        val seen = LinkedHashSet<String>() // de-dupe identical numbers (local + enterprise)

        // 1) Regular device contacts.
        try {
            // Each pass has its own catch, so a failing device query still lets enterprise rows
            // load.
            loadInto(ctx, enterpriseBase, seen, out, ContactsContract.CommonDataKinds.Phone.CONTENT_URI, withContactId = false)
        } catch (_: Throwable) { /* failures are ignored */ }

        // 2) Enterprise contacts, when supported on this SDK level.
        try {
            if (EnterpriseContacts.isSupported(Build.VERSION.SDK_INT)) {
                loadInto(ctx, enterpriseBase, seen, out, EnterpriseContacts.phoneUri(), withContactId = true)
            }
        } catch (_: Throwable) { /* failures are ignored */ }

        // Set even when both passes fail, which leaves an empty list.
        model.contacts.value = out
    }

    private fun loadInto(
        ctx: Context,
        enterpriseBase: Long,
        seen: MutableSet<String>,
        out: MutableList<Contact>,
        uri: Uri,
        withContactId: Boolean,
    ) {
        val projection =
            if (withContactId) arrayOf(
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ) else arrayOf(
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
            )
        ctx.contentResolver.query(
            uri,
            projection,
            null,
            null,
            "${ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME} ASC",
        )?.use { c ->
            while (c.moveToNext()) {
                // Columns are read by position in projection order, and rows with a null name or
                // number are skipped.
                val name = c.getString(0) ?: continue
                val number = c.getString(1) ?: continue
                val isEnterprise = withContactId && c.getLong(2) >= enterpriseBase
                // Only digits form the key, so "+44 20 1234" and "44201234" count as the same
                // number and only the first is kept.
                val key = number.filter { it.isDigit() }
                if (seen.add(key)) out.add(Contact(name, number, isEnterprise))
            }
        }
    }
}
