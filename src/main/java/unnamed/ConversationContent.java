/*
 * Renders a screen body that shows either a list of search results or a scrollable column of
 * settings sections, depending on showSearchResults. Callers build one instance holding every
 * state and callback the sections need, and invoke then runs once per composition pass with a
 * composer and change flags. In search mode it remembers a NavigationLambda built from the two
 * result callbacks and the three search states, and passes it to SearchResults. Otherwise it
 * remembers a scroll coroutine keyed on scrollState, emits one layout node and places section
 * slots 0 to 6 with spacers between them. Slot 3 is placed only while the repository's item flow
 * holds a non-empty list.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class ConversationContent implements ComposableContent {
    /**
     * Chooses the branch in invoke. When it is true, only the search fields and contentPadding are
     * read, and every section field is ignored.
     */
    public final boolean showSearchResults;
    public final List searchResults;
    public final UnaryCallback onSearchResultClick;
    public final UnaryCallback onSearchResultNavigate;
    public final ContentPadding contentPadding;
    /**
     * Keys the remembered SettingsScrollCoroutine and is also passed to bindClose and to the
     * weight modifier, so the coroutine and the layout both follow the same state object.
     */
    public final ChatState scrollState;
    public final MutableValue searchQueryState;
    public final MutableValue searchActiveState;
    public final MutableValue searchHighlightState;
    /**
     * Five of the section lambdas (slots 0, 1, 2, 4 and 5) share this repository. Its itemsFlow
     * also decides whether slot 3 appears.
     */
    public final ChatRepository repository;
    public final MutableValue toggleState;
    public final MutableValue toggleDialogState;
    public final MutableValue toggleConfirmState;
    public final String backupTitle;
    public final Context context;
    public final ChatDateSource dateSource;
    public final MutableValue backupEnabledState;
    public final MutableValue backupFrequencyState;
    public final MutableValue backupLocationState;
    public final MutableValue backupStatusState;
    public final MutableValue backupDialogState;
    public final MutableValue appearanceThemeState;
    public final MutableValue appearanceFontState;
    public final MutableValue appearanceColorState;
    public final MutableValue appearanceDensityState;
    public final Action onCalendarPick;
    public final MutableValue sectionExpandedState;
    public final MutableValue sectionSelectionState;
    public final MutableValue sectionDialogState;
    public final MutableValue sectionConfirmState;
    public final CounterState counterState;
    public final MutableValue listSectionState;
    public final Action onListAdd;
    public final Action onListRemove;
    public final MutableValue listItemsState;
    public final MutableValue listQueryState;
    public final MutableValue listSelectionState;
    public final MutableValue listDialogState;
    public final MutableValue listEditState;
    public final MutableValue listConfirmState;
    public final MutableValue listErrorState;
    public final Action onVersionClick;
    public final VersionInfo versionInfo;
    public final Action onVersionLongClick;

    /**
     * Only stores its arguments and checks none of them, so a null is kept as given and fails only
     * when invoke or a section uses it.
     */
    public ConversationContent(boolean showSearchResults, List searchResults, UnaryCallback onSearchResultClick, UnaryCallback onSearchResultNavigate, ContentPadding contentPadding, ChatState scrollState, MutableValue searchQueryState, MutableValue searchActiveState, MutableValue searchHighlightState, ChatRepository repository, MutableValue toggleState, MutableValue toggleDialogState, MutableValue toggleConfirmState, String backupTitle, Context context, ChatDateSource dateSource, MutableValue backupEnabledState, MutableValue backupFrequencyState, MutableValue backupLocationState, MutableValue backupStatusState, MutableValue backupDialogState, MutableValue appearanceThemeState, MutableValue appearanceFontState, MutableValue appearanceColorState, MutableValue appearanceDensityState, Action onCalendarPick, MutableValue sectionExpandedState, MutableValue sectionSelectionState, MutableValue sectionDialogState, MutableValue sectionConfirmState, CounterState counterState, MutableValue listSectionState, Action onListAdd, Action onListRemove, MutableValue listItemsState, MutableValue listQueryState, MutableValue listSelectionState, MutableValue listDialogState, MutableValue listEditState, MutableValue listConfirmState, MutableValue listErrorState, Action onVersionClick, VersionInfo versionInfo, Action onVersionLongClick) {
        this.showSearchResults = showSearchResults;
        this.searchResults = searchResults;
        this.onSearchResultClick = onSearchResultClick;
        this.onSearchResultNavigate = onSearchResultNavigate;
        this.contentPadding = contentPadding;
        this.scrollState = scrollState;
        this.searchQueryState = searchQueryState;
        this.searchActiveState = searchActiveState;
        this.searchHighlightState = searchHighlightState;
        this.repository = repository;
        this.toggleState = toggleState;
        this.toggleDialogState = toggleDialogState;
        this.toggleConfirmState = toggleConfirmState;
        this.backupTitle = backupTitle;
        this.context = context;
        this.dateSource = dateSource;
        this.backupEnabledState = backupEnabledState;
        this.backupFrequencyState = backupFrequencyState;
        this.backupLocationState = backupLocationState;
        this.backupStatusState = backupStatusState;
        this.backupDialogState = backupDialogState;
        this.appearanceThemeState = appearanceThemeState;
        this.appearanceFontState = appearanceFontState;
        this.appearanceColorState = appearanceColorState;
        this.appearanceDensityState = appearanceDensityState;
        this.onCalendarPick = onCalendarPick;
        this.sectionExpandedState = sectionExpandedState;
        this.sectionSelectionState = sectionSelectionState;
        this.sectionDialogState = sectionDialogState;
        this.sectionConfirmState = sectionConfirmState;
        this.counterState = counterState;
        this.listSectionState = listSectionState;
        this.onListAdd = onListAdd;
        this.onListRemove = onListRemove;
        this.listItemsState = listItemsState;
        this.listQueryState = listQueryState;
        this.listSelectionState = listSelectionState;
        this.listDialogState = listDialogState;
        this.listEditState = listEditState;
        this.listConfirmState = listConfirmState;
        this.listErrorState = listErrorState;
        this.onVersionClick = onVersionClick;
        this.versionInfo = versionInfo;
        this.onVersionLongClick = onVersionLongClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer) composerArg;
        int changedFlags = (Integer) changedArg;
        // The group runs when shouldExecute allows it. It gets the lowest flag bit and whether the
        // low two bits differ from 2. For example, changedFlags 2 passes 0 and false, while
        // changedFlags 1 passes 1 and true.
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
            Modifier3 modifier = Modifier3.companion;
            ContentPadding padding = this.contentPadding;
            // A remembered slot that equals this marker has never been filled. Each remember block
            // checks for it, so the first composition always creates its value.
            ComposerMarker empty = ComposerEmpty.value;
            if (this.showSearchResults) {
                // Each branch opens its own group key, so the search branch and the column branch
                // occupy distinct groups and switching between them is not treated as the same
                // content.
                composer.startReplaceableGroup(1460368258);
                UnaryCallback onClick = this.onSearchResultClick;
                boolean changed = composer.changed(onClick);
                UnaryCallback onNavigate = this.onSearchResultNavigate;
                boolean anyChanged = changed | composer.changed(onNavigate);
                Object rememberedValue = composer.rememberedValue();
                // The lambda is rebuilt when either callback changed or nothing was stored yet. If
                // only onNavigate changes, anyChanged is true and a new NavigationLambda replaces
                // the old one. The three search states are captured as they are at that moment.
                if (anyChanged || rememberedValue == empty) {
                    rememberedValue = new NavigationLambda(onClick, onNavigate, this.searchQueryState, this.searchActiveState, this.searchHighlightState, (byte) 1);
                    composer.updateRememberedValue(rememberedValue);
                }
                SettingsUiKt.SearchResults(this.searchResults, (UnaryCallback) rememberedValue, androidx.compose.foundation.layout.b.f(modifier, padding), composer, 0);
                // Closes the group opened for the search branch, keeping starts and ends paired.
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(1460925142);
                ChatState overscrollState = this.scrollState;
                boolean scrollChanged = composer.changed(overscrollState);
                Object effect = composer.rememberedValue();
                // The coroutine is created once and reused across recompositions until scrollState
                // reports a change. Only then is a new one built and stored.
                if (scrollChanged || effect == empty) {
                    effect = new SettingsScrollCoroutine(overscrollState, null, (byte) 0);
                    composer.updateRememberedValue(effect);
                }
                CloseableUtils.bindClose(composer, (ComposableContent) effect, overscrollState);
                // The same modifier-plus-contentPadding expression used for the search results is
                // the base here. The weight step then ties it to overscrollState, and the final
                // step wraps it with 12.0f and 0.0f.
                UiModifier overscroll = androidx.compose.foundation.layout.b.i(KeyboardArrowRightIconCache.weight(androidx.compose.foundation.layout.b.f(modifier, padding).then(androidx.compose.foundation.layout.c.c), overscrollState, true), 12.0f, 0.0f, 2);
                ModifierSpec rememberSpec = RememberHelpers.rememberSpec(ArchiveIcons.icon, NotificationHelper.defaults, composer, 0);
                // The composite key hash is stored on the node below, and it is rewritten only
                // when it differs from what was remembered.
                int hashCode = Long.hashCode(composer.compositeKeyHash);
                CompositionLocals recomposeScope = composer.currentRecomposeScope();
                UiModifier materialize = DeleteIconCache.materialize(composer, overscroll);
                composer.startReusableNode();
                // On first insertion a fresh node is built with the layout constructor. On later
                // passes the existing node is reused, and the setters below update it.
                if (composer.inserting) {
                    composer.createNode(LayoutNodes.constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, LayoutNodes.measurePolicySetter, rememberSpec);
                NodeUpdater.set(composer, LayoutNodes.localsSetter, recomposeScope);
                // The key hash setter runs when the node is new or the remembered value no longer
                // equals hashCode. Otherwise the write is skipped.
                if (composer.inserting || !Objects2.isEqual(composer.rememberedValue(), hashCode)) {
                    Outlines.updateNode(hashCode, composer, hashCode, LayoutNodes.keyHashSetter);
                }
                NodeUpdater.set(composer, LayoutNodes.modifierSetter, materialize);
                // Every section slot is separated by a spacer. Most are 8.0f, the one before slot
                // 3 is 12.0f and the final trailing one is 20.0f.
                WidgetUiHelpers.Spacer(composer, androidx.compose.foundation.layout.c.e(modifier, 8.0f));
                // Slots are placed in ascending index order from 0 to 6. Each content object is
                // wrapped by composableLambda under its own fixed key, so it keeps its identity
                // across passes.
                ContentSlot.place(0, ComposableLambdas.composableLambda(135022846, new SettingsToggleContent(this.toggleState, this.repository, this.toggleDialogState, this.toggleConfirmState, (byte) 3), composer), composer, 54);
                WidgetUiHelpers.Spacer(composer, androidx.compose.foundation.layout.c.e(modifier, 8.0f));
                ContentSlot.place(1, ComposableLambdas.composableLambda(-1034868811, new BackupSettingsContent(this.backupTitle, this.context, this.repository, this.dateSource, this.backupEnabledState, this.backupFrequencyState, this.backupLocationState, this.backupStatusState, this.backupDialogState), composer), composer, 54);
                WidgetUiHelpers.Spacer(composer, androidx.compose.foundation.layout.c.e(modifier, 8.0f));
                ContentSlot.place(2, ComposableLambdas.composableLambda(28319798, new ScreenContentLambda4(this.repository, this.appearanceThemeState, this.appearanceFontState, this.appearanceColorState, this.appearanceDensityState), composer), composer, 54);
                // The flow is collected with EmptyValues.list as the starting value. On the first
                // pass the list is therefore empty and slot 3 is absent until the flow emits a
                // non-empty list.
                ListState rememberState = IdStore.rememberState(this.repository.itemsFlow(), EmptyValues.list, composer, 48, 2);
                // The extra section only shows while the repository reports items.
                if (!((List) rememberState.getValue()).isEmpty()) {
                    // Both outcomes open a group, each with its own key, so the single
                    // endReplaceableGroup after the if/else always has a matching start.
                    composer.startReplaceableGroup(-213889266);
                    WidgetUiHelpers.Spacer(composer, androidx.compose.foundation.layout.c.e(modifier, 12.0f));
                    ContentSlot.place(3, ComposableLambdas.composableLambda(-2083011623, new CalendarPickerAction(this.context, this.onCalendarPick, rememberState, (byte) 17), composer), composer, 54);
                } else {
                    composer.startReplaceableGroup(-236025467);
                }
                composer.endReplaceableGroup(false);
                WidgetUiHelpers.Spacer(composer, androidx.compose.foundation.layout.c.e(modifier, 8.0f));
                ContentSlot.place(4, ComposableLambdas.composableLambda(1091508407, new SectionAction(this.sectionExpandedState, this.repository, this.sectionSelectionState, this.sectionDialogState, this.context, this.sectionConfirmState, this.counterState, (byte) 1), composer), composer, 54);
                WidgetUiHelpers.Spacer(composer, androidx.compose.foundation.layout.c.e(modifier, 8.0f));
                ContentSlot.place(5, ComposableLambdas.composableLambda(-2140270280, new ListSectionContent(this.listSectionState, this.repository, this.onListAdd, this.onListRemove, this.listItemsState, this.listQueryState, this.listSelectionState, this.listDialogState, this.listEditState, this.listConfirmState, this.listErrorState), composer), composer, 54);
                WidgetUiHelpers.Spacer(composer, androidx.compose.foundation.layout.c.e(modifier, 8.0f));
                // Slot 6 reuses CalendarPickerAction through its three-argument constructor, fed
                // with the version callbacks and versionInfo instead of calendar state.
                ContentSlot.place(6, ComposableLambdas.composableLambda(-1077081671, new CalendarPickerAction(this.onVersionClick, this.versionInfo, this.onVersionLongClick), composer), composer, 54);
                WidgetUiHelpers.Spacer(composer, androidx.compose.foundation.layout.c.e(modifier, 20.0f));
                // Closes the node opened by startReusableNode, which must happen before the outer
                // group closes on the next line.
                composer.endReplaceableGroup(true);
                // Closes the column branch group opened with its own key at the start of this
                // branch.
                composer.endReplaceableGroup(false);
            }
        } else {
            // When shouldExecute returns false, nothing in this body runs and the composer keeps
            // the previous output for this group.
            composer.skipToGroupEnd();
        }
        // Always returns the unit instance, whichever branch ran or was skipped.
        return UnitValue.INSTANCE;
    }
}
