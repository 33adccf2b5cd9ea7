/*
 * Draws one small chat or settings UI piece, either an icon or a text label, through a composer,
 * and the piece is picked by the byte given at construction. invoke casts its two arguments to a
 * UiComposer and an Integer, then switches on kind. Each branch passes bits of that integer to
 * shouldExecute and then either emits its content or calls skipToGroupEnd. Several vector icons
 * are built from path commands on first use and stored in static fields of other classes, so a
 * later call that finds the field set reuses the icon. Kinds 24, 26 and 28 hand off to private
 * helpers that follow the same execute-or-skip pattern, and invoke always returns
 * UnitValue.INSTANCE.
 */
package unnamed;

import com.bravotro.messages.R;

import java.util.ArrayList;

/**
 * The only state is the final kind field, so an instance takes the same branch of invoke on every
 * call and can be shared freely between calls.
 */
public final class ChatIconContent implements TwoArgFunction {
    /**
     * Picks the branch in invoke. Values 0 to 28 each have their own case, and any other byte,
     * including negative values such as -1, reaches the default search-contacts label.
     */
    public final byte kind;

    /**
     * No range check is done here. Any byte is accepted, and values outside 0 to 28 are resolved
     * later by the default case of invoke.
     */
    public ChatIconContent(byte kind) {
        this.kind = kind;
    }

