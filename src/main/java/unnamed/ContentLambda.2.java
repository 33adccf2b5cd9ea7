/*
 * Implements one two-argument callback whose behaviour is picked by a byte code fixed at
 * construction, so a single class serves many different content blocks. Codes 0 to 28 treat the
 * first argument as a UiComposer and the second as an Integer of flags, emit one piece of UI (a
 * localized text, an icon, a widget text, a clickable widget box or a row) and return
 * UnitResult.INSTANCE. Any other code instead merges a ContextElement into a UiModifier and
 * returns the merged value. The state shared across calls is the kind field, the static icon cache
 * that code 11 fills, and the composer's remembered slot that code 28 uses.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.bravotro.messages.MainActivity;
import com.bravotro.messages.R;

/**
 * Instances never change after construction; the caller must pair each kind with the right
 * argument types, or the first cast in the chosen branch throws ClassCastException.
 */
public final class ContentLambda implements TwoArgFunction {
    /**
     * Selects the switch branch on every call; values 0 to 28 pick a UI block, and any other
     * value, negatives included, reaches the context-merging default branch.
     */
    public final byte kind;

    public ContentLambda(byte kind) {
        this.kind = kind;
    }

    /**
     * Reads the kind and three shared constants once up front so every branch can use them; all UI
     * branches return the same UnitResult.INSTANCE, while the default branch returns a UiModifier.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        byte kind = this.kind;
        Modifier3 modifierCompanion = Modifier3.Companion;
        UnitResult unit = UnitResult.INSTANCE;
        // Never reassigned, so each ternary of the form (flags & 3) != 2 ? true : skipping reduces
        // to (flags & 3) != 2; for example flags 2 gives false, while flags 0, 1 or 3 give true.
        boolean skipping = false;
        switch (kind) {
            case 0:
                UiComposer composer = (UiComposer) p1;
                // The low bit of the flags and the two-bit test go to shouldExecute; when it
                // returns false the branch emits nothing and calls skipToGroupEnd instead, and
                // every UI case below repeats this same gate.
                if (composer.shouldExecute(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2 ? true : skipping)) {
                    // The text is looked up through the composer and passed with default values
                    // for every other argument; cases 0, 1, 2, 5, 9, 12 and 20 differ only in the
                    // string resource.
                    NoticeText.render(StringResources.getStringResource(R.string.settings_import_source_title, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                UiComposer composer1 = (UiComposer) p1;
                if (composer1.shouldExecute(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2 ? true : skipping)) {
                    NoticeText.render(StringResources.getStringResource(R.string.settings_import_backup, composer1), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer1, 0, 0, 131070);
                } else {
                    composer1.skipToGroupEnd();
                }
                return unit;
            case 2:
                UiComposer composer2 = (UiComposer) p1;
                if (composer2.shouldExecute(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2 ? true : skipping)) {
                    NoticeText.render(StringResources.getStringResource(R.string.conversations_spam_blocked, composer2), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 3:
                UiComposer composer3 = (UiComposer) p1;
                if (composer3.shouldExecute(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2 ? true : skipping)) {
                    // Back icon with a description but no modifier or tint; cases 10 and 18 make
                    // exactly the same call.
                    IconView.draw(CloseHelper.getBackIcon(), StringResources.getStringResource(R.string.icon_back, composer3), null, 0L, composer3, 0, 12);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 4:
                UiComposer composer4 = (UiComposer) p1;
                if (composer4.shouldExecute(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2 ? true : skipping)) {
                    // Unlike the back icon, this one takes the muted color read from
                    // ColorLocals.colorsLocal and passes 4 as the last argument; case 19 repeats
                    // it with the trash text.
                    IconView.draw(EmptyStateIcons.getEmptyIcon(), StringResources.getStringResource(R.string.spam_empty, composer4), null, ((ColorPair) composer4.consume(ColorLocals.colorsLocal)).muted, composer4, 0, 4);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            case 5:
                UiComposer composer5 = (UiComposer) p1;
                if (composer5.shouldExecute(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2 ? true : skipping)) {
                    NoticeText.render(StringResources.getStringResource(R.string.spam_empty, composer5), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 131070);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            case 6:
                UiComposer composer6 = (UiComposer) p1;
                if (composer6.shouldExecute(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2 ? true : skipping)) {
                    // Restore icon sized through the companion modifier with 22f and tinted with
                    // the accent color; cases 13 and 15 draw the same icon with the access_restore
                    // description instead.
                    IconView.draw(UnitConverter.getRestoreIcon(), StringResources.getStringResource(R.string.chat_unblock, composer6), androidx.compose.foundation.layout.c.k(modifierCompanion, 22.0f), ((ColorPair) composer6.consume(ColorLocals.colorsLocal)).accent, composer6, 384, 0);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            case 7:
                UiComposer composer7 = (UiComposer) p1;
                if (composer7.shouldExecute(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2 ? true : skipping)) {
                    // Delete icon in the muted color; case 8 is identical, and cases 14 and 16
                    // differ only in the description string.
                    IconView.draw(PeopleIcons.getDeleteIcon(), StringResources.getStringResource(R.string.common_delete, composer7), androidx.compose.foundation.layout.c.k(modifierCompanion, 22.0f), ((ColorPair) composer7.consume(ColorLocals.colorsLocal)).muted, composer7, 384, 0);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            case 8:
                UiComposer composer8 = (UiComposer) p1;
                if (composer8.shouldExecute(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2 ? true : skipping)) {
                    IconView.draw(PeopleIcons.getDeleteIcon(), StringResources.getStringResource(R.string.common_delete, composer8), androidx.compose.foundation.layout.c.k(modifierCompanion, 22.0f), ((ColorPair) composer8.consume(ColorLocals.colorsLocal)).muted, composer8, 384, 0);
                } else {
                    composer8.skipToGroupEnd();
                }
                return unit;
            case 9:
                UiComposer composer9 = (UiComposer) p1;
                if (composer9.shouldExecute(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2 ? true : skipping)) {
                    NoticeText.render(StringResources.getStringResource(R.string.transfer_log_title, composer9), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer9, 0, 0, 131070);
                } else {
                    composer9.skipToGroupEnd();
                }
                return unit;
            case 10:
                UiComposer composer10 = (UiComposer) p1;
                if (composer10.shouldExecute(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2 ? true : skipping)) {
                    IconView.draw(CloseHelper.getBackIcon(), StringResources.getStringResource(R.string.icon_back, composer10), null, 0L, composer10, 0, 12);
                } else {
                    composer10.skipToGroupEnd();
                }
                return unit;
            case 11:
                UiComposer composer11 = (UiComposer) p1;
                // Passes the two-bit test directly rather than through the ternary used elsewhere,
                // which yields the same value because skipping is false.
                if (composer11.shouldExecute(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2)) {
                    // Builds the delete-sweep icon once and caches it
                    VectorIcon imageVector = IconCache.deleteSweep;
                    // The static field stays null until the first call that reaches this branch;
                    // later calls reuse the built vector instead of rebuilding all the paths.
                    if (imageVector == null) {
                        // Named builder with width, height and viewport values of 24; the black
                        // color below feeds the solid brush that fills the whole path.
                        ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.DeleteSweep", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int stdRoundJoin = VectorDefaults.DEFAULT_FILL_TYPE;
                        long black = ColorValue.DEFAULT_COLOR;
                        SolidColorBrush solidColor = new SolidColorBrush(black);
                        VectorPathBuilder pathBuilder = new VectorPathBuilder();
                        // Three rounded bars follow, each a horizontal run capped by a one-unit
                        // curve at both ends; this one starts at (16,16) and runs 2 units before
                        // the caps.
                        pathBuilder.moveTo(16.0f, 16.0f);
                        pathBuilder.horizontalLineBy(2.0f);
                        pathBuilder.curveBy(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
                        pathBuilder.quadBy(-0.45f, 1.0f, -1.0f, 1.0f);
                        pathBuilder.horizontalLineBy(-2.0f);
                        pathBuilder.curveBy(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                        pathBuilder.quadBy(0.45f, -1.0f, 1.0f, -1.0f);
                        pathBuilder.close();
                        // Second bar at y 8 runs 5 units, the longest of the three.
                        pathBuilder.moveTo(16.0f, 8.0f);
                        pathBuilder.horizontalLineBy(5.0f);
                        pathBuilder.curveBy(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
                        pathBuilder.quadBy(-0.45f, 1.0f, -1.0f, 1.0f);
                        pathBuilder.horizontalLineBy(-5.0f);
                        pathBuilder.curveBy(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                        pathBuilder.quadBy(0.45f, -1.0f, 1.0f, -1.0f);
                        pathBuilder.close();
                        // Third bar at y 12 runs 4 units, so from top to bottom the bars measure
                        // 5, 4 and 2.
                        pathBuilder.moveTo(16.0f, 12.0f);
                        pathBuilder.horizontalLineBy(4.0f);
                        pathBuilder.curveBy(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
                        pathBuilder.quadBy(-0.45f, 1.0f, -1.0f, 1.0f);
                        pathBuilder.horizontalLineBy(-4.0f);
                        pathBuilder.curveBy(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                        pathBuilder.quadBy(0.45f, -1.0f, 1.0f, -1.0f);
                        pathBuilder.close();
                        // Body: from (3,18) a rounded bottom edge 6 units wide, up to (13,8),
                        // across to (3,8), down to y 10, then closed back to the start.
                        pathBuilder.moveTo(3.0f, 18.0f);
                        pathBuilder.curveBy(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        pathBuilder.horizontalLineBy(6.0f);
                        pathBuilder.curveBy(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder.lineTo(13.0f, 8.0f);
                        pathBuilder.lineTo(3.0f, 8.0f);
                        pathBuilder.verticalLineTo(10.0f);
                        pathBuilder.close();
                        // Lid: from (13,5) a handle rising to y 4 between x 5 and x 11, then a
                        // strip from x 2 to x 14 between y 5 and y 7 with rounded ends, closed at
                        // the start.
                        pathBuilder.moveTo(13.0f, 5.0f);
                        pathBuilder.horizontalLineBy(-2.0f);
                        pathBuilder.lineBy(-0.71f, -0.71f);
                        pathBuilder.curveBy(-0.18f, -0.18f, -0.44f, -0.29f, -0.7f, -0.29f);
                        pathBuilder.lineTo(6.41f, 4.0f);
                        pathBuilder.curveBy(-0.26f, 0.0f, -0.52f, 0.11f, -0.7f, 0.29f);
                        pathBuilder.lineTo(5.0f, 5.0f);
                        pathBuilder.lineTo(3.0f, 5.0f);
                        pathBuilder.curveBy(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                        pathBuilder.quadBy(0.45f, 1.0f, 1.0f, 1.0f);
                        pathBuilder.horizontalLineBy(10.0f);
                        pathBuilder.curveBy(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        pathBuilder.quadBy(-0.45f, -1.0f, -1.0f, -1.0f);
                        pathBuilder.close();
                        // All five subpaths sit in one node list, so they are added as a single
                        // path filled with the solid brush.
                        ImageVectorBuilder.addPath(builder, pathBuilder.nodes, 0, solidColor);
                        imageVector = builder.build();
                        // Stored only once build has returned, so a later call finds the finished
                        // vector in the cache.
                        IconCache.deleteSweep = imageVector;
                    }
                    // Drawn without a modifier or tint, using the clear-log description.
                    IconView.draw(imageVector, StringResources.getStringResource(R.string.transfer_log_clear, composer11), null, 0L, composer11, 0, 12);
                } else {
                    composer11.skipToGroupEnd();
                }
                return unit;
            case 12:
                UiComposer composer12 = (UiComposer) p1;
                if (composer12.shouldExecute(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2 ? true : skipping)) {
                    NoticeText.render(StringResources.getStringResource(R.string.trash_title, composer12), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer12, 0, 0, 131070);
                } else {
                    composer12.skipToGroupEnd();
                }
                return unit;
            case 13:
                UiComposer composer13 = (UiComposer) p1;
                if (composer13.shouldExecute(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2 ? true : skipping)) {
                    IconView.draw(UnitConverter.getRestoreIcon(), StringResources.getStringResource(R.string.access_restore, composer13), androidx.compose.foundation.layout.c.k(modifierCompanion, 22.0f), ((ColorPair) composer13.consume(ColorLocals.colorsLocal)).accent, composer13, 384, 0);
                } else {
                    composer13.skipToGroupEnd();
                }
                return unit;
            case 14:
                UiComposer composer14 = (UiComposer) p1;
                if (composer14.shouldExecute(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2 ? true : skipping)) {
                    IconView.draw(PeopleIcons.getDeleteIcon(), StringResources.getStringResource(R.string.access_delete_forever, composer14), androidx.compose.foundation.layout.c.k(modifierCompanion, 22.0f), ((ColorPair) composer14.consume(ColorLocals.colorsLocal)).muted, composer14, 384, 0);
                } else {
                    composer14.skipToGroupEnd();
                }
                return unit;
            case 15:
                UiComposer composer15 = (UiComposer) p1;
                if (composer15.shouldExecute(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2 ? true : skipping)) {
                    IconView.draw(UnitConverter.getRestoreIcon(), StringResources.getStringResource(R.string.access_restore, composer15), androidx.compose.foundation.layout.c.k(modifierCompanion, 22.0f), ((ColorPair) composer15.consume(ColorLocals.colorsLocal)).accent, composer15, 384, 0);
                } else {
                    composer15.skipToGroupEnd();
                }
                return unit;
            case 16:
                UiComposer composer16 = (UiComposer) p1;
                if (composer16.shouldExecute(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2 ? true : skipping)) {
                    IconView.draw(PeopleIcons.getDeleteIcon(), StringResources.getStringResource(R.string.access_delete_forever, composer16), androidx.compose.foundation.layout.c.k(modifierCompanion, 22.0f), ((ColorPair) composer16.consume(ColorLocals.colorsLocal)).muted, composer16, 384, 0);
                } else {
                    composer16.skipToGroupEnd();
                }
                return unit;
            case 17:
                UiComposer composer17 = (UiComposer) p1;
                if (composer17.shouldExecute(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2 ? true : skipping)) {
                    // Error notice: the typography style and error color are read from their
                    // composition locals and passed explicitly, whereas the plain-text cases pass
                    // 0L for the color and null for the style.
                    String stringResource = StringResources.getStringResource(R.string.trash_reason_blocked, composer17);
                    TypographyStyle textStyle = ((TypographyTheme) composer17.consume(TypographyLocals.LocalTypography)).style;
                    long errorColor = ((ColorPair) composer17.consume(ColorLocals.colorsLocal)).error;
                    NoticeText.render(stringResource, androidx.compose.foundation.layout.b.h(modifierCompanion, 8.0f, 2.0f), errorColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer17, 48, 0, 65528);
                } else {
                    composer17.skipToGroupEnd();
                }
                return unit;
            case 18:
                UiComposer composer18 = (UiComposer) p1;
                if (composer18.shouldExecute(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2 ? true : skipping)) {
                    IconView.draw(CloseHelper.getBackIcon(), StringResources.getStringResource(R.string.icon_back, composer18), null, 0L, composer18, 0, 12);
                } else {
                    composer18.skipToGroupEnd();
                }
                return unit;
            case 19:
                UiComposer composer19 = (UiComposer) p1;
                if (composer19.shouldExecute(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2 ? true : skipping)) {
                    IconView.draw(EmptyStateIcons.getEmptyIcon(), StringResources.getStringResource(R.string.trash_empty, composer19), null, ((ColorPair) composer19.consume(ColorLocals.colorsLocal)).muted, composer19, 0, 4);
                } else {
                    composer19.skipToGroupEnd();
                }
                return unit;
            case 20:
                UiComposer composer20 = (UiComposer) p1;
                if (composer20.shouldExecute(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2 ? true : skipping)) {
                    NoticeText.render(StringResources.getStringResource(R.string.trash_empty, composer20), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer20, 0, 0, 131070);
                } else {
                    composer20.skipToGroupEnd();
                }
                return unit;
            case 21:
                UiComposer composer21 = (UiComposer) p1;
                if (composer21.shouldExecute(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2 ? true : skipping)) {
                    // Widget cases 21 to 25 read their string from the Context held in
                    // CompositionLocals.LocalContext rather than through StringResources, then
                    // take a color from CompositionLocals.LocalColors.
                    String caughtUp = ((Context) composer21.consume(CompositionLocals.LocalContext)).getString(R.string.widget_all_caught_up);
                    // getClass() throws NullPointerException if getString returned null, so a null
                    // never reaches rememberHolder.
                    caughtUp.getClass();
                    // 12 sp text in the onSurfaceVariant color with no font weight; case 24 uses
                    // the same color at 13 sp.
                    WidgetText.rememberHolder(caughtUp, null, new TextStyle2(((WidgetColors) composer21.consume(CompositionLocals.LocalColors)).onSurfaceVariant, new TextSize(UnitConverter.sp(12)), null, 124), 1, composer21, 3072, 2);
                } else {
                    composer21.skipToGroupEnd();
                }
                return unit;
            case 22:
                UiComposer composer22 = (UiComposer) p1;
                if (composer22.shouldExecute(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2 ? true : skipping)) {
                    // 14 sp text in the onPrimary color with a FontWeightHolder; case 25 uses the
                    // same form at 15 sp in onSurface.
                    String newMsg = ((Context) composer22.consume(CompositionLocals.LocalContext)).getString(R.string.widget_new_message);
                    newMsg.getClass();
                    WidgetText.rememberHolder(newMsg, null, new TextStyle2(((WidgetColors) composer22.consume(CompositionLocals.LocalColors)).onPrimary, new TextSize(UnitConverter.sp(14)), new FontWeightHolder(), 120), 1, composer22, 3072, 2);
                } else {
                    composer22.skipToGroupEnd();
                }
                return unit;
            case 23:
                UiComposer composer23 = (UiComposer) p1;
                if (composer23.shouldExecute(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2 ? true : skipping)) {
                    // The modifier is nested calls read inside out: BaseModifier.DEFAULT, then
                    // withStyle, withFloatValue 34, a background in the primary color, and padding
                    // 17.
                    WidgetModifier contentModifier = PeopleIcons.padding(IconCache.background(SettingsUiKt.withFloatValue(SettingsUiKt.withStyle(BaseModifier.DEFAULT), 34.0f), ((WidgetColors) composer23.consume(CompositionLocals.LocalColors)).primary), 17.0f);
                    Context composable = (Context) composer23.consume(CompositionLocals.LocalContext);
                    composable.getClass();
                    // The click intent targets MainActivity, gets the flags constant as given and
                    // carries the boolean extra open_new_message set to true.
                    Intent intent = new Intent(composable, MainActivity.class);
                    intent.setFlags(872415232);
                    intent.putExtra("open_new_message", true);
                    intent.getClass();
                    // The intent becomes the click action on the modifier; the box aligns to the
                    // bottom end and receives CloseHelper.contentKey as its third argument.
                    WidgetBox.box(ImageDecoder2.clickable(contentModifier, SearchIcons.onClickIntent(intent)), Alignment2.BottomEnd, CloseHelper.contentKey, composer23, 384, 0);
                } else {
                    composer23.skipToGroupEnd();
                }
                return unit;
            case 24:
                UiComposer composer24 = (UiComposer) p1;
                if (composer24.shouldExecute(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2 ? true : skipping)) {
                    String noConversations = ((Context) composer24.consume(CompositionLocals.LocalContext)).getString(R.string.widget_no_conversations);
                    noConversations.getClass();
                    WidgetText.rememberHolder(noConversations, null, new TextStyle2(((WidgetColors) composer24.consume(CompositionLocals.LocalColors)).onSurfaceVariant, new TextSize(UnitConverter.sp(13)), null, 124), 1, composer24, 3072, 2);
                } else {
                    composer24.skipToGroupEnd();
                }
                return unit;
            case 25:
                UiComposer composer25 = (UiComposer) p1;
                if (composer25.shouldExecute(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2 ? true : skipping)) {
                    String appName = ((Context) composer25.consume(CompositionLocals.LocalContext)).getString(R.string.app_name);
                    appName.getClass();
                    WidgetText.rememberHolder(appName, null, new TextStyle2(((WidgetColors) composer25.consume(CompositionLocals.LocalColors)).onSurface, new TextSize(UnitConverter.sp(15)), new FontWeightHolder(), 120), 1, composer25, 3072, 2);
                } else {
                    composer25.skipToGroupEnd();
                }
                return unit;
            case 26:
                UiComposer composer26 = (UiComposer) p1;
                if (composer26.shouldExecute(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2 ? true : skipping)) {
                    // Literal plus sign at 18 sp in onPrimary; unlike the other widget texts it
                    // passes 0 instead of 1, with different trailing flag values.
                    WidgetText.rememberHolder("+", null, new TextStyle2(((WidgetColors) composer26.consume(CompositionLocals.LocalColors)).onPrimary, new TextSize(UnitConverter.sp(18)), new FontWeightHolder(), 120), 0, composer26, 6, 10);
                } else {
                    composer26.skipToGroupEnd();
                }
                return unit;
            case 27:
                UiComposer composer27 = (UiComposer) p1;
                // Emits nothing when the gate passes; only the skip path has any effect.
                if (!composer27.shouldExecute(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2 ? true : skipping)) {
                    composer27.skipToGroupEnd();
                }
                return unit;
            case 28:
                UiComposer composer28 = (UiComposer) p1;
                if (composer28.shouldExecute(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2 ? true : skipping)) {
                    // Weight 1.0 with fill set to true, handed to renderRow as its layout weight.
                    LayoutWeightElement layoutWeight = new LayoutWeightElement(1.0f, true);
                    // When the stored slot equals ComposerEmpty.EMPTY, a ListFilter with code 22
                    // is created and stored through updateRememberedValue, so later passes hand
                    // the same instance to renderRow.
                    Object value = composer28.rememberedValue();
                    if (value == ComposerEmpty.EMPTY) {
                        value = new ListFilter((byte) 22);
                        composer28.updateRememberedValue(value);
                    }
                    ReactionParser.renderRow(805306368, 510, null, null, null, composer28, null, (OneArgFunction) value, null, layoutWeight, null, false);
                } else {
                    composer28.skipToGroupEnd();
                }
                return unit;
            // Reached for any kind outside 0 to 28; here p1 must be a UiModifier and p2 a
            // ContextElement, and getClass() throws NullPointerException if either is null.
            default:
                // Adds an element to a context, keeping the interceptor element outermost
                UiModifier context = (UiModifier) p1;
                ContextElement element = (ContextElement) p2;
                context.getClass();
                element.getClass();
                // The result of then with the element's key is compared with EmptyContext.EMPTY;
                // when the two are equal, the element alone is returned.
                UiModifier minusKey = context.then(element.getKey());
                EmptyContext emptyContext = EmptyContext.EMPTY;
                UiModifier element2 = element;
                if (minusKey != emptyContext) {
                    NotificationHelper notificationHelper = NotificationHelper.KEY;
                    // measure with NotificationHelper.KEY looks up an interceptor in the
                    // remainder; when it finds none, the element is joined in front of the
                    // remainder.
                    DispatchInterceptor element3 = (DispatchInterceptor) minusKey.measure(notificationHelper);
                    if (element3 == null) {
                        element2 = new JoinedContext(element, minusKey);
                    } else {
                        UiModifier minusKey2 = minusKey.then(notificationHelper);
                        if (minusKey2 == emptyContext) {
                            element2 = new JoinedContext(element3, element2);
                        } else {
                            JoinedContext combined = new JoinedContext(element, minusKey2);
                            element2 = new JoinedContext(element3, combined);
                        }
                    }
                }
                // The result is either the element itself or a JoinedContext built above.
                return element2;
        }
    }
}
