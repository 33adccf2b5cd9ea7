/*
 * Draws one screen for a string route. f receives a scope, the route and a composer; "list" is
 * drawn on its own, and every other route is drawn inside a full-size container whose background
 * comes from composer.j(u30.a). The constructor only stores the view model, activity, layout flag
 * and per-screen state objects, and f passes each screen just the pieces it needs. Callbacks for
 * each screen are kept across calls and rebuilt only when composer.h or composer.g returns true
 * for an object they capture, or when the stored slot is still m70.a. Routes that match no case
 * draw the main screen.
 */
package unnamed;

import androidx.compose.foundation.layout.FillElement;

import com.bravotro.messages.MainActivity;

import java.util.List;

public final class SettingsNavHost implements r11 {
    /**
     * Passed to nearly every screen and captured by the ec0, w, o2, q3 and er1 callbacks, each of
     * which is rebuilt when composer.h returns true for it.
     */
    public final ChatRepository viewModel;
    /**
     * Captured by almost every callback and checked with composer.h before each one is reused; the
     * main screen also reads its currentIdState, currentTextState, itemsState and otherItemsState.
     */
    public final MainActivity activity;
    /**
     * Chooses between the panel variant (true) and the full-screen variant (false) for the
     * advanced, accessibility and settings routes.
     */
    public final boolean wideLayout;
    /**
     * f only hands the jn2 and rj1 fields on, each to one screen: settingsState to settings,
     * inboxState to inbox, advancedState and accessibilityState to their wide panels, aboutState
     * to about, trashState and spamState to trash, newState and scheduledState to spam,
     * detailsState to details.
     */
    public final jn2 settingsState;
    public final jn2 inboxState;
    public final jn2 advancedState;
    public final jn2 aboutState;
    public final jn2 accessibilityState;
    public final rj1 trashState;
    public final rj1 spamState;
    public final rj1 newState;
    public final rj1 scheduledState;
    public final jn2 detailsState;
    /**
     * Captured by the main screen's er1 help callback and checked with composer.g, so a different
     * value rebuilds that callback.
     */
    public final boolean hasAdvanced;
    public final boolean showBanner;
    public final a11 sidebarState;
    /**
     * Its value is read as a String for the main screen, and it is captured by the ChatOpenAction
     * callbacks of scheduled and spam, the w callback of new and the main screen's first kr1
     * callback.
     */
    public final iz1 transferLog;
    /**
     * Read as an Integer for the narrow advanced and accessibility screens, and captured by the
     * fl1 and h5 callbacks built in the narrow advanced, accessibility and settings branches;
     * those callbacks are built only when their slot holds m70.a.
     */
    public final iz1 notifSettings;
    /**
     * Read as a Number and narrowed to long for the add-people and details screens; also captured
     * by the q3 callback of add-people and by both kr1 callbacks of the main screen.
     */
    public final iz1 eventTime;
    /**
     * Captured by the jr1 callbacks of add-people and details and by the main screen's second kr1
     * callback; no screen receives it directly.
     */
    public final iz1 linksState;

    /**
     * Stores all twenty arguments as given, with no checks; f reads these fields again on every
     * call.
     */
    public SettingsNavHost(ChatRepository viewModel, MainActivity activity, boolean wideLayout,
            jn2 settingsState, jn2 inboxState, jn2 advancedState, jn2 aboutState,
            jn2 accessibilityState, rj1 trashState, rj1 spamState,
            rj1 newState, rj1 scheduledState, jn2 detailsState,
            boolean hasAdvanced, boolean showBanner, a11 sidebarState,
            iz1 transferLog, iz1 notifSettings,
            iz1 eventTime, iz1 linksState) {
        this.viewModel = viewModel;
        this.activity = activity;
        this.wideLayout = wideLayout;
        this.settingsState = settingsState;
        this.inboxState = inboxState;
        this.advancedState = advancedState;
        this.aboutState = aboutState;
        this.accessibilityState = accessibilityState;
        this.trashState = trashState;
        this.spamState = spamState;
        this.newState = newState;
        this.scheduledState = scheduledState;
        this.detailsState = detailsState;
        this.hasAdvanced = hasAdvanced;
        this.showBanner = showBanner;
        this.sidebarState = sidebarState;
        this.transferLog = transferLog;
        this.notifSettings = notifSettings;
        this.eventTime = eventTime;
        this.linksState = linksState;
    }