    /**
     * Content for kind 24: the rounded emoji icon, tinted with the scheme's iconTint and described
     * by the icon_emoji string. The int carries the same flag bits that invoke unboxes for its
     * other branches.
     */
    private final Object drawEmojiIcon(UiComposer composer, int i) {
        // The first argument is bit 0 of i, and the second is false only when the low two bits are
        // exactly binary 10. For example i = 2 gives (0, false), i = 3 gives (1, true), and i = 6
        // also gives (0, false) because 6 & 3 is 2.
        if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
            VectorIcon imageVector = EmojiIcons.roundedEmojiEmotions;
            // A null field means the icon has not been built yet. It is built once, and the result
            // is written back below, so later calls skip all the path work.
            if (imageVector == null) {
                // The path coordinates below stay inside the 24.0f bounds passed here. The boolean
                // is false, unlike the true passed for the AutoMirrored arrows of kinds 0 and 1.
                VectorIconBuilder builder = new VectorIconBuilder("Rounded.EmojiEmotions", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillType = VectorDefaults.defaultFillType;
                SolidColorBrush solidColor = new SolidColorBrush(ColorValue.iconFill);
                // The outer face outline runs from (11.99, 2) to (2, 12), then relatively to
                // (11.99, 22), then to (22, 12) and back to the start. That is a circle of radius
                // about 10 around (12, 12).
                PathCommands path = ComposeUtil.startPath(11.99f, 2.0f);
                path.curveTo(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                path.curveToRelative(0.0f, 5.52f, 4.47f, 10.0f, 9.99f, 10.0f);
                path.curveTo(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f);
                path.curveTo(22.0f, 6.48f, 17.52f, 2.0f, 11.99f, 2.0f);
                path.close();
                // The left eye is a circle of radius 1.5 around (8.5, 9.5). It passes through (10,
                // 9.5), (8.5, 11) and (7, 9.5) and returns to (8.5, 8). Each reflective curve
                // reuses the mirrored control point of the curve before it.
                path.moveTo(8.5f, 8.0f);
                path.curveTo(9.33f, 8.0f, 10.0f, 8.67f, 10.0f, 9.5f);
                path.reflectiveCurveTo(9.33f, 11.0f, 8.5f, 11.0f);
                path.reflectiveCurveTo(7.0f, 10.33f, 7.0f, 9.5f);
                path.reflectiveCurveTo(7.67f, 8.0f, 8.5f, 8.0f);
                path.close();
                // The mouth arcs from (16.71, 14.72) down to (12, 18). The relative step of
                // (-4.71, -3.28) reaches (7.29, 14.72), and a flat edge then runs from (7.74, 14)
                // to (16.26, 14) before the curve back to the start.
                path.moveTo(16.71f, 14.72f);
                path.curveTo(15.8f, 16.67f, 14.04f, 18.0f, 12.0f, 18.0f);
                path.reflectiveCurveToRelative(-3.8f, -1.33f, -4.71f, -3.28f);
                path.curveTo(7.13f, 14.39f, 7.37f, 14.0f, 7.74f, 14.0f);
                path.horizontalLineToRelative(8.52f);
                path.curveTo(16.63f, 14.0f, 16.87f, 14.39f, 16.71f, 14.72f);
                path.close();
                // The right eye mirrors the left one around x = 12 and is centred at (15.5, 9.5).
                // The relative curve from (15.5, 11) ends at (14, 9.5).
                path.moveTo(15.5f, 11.0f);
                path.curveToRelative(-0.83f, 0.0f, -1.5f, -0.67f, -1.5f, -1.5f);
                path.reflectiveCurveTo(14.67f, 8.0f, 15.5f, 8.0f);
                path.reflectiveCurveTo(17.0f, 8.67f, 17.0f, 9.5f);
                path.reflectiveCurveTo(16.33f, 11.0f, 15.5f, 11.0f);
                path.close();
                // All four closed subpaths become one path with one solid brush. addPath takes the
                // nodes gathered so far, so every path command has to be issued before this call.
                VectorIconBuilder.addPath(builder, path.nodes, 0, solidColor);
                imageVector = builder.build();
                // Storing the built icon here is what makes the null check above true only on the
                // first call.
                EmojiIcons.roundedEmojiEmotions = imageVector;
            }
            // The description string and the scheme are read through the composer on every call.
            // Only the vector geometry is cached, so the text and the tint follow the current
            // resources and colors.
            IconView.vectorIcon(imageVector, ResourceStrings.stringResource(R.string.icon_emoji, composer), null, ((AppColorScheme) composer.consume(ColorLocals.scheme)).iconTint, composer, 0, 4);
        } else {
            // Taken when shouldExecute returns false, so no icon is emitted for this group.
            composer.skipToGroupEnd();
        }
        // The result is always UnitValue.INSTANCE, the same value invoke returns, so it does not
        // matter which path produced the result.
        return UnitValue.INSTANCE;
    }

    /**
     * Content for kind 26: a text label with the chat_retry_sim string. The remaining TextLabel
     * arguments are the same fixed values used by every label branch in invoke, so only the string
     * differs.
     */
    private final Object retryLabel(UiComposer composer, int i) {
        if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
            TextLabel.text(ResourceStrings.stringResource(R.string.chat_retry_sim, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Content for kind 28: a text label with the chat_forward_to string, built with the same fixed
     * TextLabel arguments as the other labels.
     */
    private final Object forwardToLabel(UiComposer composer, int i) {
        if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
            TextLabel.text(ResourceStrings.stringResource(R.string.chat_forward_to, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * obj is cast to UiComposer and obj2 to Integer inside each case. A wrong argument type throws
     * ClassCastException, and a null obj2 throws NullPointerException when it is unboxed.
     * companion is the base modifier that the sized icons and the kind 23 box build on.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        EmptyViewModifier companion = EmptyViewModifier.INSTANCE;
        UnitValue unit = UnitValue.INSTANCE;
        // Every case tests the same low two bits of the integer before emitting anything. Most
        // cases draw one icon or one label and differ only in resources and tint, while kind 23
        // builds a whole layout node with children.
        switch (b) {
            // Kind 0 shows a left-pointing arrow described by chat_schedule_previous_month. It
            // pairs with kind 1, the right arrow for the next month.
            case 0:
                UiComposer composer = (UiComposer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    VectorIcon imageVector = IconResources.keyboardArrowLeft;
                    if (imageVector == null) {
                        // The boolean is true here and in kind 1, matching the AutoMirrored names.
                        // All other icons built in this class pass false.
                        VectorIconBuilder builder = new VectorIconBuilder("AutoMirrored.Filled.KeyboardArrowLeft", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                        int fillType = VectorDefaults.defaultFillType;
                        SolidColorBrush solidColor = new SolidColorBrush(ColorValue.iconFill);
                        // The nodes are added straight into a list instead of through
                        // PathCommands. Traced: (15.41, 16.59) to (10.83, 12), relatively to
                        // (15.41, 7.41), to (14, 6), relatively to (8, 12), to (14, 18), and
                        // finally to (15.41, 16.59), which is the start point.
                        ArrayList arrayList = new ArrayList<>(32);
                        arrayList.add(new MoveToNode(15.41f, 16.59f));
                        arrayList.add(new LineToNode(10.83f, 12.0f));
                        arrayList.add(new RelativeLineToNode(4.58f, -4.59f));
                        arrayList.add(new LineToNode(14.0f, 6.0f));
                        arrayList.add(new RelativeLineToNode(-6.0f, 6.0f));
                        arrayList.add(new RelativeLineToNode(6.0f, 6.0f));
                        arrayList.add(new RelativeLineToNode(1.41f, -1.41f));
                        // CLOSE has to be the last node so that the chevron outline is a closed
                        // shape before it is handed to addPath.
                        arrayList.add(PathNodes.CLOSE);
                        VectorIconBuilder.addPath(builder, arrayList, 0, solidColor);
                        imageVector = builder.build();
                        IconResources.keyboardArrowLeft = imageVector;
                    }
                    // The tint passed here is 0L, unlike the branches that read a color from the
                    // scheme, and the trailing ints are 0 and 12.
                    IconView.vectorIcon(imageVector, ResourceStrings.stringResource(R.string.chat_schedule_previous_month, composer), null, 0L, composer, 0, 12);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            // Kind 1 mirrors kind 0 across x = 12. Each x is 24 minus the matching x of kind 0,
            // for example 24 - 15.41 = 8.59 and 24 - 10.83 = 13.17.
            case 1:
                UiComposer composer2 = (UiComposer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    VectorIcon imageVector2 = NavigationIcons.keyboardArrowRight;
                    if (imageVector2 == null) {
                        VectorIconBuilder builder2 = new VectorIconBuilder("AutoMirrored.Filled.KeyboardArrowRight", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                        int fillType2 = VectorDefaults.defaultFillType;
                        SolidColorBrush solidColor2 = new SolidColorBrush(ColorValue.iconFill);
                        ArrayList arrayList = new ArrayList<>(32);
                        // Traced: (8.59, 16.59) to (13.17, 12), to (8.59, 7.41), to (10, 6),
                        // relatively to (16, 12), then to (10, 18), and back to (8.59, 16.59).
                        arrayList.add(new MoveToNode(8.59f, 16.59f));
                        arrayList.add(new LineToNode(13.17f, 12.0f));
                        arrayList.add(new LineToNode(8.59f, 7.41f));
                        arrayList.add(new LineToNode(10.0f, 6.0f));
                        arrayList.add(new RelativeLineToNode(6.0f, 6.0f));
                        arrayList.add(new RelativeLineToNode(-6.0f, 6.0f));
                        arrayList.add(new RelativeLineToNode(-1.41f, -1.41f));
                        arrayList.add(PathNodes.CLOSE);
                        VectorIconBuilder.addPath(builder2, arrayList, 0, solidColor2);
                        imageVector2 = builder2.build();
                        NavigationIcons.keyboardArrowRight = imageVector2;
                    }
                    // The cached right arrow is stored in NavigationIcons, a different class from
                    // the one that holds the left arrow, so each field has to be cleared
                    // separately if the geometry changes.
                    IconView.vectorIcon(imageVector2, ResourceStrings.stringResource(R.string.chat_schedule_next_month, composer2), null, 0L, composer2, 0, 12);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
            // Kinds 2, 3, 5, 10 to 13, 15, 16, 18, 21, 22 and the default case are label-only
            // branches. They are identical except for the string resource, and each passes the
            // same run of default-looking arguments ending in 131070.
            case 2:
                UiComposer composer3 = (UiComposer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer3.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    TextLabel.text(ResourceStrings.stringResource(R.string.settings_choose_calendar, composer3), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131070);
                    break;
                } else {
                    composer3.skipToGroupEnd();
                    break;
                }
            // Kind 3 shows the settings_scheduled_title string.
            case 3:
                UiComposer composer4 = (UiComposer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if (composer4.shouldExecute(intValue4 & 1, (intValue4 & 3) != 2)) {
                    TextLabel.text(ResourceStrings.stringResource(R.string.settings_scheduled_title, composer4), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 131070);
                    break;
                } else {
                    composer4.skipToGroupEnd();
                    break;
                }
            // Kind 4 shows an up arrow described by chat_search_previous. It pairs with kind 6,
            // which shows the down arrow for the next search result.
            case 4:
                UiComposer composer5 = (UiComposer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                if (composer5.shouldExecute(intValue5 & 1, (intValue5 & 3) != 2)) {
                    VectorIcon imageVector3 = SearchIcons.roundedKeyboardArrowUp;
                    if (imageVector3 == null) {
                        VectorIconBuilder builder3 = new VectorIconBuilder("Rounded.KeyboardArrowUp", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType3 = VectorDefaults.defaultFillType;
                        SolidColorBrush solidColor3 = new SolidColorBrush(ColorValue.iconFill);
                        // This branch starts from an empty PathCommands and calls moveTo itself,
                        // while the other built icons get their first point from
                        // ComposeUtil.startPath.
                        PathCommands pathBuilder = new PathCommands();
                        // Traced: (8.12, 14.71) to the peak (12, 10.83), then relatively to
                        // (15.88, 14.71). A rounded cap reaches (17.29, 14.71) and then (17.29,
                        // 13.3), the path runs to (12.7, 8.71), rounds over the peak to (11.29,
                        // 8.71), goes to (6.7, 13.3), and two curves return to (6.7, 14.71) and
                        // then (8.12, 14.71).
                        pathBuilder.moveTo(8.12f, 14.71f);
                        pathBuilder.lineTo(12.0f, 10.83f);
                        pathBuilder.lineToRelative(3.88f, 3.88f);
                        pathBuilder.curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
                        pathBuilder.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
                        pathBuilder.lineTo(12.7f, 8.71f);
                        pathBuilder.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                        pathBuilder.lineTo(6.7f, 13.3f);
                        pathBuilder.curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
                        pathBuilder.curveToRelative(0.39f, 0.38f, 1.03f, 0.39f, 1.42f, 0.0f);
                        pathBuilder.close();
                        VectorIconBuilder.addPath(builder3, pathBuilder.nodes, 0, solidColor3);
                        imageVector3 = builder3.build();
                        SearchIcons.roundedKeyboardArrowUp = imageVector3;
                    }
                    // A modifier is built from companion and 28.0f, and the trailing ints are 384
                    // and 8 instead of 0 and 12. Kind 6 passes the same pair, so the two search
                    // arrows are sized alike.
                    IconView.vectorIcon(imageVector3, ResourceStrings.stringResource(R.string.chat_search_previous, composer5), androidx.compose.foundation.layout.c.k(companion, 28.0f), 0L, composer5, 384, 8);
                    break;
                } else {
                    composer5.skipToGroupEnd();
                    break;
                }
            // Kind 5 shows the chat_select_text string.
            case 5:
                UiComposer composer6 = (UiComposer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                if (composer6.shouldExecute(intValue6 & 1, (intValue6 & 3) != 2)) {
                    TextLabel.text(ResourceStrings.stringResource(R.string.chat_select_text, composer6), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 131070);
                    break;
                } else {
                    composer6.skipToGroupEnd();
                    break;
                }
            // Kind 6 takes its icon from ArrowIcons.downArrow() rather than building it here, so
            // any caching is up to that method. Kind 17 uses the same icon with a different
            // description.
            case 6:
                UiComposer composer7 = (UiComposer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                if (composer7.shouldExecute(intValue7 & 1, (intValue7 & 3) != 2)) {
                    IconView.vectorIcon(ArrowIcons.downArrow(), ResourceStrings.stringResource(R.string.chat_search_next, composer7), androidx.compose.foundation.layout.c.k(companion, 28.0f), 0L, composer7, 384, 8);
                    break;
                } else {
                    composer7.skipToGroupEnd();
                    break;
                }
            // Kind 7 draws the icon returned by EffectSupport.backIcon() with the icon_back
            // description and the same 0L tint and 0, 12 ints as the plain arrows.
            case 7:
                UiComposer composer8 = (UiComposer) obj;
                int intValue8 = ((Integer) obj2).intValue();
                if (composer8.shouldExecute(intValue8 & 1, (intValue8 & 3) != 2)) {
                    IconView.vectorIcon(EffectSupport.backIcon(), ResourceStrings.stringResource(R.string.icon_back, composer8), null, 0L, composer8, 0, 12);
                    break;
                } else {
                    composer8.skipToGroupEnd();
                    break;
                }
            // Kind 8 draws the icon from CallIcons.callIcon() with the icon_call description.
            case 8:
                UiComposer composer9 = (UiComposer) obj;
                int intValue9 = ((Integer) obj2).intValue();
                if (composer9.shouldExecute(intValue9 & 1, (intValue9 & 3) != 2)) {
                    IconView.vectorIcon(CallIcons.callIcon(), ResourceStrings.stringResource(R.string.icon_call, composer9), null, 0L, composer9, 0, 12);
                    break;
                } else {
                    composer9.skipToGroupEnd();
                    break;
                }
            // Kind 9 is the rounded three-dot menu icon. Its geometry matches kind 25's outlined
            // version, but it uses its own cache field in MenuIcons and the 0L tint instead of
            // primary.
            case 9:
                UiComposer composer10 = (UiComposer) obj;
                int intValue10 = ((Integer) obj2).intValue();
                if (composer10.shouldExecute(intValue10 & 1, (intValue10 & 3) != 2)) {
                    VectorIcon value = MenuIcons.roundedMoreVert;
                    if (value == null) {
                        VectorIconBuilder builder4 = new VectorIconBuilder("Rounded.MoreVert", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType4 = VectorDefaults.defaultFillType;
                        SolidColorBrush solidColor4 = new SolidColorBrush(ColorValue.iconFill);
                        // Three closed circles of radius 2 are stacked at x = 12. The first starts
                        // at (12, 8) and passes (14, 6), (12, 4) and (10, 6), so it is centred at
                        // (12, 6). The next two start at (12, 10) and (12, 16) and are centred at
                        // (12, 12) and (12, 18).
                        PathCommands path2 = ComposeUtil.startPath(12.0f, 8.0f);
                        path2.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path2.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f);
                        path2.reflectiveCurveToRelative(-2.0f, 0.9f, -2.0f, 2.0f);
                        path2.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f);
                        path2.close();
                        path2.moveTo(12.0f, 10.0f);
                        path2.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path2.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f);
                        path2.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f);
                        path2.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f);
                        path2.close();
                        path2.moveTo(12.0f, 16.0f);
                        path2.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path2.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f);
                        path2.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f);
                        path2.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f);
                        path2.close();
                        VectorIconBuilder.addPath(builder4, path2.nodes, 0, solidColor4);
                        value = builder4.build();
                        MenuIcons.roundedMoreVert = value;
                    }
                    IconView.vectorIcon(value, ResourceStrings.stringResource(R.string.icon_more_options, composer10), null, 0L, composer10, 0, 12);
                    break;
                } else {
                    composer10.skipToGroupEnd();
                    break;
                }
            // Kind 10 shows the chat_search string.
            case 10:
                UiComposer composer15 = (UiComposer) obj;
                int intValue15 = ((Integer) obj2).intValue();
                if (composer15.shouldExecute(intValue15 & 1, (intValue15 & 3) != 2)) {
                    TextLabel.text(ResourceStrings.stringResource(R.string.chat_search, composer15), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer15, 0, 0, 131070);
                    break;
                } else {
                    composer15.skipToGroupEnd();
                    break;
                }
            // Kind 11 shows the chat_add_people string.
            case 11:
                UiComposer composer16 = (UiComposer) obj;
                int intValue16 = ((Integer) obj2).intValue();
                if (composer16.shouldExecute(intValue16 & 1, (intValue16 & 3) != 2)) {
                    TextLabel.text(ResourceStrings.stringResource(R.string.chat_add_people, composer16), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer16, 0, 0, 131070);
                    break;
                } else {
                    composer16.skipToGroupEnd();
                    break;
                }
            // Kind 12 shows the chat_details string.
            case 12:
                UiComposer composer17 = (UiComposer) obj;
                int intValue17 = ((Integer) obj2).intValue();
                if (composer17.shouldExecute(intValue17 & 1, (intValue17 & 3) != 2)) {
                    TextLabel.text(ResourceStrings.stringResource(R.string.chat_details, composer17), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer17, 0, 0, 131070);
                    break;
                } else {
                    composer17.skipToGroupEnd();
                    break;
                }
            // Kind 13 shows the chat_archive string.
            case 13:
                UiComposer composer18 = (UiComposer) obj;
                int intValue18 = ((Integer) obj2).intValue();
                if (composer18.shouldExecute(intValue18 & 1, (intValue18 & 3) != 2)) {
                    TextLabel.text(ResourceStrings.stringResource(R.string.chat_archive, composer18), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer18, 0, 0, 131070);
                    break;
                } else {
                    composer18.skipToGroupEnd();
                    break;
                }
            // Kind 14 is the only branch that loads a drawable resource, ic_forward, through
            // painterResource instead of a vector icon. It is tinted with the scheme's primary
            // color.
            case 14:
                UiComposer composer19 = (UiComposer) obj;
                int intValue19 = ((Integer) obj2).intValue();
                if (composer19.shouldExecute(intValue19 & 1, (intValue19 & 3) != 2)) {
                    IconView.painterIcon(IconResources.painterResource(R.drawable.ic_forward, composer19), ResourceStrings.stringResource(R.string.chat_forward, composer19), null, ((AppColorScheme) composer19.consume(ColorLocals.scheme)).primary, composer19, 0, 4);
                    break;
                } else {
                    composer19.skipToGroupEnd();
                    break;
                }
            // Kind 15 shows the chat_delete string.
            case 15:
                UiComposer composer20 = (UiComposer) obj;
                int intValue20 = ((Integer) obj2).intValue();
                if (composer20.shouldExecute(intValue20 & 1, (intValue20 & 3) != 2)) {
                    TextLabel.text(ResourceStrings.stringResource(R.string.chat_delete, composer20), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer20, 0, 0, 131070);
                    break;
                } else {
                    composer20.skipToGroupEnd();
                    break;
                }
            // Kind 16 shows chat_unblock_number, and kind 18 shows chat_block_number.
            case 16:
                UiComposer composer21 = (UiComposer) obj;
                int intValue21 = ((Integer) obj2).intValue();
                if (composer21.shouldExecute(intValue21 & 1, (intValue21 & 3) != 2)) {
                    TextLabel.text(ResourceStrings.stringResource(R.string.chat_unblock_number, composer21), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer21, 0, 0, 131070);
                    break;
                } else {
                    composer21.skipToGroupEnd();
                    break;
                }
            // Kind 17 reuses the down arrow from kind 6 with the chat_scroll_to_latest description
            // and without the 28.0f modifier.
            case 17:
                UiComposer composer22 = (UiComposer) obj;
                int intValue22 = ((Integer) obj2).intValue();
                if (composer22.shouldExecute(intValue22 & 1, (intValue22 & 3) != 2)) {
                    IconView.vectorIcon(ArrowIcons.downArrow(), ResourceStrings.stringResource(R.string.chat_scroll_to_latest, composer22), null, 0L, composer22, 0, 12);
                    break;
                } else {
                    composer22.skipToGroupEnd();
                    break;
                }
            case 18:
                UiComposer composer23 = (UiComposer) obj;
                int intValue23 = ((Integer) obj2).intValue();
                if (composer23.shouldExecute(intValue23 & 1, (intValue23 & 3) != 2)) {
                    TextLabel.text(ResourceStrings.stringResource(R.string.chat_block_number, composer23), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer23, 0, 0, 131070);
                    break;
                } else {
                    composer23.skipToGroupEnd();
                    break;
                }
            // Kind 19 is a filled trash can described by chat_trash and tinted with primary. Its
            // geometry is cached in ComposeExtras.filledDelete.
            case 19:
                UiComposer composer24 = (UiComposer) obj;
                int intValue24 = ((Integer) obj2).intValue();
                if (composer24.shouldExecute(intValue24 & 1, (intValue24 & 3) != 2)) {
                    VectorIcon deleteIcon = ComposeExtras.filledDelete;
                    if (deleteIcon == null) {
                        VectorIconBuilder builder5 = new VectorIconBuilder("Filled.Delete", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType5 = VectorDefaults.defaultFillType;
                        SolidColorBrush solidColor5 = new SolidColorBrush(ColorValue.iconFill);
                        // The body starts at (6, 19), curves to (8, 21), runs to (16, 21), curves
                        // to (18, 19), goes up to (18, 7), across to (6, 7), and down 12 units
                        // back to (6, 19). That gives a box spanning x 6 to 18 and y 7 to 21.
                        PathCommands path3 = ComposeUtil.startPath(6.0f, 19.0f);
                        path3.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        path3.horizontalLineToRelative(8.0f);
                        path3.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path3.verticalLineTo(7.0f);
                        path3.horizontalLineTo(6.0f);
                        path3.verticalLineToRelative(12.0f);
                        path3.close();
                        // The lid starts at (19, 4) and steps through (15.5, 4), (14.5, 3), (9.5,
                        // 3), (8.5, 4) and (5, 4). It then drops to (5, 6), runs to (19, 6), and
                        // rises back to (19, 4), giving a strip 14 units wide with a raised
                        // handle.
                        path3.moveTo(19.0f, 4.0f);
                        path3.horizontalLineToRelative(-3.5f);
                        path3.lineToRelative(-1.0f, -1.0f);
                        path3.horizontalLineToRelative(-5.0f);
                        path3.lineToRelative(-1.0f, 1.0f);
                        path3.horizontalLineTo(5.0f);
                        path3.verticalLineToRelative(2.0f);
                        path3.horizontalLineToRelative(14.0f);
                        path3.verticalLineTo(4.0f);
                        path3.close();
                        VectorIconBuilder.addPath(builder5, path3.nodes, 0, solidColor5);
                        deleteIcon = builder5.build();
                        ComposeExtras.filledDelete = deleteIcon;
                    }
                    IconView.vectorIcon(deleteIcon, ResourceStrings.stringResource(R.string.chat_trash, composer24), null, ((AppColorScheme) composer24.consume(ColorLocals.scheme)).primary, composer24, 0, 4);
                    break;
                } else {
                    composer24.skipToGroupEnd();
                    break;
                }
            // Kind 20 passes null where the other icon branches pass a description string, and its
            // ints are 48 and 12.
            case 20:
                UiComposer composer25 = (UiComposer) obj;
                int intValue25 = ((Integer) obj2).intValue();
                if (composer25.shouldExecute(intValue25 & 1, (intValue25 & 3) != 2)) {
                    IconView.vectorIcon(MiscIcons.placeholderIcon(), null, null, 0L, composer25, 48, 12);
                    break;
                } else {
                    composer25.skipToGroupEnd();
                    break;
                }
            // Kind 21 shows the chat_link_caution string.
            case 21:
                UiComposer composer26 = (UiComposer) obj;
                int intValue26 = ((Integer) obj2).intValue();
                if (composer26.shouldExecute(intValue26 & 1, (intValue26 & 3) != 2)) {
                    TextLabel.text(ResourceStrings.stringResource(R.string.chat_link_caution, composer26), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer26, 0, 0, 131070);
                    break;
                } else {
                    composer26.skipToGroupEnd();
                    break;
                }
            // Kind 22 shows the message_details_title string.
            case 22:
                UiComposer composer27 = (UiComposer) obj;
                int intValue27 = ((Integer) obj2).intValue();
                if (composer27.shouldExecute(intValue27 & 1, (intValue27 & 3) != 2)) {
                    TextLabel.text(ResourceStrings.stringResource(R.string.message_details_title, composer27), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer27, 0, 0, 131070);
                    break;
                } else {
                    composer27.skipToGroupEnd();
                    break;
                }
            // Kind 23 emits a container node by hand. Its children are the attach icon and a small
            // dot whose ring color is keyed to the primary color, and everything from
            // startReusableNode to end(true) must stay in this order.
            case 23:
                UiComposer composer11 = (UiComposer) obj;
                int intValue11 = ((Integer) obj2).intValue();
                if (composer11.shouldExecute(intValue11 & 1, (intValue11 & 3) != 2)) {
                    // Emits a box layout node holding the attach icon and a small circular indicator
                    LayoutPolicy policy = BoxLayout.boxPolicy(Alignments.boxAlignment, false);
                    // Long.hashCode folds the 64-bit compound key into an int. For example, a key
                    // of 1L << 32 folds to 1, because the high and low halves are XORed together.
                    int keyHash = Long.hashCode(composer11.compoundKeyHash);
                    LocalMap localMap = composer11.currentLocalMap();
                    ViewModifier modifier = ComposeExtras.materializeModifier(composer11, companion);
                    NodeConstructor constructor = UiNodeSetters.constructor;
                    // The node is created only while the composer is inserting. Otherwise the
                    // existing node is reused, so the setters below either initialise a new node
                    // or update the old one.
                    composer11.startReusableNode();
                    if (composer11.inserting) {
                        composer11.createNode(constructor);
                    } else {
                        composer11.useNode();
                    }
                    // The measure policy, local map, key hash and modifier are applied after the
                    // node is started and before any child is emitted, so the children attach to a
                    // node that is already configured.
                    NodeUpdater.set(composer11, UiNodeSetters.setMeasurePolicy, policy);
                    NodeUpdater.set(composer11, UiNodeSetters.setLocalMap, localMap);
                    KeyHashSetter setKeyHash = UiNodeSetters.setKeyHash;
                    // The key hash is written only on insertion or when the remembered value
                    // differs from keyHash. When the remembered value equals keyHash, the apply
                    // step is skipped.
                    if (composer11.inserting || !Checks.areEqual(composer11.rememberedValue(), keyHash)) {
                        ComposeUtil.applyKeyHash(keyHash, composer11, keyHash, setKeyHash);
                    }
                    NodeUpdater.set(composer11, UiNodeSetters.setModifier, modifier);
                    // The attach icon is cached the same way as the other built icons, in
                    // AttachIcons.roundedAddCircleOutline.
                    VectorIcon attachIcon = AttachIcons.roundedAddCircleOutline;
                    if (attachIcon == null) {
                        VectorIconBuilder builder6 = new VectorIconBuilder("Rounded.AddCircleOutline", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType6 = VectorDefaults.defaultFillType;
                        SolidColorBrush solidColor6 = new SolidColorBrush(ColorValue.iconFill);
                        // The plus sign has arms 2 units wide reaching from 7 to 17 on each axis.
                        // It is traced from (12, 7) through (11, 11), (8, 11), (7, 12), (11, 13),
                        // (11, 16), (12, 17), (13, 13), (16, 13), (17, 12), (13, 11) and (13, 8),
                        // and back to (12, 7).
                        PathCommands path4 = ComposeUtil.startPath(12.0f, 7.0f);
                        path4.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                        path4.verticalLineToRelative(3.0f);
                        path4.lineTo(8.0f, 11.0f);
                        path4.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                        path4.reflectiveCurveToRelative(0.45f, 1.0f, 1.0f, 1.0f);
                        path4.horizontalLineToRelative(3.0f);
                        path4.verticalLineToRelative(3.0f);
                        path4.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                        path4.reflectiveCurveToRelative(1.0f, -0.45f, 1.0f, -1.0f);
                        path4.verticalLineToRelative(-3.0f);
                        path4.horizontalLineToRelative(3.0f);
                        path4.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        path4.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f);
                        path4.horizontalLineToRelative(-3.0f);
                        path4.lineTo(13.0f, 8.0f);
                        path4.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                        path4.close();
                        // The outer contour is a circle of radius 10 around (12, 12), starting and
                        // ending at (12, 2).
                        path4.moveTo(12.0f, 2.0f);
                        path4.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                        path4.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f);
                        path4.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f);
                        path4.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f);
                        path4.close();
                        // The inner contour is a circle of radius 8 around (12, 12), starting at
                        // (12, 20) and passing (4, 12), (12, 4) and (20, 12).
                        path4.moveTo(12.0f, 20.0f);
                        path4.curveToRelative(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f);
                        path4.reflectiveCurveToRelative(3.59f, -8.0f, 8.0f, -8.0f);
                        path4.reflectiveCurveToRelative(8.0f, 3.59f, 8.0f, 8.0f);
                        path4.reflectiveCurveToRelative(-3.59f, 8.0f, -8.0f, 8.0f);
                        path4.close();
                        VectorIconBuilder.addPath(builder6, path4.nodes, 0, solidColor6);
                        attachIcon = builder6.build();
                        AttachIcons.roundedAddCircleOutline = attachIcon;
                    }
                    String attachDescription = ResourceStrings.stringResource(R.string.icon_attach, composer11);
                    LocalKey colorsKey = ColorLocals.scheme;
                    // colorsKey is consumed three times in this branch, for the icon tint, the
                    // accent and the container color. Every read goes through the same LocalKey.
                    IconView.vectorIcon(attachIcon, attachDescription, null, ((AppColorScheme) composer11.consume(colorsKey)).iconTint, composer11, 0, 4);
                    AppColorScheme scheme = (AppColorScheme) composer11.consume(colorsKey);
                    AppColorScheme defaultScheme = DefaultSchemes.defaultScheme;
                    // accent is read once and used both as the effect key and as the dot's outer
                    // color, so those two stay in step with each other.
                    long accent = scheme.primary;
                    ColorValue accentColor = new ColorValue(accent);
                    // changed(accent) is called on every execution, whatever the remembered value
                    // holds. That keeps the composer's record of accent up to date.
                    boolean accentChanged = composer11.changed(accent);
                    Object effect = composer11.rememberedValue();
                    // A new AccentColorEffect is created on the first run, when the slot holds
                    // RememberSentinel.EMPTY, or when the accent changed. Otherwise the remembered
                    // instance is passed on unchanged.
                    if (accentChanged || effect == RememberSentinel.EMPTY) {
                        effect = new AccentColorEffect(accent, null);
                        composer11.updateRememberedValue(effect);
                    }
                    // The effect is launched with accentColor, which wraps the same long that was
                    // checked by changed above.
                    EffectSupport.launchedEffect(composer11, (TwoArgFunction) effect, accentColor);
                    // The dot's modifier chain starts from companion with Alignments.dotAlignment,
                    // the pair -1.0f and 1.0f, and 8.0f.
                    ViewModifier dotModifier = androidx.compose.foundation.layout.c.k(androidx.compose.foundation.layout.b.e(androidx.compose.foundation.layout.a.a(companion,
                            Alignments.dotAlignment), -1.0f, 1.0f), 8.0f);
                    AppColorScheme scheme2 = (AppColorScheme) composer11.consume(colorsKey);
                    // containerColor is applied first with the circle shape, then 1.5f is passed,
                    // and accent is applied last with the same circle shape, so the dot is drawn
                    // in both colors.
                    long background = scheme2.containerColor;
                    RoundShape circle = Shapes.circle;
                    BoxLayout.box(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.b.g(androidx.compose.foundation.a.b(dotModifier,
                            background, circle), 1.5f), accent, circle), composer11, 0);
                    // end(true) closes the node opened by startReusableNode. Leaving it out, or
                    // returning early between the two calls, would leave that node open.
                    composer11.end(true);
                    break;
                } else {
                    composer11.skipToGroupEnd();
                    break;
                }
            // Kind 24 hands off to drawEmojiIcon, which returns UnitValue.INSTANCE, the same value
            // invoke returns below.
            case 24:
                obj = drawEmojiIcon((UiComposer) obj, ((Integer) obj2).intValue());
                break;
            // Kind 25 is the outlined three-dot menu icon, cached in
            // NavigationIcons.outlinedMoreVert and tinted with primary, unlike the 0L tint used by
            // kind 9.
            case 25:
                UiComposer composer12 = (UiComposer) obj;
                int intValue12 = ((Integer) obj2).intValue();
                if (composer12.shouldExecute(intValue12 & 1, (intValue12 & 3) != 2)) {
                    VectorIcon outlinedMoreVert = NavigationIcons.outlinedMoreVert;
                    if (outlinedMoreVert == null) {
                        VectorIconBuilder builder7 = new VectorIconBuilder("Outlined.MoreVert", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType7 = VectorDefaults.defaultFillType;
                        SolidColorBrush solidColor7 = new SolidColorBrush(ColorValue.iconFill);
                        // The same three radius-2 circles as kind 9 are used, centred at (12, 6),
                        // (12, 12) and (12, 18).
                        PathCommands path5 = ComposeUtil.startPath(12.0f, 8.0f);
                        path5.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path5.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f);
                        path5.reflectiveCurveToRelative(-2.0f, 0.9f, -2.0f, 2.0f);
                        path5.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f);
                        path5.close();
                        path5.moveTo(12.0f, 10.0f);
                        path5.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path5.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f);
                        path5.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f);
                        path5.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f);
                        path5.close();
                        path5.moveTo(12.0f, 16.0f);
                        path5.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path5.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f);
                        path5.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f);
                        path5.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f);
                        path5.close();
                        VectorIconBuilder.addPath(builder7, path5.nodes, 0, solidColor7);
                        outlinedMoreVert = builder7.build();
                        NavigationIcons.outlinedMoreVert = outlinedMoreVert;
                    }
                    IconView.vectorIcon(outlinedMoreVert, ResourceStrings.stringResource(R.string.icon_more_options, composer12), null, ((AppColorScheme) composer12.consume(ColorLocals.scheme)).primary, composer12, 0, 4);
                    break;
                } else {
                    composer12.skipToGroupEnd();
                    break;
                }
            // Kind 26 hands off to retryLabel.
            case 26:
                obj = retryLabel((UiComposer) obj, ((Integer) obj2).intValue());
                break;
            // Kind 27 emits no content. It only calls skipToGroupEnd when shouldExecute returns
            // false.
            case 27:
                UiComposer composer13 = (UiComposer) obj;
                int intValue13 = ((Integer) obj2).intValue();
                if (!composer13.shouldExecute(intValue13 & 1, (intValue13 & 3) != 2)) {
                    composer13.skipToGroupEnd();
                }
                break;
            // Kind 28 hands off to forwardToLabel.
            case 28:
                obj = forwardToLabel((UiComposer) obj, ((Integer) obj2).intValue());
                break;
            // Every byte outside 0 to 28 lands here, for example 29, 127 or -128, and shows the
            // chat_search_contacts label.
            default:
                UiComposer composer14 = (UiComposer) obj;
                int intValue14 = ((Integer) obj2).intValue();
                if (composer14.shouldExecute(intValue14 & 1, (intValue14 & 3) != 2)) {
                    TextLabel.text(ResourceStrings.stringResource(R.string.chat_search_contacts, composer14), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer14, 0, 0, 131070);
                    break;
                } else {
                    composer14.skipToGroupEnd();
                    break;
                }
        }
        // Every case ends up here, including the three helper cases, so callers always get
        // UnitValue.INSTANCE.
        return unit;
    }
}
