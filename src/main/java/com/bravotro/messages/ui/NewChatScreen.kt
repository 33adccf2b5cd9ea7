/*
 * Runs the new conversation screen, where the trimmed search text either offers to send straight
 * to it when it reads as a phone number, or filters the view model's contacts by name or number.
 * Contacts access lives in local state that three paths update: the initial check, the permission
 * launcher's result, and a lifecycle observer on every resume. A shared preference flag records a
 * denial, so once the system stops offering the prompt the button opens the app's settings page
 * instead. Choosing a row hands a number and optional name to onPick, and back goes to onBack.
 */
package com.bravotro.messages.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.bravotro.messages.AppViewModel
import com.bravotro.messages.R
import com.bravotro.messages.data.ConversationList

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewChatScreen(vm: AppViewModel, onBack: () -> Unit, onPick: (number: String, name: String?) -> Unit) {
    // rememberSaveable keeps the typed query across configuration changes, while the permission
    // states below use remember and are read again from the system.
    var query by rememberSaveable { mutableStateOf("") }
    BackHandler(onBack = onBack)
    val contacts by vm.contacts.collectAsState()
    // Trimming means surrounding spaces never change number detection or matching, while the field
    // still shows the raw query.
    val recipient = query.trim()

    val context = LocalContext.current
    val permission = Manifest.permission.READ_CONTACTS
    // This is a local function rather than a cached value, so each caller sees the current grant,
    // including one made in the settings app.
    fun hasContactsAccess() = context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    var allowed by remember { mutableStateOf(hasContactsAccess()) }
    // Walks the baseContext chain until an Activity turns up, and is null if there is none, in
    // which case canAskAgain is false.
    val activity = generateSequence(context) { (it as? ContextWrapper)?.baseContext }
        .filterIsInstance<Activity>()
        .firstOrNull()
    val prefs = remember { context.getSharedPreferences("recipient_permissions", Context.MODE_PRIVATE) }
    // Settings are needed once the user was asked before and the system won't show the prompt again.
    fun needsSettings() = contactsNeedSettings(
        granted = hasContactsAccess(),
        previouslyAsked = prefs.getBoolean("asked_contacts", false),
        canAskAgain = activity?.shouldShowRequestPermissionRationale(permission) == true,
    )
    // Starts from stored state, so with the flag set and no rationale available the screen opens
    // with the settings hint already showing.
    var settingsRequired by remember { mutableStateOf(needsSettings()) }
    val requestContacts = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        prefs.edit().putBoolean("asked_contacts", !granted).apply()
        allowed = granted
        settingsRequired = needsSettings()
        if (granted) {
            vm.reloadContacts()
        }
    }
    // Re-check on resume so a grant made in the system settings app is picked up.
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on the lifecycle, so the observer is registered again if the owner changes and is
    // removed on dispose.
    DisposableEffect(lifecycle) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                allowed = hasContactsAccess()
                settingsRequired = needsSettings()
                if (allowed) {
                    // The permission is granted now, so the earlier denial no longer applies.
                    prefs.edit().remove("asked_contacts").apply()
                    // Contacts reload on every resume while access is granted, not only when the
                    // grant first appears.
                    vm.reloadContacts()
                }
            }
        }
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
    // Recomputed only when access, contacts or the query change; without access it is empty, so no
    // contact rows show even if contacts still holds entries.
    val filtered = remember(allowed, contacts, recipient) {
        if (!allowed) emptyList() else contacts.filter { ConversationList.matchesRecipient(it.name, it.number, recipient) }
    }
    // The search field is focused on open so the keyboard is ready without an extra tap.
    val focusRequester = remember { FocusRequester() }
    // Unit as the key runs the focus request once per entry into composition, not on each
    // recomposition. The field sits in the Scaffold's content, which is composed while the first
    // frame is laid out, so the request waits for that frame.
    LaunchedEffect(Unit) { withFrameNanos { }; focusRequester.requestFocus() }
    Scaffold(topBar = {
        TopAppBar(
            title = { Text("New conversation") },
            navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Default.ArrowBack, "Back") } },
        )
    }) { pad ->
        Column(Modifier.padding(pad).fillMaxSize()) {
            TextField(
                value = query, onValueChange = { query = it }, modifier = Modifier.focusRequester(focusRequester).fillMaxWidth(),
                placeholder = { Text("To: name or number") }, singleLine = true,
                colors = TextFieldDefaults.colors(focusedContainerColor = Color.Transparent, unfocusedContainerColor = Color.Transparent, focusedIndicatorColor = Color.Transparent, unfocusedIndicatorColor = Color.Transparent),
            )
            Spacer(Modifier.height(SettingsLayout.ROW_GAP))
            // A direct send row; onPick gets the typed text as both number and name.
            if (isPhoneNumber(recipient)) {
                GroupedRowCard(position = RowPosition.SINGLE, Modifier.padding(horizontal = SettingsLayout.SCREEN_PADDING)) {
                    Row(Modifier.fillMaxWidth().clickable { onPick(recipient, recipient) }.padding(SettingsLayout.ROW_CONTENT_PADDING), verticalAlignment = Alignment.CenterVertically) {
                        PersonAvatar(recipient, 40.dp); Spacer(Modifier.width(16.dp)); Text(stringResource(R.string.new_chat_send_to, recipient), fontWeight = FontWeight.Medium)
                    }
                }
                Spacer(Modifier.height(SettingsLayout.GROUP_GAP))
            }
            // The access button shows only for queries that need names: "Ana" shows it, "555" does
            // not.
            if (!allowed && isContactNameQuery(recipient)) {
                if (settingsRequired) {
                    Text(stringResource(R.string.contacts_settings_hint), Modifier.padding(horizontal = SettingsLayout.SCREEN_PADDING))
                }
                TextButton(onClick = {
                    if (!settingsRequired) requestContacts.launch(permission) else {
                        context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)))
                    }
                }) { Text(stringResource(if (settingsRequired) R.string.conversations_open_settings else R.string.recipient_contacts_access)) }
            } else if (allowed && !isPhoneNumber(recipient) && recipient.isNotEmpty() && filtered.isEmpty()) {
                Text(stringResource(R.string.recipient_no_match, recipient), Modifier.padding(horizontal = SettingsLayout.SCREEN_PADDING), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
            }
            // Rows are keyed by number, so each number identifies one row across recompositions.
            LazyColumn { items(filtered, key = { it.number }) { c ->
                Row(Modifier.fillMaxWidth().clickable { onPick(c.number, c.name) }.padding(SettingsLayout.ROW_CONTENT_PADDING), verticalAlignment = Alignment.CenterVertically) {
                    // A contact without a name uses its number for both the avatar and the label.
                    PersonAvatar(c.name ?: c.number, 40.dp); Spacer(Modifier.width(16.dp)); Text(c.name ?: c.number)
                }
            } }
        }
    }
}

/**
 * True only when all three hold, so (granted=false, previouslyAsked=true, canAskAgain=false) gives
 * true, while canAskAgain=true gives false and the normal prompt is used.
 */
fun contactsNeedSettings(granted: Boolean, previouslyAsked: Boolean, canAskAgain: Boolean): Boolean =
    !granted && previouslyAsked && !canAskAgain

/** True when the query contains a letter and is not a phone number, i.e. it can only match a contact by name. */
fun isContactNameQuery(query: String): Boolean = query.any { it.isLetter() } && !isPhoneNumber(query)
