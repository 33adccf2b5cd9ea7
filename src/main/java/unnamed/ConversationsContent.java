/*
 * Builds the conversations screen inside a column padded by the incoming insets. The top area is
 * either a selection bar when showList is true, or a row showing a search field, an archived
 * title, or the default title with archive, search and menu buttons. A filter selector follows
 * while the search bar is shown, then a linear progress bar when progress holds a value. One body
 * comes last: a loading indicator, an SMS-permission prompt, the starred list or the full list.
 * Callbacks are kept in composer slots and rebuilt only when the values they capture change, and
 * every startReplaceGroup is matched by a later cache(false) and every startReusableNode by a
 * later cache(true) in the same branch.
 */
package unnamed;

import android.content.Context;

import com.bravotro.messages.R;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each field is a value captured from the caller and read on every invoke. Plain final fields can
 * change only by building a new instance, while the MutableState fields can change in place.
 */
public final class ConversationsContent implements ComposableFunction {
  /**
   * When true the top area is the selection bar; the same value is also handed to the full list
   * content.
   */
  public final boolean showList;
  public final RowSettings measurePolicy;
  public final List conversations;
  public final ChatRepository actions;
  public final ConversationNavigator navigator;
  public final ReceiveChannel callbacks;
  public final Context context;
  public final boolean hasSmsPermission;
  /**
   * Passed as the list-state argument to the starred lazy list and to the full list content.
   */
  public final SelectionModel lazyListState;
  /**
   * Holds a List; when it is empty the starred view shows a message, otherwise the starred lazy
   * list is built from this state.
   */
  public final MutableState starredConversations;
  public final Function2 onClick;
  /**
   * Provided through LOCAL_PROVIDERS around the full list content.
   */
  public final Map providers;
  /**
   * Holds a Set whose size is the count shown by the selection bar; the selection actions and the
   * full list capture the state object itself.
   */
  public final MutableState selectedIds;
  public final boolean showArchiveButton;
  public final Action onArchiveClick;
  /**
   * Holds a Boolean; true swaps the title row for the search field, shows the filter selector and
   * allows the starred list to replace the full list.
   */
  public final MutableState showSearchBar;
  public final MutableState searchText;
  /**
   * Holds a Boolean; true shows the archived title with a back button bound to StateAction kind
   * 21.
   */
  public final MutableState showArchived;
  /**
   * Holds a ConversationFilter; only the Starred value changes the body, and only while the search
   * bar is shown.
   */
  public final MutableState filter;
  /**
   * Holds a Float or null; null leaves out the progress bar entirely.
   */
  public final MutableState progress;
  /**
   * Read together with pendingItems: the permission prompt appears only when this is false and
   * pendingItems holds an empty List.
   */
  public final MutableState permissionPending;
  public final MutableState pendingItems;
  /**
   * Captured by the PermissionRequestAction behind the filled button in the permission prompt.
   */
  public final ChatDateSource permissionLauncher;
  /**
   * Resolved on each full-list composition and provided through LOCAL_LOGGER; the starred list
   * receives the unresolved object.
   */
  public final ActionLogger themeColors;
  public final List messages;
  public final boolean isSelectable;
  public final Set expandedIds;
  public final MutableState draftText;
  public final ActionLogger textStyles;

