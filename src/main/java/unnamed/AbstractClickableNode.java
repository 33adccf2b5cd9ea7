/*
 * Backs a clickable element: it handles key and pointer input, publishes role, click action and
 * enabled state to semantics, and dispatches press and hover objects to an interaction source.
 * updateNode takes new parameters and decides whether the attached indication instance must be
 * rebuilt. ensureIndication creates that instance on demand, making its own Dispatcher when the
 * caller gave none, and is called from onAttach, updateNode, onKeyEvent and onPointerEvent. Held
 * key presses live in pressedInteractions keyed by key id. releasePressInteractions flushes them,
 * with the stored press and hover, before the source changes, the node is disabled or it detaches.
 */
package unnamed;

import android.view.KeyEvent;

public abstract class AbstractClickableNode extends BaseNode implements Observer, PointerInputHandler, KeyInputHandler, CompositionLocalNode {
    /**
     * Marker that every instance holds in unsetValue and returns from getDefaultValue.
     */
    public static final CalendarUtils SENTINEL_VALUE = new CalendarUtils((byte) 12);
    public final CalendarUtils unsetValue;
    public boolean enabled;
    public final FocusChangeHandler focusChangeHandler;
    public String label;
    public Action onClick;
    public DensityHost pointerInputNode;
    public pj2 role;
    /**
     * Packed position used for every lc2 made by a key press; it is 0 until the first pointer
     * event writes the bounds center.
     */
    public long pressPosition;
    /**
     * Maps key id to the lc2 of each key whose press began and has not been released; an entry
     * blocks a second press of the same key.
     */
    public final InteractionMap pressedInteractions;
    /**
     * interactionSource is the one in use and may be a Dispatcher made by ensureIndication;
     * previousInteractionSource keeps only what the caller passed, so null there means any current
     * source was made here.
     */
    public Dispatcher interactionSource;
    public NoOpListener hoverInteraction;
    public Dispatcher previousInteractionSource;
    public IndicationFactory indication;
    public AttachableNode indicationInstance;
    /**
     * True when the caller passed no source but did pass an indication; onAttach then skips
     * ensureIndication and the instance waits for the first key or pointer event.
     */
    public boolean indicationPending;
    public lc2 pressInteraction;

    @Override
    public final Object getDefaultValue() {
        return this.unsetValue;
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return true;
    }

    @Override
    public final boolean shouldEnforceSemantics() {
        return false;
    }

    public AbstractClickableNode(Dispatcher interactionSource, IndicationFactory indication, boolean enabled, String label, pj2 role, Action onClick) {
        this.interactionSource = interactionSource;
        this.indication = indication;
        this.enabled = enabled;
        this.label = label;
        this.role = role;
        this.onClick = onClick;
        // The focus handler starts with the caller's source, possibly null; updateNode and
        // ensureIndication later hand it the source actually in use.
        this.focusChangeHandler = new FocusChangeHandler(this.interactionSource, 0, new FocusChangeReference(1, this, AbstractClickableNode.class, "onFocusChange", "onFocusChange(Z)V", 0, (byte) 0));
        InteractionMap emptyInteractions = InteractionMaps.EMPTY;
        this.pressedInteractions = new InteractionMap();
        this.pressPosition = 0L;
        this.previousInteractionSource = this.interactionSource;
        // Example: source null and indication set gives true; any non-null source, or a null
        // indication, gives false.
        this.indicationPending = this.previousInteractionSource == null && this.indication != null;
        this.unsetValue = SENTINEL_VALUE;
    }

    @Override
    public final void onReset() {
        // The hover object is dispatched only when a source exists, but the field is cleared
        // either way.
        Dispatcher dispatcher = this.interactionSource;
        if (dispatcher != null) {
            NoOpListener hoverInteraction = this.hoverInteraction;
            if (hoverInteraction != null) {
                dispatcher.dispatch(new ListenerRequest(hoverInteraction));
            }
        }
        this.hoverInteraction = null;
        // The pointer node is made in the first onPointerEvent, so before that there is nothing to
        // reset.
        DensityHost it = this.pointerInputNode;
        if (it != null) {
            it.onReset();
        }
    }

