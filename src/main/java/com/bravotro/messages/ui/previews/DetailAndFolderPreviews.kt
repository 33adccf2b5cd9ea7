/*
 * Declares one private Compose preview for each detail, settings, folder, trash and dialog content
 * composable, and nothing in the file calls them. Every entry has the same shape: the
 * @ScreenPreviews and @Composable annotations, then an expression body that passes a single
 * PreviewContent composable to Stage as its trailing lambda. Because of this shape, a new preview
 * is added by copying that three-line pattern.
 */
package com.bravotro.messages.ui.previews

import androidx.compose.runtime.Composable

@ScreenPreviews
@Composable
private fun DetailRowsPreview() = Stage { DetailScreenRowsPreviewContent() }

@ScreenPreviews
@Composable
private fun DetailActionButtonsPreview() = Stage { DetailScreenActionButtonsPreviewContent() }

@ScreenPreviews
@Composable
private fun SettingsScaffoldPreview() = Stage { SettingsScreenScaffoldPreviewContent() }

@ScreenPreviews
@Composable
private fun GroupedRowCardPreview() = Stage { GroupedRowCardPreviewContent() }

@ScreenPreviews
@Composable
private fun ImportRadioGroupPreview() = Stage { ImportRadioGroupPreviewContent() }

@ScreenPreviews
@Composable
private fun BlockedKeywordsDialogPreview() = Stage { BlockedKeywordsDialogPreviewContent() }

/**
 * This is the only entry whose expression body wraps onto a second line. It still returns a single
 * Stage call.
 */
@ScreenPreviews
@Composable
private fun PermanentDeleteConfirmDialogPreview() =
	Stage { PermanentDeleteConfirmDialogPreviewContent() }

@ScreenPreviews
@Composable
private fun CrashReportDialogPreview() = Stage { CrashReportDialogPreviewContent() }

@ScreenPreviews
@Composable
private fun DiagnosticsDialogPreview() = Stage { DiagnosticsDialogPreviewContent() }

@ScreenPreviews
@Composable
private fun AutoDeleteDurationPreview() = Stage { AutoDeleteDurationPreviewContent() }

/**
 * Preview names need not match their content. This one shows TrashSheetRowsPreviewContent, and
 * EmptyStatesPreview shows FolderEmptyStatesPreviewContent.
 */
@ScreenPreviews
@Composable
private fun TrashRowsPreview() = Stage { TrashSheetRowsPreviewContent() }

@ScreenPreviews
@Composable
private fun EmptyStatesPreview() = Stage { FolderEmptyStatesPreviewContent() }

@ScreenPreviews
@Composable
private fun ReschedulePickerPreview() = Stage { ReschedulePickerPreviewContent() }

@ScreenPreviews
@Composable
private fun SettingsSearchResultsPreview() = Stage { SettingsSearchResultsPreviewContent() }

@ScreenPreviews
@Composable
private fun BlockedNumbersPreview() = Stage { BlockedNumbersPreviewContent() }

/**
 * These functions are private, so another file that needs the same content must write its own
 * wrapper.
 */
@ScreenPreviews
@Composable
private fun BlockedListFileActionsPreview() = Stage { BlockedListFileActionsPreviewContent() }
