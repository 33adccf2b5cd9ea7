/*
 * The app's navigation: which screen each route shows and which route Back returns to. Routes are
 * plain strings held by MainActivity.navRoute.
 */
package com.bravotro.messages.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bravotro.messages.AppViewModel
import com.bravotro.messages.MainActivity
import com.bravotro.messages.R
import com.bravotro.messages.openOrCreate
import kotlinx.coroutines.launch

object AppScreens {
    // Depth of each route, as the decompiled navigation map gives it: Back from a route goes to
    // the nearest route one level up on its branch.
    private val parents = mapOf(
        "chat" to "list", "new" to "list", "settings" to "list", "opening" to "list",
        "details" to "chat", "add-people" to "details",
        "trash" to "settings", "spam" to "settings", "inbox" to "settings", "advanced" to "settings",
        "about" to "settings", "scheduled" to "settings",
        "accessibility" to "advanced", "notif-settings" to "advanced", "auto-delete" to "advanced",
        "links" to "advanced", "transfer-log" to "advanced", "mms-check" to "advanced",
    )

    fun parentOf(route: String): String = parents[route] ?: "list"

    @Composable
    fun Show(
        activity: MainActivity,
        vm: AppViewModel,
        chatId: MutableState<Long>,
        chatSearchQuery: MutableState<String?>,
        settingsScroll: ScrollState,
    ) {
        val route = activity.navRoute
        val back = { activity.navRoute = parentOf(route) }
        val open = { to: String -> activity.navRoute = to }
        val scope = rememberCoroutineScope()
        val inboxScroll = rememberScrollState()
        val advancedScroll = rememberScrollState()
        when (route) {
            "list" -> ConversationListScreen(activity, vm, chatId, chatSearchQuery)
            "opening" -> Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background))
            // In a bubble, leaving the chat leaves the bubble (Back there is not the app's).
            "chat" -> ChatScreen(vm, chatId.value, if (activity.inBubble) activity::finish else back, chatSearchQuery) { activity.navRoute = "details" }
            "details" -> ContactDetailsScreen(vm, chatId.value, back) { activity.navRoute = "add-people" }
            "transfer-log" -> TransferLogRoute(vm, back)
            "scheduled" -> ScheduledMessagesPage(vm, back)
            "new" -> NewChatScreen(vm, back) { number, name ->
                scope.launch {
                    vm.openOrCreate(number, name) { id ->
                        chatId.value = id
                        chatSearchQuery.value = null
                        activity.navRoute = "chat"
                    }
                }
            }
            "settings" -> SettingsScreen(vm, back, open, settingsScroll)
            "inbox" -> InboxSettingsScreen(vm, back, inboxScroll)
            "advanced" -> AdvancedSettingsScreen(
                vm, back,
                onOpenAccessibility = { open("accessibility") },
                onOpenNotifications = { open("notif-settings") },
                onOpenAutoDelete = { open("auto-delete") },
                onOpenLinks = { open("links") },
                onOpenMmsCheck = { open("mms-check") },
                onOpenTransferLog = { open("transfer-log") },
                scrollState = advancedScroll,
            )
            "accessibility" -> AccessibilitySettingsScreen(vm, back)
            "notif-settings" -> NotificationSettingsScreen(vm, back)
            "links" -> LinkSettingsScreen(vm, back)
            "auto-delete" -> AutoDeleteSettingsScreen(vm, back)
            "mms-check" -> MmsCheckScreen(back)
            "add-people" -> AddPeopleScreen(vm, chatId.value, back) { chatId.value = it; activity.navRoute = "chat" }
            "trash" -> TrashScreen(vm, back)
            "about" -> AboutScreen(back)
            "spam" -> SpamBlockedScreen(vm, back, { id -> chatId.value = id; activity.navRoute = "chat" })
            else -> SettingsPage(route, back) {}
        }
    }

}