    @Override
    public final void onAttach() {
        if (!this.indicationPending) {
            ensureIndication();
        }
        if (this.enabled) {
            attachNode(this.focusChangeHandler);
        }
    }

    public void onPostAttach() {
    }

    @Override
    public final void onDetach() {
        // Runs before a self-made source is dropped, so pending releases still reach the
        // Dispatcher the indication was created on.
        releasePressInteractions();
        // Only a source this node made is forgotten; a caller's source is kept, and the next
        // ensureIndication makes a fresh Dispatcher.
        if (this.previousInteractionSource == null) {
            this.interactionSource = null;
        }
        AttachableNode obj = this.indicationInstance;
        if (obj != null) {
            detachNode(obj);
        }
        this.indicationInstance = null;
    }

    @Override
    public final void applySemantics(ScopeArg semantics) {
        pj2 role = this.role;
        if (role != null) {
            ActionMenu.setRole(semantics, role.a);
        }
        // The action is built around this node, not around the current onClick value.
        SemanticsClickAction onClickLabel = new SemanticsClickAction(this, (byte) 0);
        ActionMenu.setAction(semantics, this.label, onClickLabel);
        // Enabled nodes get the focus handler's entries; disabled ones get only the DISABLED key.
        if (this.enabled) {
            this.focusChangeHandler.applySemantics(semantics);
        } else {
            semantics.set(SemanticsKeys.DISABLED, Unit.INSTANCE);
        }
        onSemanticsApplied(semantics);
    }

    public void onSemanticsApplied(ScopeArg semantics) {
    }

    /**
     * A COROUTINE_SUSPENDED result from the await is passed back unchanged; any other result
     * becomes Unit.
     */
    public Object awaitPressRelease(CoroutineUtil currentEvent, Continuation completion) {
        PressHandler pressHandler = new PressHandler(this, null, (byte) 0);
        HoverHandler hoverHandler = new HoverHandler(this, (byte) 8);
        GestureHandler defaultGesture = GestureDefaults.DEFAULT;
        StateFlowSource stateFlowSource = new StateFlowSource(currentEvent);
        Object obj = EditIconCache.await(new PressAwaitContext(currentEvent, pressHandler, hoverHandler, stateFlowSource, null, (byte) 12), completion);
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (obj != coroutineSingletons) {
            obj = unit;
        }
        if (obj == coroutineSingletons) {
            return obj;
        }
        return unit;
    }

