/*
 * Draws the message composer as a column: an animated area showing the typed text, a scrollable
 * row of attachment thumbnails each with a close button, and then either a preview of the saved
 * draft or the full message input. The composer calls invoke with a change mask. Each layout node
 * is emitted by starting it, creating or reusing it, then setting measure policy, locals, key hash
 * and modifier in that order. The screen keeps no changing values of its own: it reads them from
 * the StateValue and CounterState fields, and the click handlers it builds are remembered in the
 * composer so they carry over between passes.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.bravotro.messages.R;

import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public final class ComposeMessageScreen implements BinaryFunction {
    /**
     * When true, the animated text area stays hidden even if the input has focus.
     */
    public final boolean isSending;
    /**
     * Selects plain fades for the text area instead of a fade combined with expand or shrink.
     */
    public final boolean isFullScreen;
    /**
     * Iterated for the thumbnails and passed to the actions that work on attachments; whether it
     * is empty decides if the row is drawn and sets hasAttachments.
     */
    public final SelectionSet attachments;
    /**
     * Its preferenceStore supplies the two feature switches read before the message input is
     * drawn, and a change to it rebuilds the send, attach and SimSwitchAction handlers.
     */
    public final ChatRepository settings;
    public final StateValue draftState;
    /**
     * Part of the send action's key: a different threadId makes the composer build a fresh
     * SendMessageAction.
     */
    public final long threadId;
    public final Context context;
    public final StateValue isInputFocused;
    public final StateValue textState;
    public final StateValue recipientsState;
    public final CounterState scrollState;
    public final StateValue pendingState;
    public final StateValue selectionState;
    public final CounterState sendState;
    public final CounterState attachmentState;
    public final StateValue onSendState;
    public final StateValue onAttachState;
    public final StateValue onRemoveState;

    public ComposeMessageScreen(boolean isSending, boolean isFullScreen, SelectionSet attachments,
            ChatRepository settings, StateValue draftState, long threadId, Context context, StateValue isInputFocused,
            StateValue textState, StateValue recipientsState, CounterState scrollState, StateValue pendingState,
            StateValue selectionState, CounterState sendState, CounterState attachmentState, StateValue onSendState,
            StateValue onAttachState, StateValue onRemoveState) {
        this.isSending = isSending;
        this.isFullScreen = isFullScreen;
        this.attachments = attachments;
        this.settings = settings;
        this.draftState = draftState;
        this.threadId = threadId;
        this.context = context;
        this.isInputFocused = isInputFocused;
        this.textState = textState;
        this.recipientsState = recipientsState;
        this.scrollState = scrollState;
        this.pendingState = pendingState;
        this.selectionState = selectionState;
        this.sendState = sendState;
        this.attachmentState = attachmentState;
        this.onSendState = onSendState;
        this.onAttachState = onAttachState;
        this.onRemoveState = onRemoveState;
    }

    /**
     * Runs one composition pass. Bit 0 of the change mask, together with whether its low two bits
     * equal 2, tells shouldRun whether the pass may be skipped. When it is skipped, skipToGroupEnd
     * keeps the previous output; Unit is returned either way.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ShapeStyle shape = ComposeUtils.defaultShape;
        ChatRepository settings = this.settings;
        PreferenceStore preferenceStore = settings.preferenceStore;
        UiComposer composer = (UiComposer) composerArg;
        int changed = (Integer) changedArg;
        VerticalAlign top = NotificationHelper.top;
        if (composer.shouldRun(changed & 1, (changed & 3) != 2)) {
            // The background colour is read from the colors local and painted behind the column
            // with the default shape.
            long background = ((ColorPair) composer.readLocal(ColorLocals.colors)).background;
            Modifier2 modifierRoot = Modifier2.INSTANCE;
            UiModifier columnModifier = ModifierOps.attach(
                    androidx.compose.foundation.a.b(modifierRoot, background, shape), new BehaviorLambda(3, (byte) 8));
            ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(PeopleIcons.top, NotificationHelper.start,
                    composer, 0);
            // The compound key hash is compared with the remembered value below, so it is pushed
            // to the node only on insertion or when it differs.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            UiModifier materialized = ModifierOps.materialize(composer, columnModifier);
            NodeFactory constructor = NodeUpdaters.constructor;
            // Node emission order: startNode, then createNode on first insertion or useNode to
            // reuse the existing node, then the four setters. The matching end(true) closes the
            // node after all its children.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeUpdaters.setMeasurePolicy;
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            NodeSetter setLocals = NodeUpdaters.setLocals;
            NodeUpdater.set(composer, setLocals, locals);
            NodeSetter setKeyHash = NodeUpdaters.setCompositeKeyHash;
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                CompositeKeys.apply(keyHash, composer, keyHash, setKeyHash);
            }
            NodeSetter setModifier = NodeUpdaters.setModifier;
            NodeUpdater.set(composer, setModifier, materialized);
            StateValue isInputFocused = this.isInputFocused;
            boolean visible;
            // Example: a focused input with isSending false gives visible true; a send in progress
            // or loss of focus hides the area.
            if ((Boolean) isInputFocused.getValue() && !this.isSending) {
                visible = true;
            } else {
                visible = false;
            }
            EnterAnim enter;
            ExitAnim exit;
            if (this.isFullScreen) {
                // Full-screen mode animates only opacity, so the area does not change size while
                // appearing.
                enter = IdStore.fadeIn(AnimationSpecs.tweenSpec(0, 0, null, 6), 2);
                exit = IdStore.fadeOut(AnimationSpecs.tweenSpec(0, 0, null, 6), 2);
            } else {
                // Outside full screen, a 200 ms fade is combined with a spring size change at
                // stiffness 400.
                EnterAnim fadeIn = IdStore.fadeIn(TweenSpecs.durationSpec(200, false), 2);
                SpringSpecValue expandSpec = AnimationSpecs.springSpec(1.0F, 400.0F, null, 4);
                VerticalAlign bottom = NotificationHelper.bottom;
                VerticalAlign topAlign = NotificationHelper.top;
                // 0xc & 1 evaluates to 0, so expandSpec stays the spring defined just above.
                if ((0xc & 1) != 0) {
                    Map thresholds = VisibilityThresholds.thresholds;
                    expandSpec = AnimationSpecs.springSpec(0.0F, 400.0F, new IntSizeValue(4294967297L), 1);
                }
                VerticalAlign expandFrom;
                // 0xc & 2 is also 0, so expandFrom becomes the top alignment and the ternary below
                // picks topCenter as the expansion origin.
                if ((0xc & 2) != 0) {
                    expandFrom = bottom;
                } else {
                    expandFrom = topAlign;
                }
                enter = fadeIn.plus(IdStore.expandIn(expandFrom.equals(topAlign) ? NotificationHelper.topCenter
                        : expandFrom.equals(bottom) ? NotificationHelper.bottomCenter : NotificationHelper.center,
                        expandSpec, new Params(1, (byte) 10)));
                // The exit transition mirrors the enter one: a 200 ms fade plus a spring shrink,
                // which by the same bit tests ends at topCenter.
                ExitAnim fadeOut = IdStore.fadeOut(TweenSpecs.durationSpec(200, false), 2);
                SpringSpecValue shrinkSpec = AnimationSpecs.springSpec(1.0F, 400.0F, null, 4);
                VerticalAlign bottomEdge = NotificationHelper.bottom;
                VerticalAlign topEdge = NotificationHelper.top;
                if ((0xc & 1) != 0) {
                    Map thresholds = VisibilityThresholds.thresholds;
                    shrinkSpec = AnimationSpecs.springSpec(0.0F, 400.0F, new IntSizeValue(4294967297L), 1);
                }
                VerticalAlign shrinkTowards;
                if ((0xc & 2) != 0) {
                    shrinkTowards = bottomEdge;
                } else {
                    shrinkTowards = topEdge;
                }
                exit = fadeOut.plus(IdStore.shrinkOut(shrinkTowards.equals(topEdge) ? NotificationHelper.topCenter
                        : shrinkTowards.equals(bottomEdge) ? NotificationHelper.bottomCenter : NotificationHelper.center,
                        shrinkSpec, new Params(1, (byte) 12)));
            }
            StateValue textState = this.textState;
            // The text content lambda is wrapped under a fixed key so the composer can keep it
            // across passes; it receives textState to read the current text.
            androidx.compose.animation.a.e(visible, null, enter, exit, null,
                    ComposeUtils.composableLambda(-377284956, new DraftTextContent(textState, (byte) 0), composer),
                    composer, 1572870);
            SelectionSet attachments = this.attachments;
            // The two branches open groups with different keys so the composer can tell the
            // attachment row apart from its absence. The single end(false) after the if closes
            // whichever group was opened.
            boolean empty = attachments.isEmpty();
            EmptyMarker emptyMarker = MapDerivedStateOfNumberToString.EMPTY;
            if (!empty) {
                composer.startGroup(-767123943);
                // A full-width row that scrolls with a remembered scroll position, padded by 12
                // and 6, with a spacing of 8 between tiles.
                UiModifier rowModifier = androidx.compose.foundation.layout.b.h(AlignmentSizes.scrollable(
                        androidx.compose.foundation.layout.c.c(modifierRoot, 1.0F),
                        AlignmentSizes.rememberScrollPosition(composer), false), 12.0F, 6.0F);
                RowPolicy rowPolicy = RowLayout.measurePolicy(new SpacedBy(8.0F), top, composer, 6);
                int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalsMap rowLocals = composer.currentLocals();
                UiModifier rowMaterialized = ModifierOps.materialize(composer, rowModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
                NodeUpdater.set(composer, setLocals, rowLocals);
                if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), rowKeyHash)) {
                    CompositeKeys.apply(rowKeyHash, composer, rowKeyHash, setKeyHash);
                }
                NodeUpdater.set(composer, setModifier, rowMaterialized);
                composer.startGroup(1507440738);
                // Each Uri produces one tile box of size 72 holding the image and an overlaid
                // close button. Two nodes are started per iteration, and both are closed at the
                // end of the loop body.
                ListIterator iterator = attachments.listIterator();
                while (true) {
                    ListCursor cursor = (ListCursor) iterator;
                    if (!cursor.hasNext()) {
                        break;
                    }
                    Uri uri = (Uri) cursor.next();
                    UiModifier tileModifier = androidx.compose.foundation.layout.c.k(modifierRoot, 72.0F);
                    BoxPolicy tilePolicy = BoxLayout.measurePolicy(NotificationHelper.topStart, false);
                    int tileKeyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap tileLocals = composer.currentLocals();
                    UiModifier tileMaterialized = ModifierOps.materialize(composer, tileModifier);
                    NodeFactory tileConstructor = NodeUpdaters.constructor;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(tileConstructor);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter tileSetMeasurePolicy = NodeUpdaters.setMeasurePolicy;
                    NodeUpdater.set(composer, tileSetMeasurePolicy, tilePolicy);
                    NodeSetter tileSetLocals = NodeUpdaters.setLocals;
                    NodeUpdater.set(composer, tileSetLocals, tileLocals);
                    NodeSetter tileSetKeyHash = NodeUpdaters.setCompositeKeyHash;
                    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), tileKeyHash)) {
                        CompositeKeys.apply(tileKeyHash, composer, tileKeyHash, tileSetKeyHash);
                    }
                    NodeSetter tileSetModifier = NodeUpdaters.setModifier;
                    NodeUpdater.set(composer, tileSetModifier, tileMaterialized);
                    // The image fills the tile, is clipped to corners of radius 12 and takes its
                    // content description from the access_photo string.
                    ComposeUtils2.image(uri, ComposeUtils2.stringResource(R.string.access_photo, composer),
                            PeopleIcons.clip(androidx.compose.foundation.layout.a.b(), Dp2.rounded(12.0F)),
                            ColorDefaults.FILL, composer, 1572864);
                    // The close button is aligned to the tile's top end, inset by 2, sized 22,
                    // clipped to a circle and filled with the overlay colour at 60% alpha.
                    UiModifier closeModifier = androidx.compose.foundation.a.b(PeopleIcons.clip(
                            androidx.compose.foundation.layout.c.k(androidx.compose.foundation.layout.b.g(
                                    androidx.compose.foundation.layout.a.a(modifierRoot, NotificationHelper.topEnd),
                                    2.0F), 22.0F), Dp2.CIRCLE),
                            ColorValue.withAlpha(0.6F, ((ColorPair) composer.readLocal(ColorLocals.colors)).overlay),
                            shape);
                    // The click action is remembered per tile. It is rebuilt only when this tile's
                    // Uri differs from the last pass or nothing is stored yet, so each action
                    // stays bound to the Uri of its own tile.
                    boolean uriChanged = composer.changed(uri);
                    Object removeAction = composer.rememberedValue();
                    if (uriChanged || removeAction == emptyMarker) {
                        removeAction = new DispatchAction(attachments, uri, (byte) 1);
                        composer.updateRememberedValue(removeAction);
                    }
                    UiModifier closeClickable = androidx.compose.foundation.a.e(closeModifier, false, null,
                            (Action) removeAction, 7);
                    BoxPolicy closePolicy = BoxLayout.measurePolicy(NotificationHelper.center, false);
                    int closeKeyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap closeLocals = composer.currentLocals();
                    UiModifier closeMaterialized = ModifierOps.materialize(composer, closeClickable);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(tileConstructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, tileSetMeasurePolicy, closePolicy);
                    NodeUpdater.set(composer, tileSetLocals, closeLocals);
                    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), closeKeyHash)) {
                        CompositeKeys.apply(closeKeyHash, composer, closeKeyHash, tileSetKeyHash);
                    }
                    NodeUpdater.set(composer, tileSetModifier, closeMaterialized);
                    ImageVectorIcon closeIcon = IconSet.close();
                    String closeLabel = ComposeUtils2.stringResource(R.string.common_close, composer);
                    long white = ColorValue.WHITE;
                    // A white close icon of size 14 sits centred in the circle, labelled with the
                    // common_close string.
                    IconView.draw(closeIcon, closeLabel, androidx.compose.foundation.layout.c.k(modifierRoot, 14.0F),
                            white, composer, 3456, 0);
                    // The first end(true) closes the close-button node and the second closes the
                    // tile node.
                    composer.end(true);
                    composer.end(true);
                }
                // Closes the group around the loop, then the row node.
                composer.end(false);
                composer.end(true);
            } else {
                composer.startGroup(-840107770);
            }
            composer.end(false);
            StateValue draftState = this.draftState;
            // A null draft is treated as empty text, which leads to the message input branch.
            ConversationEntity draft = (ConversationEntity) draftState.getValue();
            String draftText;
            if (draft != null) {
                draftText = draft.text;
            } else {
                draftText = "";
            }
            // Only a non-blank draft that ConversationUi does not treat as a placeholder is shown
            // as a preview; otherwise the editable input is drawn.
            if (!StringUtils2.isBlank(draftText) && !ConversationUi.isPlaceholder(draftText)) {
                composer.startGroup(-762254091);
                ConversationUi.preview(draftText, composer, 0);
                composer.end(false);
            } else {
                composer.startGroup(-764908745);
                String text = (String) textState.getValue();
                String placeholder = ComposeUtils2.stringResource(R.string.text_placeholder, composer);
                StateValue recipientsState = this.recipientsState;
                List recipients = (List) recipientsState.getValue();
                CounterState scrollState = this.scrollState;
                int scrollIndex = scrollState.getCount();
                boolean hasAttachments = !attachments.isEmpty();
                // When no value has been stored, scheduled messages default to on and the emoji
                // button defaults to off.
                boolean scheduledEnabled = ((SharedPreferences) preferenceStore.preferences)
                        .getBoolean("scheduled_messages_enabled", true);
                boolean emojiButtonEnabled = ((SharedPreferences) preferenceStore.preferences)
                        .getBoolean("emoji_button_enabled", false);
                // Remembered values are read in a fixed sequence within this group. These blocks
                // must keep their order and none may be skipped conditionally, or a block would
                // read another block's slot.
                Object rememberedTextChange = composer.rememberedValue();
                // The text setter depends only on textState, so it is created once and then
                // reused.
                if (rememberedTextChange == emptyMarker) {
                    rememberedTextChange = new SetTextAction(textState, (byte) 5);
                    composer.updateRememberedValue(rememberedTextChange);
                }
                UnaryFunction onTextChange = (UnaryFunction) rememberedTextChange;
                // The non-short-circuit | makes every changed call run on each pass, so each
                // input's comparison still happens when an earlier one has already reported a
                // change.
                boolean sendInputsChanged = composer.changedInstance(draftState) | composer.changed(settings);
                long threadId = this.threadId;
                boolean sendChanged = sendInputsChanged | composer.changedLong(threadId);
                Object rememberedSend = composer.rememberedValue();
                StateValue pendingState = this.pendingState;
                Object sendAction;
                // The stored send action is reused unless draftState, settings or threadId
                // changed, or nothing is stored yet. A new action captures all the state it
                // updates.
                if (!sendChanged && rememberedSend != emptyMarker) {
                    sendAction = rememberedSend;
                } else {
                    sendAction = new SendMessageAction(attachments, settings, threadId, draftState, pendingState,
                            textState, isInputFocused, this.selectionState, this.sendState, this.attachmentState,
                            scrollState);
                    composer.updateRememberedValue(sendAction);
                }
                Action onSend = (Action) sendAction;
                // The attach runner is rebuilt when draftState or settings changes, but not when
                // threadId changes.
                boolean attachInputsChanged = composer.changedInstance(draftState) | composer.changed(settings);
                Object rememberedAttach = composer.rememberedValue();
                if (attachInputsChanged || rememberedAttach == emptyMarker) {
                    MessageActionRunner runner = new MessageActionRunner(settings, textState, draftState,
                            pendingState, this.onSendState, this.onAttachState, (byte) 0);
                    composer.updateRememberedValue(runner);
                    rememberedAttach = runner;
                }
                Action onAttachClick = (Action) rememberedAttach;
                Object rememberedSettings = composer.rememberedValue();
                // The ComposeActionKt and ToggleStateAction handlers depend only on states, so
                // each is built once.
                if (rememberedSettings == emptyMarker) {
                    rememberedSettings = new ComposeActionKt(isInputFocused, (byte) 29);
                    composer.updateRememberedValue(rememberedSettings);
                }
                Action onSettings = (Action) rememberedSettings;
                Object rememberedGif = composer.rememberedValue();
                if (rememberedGif == emptyMarker) {
                    rememberedGif = new ToggleStateAction(onRemoveState, (byte) 0);
                    composer.updateRememberedValue(rememberedGif);
                }
                Action onGifClick = (Action) rememberedGif;
                boolean settingsChanged = composer.changed(settings);
                Context context = this.context;
                // The SimSwitchAction is rebuilt when settings or context changes.
                boolean recipientInputsChanged = settingsChanged | composer.changed(context);
                Object rememberedRecipient = composer.rememberedValue();
                if (recipientInputsChanged || rememberedRecipient == emptyMarker) {
                    SimSwitchAction simSwitch = new SimSwitchAction(settings, context, scrollState, recipientsState,
                            (byte) 0);
                    composer.updateRememberedValue(simSwitch);
                    rememberedRecipient = simSwitch;
                }
                ConversationUi.messageInput(text, placeholder, onTextChange, onSend, onAttachClick, scheduledEnabled,
                        onSettings, onGifClick, emojiButtonEnabled, hasAttachments, recipients, scrollIndex,
                        (Action) rememberedRecipient, composer, 14156160);
                composer.end(false);
            }
            // Closes the column node opened at the start of the pass.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }
}
