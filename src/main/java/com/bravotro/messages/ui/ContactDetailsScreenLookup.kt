package com.bravotro.messages.ui

import android.content.Context
import com.bravotro.messages.data.ContactLookup
import com.bravotro.messages.data.SavedContact

/** Looks up the saved contact for [address]. */
internal suspend fun findSavedContact(context: Context, address: String): SavedContact? =
    ContactLookup.find(context, address)
