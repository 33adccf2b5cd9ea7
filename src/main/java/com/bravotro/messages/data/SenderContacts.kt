/*
 * Reports whether an address matches no contact. Emails, detected by '@', and phone numbers use
 * the enterprise-aware lookup URIs.
 */
package com.bravotro.messages.data

import android.Manifest
import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import androidx.core.content.PermissionChecker

internal object SenderContacts {
    fun isAbsent(context: Context, address: String): Boolean {
        // A blank address, missing READ_CONTACTS permission, a null cursor or a thrown query all
        // answer false, so only an empty lookup yields true.
        if (address.isBlank() || PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PermissionChecker.PERMISSION_GRANTED) return false
        val base = if ('@' in address) ContactsContract.CommonDataKinds.Email.ENTERPRISE_CONTENT_LOOKUP_URI
        else ContactsContract.PhoneLookup.ENTERPRISE_CONTENT_FILTER_URI
        val uri = Uri.withAppendedPath(base, Uri.encode(address))
        return try {
            context.contentResolver.query(uri, arrayOf(ContactsContract.Contacts._ID), null, null, null)
                ?.use { !it.moveToFirst() } ?: false
        } catch (e: Exception) { false }
    }
}
