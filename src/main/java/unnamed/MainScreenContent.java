/*
 * Composes the activity's main screen as a two-argument function whose branch is chosen by $kind.
 * Kind 1 resolves a ChatRepository from the nearest ViewModel store owner and applies the app-lock
 * gate. Once unlocked, it draws a kind-0 instance inside AppTheme. Kind 0 builds the screen's
 * state slots and launches effects tied to the current screen, address and thread id. It then
 * shows the optional dialog and pending-items bar and decides bubble and back handling. Finally it
 * lays out the new or legacy screen under animated content keyed by the current screen name.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.bravotro.messages.MainActivity;
import com.bravotro.messages.R;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class MainScreenContent implements Function2 {
    /**
     * Selects the branch in invoke. 0, from the repository-first constructor, builds the screen.
     * 1, from the activity-first constructor, resolves the repository and lock state first.
     */
    public final byte $kind;
    public final NavState $navState;
    public final MainActivity $this_MainScreenContent;
    public final ChatRepository $viewModel;

    /**
     * Kind-0 constructor; only its parameter order, repository before activity, separates it from
     * the kind-1 constructor at the end.
     */
    public MainScreenContent(ChatRepository viewModel, MainActivity $this_MainScreenContent, NavState $navState) {
        this.$kind = 0;
        this.$viewModel = viewModel;
        this.$this_MainScreenContent = $this_MainScreenContent;
        this.$navState = $navState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.$kind;
        boolean z = true;
        switch (b) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                int initFlag = MainActivity.initFlag;
                Unit unit = Unit.a;
                // The body runs only when R returns true for bit 0 of the flag word and for
                // whether its low two bits differ from 2. Otherwise U is called and Unit is
                // returned without composing anything.
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    // Every slot below follows one pattern: a new state is built only when the
                    // composer returns the EMPTY marker, and that new object is then passed to m0.
                    // Otherwise the returned object is used as is.
                    Object objO = composer.O();
                    CalendarUtils calendarUtils = ComposerEmpty.EMPTY;
                    if (objO == calendarUtils) {
                        // Starts as null. It is passed to the address and thread effects, to both
                        // screen callbacks and to SettingsNavHost.
                        objO = SearchIcons.mutableStateOf(null);
                        composer.m0(objO);
                    }
                    MutableState mutableState = (MutableState) objO;
                    Object objO2 = composer.O();
                    if (objO2 == calendarUtils) {
                        // Starts at -1L and is only handed on to SettingsNavHost.
                        objO2 = SearchIcons.mutableStateOf(-1L);
                        composer.m0(objO2);
                    }
                    MutableState mutableState2 = (MutableState) objO2;
                    Object objO3 = composer.O();
                    if (objO3 == calendarUtils) {
                        // Starts as "details" and is only handed on to SettingsNavHost.
                        objO3 = SearchIcons.mutableStateOf("details");
                        composer.m0(objO3);
                    }
                    MutableState mutableState3 = (MutableState) objO3;
                    Object objO4 = composer.O();
                    if (objO4 == calendarUtils) {
                        // Controls the dialog below: while it is true the dialog is drawn.
                        // DismissAction, DismissButton and the kind-23 ActivityEffect all receive
                        // this state.
                        objO4 = SearchIcons.mutableStateOf(Boolean.FALSE);
                        composer.m0(objO4);
                    }
                    MutableState mutableState4 = (MutableState) objO4;
                    Object objO5 = composer.O();
                    if (objO5 == calendarUtils) {
                        objO5 = SearchIcons.mutableStateOf(Boolean.FALSE);
                        composer.m0(objO5);
                    }
                    MutableState mutableState5 = (MutableState) objO5;
                    ListState listState = ListStates.remember(composer);
                    Object objO6 = composer.O();
                    if (objO6 == calendarUtils) {
                        objO6 = SearchIcons.mutableStateOf(null);
                        composer.m0(objO6);
                    }
                    MutableState mutableState6 = (MutableState) objO6;
                    ListState listState2 = ListStates.remember(composer);
                    ListState listState3 = ListStates.remember(composer);
                    ListState listState4 = ListStates.remember(composer);
                    ListState listState5 = ListStates.remember(composer);
                    ListState listState6 = ListStates.remember(composer);
                    TripleHolder tripleHolder = this.$viewModel.settings;
                    StateHolder pendingItems = this.$viewModel.pendingItems;
                    ((Number) IdStore.collectAsState((FlowSource) tripleHolder.counterFlow, composer).getValue()).intValue();
                    // Chooses between NewScreen and LegacyScreen further down. A missing
                    // preference reads as true, so the new screen is the default.
                    boolean z2 = ((SharedPreferences) tripleHolder.preferences).getBoolean("use_new_ui", true);
                    SelectionModel selectionModelA = SelectionModels.remember(composer);
                    SelectionModel selectionModelA2 = SelectionModels.remember(composer);
                    SelectionModel selectionModelA3 = SelectionModels.remember(composer);
                    SelectionModel selectionModelA4 = SelectionModels.remember(composer);
                    Object objO7 = composer.O();
                    if (objO7 == calendarUtils) {
                        objO7 = SearchIcons.mutableStateOf("list");
                        composer.m0(objO7);
                    }
                    MutableState mutableState7 = (MutableState) objO7;
                    MainActivity mainActivity = this.$this_MainScreenContent;
                    String currentScreen = mainActivity.getCurrentScreen();
                    // Using `|` rather than `||` makes both checks run on every pass. The effect
                    // object is rebuilt when either check reports true or the slot is still EMPTY.
                    boolean zH = composer.h(mainActivity) | composer.f(listState);
                    Object objO8 = composer.O();
                    if (zH || objO8 == calendarUtils) {
                        objO8 = new ActivityEffect(mainActivity, listState, mutableState7, null, (byte) 22);
                        composer.m0(objO8);
                    }
                    // Launched with the current screen name as its key; it receives the first list
                    // state and the slot that starts as "list".
                    CloseHelper.launchEffect(composer, (Function2) objO8, currentScreen);
                    boolean zH2 = composer.h(mainActivity);
                    Object objO9 = composer.O();
                    if (zH2 || objO9 == calendarUtils) {
                        objO9 = new ActivityEffect(mainActivity, mutableState4, mutableState5, null, (byte) 23);
                        composer.m0(objO9);
                    }
                    // Keyed on Unit, a value that is the same on every pass. The effect gets the
                    // dialog flag and the second false-initialised slot.
                    CloseHelper.launchEffect(composer, (Function2) objO9, unit);
                    String str = (String) mainActivity.addressState.getValue();
                    boolean zH3 = composer.h(mainActivity);
                    Object objO10 = composer.O();
                    if (zH3 || objO10 == calendarUtils) {
                        objO10 = new AddressEffect(mainActivity, mutableState, null, (byte) 22);
                        composer.m0(objO10);
                    }
                    // Keyed on the activity's address value. This effect and the thread-id effect
                    // below share the null-initialised slot.
                    CloseHelper.launchEffect(composer, (Function2) objO10, str);
                    Long l = (Long) mainActivity.threadIdState.getValue();
                    boolean zH4 = composer.h(mainActivity);
                    Object objO11 = composer.O();
                    if (zH4 || objO11 == calendarUtils) {
                        objO11 = new ThreadEffect(mainActivity, mutableState, null, (byte) 10);
                        composer.m0(objO11);
                    }
                    CloseHelper.launchEffect(composer, (Function2) objO11, l);
                    // Each branch opens one group with its own key, and the p(false) after the
                    // if/else is paired with it. Both paths therefore keep the group nesting
                    // balanced.
                    if (((Boolean) mutableState4.getValue()).booleanValue()) {
                        composer.b0(887573811);
                        Object objO12 = composer.O();
                        if (objO12 == calendarUtils) {
                            objO12 = new DismissAction(mutableState4, (byte) 13);
                            composer.m0(objO12);
                        }
                        AppHelpers.DrawContent((Action) objO12, ComposableLambdas.composableLambda(-1072807656, new CalendarPickerAction(mainActivity, this.$navState, mutableState4, (byte) 20), composer), null, ComposableLambdas.composableLambda(1908329754, new DismissButton(mutableState4, (byte) 0), composer), null, Objects2.dialogTitle, Objects2.dialogText, null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
                    } else {
                        composer.b0(816557399);
                    }
                    composer.p(false);
                    // The bar appears only for a non-empty pending list. The same value is then
                    // read as a List for its size, so it has to be a List and not just a
                    // Collection.
                    if (!((Collection) pendingItems.getValue()).isEmpty()) {
                        composer.b0(890464406);
                        int size = ((List) pendingItems.getValue()).size();
                        ChatRepository chatRepository = this.$viewModel;
                        MainActivity mainActivity2 = this.$this_MainScreenContent;
                        boolean zH5 = composer.h(chatRepository) | composer.h(mainActivity2);
                        Object objO13 = composer.O();
                        if (zH5 || objO13 == calendarUtils) {
                            // The byte tags pick the variant inside DispatchAction and
                            // RepositoryAction. Repository kinds 4 and 5 become the bar's two
                            // other callbacks.
                            objO13 = new DispatchAction(chatRepository, mainActivity2, (byte) 12);
                            composer.m0(objO13);
                        }
                        Action action = (Action) objO13;
                        boolean zH6 = composer.h(chatRepository);
                        Object objO14 = composer.O();
                        if (zH6 || objO14 == calendarUtils) {
                            objO14 = new RepositoryAction(chatRepository, (byte) 4);
                            composer.m0(objO14);
                        }
                        Action action2 = (Action) objO14;
                        boolean zH7 = composer.h(chatRepository);
                        Object objO15 = composer.O();
                        if (zH7 || objO15 == calendarUtils) {
                            objO15 = new RepositoryAction(chatRepository, (byte) 5);
                            composer.m0(objO15);
                        }
                        ArchiveIcons.PendingItemsBar(size, action, action2, (Action) objO15, composer, 0);
                    } else {
                        composer.b0(816557399);
                    }
                    composer.p(false);
                    boolean inBubble = MainActivity.isOpenInBubble(mainActivity.getIntent());
                    boolean zN = tripleHolder.bubblesAllowed();
                    // Example: opened in a bubble with bubbles disallowed, z3 is false on SDK 33
                    // but true on SDK 30. Outside a bubble, z3 is true at any SDK level.
                    int i = Build.VERSION.SDK_INT;
                    // Off only when opened in a bubble on API 31+ without the bubble setting
                    boolean z3 = !(inBubble && !zN && i >= 31);
                    Action action3;
                    // Unlike z3, this test ignores the SDK level. action3 is a real ActivityAction
                    // whenever a bubble is opened without the bubble setting, and null in every
                    // other case.
                    if (inBubble && !tripleHolder.bubblesAllowed()) {
                        composer.b0(892027922);
                        boolean zH8 = composer.h(mainActivity);
                        Object objO16 = composer.O();
                        if (zH8 || objO16 == calendarUtils) {
                            objO16 = new ActivityAction(mainActivity, (byte) 4);
                            composer.m0(objO16);
                        }
                        action3 = (Action) objO16;
                        composer.p(false);
                    } else {
                        composer.b0(892101795);
                        composer.p(false);
                        action3 = null;
                    }
                    // The bubble callback captures only inBubble and the activity, so those are
                    // the values checked before rebuilding it.
                    boolean zG = composer.g(inBubble) | composer.h(mainActivity);
                    Object objO17 = composer.O();
                    if (zG || objO17 == calendarUtils) {
                        objO17 = new BubbleCallback(inBubble, mainActivity);
                        composer.m0(objO17);
                    }
                    Function1 function1 = (Function1) objO17;
                    // Turns the back handler on or off. Outside a bubble it is on for every screen
                    // except "list". In a bubble it needs z3 true and a screen other than "chat";
                    // for example, screen "details" with z3 false gives false.
                    boolean z4 = inBubble ? z3 && !Objects2.areEqual(mainActivity.getCurrentScreen(), "chat") : !Objects2.areEqual(mainActivity.getCurrentScreen(), "list");
                    boolean zH9 = composer.h(mainActivity);
                    ChatRepository chatRepository2 = this.$viewModel;
                    boolean zG2 = zH9 | composer.g(inBubble) | composer.h(chatRepository2);
                    Object objO18 = composer.O();
                    if (zG2 || objO18 == calendarUtils) {
                        objO18 = new BackAction(mainActivity, inBubble, chatRepository2, (byte) 0);
                        composer.m0(objO18);
                    }
                    ArchiveIcons.HandleBack(z4, (Action) objO18, composer, 0, 0);
                    // Maps each screen name to an integer from 0 to 3. ActionDispatcher receives
                    // this map together with the two motion specs.
                    Map mapMapOf = MapUtils.mapOf(new NamedValue[]{new NamedValue("list", 0), new NamedValue("opening", 0), new NamedValue("chat", 1), new NamedValue("details", 2), new NamedValue("new", 1), new NamedValue("settings", 1), new NamedValue("trash", 2), new NamedValue("spam", 2), new NamedValue("inbox", 2), new NamedValue("advanced", 2), new NamedValue("about", 2), new NamedValue("accessibility", 3), new NamedValue("notif-settings", 3), new NamedValue("auto-delete", 3), new NamedValue("links", 3), new NamedValue("transfer-log", 3), new NamedValue("add-people", 3), new NamedValue("mms-check", 3), new NamedValue("scheduled", 2)});
                    ChatRepository chatRepository3 = this.$viewModel;
                    ThemeSettings themeSettingsL = chatRepository3.themeSettings();
                    // Both theme flags must be on. The flag goes into both motion specs, built
                    // with durations 300 and 200.
                    boolean z5 = themeSettingsL.animationsEnabled && themeSettingsL.transitionsEnabled;
                    MotionSpec motionSpec = IdStore.motionSpec(300, z5);
                    MotionSpec motionSpec2 = IdStore.motionSpec(200, z5);
                    // Starts a box layout node that fills the available space. The measure policy,
                    // local values, hash and modifier are applied in that order, and the node is
                    // paired with the p(true) after the animated content.
                    FillElement cVar = androidx.compose.foundation.layout.c.c;
                    LayoutPolicy layoutPolicy = BoxPolicies.boxPolicy(NotificationHelper.defaultAlignment, false);
                    int iM = Long.hashCode(composer.T);
                    LocalValues localValues = composer.l();
                    Modifier modifier = EditIconCache.materializeModifier(composer, cVar);
                    ComposeDefaults.Default.getClass();
                    SpanStyleDefaults spanStyleDefaults = NodeSetters.factory;
                    composer.f0();
                    if (composer.S) {
                        composer.k(spanStyleDefaults);
                    } else {
                        composer.p0();
                    }
                    NodeUpdater.set(composer, NodeSetters.setMeasurePolicy, layoutPolicy);
                    NodeUpdater.set(composer, NodeSetters.setLocalMap, localValues);
                    ComposableFunction composableFunction = NodeSetters.setHash;
                    // The hash is written only when S is set or the composer's current value is
                    // not already iM, which avoids an update when nothing changed.
                    if (composer.S || !Objects2.areEqual(composer.O(), Integer.valueOf(iM))) {
                        CompositeKeys.updateHash(iM, composer, iM, composableFunction);
                    }
                    NodeUpdater.set(composer, NodeSetters.setModifier, modifier);
                    // The new screen gets ScreenCallback kind 1 and ActivityAction kinds 0 and 1.
                    // The legacy screen gets kind 0 and kinds 2 and 3, with the same repository
                    // and z3.
                    if (z2) {
                        composer.b0(-1889072177);
                        boolean zH10 = composer.h(mainActivity) | composer.f(function1);
                        Object objO19 = composer.O();
                        if (zH10 || objO19 == calendarUtils) {
                            objO19 = new ScreenCallback(mainActivity, function1, mutableState, (byte) 1);
                            composer.m0(objO19);
                        }
                        Function2 function22 = (Function2) objO19;
                        boolean zH11 = composer.h(mainActivity);
                        Object objO20 = composer.O();
                        if (zH11 || objO20 == calendarUtils) {
                            objO20 = new ActivityAction(mainActivity, (byte) 0);
                            composer.m0(objO20);
                        }
                        Action action4 = (Action) objO20;
                        boolean zH12 = composer.h(mainActivity);
                        Object objO21 = composer.O();
                        if (zH12 || objO21 == calendarUtils) {
                            objO21 = new ActivityAction(mainActivity, (byte) 1);
                            composer.m0(objO21);
                        }
                        EditIconCache.NewScreen(chatRepository3, function22, action4, (Action) objO21, z3, composer, 0);
                        composer.p(false);
                    } else {
                        composer.b0(-1889048145);
                        boolean zH13 = composer.h(mainActivity) | composer.f(function1);
                        Object objO22 = composer.O();
                        if (zH13 || objO22 == calendarUtils) {
                            objO22 = new ScreenCallback(mainActivity, function1, mutableState, (byte) 0);
                            composer.m0(objO22);
                        }
                        Function2 function23 = (Function2) objO22;
                        boolean zH14 = composer.h(mainActivity);
                        Object objO23 = composer.O();
                        if (zH14 || objO23 == calendarUtils) {
                            objO23 = new ActivityAction(mainActivity, (byte) 2);
                            composer.m0(objO23);
                        }
                        Action action5 = (Action) objO23;
                        boolean zH15 = composer.h(mainActivity);
                        Object objO24 = composer.O();
                        if (zH15 || objO24 == calendarUtils) {
                            objO24 = new ActivityAction(mainActivity, (byte) 3);
                            composer.m0(objO24);
                        }
                        WidgetUiHelpers.LegacyScreen(chatRepository3, function23, action5, (Action) objO24, z3, composer, 0);
                        composer.p(false);
                    }
                    String currentScreen2 = mainActivity.getCurrentScreen();
                    String stringResource = WidgetUiHelpers.getStringResource(R.string.access_nav, composer);
                    // The dispatcher is rebuilt when the repository or either motion spec changes;
                    // the screen map is captured without a check of its own.
                    boolean zH16 = composer.h(chatRepository3) | composer.h(motionSpec) | composer.h(motionSpec2);
                    Object objO25 = composer.O();
                    if (zH16 || objO25 == calendarUtils) {
                        objO25 = new ActionDispatcher(chatRepository3, mapMapOf, motionSpec, motionSpec2);
                        composer.m0(objO25);
                    }
                    Function1 function12 = (Function1) objO25;
                    // Animated content keyed by the current screen name fills the box and is
                    // labelled with the access_nav string. SettingsNavHost receives the
                    // repository, activity and UI choice. It also gets all six list states, the
                    // four selection models, the bubble flags, action3 and four of the state
                    // slots.
                    androidx.compose.animation.a.b(currentScreen2, cVar, function12, null, stringResource, null, ComposableLambdas.composableLambda(825467867, new SettingsNavHost(chatRepository3, mainActivity, z2, listState, listState6, listState2, listState4, listState3, selectionModelA, selectionModelA2, selectionModelA3, selectionModelA4, listState5, inBubble, z3, action3, mutableState, mutableState6, mutableState2, mutableState3), composer), composer, 1572912, 40);
                    composer.p(true);
                } else {
                    composer.U();
                }
                return unit;
            }
            default: {
                MainActivity mainActivity3 = this.$this_MainScreenContent;
                ChatRepository chatRepository4 = this.$viewModel;
                NavState navState = this.$navState;
                Composer composer6 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                int initFlag2 = MainActivity.initFlag;
                Unit unit2 = Unit.a;
                if (composer6.R(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // Takes the ViewModel store owner from the composition local first and falls
                    // back to the owner found from the current View. Each branch opens its own
                    // group, paired with the p(false) that follows.
                    ResultSource resultSource = (ResultSource) composer6.j(ViewModelLocals.localOwner);
                    if (resultSource == null) {
                        composer6.b0(1260197608);
                        resultSource = ViewTreeOwners.findOwner((View) composer6.j(AndroidCompositionLocals_androidKt.f));
                    } else {
                        composer6.b0(1260196492);
                    }
                    composer6.p(false);
                    // Without an owner, the code reports an illegal state instead of building a
                    // provider.
                    if (resultSource != null) {
                        // FactoryOwners supply their own default extras and factory. Any other
                        // owner gets empty extras and a provider from ModelProviders.create.
                        boolean hasDefaults = resultSource instanceof FactoryOwner;
                        ExtrasBase extras;
                        if (hasDefaults) {
                            extras = ((FactoryOwner) resultSource).defaultExtras();
                        } else {
                            extras = EmptyExtras.INSTANCE;
                        }
                        ClassReference classReference = ClassReferences.of(ChatRepository.class);
                        ModelProvider modelProvider;
                        if (hasDefaults) {
                            ModelStore modelStore = resultSource.viewModelStore();
                            ModelFactory modelFactory = ((FactoryOwner) resultSource).defaultFactory();
                            modelProvider = new ModelProvider(modelStore, modelFactory, extras);
                        } else {
                            modelProvider = ModelProviders.create(resultSource, null, 6);
                        }
                        ProviderImpl providerImpl = (ProviderImpl) modelProvider.impl;
                        String qualifiedName = classReference.qualifiedName();
                        // A class with no qualified name cannot form a key, so that case reports
                        // an illegal argument instead.
                        if (qualifiedName != null) {
                            // The key is the fixed prefix followed by ChatRepository's qualified
                            // name. Every lookup against the same store therefore asks for the
                            // same entry.
                            ChatRepository chatRepository5 = (ChatRepository) providerImpl.get(classReference, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                            Object objO26 = composer6.O();
                            CalendarUtils calendarUtils2 = ComposerEmpty.EMPTY;
                            if (objO26 == calendarUtils2) {
                                // The unlocked flag starts false only when app lock is on and
                                // skipLock is not set; in every other case it starts true. For
                                // example, with lock off it starts true.
                                if (((Boolean) mainActivity3.appLockState.getValue()).booleanValue() && !ListStates.skipLock) {
                                    z = false;
                                }
                                objO26 = SearchIcons.mutableStateOf(Boolean.valueOf(z));
                                composer6.m0(objO26);
                            }
                            MutableState mutableState8 = (MutableState) objO26;
                            Object objO27 = composer6.O();
                            if (objO27 == calendarUtils2) {
                                // Starts false and is passed to the lock prompt. While locked, the
                                // unlock content is drawn only when this flag is true.
                                objO27 = SearchIcons.mutableStateOf(Boolean.FALSE);
                                composer6.m0(objO27);
                            }
                            MutableState mutableState9 = (MutableState) objO27;
                            BroadcastRegistry broadcastRegistry = (BroadcastRegistry) composer6.j(LifecycleLocals.localOwner);
                            boolean zH17 = composer6.h(mainActivity3) | composer6.h(broadcastRegistry);
                            Object objO28 = composer6.O();
                            if (zH17 || objO28 == calendarUtils2) {
                                // The observer gets the lifecycle owner, the activity and the
                                // unlocked flag. It is rebuilt when the activity or the owner
                                // changes.
                                objO28 = new LockObserver(broadcastRegistry, mainActivity3, mutableState8, (byte) 2);
                                composer6.m0(objO28);
                            }
                            CloseHelper.disposableEffect(broadcastRegistry, (Function1) objO28, composer6);
                            // The prompt is launched only while app lock is on and the unlocked
                            // flag is still false. It uses this.$viewModel, not the repository
                            // just resolved.
                            if (((Boolean) mainActivity3.appLockState.getValue()).booleanValue() && !((Boolean) mutableState8.getValue()).booleanValue()) {
                                composer6.b0(822440635);
                                boolean zH18 = composer6.h(mainActivity3) | composer6.h(chatRepository4);
                                Object objO29 = composer6.O();
                                if (zH18 || objO29 == calendarUtils2) {
                                    LockPromptCoroutine lockPromptCoroutine = new LockPromptCoroutine(mainActivity3, chatRepository4, mutableState8, mutableState9, null, (byte) 2);
                                    composer6.m0(lockPromptCoroutine);
                                    objO29 = lockPromptCoroutine;
                                }
                                CloseHelper.launchEffect(composer6, (Function2) objO29, unit2);
                            } else {
                                composer6.b0(762621702);
                            }
                            composer6.p(false);
                            // While locked, nothing but the optional unlock content is drawn. The
                            // two p(false) calls are paired with the inner and outer groups before
                            // the early return.
                            if (!((Boolean) mutableState8.getValue()).booleanValue()) {
                                composer6.b0(825253327);
                                if (((Boolean) mutableState9.getValue()).booleanValue()) {
                                    composer6.b0(825290279);
                                    ThemeKt.AppTheme((String) chatRepository5.themeState.getValue(), chatRepository5.themeOptions(), chatRepository5.themeSettings(), ComposableLambdas.composableLambda(-1189129992, new UnlockContent(mainActivity3, mutableState8, (byte) 0), composer6), composer6, 3072);
                                } else {
                                    composer6.b0(762621702);
                                }
                                composer6.p(false);
                                composer6.p(false);
                                return unit2;
                            }
                            composer6.b0(762621702);
                            composer6.p(false);
                            // Once unlocked, the screen is a kind-0 instance built with the
                            // resolved repository. It is drawn inside AppTheme using that
                            // repository's theme values.
                            ThemeKt.AppTheme((String) chatRepository5.themeState.getValue(), chatRepository5.themeOptions(), chatRepository5.themeSettings(), ComposableLambdas.composableLambda(1244504715, new MainScreenContent(chatRepository5, mainActivity3, navState), composer6), composer6, 3072);
                            return unit2;
                        }
                        Errors.illegalArgument("Local and anonymous classes can not be ViewModels");
                    } else {
                        Errors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    // Reached only if the error helper returns normally; invoke then yields null
                    // instead of Unit.
                    unit2 = null;
                } else {
                    composer6.U();
                }
                return unit2;
            }
        }
    }

    /**
     * Kind-1 constructor, told apart from the kind-0 one by its activity-first parameter order.
     */
    public MainScreenContent(MainActivity mainActivity, ChatRepository chatRepository, NavState navState) {
        this.$kind = 1;
        this.$this_MainScreenContent = mainActivity;
        this.$viewModel = chatRepository;
        this.$navState = navState;
    }
}
