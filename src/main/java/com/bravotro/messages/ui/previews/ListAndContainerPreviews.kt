/*
 * Registers design-time previews for settings groups and cards, the chat message list and its
 * skeleton, the image bubble, both spam tabs, the empty trash state and MMS support, each wrapped
 * in the same Stage call.
 */
package com.bravotro.messages.ui.previews

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

/**
 * Being private and parameterless lets the preview tooling render it while no code outside this
 * file can call it.
 */
@Preview
@Composable
private fun SettingsGroupPreview() {
    Stage { SettingsGroupPreviewContent() }
}

@Preview
@Composable
private fun LegacySettingsGroupPreview() {
    Stage { LegacySettingsGroupPreviewContent() }
}

@Preview
@Composable
private fun SettingsCardPreview() {
    Stage { SettingsCardPreviewContent() }
}

@Preview
@Composable
private fun ChatMessageListPreview() {
    Stage { ChatMessageListPreviewContent() }
}

@Preview
@Composable
private fun ChatMessageListSkeletonPreview() {
    Stage { ChatMessageListSkeletonPreviewContent() }
}

@Preview
@Composable
private fun ImageBubblePreview() {
    Stage { ImageBubblePreviewContent() }
}

@Preview
@Composable
private fun SpamConversationsTabPreview() {
    Stage { SpamConversationsTabPreviewContent() }
}

@Preview
@Composable
private fun SpamMessagesTabPreview() {
    Stage { SpamMessagesTabPreviewContent() }
}

@Preview
@Composable
private fun EmptyTrashPreview() {
    Stage { EmptyTrashPreviewContent() }
}

@Preview
@Composable
private fun MmsSupportPreview() {
    Stage { MmsSupportPreviewContent() }
}