    @Override
    public final Object f(Object navScope, Object routeValue, Object composerValue, Object changed) {
        hf navHostScope = (hf) navScope;
        String route = (String) routeValue;
        t70 composer = (t70) composerValue;
        ((Integer) changed).getClass();

        int i = MainActivity.NO_FLAGS;
        navHostScope.getClass();
        route.getClass();
        // "list" returns before the shared container is set up, so it draws es.a with the
        // full-size modifier directly and needs only its own b0 and p(false), not the two p calls
        // at the end of f.
        if (route.equals("list")) {
            composer.b0(-1469449903);
            es.a(androidx.compose.foundation.layout.c.c, composer, 6);
            composer.p(false);
            return hd3.a;
        }
        // Every other route shares this container: the full-size modifier with a background from
        // the p member of composer.j(u30.a) and ComposableLambdas.backgroundShape, laid out with
        // the measure policy from es.c(p4.f, false). The p(true) and p(false) at the end of f pair
        // with this b0 and the node setup.
        composer.b0(-1468917075);
        FillElement fillMaxSize = androidx.compose.foundation.layout.c.c;
        yw1 background = androidx.compose.foundation.a.b(fillMaxSize, ((t30) composer.j(u30.a)).p, ComposableLambdas.backgroundShape);
        ws1 measurePolicy = es.c(p4.f, false);
        // Long.hashCode XORs the high and low 32 bits of composer.T, so a T of 0x1_00000002 gives
        // 2 ^ 1 = 3.
        int keyHash = Long.hashCode(composer.T);
        c92 localMap = composer.l();
        yw1 modifier = EditIconCache.materializeModifier(composer, background);
        j70.b.getClass();
        g80 nodeFactory = i70.b;
        composer.f0();
        // When composer.S is true the node is built from nodeFactory through k; otherwise p0 is
        // called. The same flag later forces the key hash to be written.
        if (composer.S) {
            composer.k(nodeFactory);
        } else {
            composer.p0();
        }
        // The measure policy, the map from composer.l() and the materialized modifier go to m43.j
        // with the i70 fields e, d and c, with the key-hash step between d and c.
        m43.j(composer, i70.e, measurePolicy);
        m43.j(composer, i70.d, localMap);
        tf setKeyHash = i70.f;
        // The key hash is written when S is true or when composer.O() does not hold an equal value
        // per Objects2.valueEquals, so an unchanged hash is not rewritten.
        if (composer.S || !Objects2.valueEquals(composer.O(), keyHash)) {
            StringUtils.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
        }
        m43.j(composer, i70.c, modifier);
        // Routes are matched by hashCode first and confirmed with equals, so a string sharing a
        // hash with a route but differing from it reaches the main screen. For example "new"
        // hashes to 110*961 + 101*31 + 119 = 108960, and "spam" to 3536713, the values of their
        // cases.
        int hashCode = route.hashCode();
        ChatRepository chatRepository = this.viewModel;
        MainActivity mainActivity = this.activity;
        boolean wide = this.wideLayout;
        iz1 transferLog = this.transferLog;
        iz1 notifSettings = this.notifSettings;
        iz1 eventTime = this.eventTime;
        iz1 linksState = this.linksState;
        // Compared by identity with what composer.O() returns: a slot holding this exact object
        // gets a new callback built and passed to m0, while any other value is cast and reused.
        rm2 empty = m70.a;
        // Every matched case ends with break label, which skips the main screen; the plain break
        // taken when equals fails, and the default case, fall to the code after the switch. A new
        // case has to end with break label too, or the main screen would be drawn after it.
        label: {
            // Routes not handled here fall through to the main list screen below the switch.
            switch (hashCode) {
                case -2144673182:
                    if (!route.equals("transfer-log")) {
                        break;
                    }
    
                    composer.b0(-983345335);
                    // Read on each call, so the screen gets the current list of entries rather
                    // than one captured when the callbacks were built.
                    List transferLogFolders = (List) chatRepository.transferLogEntries.getValue();
                    // Pattern used throughout: composer.h is called for each object a callback is
                    // keyed on, then composer.O() is read; a new callback is built and given to m0
                    // only if some h returned true or the slot is m70.a, otherwise the stored one
                    // is cast and reused. Each block calls h before O.
                    boolean changed2 = composer.h(mainActivity);
                    Object remembered2 = composer.O();
                    if (changed2 || remembered2 == empty) {
                        zq1 transferLogAction = new zq1(mainActivity, (byte) 24);
                        composer.m0(transferLogAction);
                        remembered2 = transferLogAction;
                    }
    
                    a11 onOpenFolder = (a11) remembered2;
                    // This second callback is keyed on the repository alone, so replacing the
                    // activity rebuilds only the first one.
                    boolean changed3 = composer.h(chatRepository);
                    Object remembered3 = composer.O();
                    if (changed3 || remembered3 == empty) {
                        ec0 repositoryAction = new ec0(chatRepository, (byte) 6);
                        composer.m0(repositoryAction);
                        remembered3 = repositoryAction;
                    }
    
                    TransferLogComponents.transferLogScreen(transferLogFolders, onOpenFolder, (a11) remembered3, composer, 0);
                    composer.p(false);
                    break label;
    
                case -1263184552:
                    // "opening" draws es.a with the same full-size modifier inside the shared
                    // container and builds no callbacks.
                    if (route.equals("opening")) {
                        composer.b0(-983486196);
                        es.a(fillMaxSize, composer, 6);
                        composer.p(false);
                        break label;
                    }
                    break;
    
                case -1053424096:
                    if (!route.equals("notif-settings")) {
                        break;
                    }
    
                    // Only one callback, keyed on the activity, is built; the screen gets the
                    // repository directly and none of the state fields.
                    composer.b0(-983300850);
                    boolean changed4 = composer.h(mainActivity);
                    Object remembered4 = composer.O();
                    if (changed4 || remembered4 == empty) {
                        remembered4 = new zq1(mainActivity, (byte) 28);
                        composer.m0(remembered4);
                    }
    
                    ComposableLambdas.notifSettingsScreen(chatRepository, (a11) remembered4, composer, 0);
                    composer.p(false);
                    break label;
    
                case -718837726:
                    if (route.equals("advanced")) {
                        composer.b0(-983391333);
                        // Wide layouts build seven activity callbacks (zq1 with bytes 12 through
                        // 18) for advancedPanel along with advancedState; narrow layouts build
                        // four (bytes 19 through 22) and pass the notifSettings value and an fl1
                        // callback to advancedScreen. Each side opens its own b0 and closes it
                        // with p(false) before the outer p(false) after the if.
                        if (wide) {
                            composer.b0(-983391556);
                            boolean changed5 = composer.h(mainActivity);
                            Object remembered5 = composer.O();
                            if (changed5 || remembered5 == empty) {
                                zq1 advancedAction = new zq1(mainActivity, (byte) 12);
                                composer.m0(advancedAction);
                                remembered5 = advancedAction;
                            }
                            a11 action2 = (a11) remembered5;
            
                            boolean changed6 = composer.h(mainActivity);
                            Object remembered6 = composer.O();
                            if (changed6 || remembered6 == empty) {
                                zq1 advancedAction2 = new zq1(mainActivity, (byte) 13);
                                composer.m0(advancedAction2);
                                remembered6 = advancedAction2;
                            }
                            a11 action3 = (a11) remembered6;
            
                            boolean changed7 = composer.h(mainActivity);
                            Object remembered7 = composer.O();
                            if (changed7 || remembered7 == empty) {
                                zq1 advancedAction3 = new zq1(mainActivity, (byte) 14);
                                composer.m0(advancedAction3);
                                remembered7 = advancedAction3;
                            }
                            a11 action4 = (a11) remembered7;
            
                            boolean changed8 = composer.h(mainActivity);
                            Object remembered8 = composer.O();
                            if (changed8 || remembered8 == empty) {
                                zq1 advancedAction4 = new zq1(mainActivity, (byte) 15);
                                composer.m0(advancedAction4);
                                remembered8 = advancedAction4;
                            }
                            a11 action5 = (a11) remembered8;
            
                            boolean changed9 = composer.h(mainActivity);
                            Object remembered9 = composer.O();
                            if (changed9 || remembered9 == empty) {
                                zq1 advancedAction5 = new zq1(mainActivity, (byte) 16);
                                composer.m0(advancedAction5);
                                remembered9 = advancedAction5;
                            }
                            a11 action6 = (a11) remembered9;
            
                            boolean changed10 = composer.h(mainActivity);
                            Object remembered10 = composer.O();
                            if (changed10 || remembered10 == empty) {
                                zq1 advancedAction6 = new zq1(mainActivity, (byte) 17);
                                composer.m0(advancedAction6);
                                remembered10 = advancedAction6;
                            }
                            a11 action7 = (a11) remembered10;
            
                            boolean changed11 = composer.h(mainActivity);
                            Object remembered11 = composer.O();
                            if (changed11 || remembered11 == empty) {
                                zq1 advancedAction7 = new zq1(mainActivity, (byte) 18);
                                composer.m0(advancedAction7);
                                remembered11 = advancedAction7;
                            }
                            CloseHelper.advancedPanel(chatRepository, action2, action3, action4, action5, action6, action7, (a11) remembered11, this.advancedState, composer, 0);
                            composer.p(false);
                        } else {
                            composer.b0(-983366595);
                            boolean changed12 = composer.h(mainActivity);
                            Object remembered12 = composer.O();
                            if (changed12 || remembered12 == empty) {
                                zq1 advancedAction8 = new zq1(mainActivity, (byte) 19);
                                composer.m0(advancedAction8);
                                remembered12 = advancedAction8;
                            }
                            a11 action8 = (a11) remembered12;
            
                            boolean changed13 = composer.h(mainActivity);
                            Object remembered13 = composer.O();
                            if (changed13 || remembered13 == empty) {
                                zq1 advancedAction9 = new zq1(mainActivity, (byte) 20);
                                composer.m0(advancedAction9);
                                remembered13 = advancedAction9;
                            }
                            a11 action9 = (a11) remembered13;
            
                            boolean changed14 = composer.h(mainActivity);
                            Object remembered14 = composer.O();
                            if (changed14 || remembered14 == empty) {
                                zq1 advancedAction10 = new zq1(mainActivity, (byte) 21);
                                composer.m0(advancedAction10);
                                remembered14 = advancedAction10;
                            }
                            a11 action10 = (a11) remembered14;
            
                            boolean changed15 = composer.h(mainActivity);
                            Object remembered15 = composer.O();
                            if (changed15 || remembered15 == empty) {
                                zq1 advancedAction11 = new zq1(mainActivity, (byte) 22);
                                composer.m0(advancedAction11);
                                remembered15 = advancedAction11;
                            }
                            a11 action11 = (a11) remembered15;
            
                            // Read fresh on each call, while the fl1 callback below keeps whatever
                            // it was built with.
                            Integer notifSettingsValue = (Integer) notifSettings.getValue();
                            Object remembered16 = composer.O();
                            // No composer.h check guards this fl1 callback, so it is built only
                            // the first time the slot holds m70.a and is not rebuilt when the
                            // activity or repository changes.
                            if (remembered16 == empty) {
                                fl1 themeTypeAction = new fl1(notifSettings, (byte) 14);
                                composer.m0(themeTypeAction);
                                remembered16 = themeTypeAction;
                            }
                            AdvancedSettingsPane.advancedScreen(chatRepository, action8, action9, action10, action11, notifSettingsValue, (a11) remembered16, composer, 1572864);
                            composer.p(false);
                        }
                        composer.p(false);
                        break label;
                    }
                    break;
    
                case -213139122:
                    if (!route.equals("accessibility")) {
                        break;
                    }
    
                    composer.b0(-983277504);
                    // Wide layouts pass one hr1 callback (byte 2) and accessibilityState to
                    // accessibilityPanel; narrow layouts pass an hr1 callback (byte 3), the
                    // notifSettings value and an fl1 callback to accessibilityScreen, the fl1
                    // being guarded only by the m70.a check as in the advanced route.
                    if (wide) {
                        composer.b0(-983277454);
                        boolean changed17 = composer.h(mainActivity);
                        Object remembered17 = composer.O();
                        if (changed17 || remembered17 == empty) {
                            hr1 accessibilityAction = new hr1(mainActivity, (byte) 2);
                            composer.m0(accessibilityAction);
                            remembered17 = accessibilityAction;
                        }
                        EditIconCache.accessibilityPanel(chatRepository, (a11) remembered17, this.accessibilityState, composer, 0);
                        composer.p(false);
                    } else {
                        composer.b0(-983267956);
                        boolean changed18 = composer.h(mainActivity);
                        Object remembered18 = composer.O();
                        if (changed18 || remembered18 == empty) {
                            hr1 accessibilityAction2 = new hr1(mainActivity, (byte) 3);
                            composer.m0(accessibilityAction2);
                            remembered18 = accessibilityAction2;
                        }
                        a11 action12 = (a11) remembered18;
    
                        Integer notifSettingsValue = (Integer) notifSettings.getValue();
                        Object remembered19 = composer.O();
                        if (remembered19 == empty) {
                            fl1 accessibilityAction3 = new fl1(notifSettings, (byte) 15);
                            composer.m0(accessibilityAction3);
                            remembered19 = accessibilityAction3;
                        }
                        AccessibilityPane.accessibilityScreen(chatRepository, action12, notifSettingsValue, (a11) remembered19, composer, 3072);
                        composer.p(false);
                    }
                    composer.p(false);
                    break label;
    
                case -160710483:
                    if (!route.equals("scheduled")) {
                        break;
                    }
    
                    // Two callbacks are built, both keyed only on the activity, and passed with
                    // the repository to scheduledScreen.
                    composer.b0(-983323412);
                    boolean changed20 = composer.h(mainActivity);
                    Object remembered20 = composer.O();
                    if (changed20 || remembered20 == empty) {
                        zq1 scheduledAction = new zq1(mainActivity, (byte) 26);
                        composer.m0(scheduledAction);
                        remembered20 = scheduledAction;
                    }
                    a11 action13 = (a11) remembered20;
    
                    boolean changed21 = composer.h(mainActivity);
                    Object remembered21 = composer.O();
                    if (changed21 || remembered21 == empty) {
                        // ChatOpenAction captures the activity and transferLog but is rebuilt only
                        // when composer.h returns true for the activity; spam builds the same
                        // class with byte 1 instead of 0.
                        ChatOpenAction chatOpenAction = new ChatOpenAction(mainActivity, transferLog, (byte) 0);
                        composer.m0(chatOpenAction);
                        remembered21 = chatOpenAction;
                    }
    
                    WidgetUiHelpers.scheduledScreen(chatRepository, action13, (l11) remembered21, composer, 0);
                    composer.p(false);
                    break label;
    
                case 108960:
                    if (!route.equals("new")) {
                        break;
                    }
    
                    // One activity callback and one w callback are passed with the repository to
                    // newConversationScreen.
                    composer.b0(-983483052);
                    boolean changed22 = composer.h(mainActivity);
                    Object remembered22 = composer.O();
                    if (changed22 || remembered22 == empty) {
                        zq1 newAction = new zq1(mainActivity, (byte) 5);
                        composer.m0(newAction);
                        remembered22 = newAction;
                    }
                    a11 action14 = (a11) remembered22;
    
                    // w captures the repository, the activity and transferLog, and is rebuilt when
                    // either of the first two reports a change or the slot is m70.a; transferLog
                    // is not checked.
                    boolean repositoryChanged23 = composer.h(chatRepository);
                    boolean activityChanged23 = composer.h(mainActivity);
                    Object remembered23 = composer.O();
                    if ((repositoryChanged23 | activityChanged23) || remembered23 == empty) {
                        remembered23 = new w(chatRepository, mainActivity, transferLog, (byte) 21);
                        composer.m0(remembered23);
                    }
    
                    ResourceMapper.newConversationScreen(chatRepository, action14, (p11) remembered23, composer, 0);
                    composer.p(false);
                    break label;
    
                case 3536713:
                    if (!route.equals("spam")) {
                        break;
                    }
    
                    // Spam builds an hr1 callback (byte 5) and a ChatOpenAction (byte 1), both
                    // keyed on the activity.
                    composer.b0(-983242880);
                    boolean changed24 = composer.h(mainActivity);
                    Object remembered24 = composer.O();
                    if (changed24 || remembered24 == empty) {
                        hr1 spamAction = new hr1(mainActivity, (byte) 5);
                        composer.m0(spamAction);
                        remembered24 = spamAction;
                    }
                    a11 action15 = (a11) remembered24;
    
                    boolean changed25 = composer.h(mainActivity);
                    Object remembered25 = composer.O();
                    if (changed25 || remembered25 == empty) {
                        ChatOpenAction spamChatOpen = new ChatOpenAction(mainActivity, transferLog, (byte) 1);
                        composer.m0(spamChatOpen);
                        remembered25 = spamChatOpen;
                    }
    
                    // The spam screen receives newState and scheduledState; spamState goes to the
                    // trash route instead.
                    ResourceMapper.spamScreen(chatRepository, action15, (l11) remembered25, this.newState, this.scheduledState, composer, 0);
                    composer.p(false);
                    break label;
    
                case 92611469:
                    if (route.equals("about")) {
                        composer.b0(-983334820);
                        
                        // The o2 callback captures the repository and is keyed only on it;
                        // aboutScreen itself gets no repository argument, only this callback, an
                        // activity callback and aboutState.
                        boolean changed26 = composer.h(chatRepository);
                        Object remembered26 = composer.O();
                        if (changed26 || remembered26 == empty) {
                            o2 aboutRepositoryAction = new o2(chatRepository, (byte) 21);
                            composer.m0(aboutRepositoryAction);
                            remembered26 = aboutRepositoryAction;
                        }
                        l11 aboutCallback = (l11) remembered26;
                        
                        boolean changed27 = composer.h(mainActivity);
                        Object remembered27 = composer.O();
                        if (changed27 || remembered27 == empty) {
                            a11 action17 = new zq1(mainActivity, (byte) 25);
                            composer.m0(action17);
                            remembered27 = action17;
                        }
                        Objects2.aboutScreen(aboutCallback, (a11) remembered27, this.aboutState, composer, 0);
                        composer.p(false);
                        break label;
                    }
                    break;
    
                case 100344454:
                    if (route.equals("inbox")) {
                        // Inbox gets the repository, one zq1 activity callback (byte 11) and
                        // inboxState.
                        composer.b0(-983402102);
                        boolean changed28 = composer.h(mainActivity);
                        Object remembered28 = composer.O();
                        if (changed28 || remembered28 == empty) {
                            a11 inboxAction = new zq1(mainActivity, (byte) 11);
                            composer.m0(inboxAction);
                            remembered28 = inboxAction;
                        }
                        UnitConverter.inboxScreen(chatRepository, (a11) remembered28, this.inboxState, composer, 0);
                        composer.p(false);
                        break label;
                    }
                    break;
    
                case 102977465:
                    if (!route.equals("links")) {
                        break;
                    }
    
                    // links gets the repository and one hr1 callback (byte 0); the linksState
                    // field is not passed here but is captured by callbacks in add-people, details
                    // and the main screen.
                    composer.b0(-983285562);
                    boolean changed29 = composer.h(mainActivity);
                    Object remembered29 = composer.O();
                    if (changed29 || remembered29 == empty) {
                        hr1 linksAction = new hr1(mainActivity, (byte) 0);
                        composer.m0(linksAction);
                        remembered29 = linksAction;
                    }
    
                    ComposableLambdas.linksScreen(chatRepository, (a11) remembered29, composer, 0);
                    composer.p(false);
                    break label;
    
                case 110621496:
                    if (route.equals("trash")) {
                        // Trash gets one hr1 callback (byte 4) and both trashState and spamState.
                        composer.b0(-983255325);
                        boolean changed30 = composer.h(mainActivity);
                        Object remembered30 = composer.O();
                        if (changed30 || remembered30 == empty) {
                            hr1 trashAction = new hr1(mainActivity, (byte) 4);
                            composer.m0(trashAction);
                            remembered30 = trashAction;
                        }
    
                        TrashComponents.trashScreen(chatRepository, (a11) remembered30, this.trashState, this.spamState, composer, 0);
                        composer.p(false);
                        break label;
                    }
                    break;
    
                case 534732091:
                    if (!route.equals("add-people")) {
                        break;
                    }
    
                    composer.b0(-983210165);
                    // Read and narrowed on every call, so a value that is not a Number throws
                    // ClassCastException; details does the same read.
                    long addPeopleEventTime = ((Number) eventTime.getValue()).longValue();
                    boolean changed31 = composer.h(mainActivity);
                    Object remembered31 = composer.O();
                    if (changed31 || remembered31 == empty) {
                        // jr1 captures linksState but is keyed only on the activity, so a
                        // different linksState object does not rebuild it.
                        jr1 addPeopleBackAction = new jr1(mainActivity, linksState, (byte) 1);
                        composer.m0(addPeopleBackAction);
                        remembered31 = addPeopleBackAction;
                    }
                    a11 action18 = (a11) remembered31;
    
                    boolean repositoryChanged32 = composer.h(chatRepository);
                    boolean activityChanged32 = composer.h(mainActivity);
                    Object remembered32 = composer.O();
                    if ((repositoryChanged32 | activityChanged32) || remembered32 == empty) {
                        // q3 captures the repository, eventTime and the activity, and is checked
                        // against the repository and the activity only.
                        l11 addPeopleSelectAction = new q3(chatRepository, eventTime, mainActivity, (byte) 3);
                        composer.m0(addPeopleSelectAction);
                        remembered32 = addPeopleSelectAction;
                    }
    
                    PeopleIcons.addPeopleScreen(chatRepository, addPeopleEventTime, action18, (l11) remembered32, composer, 0);
                    composer.p(false);
                    break label;
    
                case 1186733961:
                    if (!route.equals("auto-delete")) {
                        break;
                    }
    
                    // One zq1 callback (byte 29), keyed on the activity, is passed with the
                    // repository.
                    composer.b0(-983293076);
                    boolean changed33 = composer.h(mainActivity);
                    Object remembered33 = composer.O();
                    if (changed33 || remembered33 == empty) {
                        zq1 autoDeleteAction = new zq1(mainActivity, (byte) 29);
                        composer.m0(autoDeleteAction);
                        remembered33 = autoDeleteAction;
                    }
    
                    ComposableLambdas.autoDeleteScreen(chatRepository, (a11) remembered33, composer, 0);
                    composer.p(false);
                    break label;
    
                case 1434631203:
                    if (route.equals("settings")) {
                        composer.b0(-983453921);
                        jn2 settingsSettingsState = this.settingsState;
                        // Wide layouts build seven callbacks, one zq1 (byte 23) then six hr1
                        // (bytes 1, 7, 11, 12, 13, 14), for settingsPanel; narrow layouts build
                        // one hr1 (byte 15), five zq1 (bytes 6 through 10), an fr1 l11 callback
                        // and an h5 callback over notifSettings for settingsScreen. settingsState
                        // goes to both.
                        if (wide) {
                            composer.b0(-983454357);
                            boolean changed34 = composer.h(mainActivity);
                            Object remembered34 = composer.O();
                            if (changed34 || remembered34 == empty) {
                                zq1 settingsActionHandler = new zq1(mainActivity, (byte) 23);
                                composer.m0(settingsActionHandler);
                                remembered34 = settingsActionHandler;
                            }
                            a11 action19 = (a11) remembered34;
            
                            boolean changed35 = composer.h(mainActivity);
                            Object remembered35 = composer.O();
                            if (changed35 || remembered35 == empty) {
                                hr1 settingsActionHandler2 = new hr1(mainActivity, (byte) 1);
                                composer.m0(settingsActionHandler2);
                                remembered35 = settingsActionHandler2;
                            }
                            a11 action20 = (a11) remembered35;
            
                            boolean changed36 = composer.h(mainActivity);
                            Object remembered36 = composer.O();
                            if (changed36 || remembered36 == empty) {
                                hr1 settingsActionHandler3 = new hr1(mainActivity, (byte) 7);
                                composer.m0(settingsActionHandler3);
                                remembered36 = settingsActionHandler3;
                            }
                            a11 action21 = (a11) remembered36;
            
                            boolean changed37 = composer.h(mainActivity);
                            Object remembered37 = composer.O();
                            if (changed37 || remembered37 == empty) {
                                hr1 settingsActionHandler4 = new hr1(mainActivity, (byte) 11);
                                composer.m0(settingsActionHandler4);
                                remembered37 = settingsActionHandler4;
                            }
                            a11 action22 = (a11) remembered37;
            
                            boolean changed38 = composer.h(mainActivity);
                            Object remembered38 = composer.O();
                            if (changed38 || remembered38 == empty) {
                                hr1 settingsActionHandler5 = new hr1(mainActivity, (byte) 12);
                                composer.m0(settingsActionHandler5);
                                remembered38 = settingsActionHandler5;
                            }
                            a11 action23 = (a11) remembered38;
            
                            boolean changed39 = composer.h(mainActivity);
                            Object remembered39 = composer.O();
                            if (changed39 || remembered39 == empty) {
                                hr1 settingsActionHandler6 = new hr1(mainActivity, (byte) 13);
                                composer.m0(settingsActionHandler6);
                                remembered39 = settingsActionHandler6;
                            }
                            a11 action24 = (a11) remembered39;
            
                            boolean changed40 = composer.h(mainActivity);
                            Object remembered40 = composer.O();
                            if (changed40 || remembered40 == empty) {
                                hr1 settingsActionHandler7 = new hr1(mainActivity, (byte) 14);
                                composer.m0(settingsActionHandler7);
                                remembered40 = settingsActionHandler7;
                            }
                            ReactionParser.settingsPanel(chatRepository, action19, action20, action21, action22, action23, action24, (a11) remembered40, settingsSettingsState, composer, 0);
                            composer.p(false);
                        } else {
                            composer.b0(-983429710);
                            boolean changed41 = composer.h(mainActivity);
                            Object remembered41 = composer.O();
                            if (changed41 || remembered41 == empty) {
                                hr1 settingsActionHandler8 = new hr1(mainActivity, (byte) 15);
                                composer.m0(settingsActionHandler8);
                                remembered41 = settingsActionHandler8;
                            }
                            a11 action25 = (a11) remembered41;
            
                            boolean changed42 = composer.h(mainActivity);
                            Object remembered42 = composer.O();
                            if (changed42 || remembered42 == empty) {
                                zq1 settingsActionHandler9 = new zq1(mainActivity, (byte) 6);
                                composer.m0(settingsActionHandler9);
                                remembered42 = settingsActionHandler9;
                            }
                            a11 action26 = (a11) remembered42;

                            boolean changed43 = composer.h(mainActivity);
                            Object remembered43 = composer.O();
                            if (changed43 || remembered43 == empty) {
                                zq1 settingsActionHandler10 = new zq1(mainActivity, (byte) 7);
                                composer.m0(settingsActionHandler10);
                                remembered43 = settingsActionHandler10;
                            }
                            a11 action27 = (a11) remembered43;

                            boolean changed44 = composer.h(mainActivity);
                            Object remembered44 = composer.O();
                            if (changed44 || remembered44 == empty) {
                                zq1 settingsActionHandler11 = new zq1(mainActivity, (byte) 8);
                                composer.m0(settingsActionHandler11);
                                remembered44 = settingsActionHandler11;
                            }
                            a11 action28 = (a11) remembered44;
            
                            boolean changed45 = composer.h(mainActivity);
                            Object remembered45 = composer.O();
                            if (changed45 || remembered45 == empty) {
                                zq1 settingsActionHandler12 = new zq1(mainActivity, (byte) 9);
                                composer.m0(settingsActionHandler12);
                                remembered45 = settingsActionHandler12;
                            }
                            a11 action29 = (a11) remembered45;

                            boolean changed46 = composer.h(mainActivity);
                            Object remembered46 = composer.O();
                            if (changed46 || remembered46 == empty) {
                                zq1 settingsActionHandler13 = new zq1(mainActivity, (byte) 10);
                                composer.m0(settingsActionHandler13);
                                remembered46 = settingsActionHandler13;
                            }
                            a11 action30 = (a11) remembered46;
            
                            boolean changed47 = composer.h(mainActivity);
                            Object remembered47 = composer.O();
                            if (changed47 || remembered47 == empty) {
                                fr1 settingsVolumeAction = new fr1(mainActivity, (byte) 0);
                                composer.m0(settingsVolumeAction);
                                remembered47 = settingsVolumeAction;
                            }
                            l11 volumeCallback = (l11) remembered47;

                            Object remembered48 = composer.O();
                            // Like the fl1 callbacks, this h5 callback is built only when the slot
                            // holds m70.a, with no composer.h check.
                            if (remembered48 == empty) {
                                h5 themeSelectAction = new h5(notifSettings, (byte) 25);
                                composer.m0(themeSelectAction);
                                remembered48 = themeSelectAction;
                            }
                            UnitConverter.settingsScreen(chatRepository, action25, action26, action27, action28, action29, action30, volumeCallback, (l11) remembered48, settingsSettingsState, composer, 100663296);
                            composer.p(false);
                        }
                        composer.p(false);
                        break label;
                    }
                    break;
    
                case 1557721666:
                    if (!route.equals("details")) {
                        break;
                    }
    
                    composer.b0(-983226492);
                    // eventTime is read fresh here while jr1 below is built once per activity, so
                    // the screen sees the current value even when the callbacks are reused.
                    long detailsEventTime = ((Number) eventTime.getValue()).longValue();
                    boolean changed49 = composer.h(mainActivity);
                    Object remembered49 = composer.O();
                    if (changed49 || remembered49 == empty) {
                        hr1 detailsBackAction = new hr1(mainActivity, (byte) 6);
                        composer.m0(detailsBackAction);
                        remembered49 = detailsBackAction;
                    }
                    a11 action31 = (a11) remembered49;
    
                    boolean changed50 = composer.h(mainActivity);
                    Object remembered50 = composer.O();
                    if (changed50 || remembered50 == empty) {
                        // Same jr1 class as in add-people but with byte 0; both capture linksState
                        // and are keyed only on the activity.
                        jr1 detailsLinksAction = new jr1(mainActivity, linksState, (byte) 0);
                        composer.m0(detailsLinksAction);
                        remembered50 = detailsLinksAction;
                    }
    
                    Objects2.detailsScreen(chatRepository, detailsEventTime, action31, (a11) remembered50, this.detailsState, composer, 0);
                    composer.p(false);
                    break label;
    
                case 1910371726:
                    if (!route.equals("mms-check")) {
                        break;
                    }
                    // mms-check passes only one activity callback (zq1 byte 27) to its screen,
                    // with no repository and no state field.
                    composer.b0(-983306893);
                    
                    boolean changed51 = composer.h(mainActivity);
                    Object remembered51 = composer.O();
                    if (changed51 || remembered51 == empty) {
                        zq1 mmsCheckAction = new zq1(mainActivity, (byte) 27);
                        composer.m0(mmsCheckAction);
                        remembered51 = mmsCheckAction;
                    }
    
                    ComposableLambdas.mmsCheckScreen((a11) remembered51, composer, 0);
                    composer.p(false);
                    break label;

                default:
                    break;
                }
                // Reached from the default case or any case whose equals check fails. The
                // activity's currentIdState is narrowed to long, and its currentTextState,
                // itemsState and otherItemsState, plus transferLog, are read and cast on every
                // call.
                composer.b0(-413499112);
                long currentId = ((Number) mainActivity.currentIdState.getValue()).longValue();
                String transferLogText = (String) transferLog.getValue();
                String currentText = (String) mainActivity.currentTextState.getValue();
                List items = (List) mainActivity.itemsState.getValue();
                List otherItems = (List) mainActivity.otherItemsState.getValue();
                
                boolean changed55 = composer.h(mainActivity);
                boolean hasAdvancedFeature = this.hasAdvanced;
                // composer.g is called with the boolean, so er1 is rebuilt when the activity,
                // hasAdvanced or the repository reports a change, or when the slot is m70.a.
                boolean flagChanged55 = composer.g(hasAdvancedFeature);
                boolean repositoryChanged55 = composer.h(chatRepository);
                Object remembered55 = composer.O();
                if ((changed55 | flagChanged55 | repositoryChanged55) || remembered55 == empty) {
                    remembered55 = new er1(mainActivity, hasAdvancedFeature, chatRepository, (byte) 1);
                    composer.m0(remembered55);
                }
                a11 onHelpClick = (a11) remembered55;

                boolean changed56 = composer.h(mainActivity);
                Object remembered56 = composer.O();
                if (changed56 || remembered56 == empty) {
                    // Both kr1 callbacks capture the activity and eventTime and differ in the
                    // third object (transferLog here, linksState next) and the byte; neither is
                    // keyed on those captured states.
                    remembered56 = new kr1(mainActivity, eventTime, transferLog, (byte) 0);
                    composer.m0(remembered56);
                }
                a11 onCreateContactClick = (a11) remembered56;
                boolean changed57 = composer.h(mainActivity);
                Object remembered57 = composer.O();
                if (changed57 || remembered57 == empty) {
                    remembered57 = new kr1(mainActivity, eventTime, linksState, (byte) 1);
                    composer.m0(remembered57);
                }
                a11 onCreateGroupClick = (a11) remembered57;
                boolean changed58 = composer.h(mainActivity);
                Object remembered58 = composer.O();
                if (changed58 || remembered58 == empty) {
                    remembered58 = new hr1(mainActivity, (byte) 8);
                    composer.m0(remembered58);
                }
                a11 onFileTransferClick = (a11) remembered58;
                
                boolean changed59 = composer.h(mainActivity);
                Object remembered59 = composer.O();
                if (changed59 || remembered59 == empty) {
                    remembered59 = new hr1(mainActivity, (byte) 9);
                    composer.m0(remembered59);
                }
                a11 onSettingsClick = (a11) remembered59;
                boolean changed60 = composer.h(mainActivity);
                Object remembered60 = composer.O();
                if (changed60 || remembered60 == empty) {
                    remembered60 = new hr1(mainActivity, (byte) 10);
                    composer.m0(remembered60);
                }
                a11 onLogoutClick = (a11) remembered60;
                
                // showBanner and sidebarState come straight from the fields, unlike the other
                // arguments, which are read or built above.
                SearchBarHelper.mainScreen(chatRepository, currentId, transferLogText, currentText, items, otherItems, onHelpClick, this.showBanner, this.sidebarState, onCreateContactClick, onCreateGroupClick, onFileTransferClick, onSettingsClick, onLogoutClick, composer, 0);
                composer.p(false);
            }
            // Every path that passes the shared b0 before the switch, matched cases and main
            // screen alike, reaches these two p calls, which pair with that b0 and the node setup.
            composer.p(true);
            composer.p(false);
            return hd3.a;
    }
}