  /**
   * Assigns the arguments to fields in the order given; the booleans z, z2, z3 and z4 become
   * showList, hasSmsPermission, showArchiveButton and isSelectable.
   */
  public ConversationsContent(boolean z, RowSettings rowSettings, List list, ChatRepository chatRepository, ConversationNavigator conversationNavigator, ReceiveChannel receiveChannel, Context context, boolean z2, SelectionModel selectionModel, MutableState mutableState, Function2 function2, final Map map, MutableState mutableState2,  boolean z3, Action action, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, ChatDateSource chatDateSource, final ActionLogger actionLogger, List list2, boolean z4, Set set, MutableState mutableState10, final ActionLogger actionLogger2) {
    this.showList = z;
    this.measurePolicy = rowSettings;
    this.conversations = list;
    this.actions = chatRepository;
    this.navigator = conversationNavigator;
    this.callbacks = receiveChannel;
    this.context = context;
    this.hasSmsPermission = z2;
    this.lazyListState = selectionModel;
    this.starredConversations = mutableState;
    this.onClick = function2;
    this.providers = map;
    this.selectedIds = mutableState2;
    this.showArchiveButton = z3;
    this.onArchiveClick = action;
    this.showSearchBar = mutableState3;
    this.searchText = mutableState4;
    this.showArchived = mutableState5;
    this.filter = mutableState6;
    this.progress = mutableState7;
    this.permissionPending = mutableState8;
    this.pendingItems = mutableState9;
    this.permissionLauncher = chatDateSource;
    this.themeColors = actionLogger;
    this.messages = list2;
    this.isSelectable = z4;
    this.expandedIds = set;
    this.draftText = mutableState10;
    this.textStyles = actionLogger2;
  }

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    Measurable padding = (Measurable) obj;
    Composer composer = (Composer) obj2;
    int changedFlags = (Integer) obj3;
    CalendarUtils centerArrangement = ArchiveIcons.center;
    MeasuringPolicies centerHorizontally = NotificationHelper.centerHorizontally;
    // If the caller left both padding bits of mask 6 unset, the composer compares padding itself
    // and records 4 when it differs or 2 when it matches.
    if ((changedFlags & 6) == 0) {
      changedFlags |= composer.changed(padding) ? 4 : 2;
    }
    // The second argument is false only when the flags masked with 0x13 equal 18, meaning bit 0x10
    // is set, padding is reported unchanged (2) and bit 1 is clear. For example, flags 2 give true
    // and flags 18 give false. A false result leads to skipToGroupEnd at the bottom.
    boolean execute = composer.skipping(changedFlags & 1, (changedFlags & 0x13) != 18);
    Unit unit = Unit.INSTANCE;
    if (execute) {
      EmptyModifier modifierRoot = EmptyModifier.INSTANCE;
      // Padding is applied to the empty root first and the c.c modifier is chained after it, so
      // the column content sits inside the insets.
      Modifier columnModifier = androidx.compose.foundation.layout.b.f(modifierRoot, padding).then(androidx.compose.foundation.layout.c.c);
      ColumnMeasurePolicy columnPolicy = Columns.measurePolicy(ArchiveIcons.top, NotificationHelper.start, composer, 0);
      int keyHash = Long.hashCode(composer.currentCompositeKeyHash);
      LocalMap localMap = composer.currentLocalMap();
      Modifier materialized = UiHelpers.materializeModifier(composer, columnModifier);
      SpanStyleDefaults nodeFactory = ComposeNodes.constructor;
      // Creates the column node on first insertion and reuses the existing node otherwise. The
      // setters that follow then write the measure policy, local map, key hash and modifier onto
      // it.
      composer.startReusableNode();
      if (composer.inserting) {
        composer.createNode(nodeFactory);
      } else {
        composer.useNode();
      }
      NodeSetter setMeasurePolicy = ComposeNodes.setMeasurePolicy;
      Updaters.set(composer, setMeasurePolicy, columnPolicy);
      NodeSetter setLocalMap = ComposeNodes.setLocalMap;
      Updaters.set(composer, setLocalMap, localMap);
      NodeSetter setKeyHash = ComposeNodes.setCompositeKeyHash;
      // The key hash is written only when inserting or when the stored slot differs, so an
      // unchanged hash causes no update.
      if (composer.inserting || !Objects2.areEqual(composer.nextSlot(), keyHash)) {
        CompositeKeys.apply(keyHash, composer, keyHash, setKeyHash);
      }
      NodeSetter setModifier = ComposeNodes.setModifier;
      Updaters.set(composer, setModifier, materialized);
      boolean z = this.showList;
      RowSettings rowSettings = this.measurePolicy;
      ChatRepository chatRepository = this.actions;
      ConversationNavigator conversationNavigator = this.navigator;
      ReceiveChannel receiveChannel = this.callbacks;
      Context context = this.context;
      MutableState mutableState = this.selectedIds;
      MutableState mutableState2 = this.showSearchBar;
      MutableState mutableState3 = this.searchText;
      MutableState mutableState4 = this.showArchived;
      CalendarUtils empty = AssertionKt.EMPTY;
      if (z) {
        // The two branches use distinct group keys, which keeps their slot contents apart when
        // showList flips.
        composer.startReplaceGroup(584456682);
        int size = ((Set) mutableState.getValue()).size();
        boolean z2 = rowSettings.archivingEnabled;
        Object nextSlot = composer.nextSlot();
        // Built only when the slot is empty, so it is not rebuilt while this group stays in
        // composition.
        if (nextSlot == empty) {
          nextSlot = new StateAction(mutableState, (byte) 20);
          composer.updateValue(nextSlot);
        }
        Action action = (Action) nextSlot;
        List list = this.conversations;
        // The two SelectionAction instances differ only in their kind byte (0 and 1). Each is
        // rebuilt when any of the list, repository, navigator, channel or context instances
        // changes.
        boolean changed = composer.changedInstance(list) | composer.changedInstance(chatRepository) | composer.changedInstance(conversationNavigator) | composer.changedInstance(receiveChannel) | composer.changedInstance(context);
        Object nextSlot2 = composer.nextSlot();
        if (changed || nextSlot2 == empty) {
          nextSlot2 = new SelectionAction(list, context, mutableState, chatRepository, conversationNavigator, receiveChannel, (byte) 0);
          composer.updateValue(nextSlot2);
        }
        Action action2 = (Action) nextSlot2;
        boolean changed2 = composer.changedInstance(list) | composer.changedInstance(chatRepository) | composer.changedInstance(conversationNavigator) | composer.changedInstance(receiveChannel) | composer.changedInstance(context);
        Object nextSlot3 = composer.nextSlot();
        if (changed2 || nextSlot3 == empty) {
          nextSlot3 = new SelectionAction(list, context, mutableState, chatRepository, conversationNavigator, receiveChannel, (byte) 1);
          composer.updateValue(nextSlot3);
        }
        Action action3 = (Action) nextSlot3;
        // This action depends on the list alone, so only a changed list instance rebuilds it.
        boolean changed3 = composer.changedInstance(list);
        Object nextSlot4 = composer.nextSlot();
        if (changed3 || nextSlot4 == empty) {
          nextSlot4 = new ListStateAction(list, mutableState, (byte) 0);
          composer.updateValue(nextSlot4);
        }
        // Passes the selected count, the archivingEnabled setting and four actions, with the
        // kind-20 StateAction as the first action argument.
        TopBars.selectionTopBar(size, z2, action, action2, action3, (Action) nextSlot4, null, composer, 384);
        composer.cache(false);
      } else {
        composer.startReplaceGroup(585060407);
        // Builds a row with the same node steps as the outer column, arranged from the start and
        // vertically centered. c.c, c.e and b.i receive 1.0, 56.0 and 16.0 respectively.
        Modifier rowModifier = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.c(modifierRoot,
                1.0F), 56.0F), 16.0F, 0.0F, 2);
        VerticalAlignment centerVertically = NotificationHelper.centerVertically;
        RowMeasurePolicy rowPolicy = Rows.measurePolicy(ArchiveIcons.start, centerVertically, composer, 48);
        int rowKeyHash = Long.hashCode(composer.currentCompositeKeyHash);
        LocalMap rowLocalMap = composer.currentLocalMap();
        Modifier rowMaterialized = UiHelpers.materializeModifier(composer, rowModifier);
        composer.startReusableNode();
        if (composer.inserting) {
          composer.createNode(nodeFactory);
        } else {
          composer.useNode();
        }
        Updaters.set(composer, setMeasurePolicy, rowPolicy);
        Updaters.set(composer, setLocalMap, rowLocalMap);
        if (composer.inserting || !Objects2.areEqual(composer.nextSlot(), rowKeyHash)) {
          CompositeKeys.apply(rowKeyHash, composer, rowKeyHash, setKeyHash);
        }
        Updaters.set(composer, setModifier, rowMaterialized);
        // The search field, the archived title and the default title are mutually exclusive;
        // search wins when both the search and archived states are true.
        if ((Boolean) mutableState2.getValue()) {
          composer.startReplaceGroup(-1409388007);
          Object nextSlot6 = composer.nextSlot();
          if (nextSlot6 == empty) {
            // The close action captures both showSearchBar and searchText, so it can reach either
            // state.
            nextSlot6 = new SearchStateAction(mutableState2, mutableState3, (byte) 8);
            composer.updateValue(nextSlot6);
          }
          SettingsUiKt.SettingsToggleButton((Action) nextSlot6, null, false, null, AppHelpers.searchCloseIcon, composer, 196614, 30);
          Object nextSlot7 = composer.nextSlot();
          if (nextSlot7 == empty) {
            // Remembered once, so the same FocusRequester instance is attached to the field and
            // handed to the focus effect.
            nextSlot7 = new FocusRequester();
            composer.updateValue(nextSlot7);
          }
          FocusRequester focusRequester = (FocusRequester) nextSlot7;
          Object nextSlot8 = composer.nextSlot();
          if (nextSlot8 == empty) {
            nextSlot8 = new FocusEffect(focusRequester, null, (byte) 3);
            composer.updateValue(nextSlot8);
          }
          // The effect is keyed by Unit, a constant, so recompositions alone never give it a new
          // key.
          CloseHelper.launchedEffect(composer, (Function2) nextSlot8, unit);
          String str = (String) mutableState3.getValue();
          long transparent = ColorValue.TRANSPARENT;
          // TRANSPARENT is passed to five of the color slots and 0L to the rest.
          TextFieldColors colors = CalendarUtils.textFieldColors(0L, 0L, transparent, transparent, 0L, transparent, transparent, composer, 2147477455);
          // The field uses the row weight modifier with the remembered focus requester attached,
          // which links it to the effect above.
          Modifier fieldModifier = androidx.compose.ui.focus.a.a(RowScopes.weightModifier(), focusRequester);
          Object nextSlot9 = composer.nextSlot();
          if (nextSlot9 == empty) {
            // Writes each edited string back into searchText, which is read as the field's value
            // on the next composition.
            nextSlot9 = new StateSetter(mutableState3, (byte) 12);
            composer.updateValue(nextSlot9);
          }
          ComposableLambda placeholder = AppHelpers.searchPlaceholder;
          LayoutHelpers.textField(str, (Function1) nextSlot9, fieldModifier, false, null, placeholder, null, null, null, null, null, true, 0, 0,
                  null, colors, composer, 12582960, 12582912, 4063096);
          composer.cache(false);
        } else {
          composer.startReplaceGroup(-1408252012);
          if ((Boolean) mutableState4.getValue()) {
            composer.startReplaceGroup(-1408249408);
            Object nextSlot10 = composer.nextSlot();
            if (nextSlot10 == empty) {
              nextSlot10 = new StateAction(mutableState4, (byte) 21);
              composer.updateValue(nextSlot10);
            }
            SettingsUiKt.SettingsToggleButton((Action) nextSlot10, null, false, null, AppHelpers.archivedBackIcon, composer, 196614, 30);
            // The archived title comes from the conversations_archived resource and uses the
            // theme's title style.
            String localizedString = WidgetUiHelpers.getLocalizedString(R.string.conversations_archived, composer);
            TextStyle titleStyle = ((TypographyTheme) composer.consume(TypographyLocals.LOCAL)).title;
            NoticeText.text(localizedString, RowScopes.weightModifier(), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 65532);
            composer.cache(false);
          } else {
            composer.startReplaceGroup(-1407722098);
            String localizedString2 = WidgetUiHelpers.getLocalizedString(R.string.conversations_messages, composer);
            TextStyle titleStyle2 = ((TypographyTheme) composer.consume(TypographyLocals.LOCAL)).title;
            NoticeText.text(localizedString2, RowScopes.weightModifier(), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle2, composer, 0, 0, 65532);
            // When the archive button is hidden, an empty group with its own key is opened
            // instead, so the cache(false) below always has a group to close.
            if (this.showArchiveButton) {
              composer.startReplaceGroup(-1407439192);
              Object nextSlot11 = composer.nextSlot();
              if (nextSlot11 == empty) {
                nextSlot11 = new StateAction(mutableState4, (byte) 22);
                composer.updateValue(nextSlot11);
              }
              SettingsUiKt.SettingsToggleButton((Action) nextSlot11, null, false, null, AppHelpers.archiveIcon, composer, 196614, 30);
            } else {
              composer.startReplaceGroup(-1431125734);
            }
            composer.cache(false);
            Object nextSlot12 = composer.nextSlot();
            if (nextSlot12 == empty) {
              // The search button's action is a StateAction over showSearchBar with kind 23.
              nextSlot12 = new StateAction(mutableState2, (byte) 23);
              composer.updateValue(nextSlot12);
            }
            SettingsUiKt.SettingsToggleButton((Action) nextSlot12, null, false, null, AppHelpers.searchIcon, composer, 196614, 30);
            ComposableLambda menuIcon = AppHelpers.menuIcon;
            // The menu-icon button invokes onArchiveClick and is passed 196608 instead of 196614
            // as its flags.
            SettingsUiKt.SettingsToggleButton(this.onArchiveClick, null, false, null, menuIcon, composer, 196608, 30);
            composer.cache(false);
          }
          composer.cache(false);
        }
        composer.cache(true);
        composer.cache(false);
      }
      // showSearchBar is read again here, after the top area, to decide whether the filter
      // selector appears below it.
      boolean booleanValue = (Boolean) mutableState2.getValue();
      MutableState mutableState7 = this.filter;
      if (booleanValue) {
        composer.startReplaceGroup(588355087);
        ConversationFilter value4 = (ConversationFilter) mutableState7.getValue();
        Object nextSlot13 = composer.nextSlot();
        if (nextSlot13 == empty) {
          nextSlot13 = new StateSetter(mutableState7, (byte) 13);
          composer.updateValue(nextSlot13);
        }
        UiHelpers.filterSelector(value4, (Function1) nextSlot13, composer, 48);
      } else {
        // Without search an empty group stands in, so the cache(false) below still has a group to
        // close.
        composer.startReplaceGroup(563562930);
      }
      composer.cache(false);
      Number number = (Float) this.progress.getValue();
      // A null progress opens and immediately closes an empty group; a value draws the bar.
      if (number == null) {
        composer.startReplaceGroup(588552246);
        composer.cache(false);
      } else {
        composer.startReplaceGroup(588552247);
        float floatValue = number.floatValue();
        boolean changed4 = composer.changedFloat(floatValue);
        Object nextSlot14 = composer.nextSlot();
        if (changed4 || nextSlot14 == empty) {
          // The lambda captures the float, and changedFloat rebuilds it when the value differs.
          // For example, 0.5 stays 0.5 until the state holds a different Float.
          nextSlot14 = (Action) () -> Float.valueOf(floatValue);
          composer.updateValue(nextSlot14);
        }
        Action action4 = (Action) nextSlot14;
        Modifier progressModifier = androidx.compose.foundation.layout.c.c(modifierRoot, 1.0F);
        boolean changed5 = composer.changedInstance(context);
        Object nextSlot15 = composer.nextSlot();
        if (changed5 || nextSlot15 == empty) {
          // ContextSemantics kind 2 supplies the bar's semantics and is rebuilt when the context
          // instance changes.
          nextSlot15 = new ContextSemantics(context, (byte) 2);
          composer.updateValue(nextSlot15);
        }
        // surfaceVariant from the ColorLocals colors is passed as the bar's fourth argument.
        ProgressIndicators.linearProgress(action4, Semantics.semantics(progressModifier, false, (Function1) nextSlot15), 0L, ((ColorPair) composer.consume(ColorLocals.LOCAL)).surfaceVariant, 0, 0.0F, null, composer, 0);
        composer.cache(false);
      }
      // Chooses one body. Without SMS permission it shows the loading indicator. With permission,
      // permissionPending false and an empty pendingItems, it shows the prompt. Otherwise it shows
      // a list. For example, permission true, pending false and two pending items reach the list
      // branch.
      if (!this.hasSmsPermission) {
        composer.startReplaceGroup(589254800);
        ConversationUi.LoadingIndicator(ComposableLambdas.composableLambda(1245422864, new ContentLambda((byte) 28), composer), composer, 6);
        composer.cache(false);
      } else if (!(Boolean) this.permissionPending.getValue() && ((List) this.pendingItems.getValue()).isEmpty()) {
        composer.startReplaceGroup(589706718);
        // The prompt column is centered both ways, b.i receives 40.0, and it is laid out with the
        // same node steps as the outer column.
        Modifier emptyModifier = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.c.c(LayoutWeights.fillModifier(), 1.0F),
                40.0F, 0.0F, 2);
        ColumnMeasurePolicy emptyPolicy = Columns.measurePolicy(centerArrangement, centerHorizontally, composer, 54);
        int emptyKeyHash = Long.hashCode(composer.currentCompositeKeyHash);
        LocalMap emptyLocalMap = composer.currentLocalMap();
        Modifier emptyMaterialized = UiHelpers.materializeModifier(composer, emptyModifier);
        composer.startReusableNode();
        if (composer.inserting) {
          composer.createNode(nodeFactory);
        } else {
          composer.useNode();
        }
        Updaters.set(composer, setMeasurePolicy, emptyPolicy);
        Updaters.set(composer, setLocalMap, emptyLocalMap);
        if (composer.inserting || !Objects2.areEqual(composer.nextSlot(), emptyKeyHash)) {
          CompositeKeys.apply(emptyKeyHash, composer, emptyKeyHash, setKeyHash);
        }
        Updaters.set(composer, setModifier, emptyMaterialized);
        ContentKey contentKey = ColorLocals.LOCAL;
        // The avatar is 72.0 in size and colored from primaryContainer and onPrimaryContainer of
        // the current colors.
        ConversationUi.MeAvatar(72.0F, null, ((ColorPair) composer.consume(contentKey)).primaryContainer, ((ColorPair) composer.consume(contentKey)).onPrimaryContainer, composer, 6);
        WidgetUiHelpers.Spacer(composer, androidx.compose.foundation.layout.c.e(modifierRoot, 20.0F));
        String localizedString3 = WidgetUiHelpers.getLocalizedString(R.string.conversations_allow_sms_access, composer);
        ContentKey contentKey2 = TypographyLocals.LOCAL;
        TextStyle headlineStyle = ((TypographyTheme) composer.consume(contentKey2)).headline;
        NoticeText.text(localizedString3, null, 0L, 0L, FontWeight.SemiBold, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, headlineStyle, composer, 196608, 0, 64990);
        WidgetUiHelpers.Spacer(composer, androidx.compose.foundation.layout.c.e(modifierRoot, 8.0F));
        String localizedString4 = WidgetUiHelpers.getLocalizedString(R.string.conversations_sms_permission, composer);
        TextStyle bodyStyle = ((TypographyTheme) composer.consume(contentKey2)).body;
        NoticeText.text(localizedString4, null, ((ColorPair) composer.consume(contentKey)).onSurfaceVariant, 0L, null, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0,
                65018);
        WidgetUiHelpers.Spacer(composer, androidx.compose.foundation.layout.c.e(modifierRoot, 24.0F));
        ChatDateSource chatDateSource = this.permissionLauncher;
        // The grant action is rebuilt only when the permission launcher instance changes.
        boolean changed7 = composer.changedInstance(chatDateSource);
        Object nextSlot18 = composer.nextSlot();
        if (changed7 || nextSlot18 == empty) {
          nextSlot18 = new PermissionRequestAction(chatDateSource, (byte) 0);
          composer.updateValue(nextSlot18);
        }
        Buttons.filledButton((Action) nextSlot18, null, false, null, null, null, null, AppHelpers.primaryButtonContent, composer, 805306368, 510);
        WidgetUiHelpers.Spacer(composer, androidx.compose.foundation.layout.c.e(modifierRoot, 8.0F));
        // The first outlined button runs RepositoryAction kind 1 over the repository, and the
        // second runs ContextAction kind 3 over the context. Each is rebuilt when its captured
        // instance changes.
        boolean changed8 = composer.changedInstance(chatRepository);
        Object nextSlot19 = composer.nextSlot();
        if (changed8 || nextSlot19 == empty) {
          nextSlot19 = new RepositoryAction(chatRepository, (byte) 1);
          composer.updateValue(nextSlot19);
        }
        Buttons.outlinedButton((Action) nextSlot19, null, false, null, null, null, AppHelpers.secondaryButtonContent, composer, 805306368, 510);
        boolean changed9 = composer.changedInstance(context);
        Object nextSlot20 = composer.nextSlot();
        if (changed9 || nextSlot20 == empty) {
          nextSlot20 = new ContextAction(context, (byte) 3);
          composer.updateValue(nextSlot20);
        }
        Buttons.outlinedButton((Action) nextSlot20, null, false, null, null, null, AppHelpers.tertiaryButtonContent, composer, 805306368, 510);
        // cache(true) closes the prompt column node and cache(false) closes the group opened for
        // this branch.
        composer.cache(true);
        composer.cache(false);
      } else {
        composer.startReplaceGroup(592111140);
        boolean booleanValue3 = (Boolean) mutableState2.getValue();
        SelectionModel selectionModel = this.lazyListState;
        Function2 function22 = this.onClick;
        ActionLogger actionLogger = this.themeColors;
        // The starred view needs both the search bar shown and the Starred filter; with search
        // hidden the full list is shown whatever the filter holds.
        if (booleanValue3 && (ConversationFilter) mutableState7.getValue() == ConversationFilter.Starred) {
          composer.startReplaceGroup(592056890);
          ReadableState listState = this.starredConversations;
          // An empty starred list shows a centered message and hint instead of a lazy list.
          if (((List) listState.getValue()).isEmpty()) {
            composer.startReplaceGroup(592108350);
            Modifier starredModifier = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.c.c(LayoutWeights.fillModifier(),
                    1.0F), 40.0F, 0.0F, 2);
            ColumnMeasurePolicy starredPolicy = Columns.measurePolicy(centerArrangement, centerHorizontally, composer, 54);
            int starredKeyHash = Long.hashCode(composer.currentCompositeKeyHash);
            LocalMap starredLocalMap = composer.currentLocalMap();
            Modifier starredMaterialized = UiHelpers.materializeModifier(composer, starredModifier);
            composer.startReusableNode();
            if (composer.inserting) {
              composer.createNode(nodeFactory);
            } else {
              composer.useNode();
            }
            Updaters.set(composer, setMeasurePolicy, starredPolicy);
            Updaters.set(composer, setLocalMap, starredLocalMap);
            if (composer.inserting || !Objects2.areEqual(composer.nextSlot(), starredKeyHash)) {
              CompositeKeys.apply(starredKeyHash, composer, starredKeyHash, setKeyHash);
            }
            Updaters.set(composer, setModifier, starredMaterialized);
            String localizedString5 = WidgetUiHelpers.getLocalizedString(R.string.starred_empty, composer);
            ContentKey contentKey3 = TypographyLocals.LOCAL;
            TextStyle subtitleStyle = ((TypographyTheme) composer.consume(contentKey3)).subtitle;
            NoticeText.text(localizedString5, null, 0L, 0L, null, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, subtitleStyle, composer, 0, 0, 65022);
            WidgetUiHelpers.Spacer(composer, androidx.compose.foundation.layout.c.e(modifierRoot, 8.0F));
            String localizedString6 = WidgetUiHelpers.getLocalizedString(R.string.starred_empty_hint, composer);
            TextStyle hintStyle = ((TypographyTheme) composer.consume(contentKey3)).body;
            NoticeText.text(localizedString6, null, ((ColorPair) composer.consume(ColorLocals.LOCAL)).onSurfaceVariant, 0L, null, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, hintStyle, composer,
                    0, 0, 65018);
            composer.cache(true);
            composer.cache(false);
          } else {
            composer.startReplaceGroup(593244407);
            Modifier listModifier = LayoutWeights.fillModifier();
            // The starred content is rebuilt when listState or onClick changes.
            boolean f = composer.changed(listState) | composer.changed(function22);
            Object nextSlot22 = composer.nextSlot();
            if (f || nextSlot22 == empty) {
              nextSlot22 = new StarredListContent(listState, function22, actionLogger, (byte) 1);
              composer.updateValue(nextSlot22);
            }
            // The starred list receives the SelectionModel as its list state and uses the fill
            // modifier.
            ReactionParser.lazyList(0, 508, null, null, null, composer, null, (Function1) nextSlot22, selectionModel, listModifier, null, false);
            composer.cache(false);
          }
          composer.cache(false);
        } else {
          composer.startReplaceGroup(-1366313301);
          // Provides the resolved logger and the providers map as composition locals around
          // ConversationListContent. That content receives the remaining captured inputs,
          // including the search, filter, archived, selection and search-text states.
          CompositionLocals.provide(new ProvidedValue[]{ConversationUi.LOCAL_LOGGER.newHolder(actionLogger.resolve()), ConversationUi.LOCAL_PROVIDERS.newHolder(this.providers)},
                  ComposableLambdas.composableLambda(-767153904,
                  new ConversationListContent(this.messages, selectionModel, this.isSelectable, rowSettings, z, this.expandedIds, context, function22, chatRepository, conversationNavigator, receiveChannel, mutableState2, mutableState7, mutableState4, mutableState, mutableState3, this.draftText, this.textStyles), composer), composer, 56);
          composer.cache(false);
        }
        composer.cache(false);
      }
      // Closes the outer column node opened at the top of the executing path.
      composer.cache(true);
      return unit;
    }
    // The skipped path advances the composer past this group and returns Unit, as the executing
    // path does.
    composer.skipToGroupEnd();
    return unit;
  }
}