    public final void releasePressInteractions() {
        Dispatcher dispatcher = this.interactionSource;
        InteractionMap values = this.pressedInteractions;
        if (dispatcher != null) {
            lc2 pressInteraction = this.pressInteraction;
            if (pressInteraction != null) {
                dispatcher.dispatch(new PressInteractionEvent(pressInteraction));
            }
            NoOpListener hoverInteraction = this.hoverInteraction;
            if (hoverInteraction != null) {
                dispatcher.dispatch(new ListenerRequest(hoverInteraction));
            }
            // Walks the occupied slots of the map and releases every key press still held.
            Object[] entries = values.values;
            long[] metadata = values.metadata;
            // Each metadata long packs eight one-byte slot tags, and lastGroup is the index of the
            // last long scanned.
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long slots = metadata[group];
                    // Groups failing this mask test are skipped whole; in the others a tag byte
                    // below 128 marks a filled slot, whose value sits at group*8+slot.
                    if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                        // Example: lastGroup 2 and group 0 give ~(-2)>>>31 = 0, so 8 slots; group
                        // 2 gives ~0>>>31 = 1, so 7 slots, and the break below ends the scan.
                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                            if ((0xffL & slots) < 128L) {
                                lc2 heldPress = (lc2) entries[(group << 3) + slot];
                                dispatcher.dispatch(new PressInteractionEvent(heldPress));
                            }
                            slots >>= 8;
                        }
                        if (slotCount != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    }
                    group++;
                }
            }
        }
        // Cleared even with no source, so a later key release finds no entry and fires no click.
        this.pressInteraction = null;
        this.hoverInteraction = null;
        values.clear();
    }

    public final void updateNode(Dispatcher interactionSource, IndicationFactory indication, boolean enabled, String label, pj2 role, Action onClick) {
        // Used as flags: cancelRelease becomes 1 when source or indication changed, and
        // resetIndication decides whether the indication instance is rebuilt.
        int resetIndication = 1;
        int cancelRelease = 0;
        boolean shouldResetPressedHoverInteraction = false;
        if (!Objects2.areEqual(this.previousInteractionSource, interactionSource)) {
            // Held presses go to the old source before it is replaced.
            releasePressInteractions();
            this.interactionSource = interactionSource;
            this.previousInteractionSource = interactionSource;
            cancelRelease = 1;
        }
        if (!Objects2.areEqual(this.indication, indication)) {
            this.indication = indication;
            cancelRelease = 1;
        }
        boolean oldEnabled = this.enabled;
        FocusChangeHandler oldFocus = this.focusChangeHandler;
        // Disabling also releases held presses; enabling only reattaches focus handling.
        if (oldEnabled != enabled) {
            if (enabled) {
                attachNode(oldFocus);
            } else {
                detachNode(oldFocus);
                releasePressInteractions();
            }
            AddressItem.invalidate(this);
            this.enabled = enabled;
        }
        if (!Objects2.areEqual(this.label, label)) {
            this.label = label;
            AddressItem.invalidate(this);
        }
        if (!Objects2.areEqual(this.role, role)) {
            this.role = role;
            AddressItem.invalidate(this);
        }
        this.onClick = onClick;
        boolean oldIndicationPending = this.indicationPending;
        Dispatcher oldInteractionSource = this.previousInteractionSource;
        boolean isIndicationNeeded = oldInteractionSource == null && this.indication != null;
        // Example: source S changed to null with an indication and an instance present sets
        // cancelRelease, flips pending to true and keeps resetIndication 1, so the instance is
        // rebuilt on a new Dispatcher. Pending turning false with no instance leaves
        // resetIndication 1 and builds it now.
        if (oldIndicationPending != isIndicationNeeded) {
            boolean z = oldInteractionSource == null && this.indication != null;
            this.indicationPending = z;
            if (z || this.indicationInstance != null) {
                shouldResetPressedHoverInteraction = z;
                resetIndication = cancelRelease;
            }
        } else {
            // With pending unchanged, a rebuild happens only if source or indication changed, and
            // a pending node without an instance stays deferred.
            resetIndication = cancelRelease;
            shouldResetPressedHoverInteraction = oldIndicationPending;
        }
        if (resetIndication != 0) {
            AttachableNode obj = this.indicationInstance;
            if (obj == null) {
                if (!shouldResetPressedHoverInteraction) {
                    this.indicationInstance = null;
                    ensureIndication();
                }
            } else {
                // An existing instance is detached on every rebuild; if the indication is now
                // null, ensureIndication adds nothing and the indication is gone.
                detachNode(obj);
                this.indicationInstance = null;
                ensureIndication();
            }
        }
        // Runs last so the focus handler sees the final source, including one ensureIndication
        // just made.
        this.focusChangeHandler.setInteractionSource(this.interactionSource);
    }

    public final void ensureIndication() {
        // Does nothing when an instance exists or no indication is set, so every event can call
        // it.
        if (this.indicationInstance == null) {
            IndicationFactory indicationFactory = this.indication;
            if (indicationFactory != null) {
                Dispatcher dispatcher = this.interactionSource;
                if (dispatcher == null) {
                    Dispatcher createAndAttach = new Dispatcher();
                    this.interactionSource = createAndAttach;
                    dispatcher = createAndAttach;
                }
                // The focus handler gets the same Dispatcher the new instance is created on.
                this.focusChangeHandler.setInteractionSource(dispatcher);
                Dispatcher interactionSource = this.interactionSource;
                // getClass() throws only on null, which the branch above has ruled out.
                interactionSource.getClass();
                AttachableNode indicationInstance = indicationFactory.createInstance(interactionSource);
                attachNode(indicationInstance);
                this.indicationInstance = indicationInstance;
            }
        }
    }

    /**
     * Returning true makes onKeyEvent report a repeat event of a held key as consumed.
     */
    public boolean onPressKeyEvent(KeyEvent event) {
        return false;
    }

    public void onKeyClick(KeyEvent event) {
        this.onClick.invoke();
    }

    @Override
    public final boolean onKeyEvent(KeyEvent event) {
        // Builds a deferred indication before the first lc2 is dispatched.
        ensureIndication();
        long eventKey = AppHelpers.getKeyId(event);
        boolean z = this.enabled;
        InteractionMap currentKeyPressInteractions = this.pressedInteractions;
        if (z && AppHelpers.getKeyActionType(event) == 2 && androidx.compose.foundation.a.j(event)) {
            boolean pressStarted;
            // Only the first event of a held key creates an lc2 at pressPosition; repeats find the
            // entry and start nothing.
            if (!currentKeyPressInteractions.containsKey(eventKey)) {
                lc2 pressInteraction = new lc2(this.pressPosition);
                currentKeyPressInteractions.put(eventKey, pressInteraction);
                Dispatcher dispatcher = this.interactionSource;
                // Only the dispatch depends on a source; the entry above is stored either way, so
                // the matching release still calls onKeyClick.
                if (dispatcher != null) {
                    ColorKt.launch(getCoroutineScope(), null, null, new KeyPressAction(this, pressInteraction, null, (byte) 1), 3);
                }
                pressStarted = true;
            } else {
                pressStarted = false;
            }
            // A repeat event with the default hook returns false.
            if (!onPressKeyEvent(event) && !pressStarted) {
                return false;
            }
            return true;
        }
        // Anything other than action type 1 for a key accepted by j, or any event while disabled,
        // is not consumed.
        if (!this.enabled || AppHelpers.getKeyActionType(event) != 1 || !androidx.compose.foundation.a.j(event)) {
            return false;
        }
        // Removing the entry pairs release with press; a release with no entry, such as after
        // releasePressInteractions, returns false and does not click.
        lc2 interaction = (lc2) currentKeyPressInteractions.remove(eventKey);
        if (interaction != null) {
            Dispatcher dispatcher2 = this.interactionSource;
            if (dispatcher2 != null) {
                ColorKt.launch(getCoroutineScope(), null, null, new KeyPressAction(this, interaction, null, (byte) 2), 3);
            }
            onKeyClick(event);
        }
        return interaction != null;
    }

    @Override
    public final boolean onPreviewKeyEvent(KeyEvent event) {
        return false;
    }

    @Override
    public final void onPointerEvent(sa2 pointerEvent, ta2 pass, long bounds) {
        // Updated on every pass and while disabled, so key presses use the latest bounds center.
        long center = ResourceMapper.center(bounds);
        // Stores the integer center as a pair of packed float bits.
        this.pressPosition = (long) Float.floatToRawIntBits((int) (center >> 32)) << 32
                | Float.floatToRawIntBits((int) (center & 0xffffffffL)) & 0xffffffffL;
        ensureIndication();
        // Only the Main pass of an enabled node starts a SuspendPressAction: variant 0 for event
        // type 4, variant 1 for type 5.
        if (this.enabled && pass == ta2.Main) {
            byte type = pointerEvent.d;
            if (type == 4) {
                ColorKt.launch(getCoroutineScope(), null, null, new SuspendPressAction(this, null, (byte) 0), 3);
            } else if (type == 5) {
                ColorKt.launch(getCoroutineScope(), null, null, new SuspendPressAction(this, null, (byte) 1), 3);
            }
        }
        DensityHost pointerNode = this.pointerInputNode;
        // Made on the first event and attached as a child; every event after that, on any pass and
        // whether enabled or not, is forwarded to it.
        if (pointerNode == null) {
            PointerInputLambda block = new PointerInputLambda(this, (byte) 0);
            sa2 emptyEvent = PointerEvents.EMPTY;
            pointerNode = new DensityHost(null, null, block);
            attachNode(pointerNode);
            this.pointerInputNode = pointerNode;
        }
        pointerNode.onPointerEvent(pointerEvent, pass, bounds);
    }
}
