/*
 * Supplies small composable bodies, mostly a label, an icon or an avatar, as one two-argument
 * function whose byte kind is fixed at construction and picks the content. Each invoke call
 * receives a UiComposer and a boxed Integer of flags, asks the composer whether to emit content,
 * and then either emits at most one text, icon or avatar or calls skipCurrentGroup. Icons come
 * from shared getters or, for the close, copy and edit glyphs, from static fields that the first
 * caller fills by tracing the vector path, so later calls from any instance reuse the stored icon.
 * Strings are resolved through the same composer before drawing.
 */
package unnamed;

import com.bravotro.messages.R;

public final class ChatActionLambda implements TwoArgFunction {
    /**
     * Selects the branch of invoke: values 0 through 28 each have their own case, and every other
     * byte value, negatives included, falls to the default branch, which draws the back icon
     * labelled icon_back exactly as case 11 does.
     */
    public final byte kind;

    public ChatActionLambda(byte kind) { this.kind = kind; }

    /**
     * Expects obj to be a UiComposer and arg2 a boxed Integer; other types throw
     * ClassCastException at the casts, and a null arg2 throws NullPointerException on unboxing.
     * Every branch returns the shared UnitValue.INSTANCE, so callers get no per-call result.
     */
    @Override
    public final Object invoke(Object obj, Object arg2) {
        byte kind = this.kind;
        // Only cases 12, 13 and 27 use this modifier, as the base they size before handing it to
        // the icon renderer.
        final EmptyModifier modifier = EmptyModifier.INSTANCE;
        final UnitValue unit = UnitValue.INSTANCE;
        // z is never reassigned, so each condition written as cond ? true : z reduces to cond
        // itself; cases 2, 4 and 12 write the comparison directly and behave the same.
        boolean z = false;
        switch (kind) {
            case 0: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) arg2;
                // The first argument is bit 0 of the flags, and the second is true unless the low
                // two bits equal 2. For example, flags 2 give (0, false), flags 3 give (1, true)
                // and flags 0 give (0, true). Every case repeats this same test on its own copy of
                // the flags.
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    // Cases 0, 3, 5, 6, 7, 8, 14, 20, 25, 26 and 28 make this same NoticeText.show
                    // call and differ only in the string resource, so a change to the shared
                    // argument list must be repeated in all eleven.
                    NoticeText.show(WidgetUiHelpers.getStringResource(R.string.chat_number_blocked, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    // Reached only when shouldCompose returns false, so the composer passes over
                    // this group and no content is emitted for it.
                    composer.skipCurrentGroup();
                }
                return unit;
            }
            case 1: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) arg2;
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    // Unlike the other text cases, this label goes through ConversationUi.BidiText
                    // with its own shorter argument list.
                    ConversationUi.BidiText(WidgetUiHelpers.getStringResource(R.string.chat_blocked_send, composer), null, 0L, null, composer, 0, 30);
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
            case 2: {
                final UiComposer composer2 = (UiComposer) obj;
                int intValue = (Integer) arg2;
                if (composer2.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    // ImageDecoder2._closeIcon is a static field, so the icon built here is shared
                    // by every instance and reused by every kind-2 call after the first.
                    VectorIcon imageVector = ImageDecoder2._closeIcon;
                    // The icon is built once and cached.
                    if (imageVector == null) {
                        // The builder is given the name Outlined.Close, and every path coordinate
                        // below lies between 5 and 19 on each axis.
                        VectorIconBuilder builder = new VectorIconBuilder("Outlined.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i = VectorDefaults.tint;
                        SolidColorBrush solidColorBrush = new SolidColorBrush(ColorValue.black);
                        VectorPathBuilder pathBuilder = new VectorPathBuilder();
                        // Twelve vertices, with the last lineTo returning to the start at
                        // (19,6.41), outline two diagonal bars crossing at (12,12). The notches at
                        // (12,10.59) and (12,13.41) sit 1.41 units from the centre, and the shape
                        // is symmetric about that point.
                        pathBuilder.moveTo(19.0f, 6.41f);
                        pathBuilder.lineTo(17.59f, 5.0f);
                        pathBuilder.lineTo(12.0f, 10.59f);
                        pathBuilder.lineTo(6.41f, 5.0f);
                        pathBuilder.lineTo(5.0f, 6.41f);
                        pathBuilder.lineTo(10.59f, 12.0f);
                        pathBuilder.lineTo(5.0f, 17.59f);
                        pathBuilder.lineTo(6.41f, 19.0f);
                        pathBuilder.lineTo(12.0f, 13.41f);
                        pathBuilder.lineTo(17.59f, 19.0f);
                        pathBuilder.lineTo(19.0f, 17.59f);
                        pathBuilder.lineTo(13.41f, 12.0f);
                        pathBuilder.lineTo(19.0f, 6.41f);
                        pathBuilder.close();
                        // Adds the finished path with the solid black brush as its fill; this
                        // happens before build so the stored icon includes it.
                        VectorIconBuilder.addPath(builder, pathBuilder.nodes, 0, solidColorBrush);
                        VectorIcon imageVectorBuild = builder.build();
                        // Stored before drawing so that later calls find a non-null field and skip
                        // the whole path construction.
                        ImageDecoder2._closeIcon = imageVectorBuild;
                        imageVector = imageVectorBuild;
                    }
                    // The tint is the primary colour of the ColorPair the composer reads for
                    // ColorLocals.colors, and icon_cancel_selection is resolved as the second
                    // argument.
                    IconRenderer.draw(imageVector, WidgetUiHelpers.getStringResource(R.string.icon_cancel_selection, composer2), null, ((ColorPair) composer2.readLocal(ColorLocals.colors)).primary, composer2, 0, 4);
                } else {
                    composer2.skipCurrentGroup();
                }
                return unit;
            }
            case 3: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) arg2;
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    NoticeText.show(WidgetUiHelpers.getStringResource(R.string.chat_select_all, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
            case 4: {
                final UiComposer composer3 = (UiComposer) obj;
                int intValue2 = (Integer) arg2;
                if (composer3.shouldCompose(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // Uses the same lazy pattern as the close icon, but the result is cached in
                    // AppHelpers.copyIcon.
                    VectorIcon imageVector2 = AppHelpers.copyIcon;
                    if (imageVector2 == null) {
                        VectorIconBuilder builder2 = new VectorIconBuilder("Filled.ContentCopy", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i3 = VectorDefaults.tint;
                        SolidColorBrush solidColorBrush2 = new SolidColorBrush(ColorValue.black);
                        VectorPathBuilder pathBuilder2 = new VectorPathBuilder();
                        // The first subpath traces an L-shaped bar: from (16,1) left to (4,1), a
                        // curve to (2,3), down 14 to (2,17), right 2 to (4,17), back to (4,3),
                        // right 12 to (16,3) and then to the start.
                        pathBuilder2.moveTo(16.0f, 1.0f);
                        pathBuilder2.lineTo(4.0f, 1.0f);
                        pathBuilder2.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        pathBuilder2.verticalLineToRelative(14.0f);
                        pathBuilder2.horizontalLineToRelative(2.0f);
                        pathBuilder2.lineTo(4.0f, 3.0f);
                        pathBuilder2.horizontalLineToRelative(12.0f);
                        pathBuilder2.lineTo(16.0f, 1.0f);
                        pathBuilder2.close();
                        // The second subpath is a rounded rectangle spanning x 6 to 21 and y 5 to
                        // 23. Each curveToRelative moves 2 units on both axes to turn a corner,
                        // for example from (8,5) curving to (6,7).
                        pathBuilder2.moveTo(19.0f, 5.0f);
                        pathBuilder2.lineTo(8.0f, 5.0f);
                        pathBuilder2.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        pathBuilder2.verticalLineToRelative(14.0f);
                        pathBuilder2.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        pathBuilder2.horizontalLineToRelative(11.0f);
                        pathBuilder2.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder2.lineTo(21.0f, 7.0f);
                        pathBuilder2.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        pathBuilder2.close();
                        // The third subpath traces the rectangle from (8,7) to (19,21), which lies
                        // inside the second one, exactly 2 units in from each of its sides.
                        pathBuilder2.moveTo(19.0f, 21.0f);
                        pathBuilder2.lineTo(8.0f, 21.0f);
                        pathBuilder2.lineTo(8.0f, 7.0f);
                        pathBuilder2.horizontalLineToRelative(11.0f);
                        pathBuilder2.verticalLineToRelative(14.0f);
                        pathBuilder2.close();
                        VectorIconBuilder.addPath(builder2, pathBuilder2.nodes, 0, solidColorBrush2);
                        VectorIcon imageVectorBuild2 = builder2.build();
                        AppHelpers.copyIcon = imageVectorBuild2;
                        imageVector2 = imageVectorBuild2;
                    }
                    // Uses the same draw call shape as the close icon, labelled with icon_copy and
                    // tinted with the primary colour.
                    IconRenderer.draw(imageVector2, WidgetUiHelpers.getStringResource(R.string.icon_copy, composer3), null, ((ColorPair) composer3.readLocal(ColorLocals.colors)).primary, composer3, 0, 4);
                } else {
                    composer3.skipCurrentGroup();
                }
                return unit;
            }
            case 5: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) arg2;
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    NoticeText.show(WidgetUiHelpers.getStringResource(R.string.chat_select_text, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
            case 6: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) arg2;
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    NoticeText.show(WidgetUiHelpers.getStringResource(R.string.chat_share, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
            case 7: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) arg2;
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    NoticeText.show(WidgetUiHelpers.getStringResource(R.string.chat_view_details, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
            case 8: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) arg2;
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    NoticeText.show(WidgetUiHelpers.getStringResource(R.string.chat_search_hint, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
            case 9: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) arg2;
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    // Cases 9 and 19 make this identical call, drawing the back icon labelled
                    // icon_close_search with no modifier and 0L in the colour position.
                    IconRenderer.draw(CloseableUtils.backIcon(), WidgetUiHelpers.getStringResource(R.string.icon_close_search, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
            case 10: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) arg2;
                // Kind 10 emits nothing on either branch: when shouldCompose is true, it returns
                // without content; otherwise, it skips the group.
                if (!composer.shouldCompose(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
            case 11: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) arg2;
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    // The default branch repeats this exact call.
                    IconRenderer.draw(CloseableUtils.backIcon(), WidgetUiHelpers.getStringResource(R.string.icon_back, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
            case 12: {
                final UiComposer composer4 = (UiComposer) obj;
                int intValue3 = (Integer) arg2;
                if (composer4.shouldCompose(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // Builds lazily and caches in EditIconCache.editIcon, following the same
                    // pattern as kinds 2 and 4.
                    VectorIcon imageVector3 = EditIconCache.editIcon;
                    if (imageVector3 == null) {
                        VectorIconBuilder builder3 = new VectorIconBuilder("Rounded.Edit", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i5 = VectorDefaults.tint;
                        SolidColorBrush solidColorBrush3 = new SolidColorBrush(ColorValue.black);
                        VectorPathBuilder pathBuilder3 = new VectorPathBuilder();
                        // The first subpath is the pencil body: from (3,17.46) it moves to
                        // (3,20.5), curves to (3.5,21), runs to (6.54,21), curves to (6.89,20.85),
                        // goes to (17.81,9.94), steps back 3.75 on both axes to (14.06,6.19) and
                        // then returns through (3.15,17.1).
                        pathBuilder3.moveTo(3.0f, 17.46f);
                        pathBuilder3.verticalLineToRelative(3.04f);
                        pathBuilder3.curveToRelative(0.0f, 0.28f, 0.22f, 0.5f, 0.5f, 0.5f);
                        pathBuilder3.horizontalLineToRelative(3.04f);
                        pathBuilder3.curveToRelative(0.13f, 0.0f, 0.26f, -0.05f, 0.35f, -0.15f);
                        pathBuilder3.lineTo(17.81f, 9.94f);
                        pathBuilder3.lineToRelative(-3.75f, -3.75f);
                        pathBuilder3.lineTo(3.15f, 17.1f);
                        pathBuilder3.curveToRelative(-0.1f, 0.1f, -0.15f, 0.22f, -0.15f, 0.36f);
                        pathBuilder3.close();
                        // The second subpath runs from (20.71,7.04) through (20.71,5.63),
                        // (18.37,3.29), (16.96,3.29) and (15.13,5.12). It then moves 3.75 on both
                        // axes to (18.88,8.87), the same step length as the body's edge, and goes
                        // back by (1.83,-1.83) to exactly the start point.
                        pathBuilder3.moveTo(20.71f, 7.04f);
                        pathBuilder3.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
                        pathBuilder3.lineToRelative(-2.34f, -2.34f);
                        pathBuilder3.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                        pathBuilder3.lineToRelative(-1.83f, 1.83f);
                        pathBuilder3.lineToRelative(3.75f, 3.75f);
                        pathBuilder3.lineToRelative(1.83f, -1.83f);
                        pathBuilder3.close();
                        VectorIconBuilder.addPath(builder3, pathBuilder3.nodes, 0, solidColorBrush3);
                        VectorIcon imageVectorBuild3 = builder3.build();
                        EditIconCache.editIcon = imageVectorBuild3;
                        imageVector3 = imageVectorBuild3;
                    }
                    // Unlike most icon draws, this one passes the empty modifier through c.k with
                    // 18.0f and tints with editIconColor; the resolved string is
                    // contact_group_name.
                    IconRenderer.draw(imageVector3, WidgetUiHelpers.getStringResource(R.string.contact_group_name, composer4), androidx.compose.foundation.layout.c.k(modifier, 18.0f), ((ColorPair) composer4.readLocal(ColorLocals.colors)).editIconColor, composer4, 384, 0);
                } else {
                    composer4.skipCurrentGroup();
                }
                return unit;
            }
            case 13: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) arg2;
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    // Draws the same people icon as case 15, but with a modifier from c.k with
                    // 20.0f and a different flag pair, labelled contact_remove_people.
                    IconRenderer.draw(PeopleIcons.people(), WidgetUiHelpers.getStringResource(R.string.contact_remove_people, composer), androidx.compose.foundation.layout.c.k(modifier, 20.0f), 0L, composer, 384, 8);
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
            case 14: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) arg2;
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    NoticeText.show(WidgetUiHelpers.getStringResource(R.string.contact_block_report, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
            case 15: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) arg2;
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    IconRenderer.draw(PeopleIcons.people(), WidgetUiHelpers.getStringResource(R.string.access_clear_selection, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
            case 16: {
                final UiComposer composer5 = (UiComposer) obj;
                int intValue4 = (Integer) arg2;
                if (composer5.shouldCompose(intValue4 & 1, (intValue4 & 3) != 2 ? true : z)) {
                    // Tinted with destructiveColor from the same ColorPair that the other tinted
                    // icons read.
                    IconRenderer.draw(DeleteIcons.delete(), WidgetUiHelpers.getStringResource(R.string.sheet_delete, composer5), null, ((ColorPair) composer5.readLocal(ColorLocals.colors)).destructiveColor, composer5, 0, 4);
                } else {
                    composer5.skipCurrentGroup();
                }
                return unit;
            }
            case 17: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) arg2;
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    // Cases 17 and 22 both draw the archive icon, labelled access_archive here and
                    // conversations_archived there.
                    IconRenderer.draw(ArchiveIcons.archive(), WidgetUiHelpers.getStringResource(R.string.access_archive, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
            case 18: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) arg2;
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    // Resolves the same chat_select_all string that case 3 shows as text, here
                    // passed to the icon draw.
                    IconRenderer.draw(SelectIcons.selectAll(), WidgetUiHelpers.getStringResource(R.string.chat_select_all, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
            case 19: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) arg2;
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    IconRenderer.draw(CloseableUtils.backIcon(), WidgetUiHelpers.getStringResource(R.string.icon_close_search, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
            case 20: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) arg2;
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    NoticeText.show(WidgetUiHelpers.getStringResource(R.string.conversations_search, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
            case 21: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) arg2;
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    // Cases 9, 11, 19, 21, 27 and the default all draw CloseableUtils.backIcon();
                    // this one labels it icon_back_to_inbox.
                    IconRenderer.draw(CloseableUtils.backIcon(), WidgetUiHelpers.getStringResource(R.string.icon_back_to_inbox, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
            case 22: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) arg2;
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    IconRenderer.draw(ArchiveIcons.archive(), WidgetUiHelpers.getStringResource(R.string.conversations_archived, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
            case 23: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) arg2;
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    IconRenderer.draw(SearchIcons.search(), WidgetUiHelpers.getStringResource(R.string.icon_search, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
            case 24: {
                final UiComposer composer6 = (UiComposer) obj;
                int intValue5 = (Integer) arg2;
                if (composer6.shouldCompose(intValue5 & 1, (intValue5 & 3) != 2 ? true : z)) {
                    // Draws the avatar at 32.0f and reads ColorLocals.colors twice from the
                    // composer, taking its primary and secondary colours.
                    ConversationUi.MeAvatar(32.0f, null, ((ColorPair) composer6.readLocal(ColorLocals.colors)).primary, ((ColorPair) composer6.readLocal(ColorLocals.colors)).secondary, composer6, 6);
                } else {
                    composer6.skipCurrentGroup();
                }
                return unit;
            }
            case 25: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) arg2;
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    // Cases 25, 26 and 28 reuse the shared NoticeText call for the
                    // crash_report_title, diagnostics_title and settings_inbox_title strings.
                    NoticeText.show(WidgetUiHelpers.getStringResource(R.string.crash_report_title, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
            case 26: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) arg2;
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    NoticeText.show(WidgetUiHelpers.getStringResource(R.string.diagnostics_title, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
            case 27: {
                final UiComposer composer7 = (UiComposer) obj;
                int intValue6 = (Integer) arg2;
                if (composer7.shouldCompose(intValue6 & 1, (intValue6 & 3) != 2 ? true : z)) {
                    // This is the only icon drawn with a null label. Its modifier is built inside
                    // out: b.g is applied to the empty modifier with 6.0f first, then c.k with
                    // 20.0f is applied to that result.
                    IconRenderer.draw(CloseableUtils.backIcon(), null, androidx.compose.foundation.layout.c.k(androidx.compose.foundation.layout.b.g(modifier, 6.0f), 20.0f), 0L, composer7, 432, 8);
                } else {
                    composer7.skipCurrentGroup();
                }
                return unit;
            }
            case 28: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) arg2;
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    NoticeText.show(WidgetUiHelpers.getStringResource(R.string.settings_inbox_title, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
            default: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) arg2;
                // Any kind outside 0 to 28 lands here and behaves exactly like case 11.
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    IconRenderer.draw(CloseableUtils.backIcon(), WidgetUiHelpers.getStringResource(R.string.icon_back, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
        }
    }
}
