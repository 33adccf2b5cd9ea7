/*
 * Tells whether an SDK level reaches MIN_SDK and returns the platform's enterprise phone URI. For
 * example, isSupported(33) is false and isSupported(34) is true.
 */
package com.bravotro.messages.data

import android.net.Uri
import android.provider.ContactsContract

// Enterprise (work profile) phone contacts; isSupported tells whether an SDK level is at least MIN_SDK.
object EnterpriseContacts {
    const val MIN_SDK = 34

    fun isSupported(sdkInt: Int): Boolean = sdkInt >= MIN_SDK

    fun phoneUri(): Uri = ContactsContract.CommonDataKinds.Phone.ENTERPRISE_CONTENT_URI
}
