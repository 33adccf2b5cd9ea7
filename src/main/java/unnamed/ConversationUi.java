/*
 * Composable pieces for a conversation list: avatars colored from a hash of the name, a self
 * avatar, a count badge, a work-profile badge, text whose direction follows its content, and
 * shimmering placeholder rows. Plain helpers pick avatar colors and format relative timestamps.
 * Each composable follows the same restart-group shape: it folds each parameter's change state
 * into a bit mask, runs or skips the body, then stores an update object that reruns it with the
 * resolved arguments. LoadingIndicator publishes an animated offset through shimmerAlphaLocal, and
 * shimmer reads it, so placeholder rows move only when composed beneath that provider. Avatar
 * takes its colors from the static palette through colorForName and reads nameInitialsCache before
 * its effect supplies a resolved value.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateFormat;
import android.util.Log;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.bravotro.messages.R;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public abstract class ConversationUi {
    /**
     * Sixteen palette entries built in the static block. colorForName indexes this list by hash
     * modulo its size, so adding, removing or reordering entries changes the color every existing
     * name gets.
     */
    public static final List avatarColors;
    /**
     * Returned by pickTextColor when the theme surface is dark.
     */
    public static final long fallbackAvatarColor;
    /**
     * Read by Avatar with the exact avatar text as key. A hit seeds the displayed value on first
     * composition, so it shows before the effect finishes.
     */
    public static final NameInitialsCache nameInitialsCache;
    public static final co0 transparentLocal;
    public static final co0 sizeLocal;
    /**
     * Provided by LoadingIndicator and consumed by shimmer as the gradient's moving x position.
     */
    public static final co0 shimmerAlphaLocal;

    static {
        // Array position fixes the color a name maps to, so this order matters as much as the
        // values.
        Color[] colors = new Color[16];
        long v1 = ColorOps.colorFromArgb(4294927288L);
        Color color1 = new Color(v1);
        long v2 = ColorOps.colorFromArgb(4293814108L);
        Color color2 = new Color(v2);
        long v3 = ColorOps.colorFromArgb(4294611006L);
        Color color3 = new Color(v3);
        long v4 = ColorOps.colorFromArgb(4283354598L);
        Color color4 = new Color(v4);
        long v5 = ColorOps.colorFromArgb(4289682679L);
        Color color5 = new Color(v5);
        long v6 = ColorOps.colorFromArgb(4283215696L);
        Color color6 = new Color(v6);
        long v7 = ColorOps.colorFromArgb(4280391411L);
        Color color7 = new Color(v7);
        long v8 = ColorOps.colorFromArgb(4294940672L);
        Color color8 = new Color(v8);
        long v9 = ColorOps.colorFromArgb(4288423856L);
        Color color9 = new Color(v9);
        long v10 = ColorOps.colorFromArgb(4278238420L);
        Color color10 = new Color(v10);
        long v11 = ColorOps.colorFromArgb(4293467747L);
        Color color11 = new Color(v11);
        long v12 = ColorOps.colorFromArgb(4282339765L);
        Color color12 = new Color(v12);
        long v13 = ColorOps.colorFromArgb(4278228616L);
        Color color13 = new Color(v13);
        long v14 = ColorOps.colorFromArgb(4294924066L);
        Color color14 = new Color(v14);
        long v15 = ColorOps.colorFromArgb(4286141768L);
        Color color15 = new Color(v15);
        long v16 = ColorOps.colorFromArgb(4284513675L);
        Color color16 = new Color(v16);
        colors[0] = color1;
        colors[1] = color2;
        colors[2] = color3;
        colors[3] = color4;
        colors[4] = color5;
        colors[5] = color6;
        colors[6] = color7;
        colors[7] = color8;
        colors[8] = color9;
        colors[9] = color10;
        colors[10] = color11;
        colors[11] = color12;
        colors[12] = color13;
        colors[13] = color14;
        colors[14] = color15;
        colors[15] = color16;
        avatarColors = Objects2.asList(colors);
        ColorOps.colorFromArgb(4279923688L);
        fallbackAvatarColor = ColorOps.colorFromArgb(4280295716L);
        nameInitialsCache = new NameInitialsCache((byte) 2);
        DefaultFactory transparentFactory = new DefaultFactory((byte) 3);
        transparentLocal = new co0(transparentFactory, (byte) 0);
        DefaultFactory sizeFactory = new DefaultFactory((byte) 4);
        sizeLocal = new co0(sizeFactory, (byte) 0);
        DefaultFactory shimmerFactory = new DefaultFactory((byte) 5);
        shimmerAlphaLocal = new co0(shimmerFactory, (byte) 0);
    }

    public static final void BidiText(String text, Modifier2 modifier, long color, TextStyle style, Composer composer, int changed, int defaults) {
        // Dereferences text so a null argument fails here, before any group is opened.
        text.getClass();
        composer.startRestartGroup(1304476430);
        // The text slot gets 4 when changed and 2 when unchanged. The modifier, color and style
        // slots use 32/16, 256/128 and 2048/1024 in the same way, and a defaulted parameter sets
        // both bits of its slot (0x30, 0x180).
        int bits = changed | (composer.changed(text) ? 4 : 2);
        int modifierDefault = defaults & 2;
        Modifier2 resolvedModifier;
        if (modifierDefault != 0) {
            bits |= 0x30;
            resolvedModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            resolvedModifier = modifier;
            bits |= composer.changed(modifier) ? 32 : 16;
        } else {
            resolvedModifier = modifier;
        }
        int colorDefault = defaults & 4;
        int colorBits;
        if (colorDefault != 0) {
            colorBits = bits | 0x180;
        } else {
            colorBits = bits | (composer.changed(color) ? 256 : 128);
        }
        int styleBits;
        TextStyle resolvedStyle;
        if ((defaults & 8) == 0) {
            resolvedStyle = style;
            if (composer.changed(style)) {
                styleBits = 2048;
            } else {
                styleBits = 1024;
            }
        } else {
            resolvedStyle = style;
            styleBits = 1024;
        }
        int allBits = colorBits | styleBits | 0x6000;
        // 9362 is 2+16+128+1024+8192, the pattern the five slots hold when every argument reported
        // unchanged. Only that pattern makes the second argument false, which is the one case
        // where the body may be skipped.
        if (composer.shouldExecute(allBits & 1, (allBits & 0x2493) != 9362)) {
            composer.startDefaults();
            // If bit 0 of changed is set and defaults are still valid, the earlier values are
            // kept. Otherwise each defaulted parameter is resolved here: ModifierCompanion.Default
            // for the modifier, Color.Unspecified for the color, and the style consumed from
            // Text.LocalTextStyle.
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                // A defaulted style has its slot (0x1c00) cleared because its value came from a
                // composition local rather than from the caller.
                allBits = (defaults & 8) != 0 ? allBits & ~0x1c00 : allBits;
            } else {
                resolvedModifier = modifierDefault != 0 ? ModifierCompanion.Default : resolvedModifier;
                color = colorDefault != 0 ? Color.Unspecified : color;
                if ((defaults & 8) != 0) {
                    resolvedStyle = (TextStyle) composer.consume(Text.LocalTextStyle);
                    allBits &= ~0x1c00;
                }
            }
            composer.endDefaults();
            // The style passed to Text.render gets its direction from the text's content. The mask
            // 0x3fe forwards only the text, modifier and color slots.
            Text.render(text, resolvedModifier, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    withBidiDirection(resolvedStyle, text), composer, allBits & 0x3fe | 0x30000000, 0, 65016);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Stores the resolved arguments, so a restart reruns BidiText with the same inputs and
            // flags.
            scope.block = new BidiTextUpdate(text, resolvedModifier, color, resolvedStyle, changed, defaults);
        }
    }

    public static final void MeAvatar(float size, Modifier2 modifier, long avatarColor, long textColor, Composer composer, int changed) {
        composer.startRestartGroup(-1492638719);
        // The modifier slot is forced to 0x30, so the size slot from changed and the two color
        // checks decide whether the body runs. 1170 below is 2+16+128+1024, the all-unchanged
        // pattern.
        int bits = changed | 0x30 | (composer.changed(avatarColor) ? 256 : 128) | (composer.changed(textColor) ? 2048 : 1024);
        Modifier2 resolvedModifier;
        if (composer.shouldExecute(bits & 1, (bits & 0x493) != 1170)) {
            composer.startDefaults();
            // Unless this is a restart with valid defaults, the modifier argument is replaced by
            // ModifierCompanion.Default.
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedModifier = modifier;
            } else {
                resolvedModifier = ModifierCompanion.Default;
            }
            composer.endDefaults();
            // The Context read from the composition keys the remembered resolver, so a new Context
            // instance yields a new resolver object for produceState.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            boolean contextChanged = composer.changedInstance(context);
            Object nameResolver = composer.rememberedValue();
            if (contextChanged || nameResolver == EmptyComposerValue.Empty) {
                nameResolver = new ContactNameResolver(context, null, (byte) 11);
                composer.updateRememberedValue(nameResolver);
            }
            // produceState starts from null. Until the resolver yields a string, the else branch
            // shows the generic self avatar.
            String value = (String) ResultKt.produceState(composer, (BinaryOperation) nameResolver, null).getValue();
            if (value != null) {
                composer.startGroup(-1403221791);
                // A non-null value goes to provideSharedState with a modifier built from size and
                // clipped to the default shape.
                WidgetUiHelpers.provideSharedState(value, null,
                        ArchiveIcons.clip(androidx.compose.foundation.layout.c.k(resolvedModifier, size), ShapeDefaults.defaultShape),
                        TextDefaults.Default, composer, 1572912);
                composer.endGroup(false);
            } else {
                composer.startGroup(-1403018462);
                // Shifting the flags left by 3 moves MeAvatar's size, modifier and color slots
                // onto Avatar's second to fifth parameters. For example, an unchanged avatarColor
                // (128) becomes 1024, Avatar's unchanged-background value. The 0xfff0 mask clears
                // bit 0 and Avatar's text slot, leaving the label's state undetermined.
                Avatar(WidgetUiHelpers.getStringResource(R.string.conversations_me, composer), size, resolvedModifier,
                        new Color(avatarColor), new Color(textColor), composer, bits << 3 & 0xfff0, 0);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new MeAvatarUpdate(size, resolvedModifier, avatarColor, textColor, changed);
        }
    }

    public static final void Avatar(String text, float size, Modifier2 modifier, Color backgroundColor, Color textColor, Composer composer, int changed, int defaults) {
        text.getClass();
        composer.startRestartGroup(-225355620);
        int bits;
        // A zero slot in changed means the caller did not determine that argument's state, so
        // composer.changed is asked. A nonzero slot is taken as given. The same rule applies to
        // each parameter below.
        if ((changed & 6) == 0) {
            bits = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            bits = changed;
        }
        int sizeDefault = defaults & 2;
        if (sizeDefault != 0) {
            bits |= 0x30;
        } else if ((changed & 0x30) == 0) {
            bits |= composer.changed(size) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        if (modifierDefault != 0) {
            bits |= 0x180;
        } else if ((changed & 0x180) == 0) {
            bits |= composer.changed(modifier) ? 256 : 128;
        }
        int backgroundDefault = defaults & 8;
        Color resolvedBackground;
        if (backgroundDefault != 0) {
            bits |= 0xc00;
            resolvedBackground = backgroundColor;
        } else if ((changed & 0xc00) == 0) {
            resolvedBackground = backgroundColor;
            bits |= composer.changed(backgroundColor) ? 2048 : 1024;
        } else {
            resolvedBackground = backgroundColor;
        }
        int textDefault = defaults & 0x10;
        Color resolvedText;
        if (textDefault != 0) {
            bits |= 0x6000;
            resolvedText = textColor;
        } else if ((changed & 0x6000) == 0) {
            resolvedText = textColor;
            bits |= composer.changed(textColor) ? 16384 : 8192;
        } else {
            resolvedText = textColor;
        }
        Modifier2 resolvedModifier;
        if (composer.shouldExecute(bits & 1, (bits & 0x2493) != 9362)) {
            if (sizeDefault != 0) {
                // A defaulted size becomes 48. The placeholder icon below then uses 0.62 × 48 =
                // 29.76.
                size = 48.0F;
            }
            ModifierCompanion defaultModifier = ModifierCompanion.Default;
            if (modifierDefault != 0) {
                resolvedModifier = defaultModifier;
            } else {
                resolvedModifier = modifier;
            }
            if (backgroundDefault != 0) {
                // Defaulted colors become null. The next steps read null as "derive from the name"
                // for the background and "derive from the theme" for the tint.
                resolvedBackground = null;
            }
            if (textDefault != 0) {
                resolvedText = null;
            }
            // An explicit background wins. Otherwise the same text always maps to the same palette
            // color.
            long bgValue = resolvedBackground != null ? resolvedBackground.value : colorForName(text);
            long textValue;
            if (resolvedText == null) {
                // Separate group keys keep the slot table aligned whether or not the theme is
                // consumed. When no text color is given, the brightness of the theme surface
                // chooses the tint.
                composer.startGroup(-1818378459);
                textValue = pickTextColor((ThemeColors) composer.consume(ThemeColorsLocal.LocalThemeColors));
                composer.endGroup(false);
            } else {
                composer.startGroup(-1818378707);
                composer.endGroup(false);
                textValue = resolvedText.value;
            }
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            NameInitialsCache cache = ConversationUi.nameInitialsCache;
            cache.getClass();
            // A cache miss gives null, which leaves the placeholder icon showing until the effect
            // produces a value.
            String initials = (String) cache.map.get(text);
            // (bits & 0xe) == 4 means the text slot reported changed, so a new WidgetState is
            // built for new text or for a new Context instance.
            boolean contextChanged = (bits & 0xe) == 4 | composer.changedInstance(context);
            Object cached = composer.rememberedValue();
            ComposerMarker empty = EmptyComposerValue.Empty;
            if (contextChanged || cached == empty) {
                cached = new WidgetState(text, context, null);
                composer.updateRememberedValue(cached);
            }
            BinaryOperation widgetStateFactory = (BinaryOperation) cached;
            Object cachedState = composer.rememberedValue();
            // Remembered without keys: a text change does not rebuild this state. Only the effect
            // keyed on text can change its value.
            if (cachedState == empty) {
                cachedState = SearchIcons.createState(initials);
                composer.updateRememberedValue(cachedState);
            }
            MutableState initialsState = (MutableState) cachedState;
            boolean blockChanged = composer.changedInstance(widgetStateFactory);
            Object effectBlock = composer.rememberedValue();
            // The effect block captures both the WidgetState and the state it writes into. It is
            // rebuilt whenever the WidgetState instance changes.
            if (blockChanged || effectBlock == empty) {
                effectBlock = new WidgetStateEffect(widgetStateFactory, initialsState, null, (byte) 1);
                composer.updateRememberedValue(effectBlock);
            }
            // Keyed on text, so the effect relaunches for each new avatar text.
            CloseableUtils.launchedEffect(composer, (BinaryOperation) effectBlock, text);
            Modifier2 sizedModifier = androidx.compose.foundation.layout.c.k(resolvedModifier, size);
            Shape shape = ShapeDefaults.defaultShape;
            Modifier2 backgroundModifier = androidx.compose.foundation.a.b(sizedModifier, bgValue, shape);
            BoxMeasurePolicy boxPolicy = BoxHelpers.boxMeasurePolicy(NotificationHelper.boxAlignment, false);
            // Emits a box node. The node is created when inserting and reused otherwise, and the
            // composite key hash is written only on insert or when it differs from the remembered
            // one.
            int hashCode = Long.hashCode(composer.compositeKey);
            Composition composition = composer.currentComposition();
            Modifier2 nodeModifier = DeleteIconCache.materialize(composer, backgroundModifier);
            ComposeDefaults.Default.getClass();
            SpanStyleDefaults factory = ComposeNode.Constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposerUpdate.set(composer, ComposeNode.SetMeasurePolicy, boxPolicy);
            ComposerUpdate.set(composer, ComposeNode.SetComposition, composition);
            ComposableFunction setCompositeKeyHash = ComposeNode.SetCompositeKeyHash;
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), hashCode)) {
                StringUtils.updateHash(hashCode, composer, hashCode, setCompositeKeyHash);
            }
            ComposerUpdate.set(composer, ComposeNode.SetModifier, nodeModifier);
            String resolvedName = (String) initialsState.getValue();
            // Once a resolved value exists, it replaces the person icon. Before that, the icon is
            // drawn tinted with textValue at 0.62 of size.
            if (resolvedName != null) {
                composer.startGroup(-316717556);
                WidgetUiHelpers.provideSharedState(resolvedName, null,
                        ArchiveIcons.clip(androidx.compose.foundation.layout.c.k(defaultModifier, size), shape),
                        TextDefaults.Default, composer, 1572912);
                composer.endGroup(false);
            } else {
                composer.startGroup(-316476996);
                Icon.plainIcon(ReactionParser.painterResource(R.drawable.ic_person_placeholder, composer), null,
                        androidx.compose.foundation.layout.c.k(defaultModifier, 0.62F * size), textValue, composer, 48, 0);
                composer.endGroup(false);
            }
            // Closes the node opened by startNode. The node groups in this class rely on every
            // startNode being matched this way.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The stored colors are the resolved ones, null for defaulted colors, so a restart
            // derives them again from the name and theme.
            scope.block = new AvatarUpdate(text, size, resolvedModifier, resolvedBackground, resolvedText, changed, defaults);
        }
    }

    public static final void LoadingIndicator(Modifier2 modifier, Composer composer, int changed) {
        composer.startRestartGroup(-1689112041);
        // Only bit 0 and the modifier slot's low bits are tested. (changed & 3) == 2 means the
        // modifier reported unchanged.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // When reduced motion is requested, the offset stays at 0 and no animation is created,
            // so shimmer paints a still gradient from x −300 to 0.
            boolean reduceMotion = (Boolean) composer.consume(AccessibilityLocals.LocalReduceMotion);
            float alpha;
            if (reduceMotion) {
                composer.startGroup(-499822151);
                composer.endGroup(false);
                alpha = 0.0F;
            } else {
                composer.startGroup(-499780270);
                // Easing comes from the cubic curve defined by ColorOps.easingPoints.
                ThrottledTrigger trigger = IdStore.rememberTrigger(composer);
                float[] easingPoints = ColorOps.easingPoints;
                TweenSpec spec = ComposeUtils.tween(1100, 0,
                        reduceMotion ? Easings.Linear : new CubicBezier(easingPoints[0], easingPoints[1], easingPoints[2], easingPoints[3]), 2);
                // A tween of 1100 ms with no delay drives this float toward 1200. Its current
                // value is what gets published below.
                alpha = ((Number) IdStore.animateFloat(trigger, 1200.0F, new AnimationLambda(spec), composer).state.getValue()).floatValue();
                composer.endGroup(false);
            }
            Object factory = composer.rememberedValue();
            if (factory == EmptyComposerValue.Empty) {
                factory = new DefaultFactory((byte) 6);
                composer.updateRememberedValue(factory);
            }
            Action action = (Action) factory;
            // Every shimmer call under this provider reads the value published here.
            ComposeUtils.provideLocal(shimmerAlphaLocal.a(alpha), modifier, composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LoadingIndicatorUpdate(modifier, changed, (byte) 1);
        }
    }

    public static final void PlaceholderRow(int changed, Composer composer) {
        composer.startRestartGroup(-1495409518);
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            ModifierCompanion defaultModifier = ModifierCompanion.Default;
            // The outer node lays out its children with ArchiveIcons.columnArrangement and center
            // alignment. It holds a leading shape, a weighted text block and a trailing block.
            Modifier2 rowModifier = androidx.compose.foundation.layout.b.h(androidx.compose.foundation.layout.c.c(defaultModifier, 1.0F), 16.0F, 12.0F);
            Alignment centerAlignment = NotificationHelper.centerAlignment;
            MeasurePolicy columnPolicy = ComposableCache.rememberSizedPolicy(ArchiveIcons.columnArrangement, centerAlignment, composer, 48);
            int hashCode = Long.hashCode(composer.compositeKey);
            Composition composition = composer.currentComposition();
            Modifier2 materializedRow = DeleteIconCache.materialize(composer, rowModifier);
            ComposeDefaults.Default.getClass();
            SpanStyleDefaults factory = ComposeNode.Constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposableFunction setMeasurePolicy = ComposeNode.SetMeasurePolicy;
            ComposerUpdate.set(composer, setMeasurePolicy, columnPolicy);
            ComposableFunction setComposition = ComposeNode.SetComposition;
            ComposerUpdate.set(composer, setComposition, composition);
            ComposableFunction setCompositeKeyHash = ComposeNode.SetCompositeKeyHash;
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), hashCode)) {
                StringUtils.updateHash(hashCode, composer, hashCode, setCompositeKeyHash);
            }
            ComposerUpdate.set(composer, ComposeNode.SetModifier, materializedRow);
            Modifier2 sized48 = androidx.compose.foundation.layout.c.k(defaultModifier, 48.0F);
            Shape shape = ShapeDefaults.defaultShape;
            // A 48-unit shape clipped to the default shape stands for the avatar and shimmers like
            // the bars.
            BoxHelpers.Box(shimmer(composer, ArchiveIcons.clip(sized48, shape)), composer, 0);
            WidgetUiHelpers.Spacer(composer, androidx.compose.foundation.layout.c.k(defaultModifier, 14.0F));
            // Weight 1 with fill true makes the middle block take whatever space the avatar,
            // spacers and trailing block leave.
            LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
            Arrangement arrangement = ArchiveIcons.rowArrangement;
            ModifierSpec rowPolicy = RememberHelpers.rememberSpec(arrangement, NotificationHelper.startAlignment, composer, 0);
            int hashCode1 = Long.hashCode(composer.compositeKey);
            Composition composition1 = composer.currentComposition();
            Modifier2 materializedWeight = DeleteIconCache.materialize(composer, element);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposerUpdate.set(composer, setMeasurePolicy, rowPolicy);
            ComposerUpdate.set(composer, setComposition, composition1);
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), hashCode1)) {
                StringUtils.updateHash(hashCode1, composer, hashCode1, setCompositeKeyHash);
            }
            ComposerUpdate.set(composer, ComposeNode.SetModifier, materializedWeight);
            // Two bars with factors 0.45 and 0.7 and values 14 and 12, each with 4-unit rounded
            // corners, sketch a two-line text block.
            BoxHelpers.Box(shimmer(composer,
                    ArchiveIcons.clip(androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.c(defaultModifier, 0.45F),
                            14.0F), ShapeDefaults.roundedCorners(4.0F))), composer, 0);
            WidgetUiHelpers.Spacer(composer, androidx.compose.foundation.layout.c.e(defaultModifier, 8.0F));
            BoxHelpers.Box(shimmer(composer,
                    ArchiveIcons.clip(androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.c(defaultModifier, 0.7F),
                            12.0F), ShapeDefaults.roundedCorners(4.0F))), composer, 0);
            // Closes the weighted middle node. The spacer and the end-aligned node that follow are
            // siblings inside the outer node.
            composer.endGroup(true);
            WidgetUiHelpers.Spacer(composer, androidx.compose.foundation.layout.c.k(defaultModifier, 12.0F));
            ModifierSpec endRowPolicy = RememberHelpers.rememberSpec(arrangement, NotificationHelper.endAlignment, composer, 48);
            int hashCode2 = Long.hashCode(composer.compositeKey);
            Composition composition2 = composer.currentComposition();
            Modifier2 materializedEnd = DeleteIconCache.materialize(composer, defaultModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposerUpdate.set(composer, setMeasurePolicy, endRowPolicy);
            ComposerUpdate.set(composer, setComposition, composition2);
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), hashCode2)) {
                StringUtils.updateHash(hashCode2, composer, hashCode2, setCompositeKeyHash);
            }
            ComposerUpdate.set(composer, ComposeNode.SetModifier, materializedEnd);
            // The trailing block pairs a short bar built from 36 and 10 with an 18-unit shape
            // clipped to the default shape, aligned to the end.
            BoxHelpers.Box(shimmer(composer,
                    ArchiveIcons.clip(androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.o(36.0F), 10.0F),
                            ShapeDefaults.roundedCorners(4.0F))), composer, 0);
            WidgetUiHelpers.Spacer(composer, androidx.compose.foundation.layout.c.e(defaultModifier, 8.0F));
            BoxHelpers.Box(shimmer(composer, ArchiveIcons.clip(androidx.compose.foundation.layout.c.k(defaultModifier, 18.0F), shape)), composer, 0);
            // The last two endGroup(true) calls close the trailing node and then the outer node.
            // Dropping either would leave the node tree unbalanced.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SettingsScreenLambda(changed);
        }
    }

    public static final void NumberLabel(int count, int changed, Composer composer, Modifier2 modifier) {
        composer.startRestartGroup(907366428);
        // The count fills the first slot (4 changed, 2 unchanged) and the modifier slot is forced
        // to 0x30, so 18 = 2+16 is the all-unchanged pattern tested below.
        int bits = (composer.changed(count) ? 4 : 2) | changed | 0x30;
        Modifier2 resolvedModifier;
        if (composer.shouldExecute(bits & 1, (bits & 0x13) != 18)) {
            ModifierCompanion defaultModifier = ModifierCompanion.Default;
            Modifier2 sized = androidx.compose.foundation.layout.c.k(defaultModifier, 20.0F);
            co0 themeLocal = ThemeColorsLocal.LocalThemeColors;
            Modifier2 withBackground = androidx.compose.foundation.a.b(sized,
                    ((ThemeColors) composer.consume(themeLocal)).background, ShapeDefaults.defaultShape);
            // The click handler is remembered once and attached to the badge background.
            Object handler = composer.rememberedValue();
            if (handler == EmptyComposerValue.Empty) {
                handler = new ListFilter((byte) 17);
                composer.updateRememberedValue(handler);
            }
            Modifier2 clickable = ModifierHelpers.onClickAction(withBackground, (ActionFunction) handler);
            BoxMeasurePolicy boxPolicy = BoxHelpers.boxMeasurePolicy(NotificationHelper.boxAlignment, false);
            int hashCode = Long.hashCode(composer.compositeKey);
            Composition composition = composer.currentComposition();
            Modifier2 materialized = DeleteIconCache.materialize(composer, clickable);
            ComposeDefaults.Default.getClass();
            SpanStyleDefaults factory = ComposeNode.Constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposerUpdate.set(composer, ComposeNode.SetMeasurePolicy, boxPolicy);
            ComposerUpdate.set(composer, ComposeNode.SetComposition, composition);
            ComposableFunction setCompositeKeyHash = ComposeNode.SetCompositeKeyHash;
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), hashCode)) {
                StringUtils.updateHash(hashCode, composer, hashCode, setCompositeKeyHash);
            }
            ComposerUpdate.set(composer, ComposeNode.SetModifier, materialized);
            // The count is printed as-is: 7 gives "7", 120 gives "120", and −3 gives "-3". Nothing
            // caps or abbreviates it.
            String text = String.valueOf(count);
            TextStyle textStyle = ((TypographyTheme) composer.consume(TypographyLocals.LocalTypography)).numberStyle;
            Text.render(text, null, ((ThemeColors) composer.consume(themeLocal)).text, 0L, FontWeight.SemiBold, 0L,
                    null, null, 0L, 0, false, 0, 0, textStyle, composer, 196608, 0, 65498);
            composer.endGroup(true);
            // The run path records ModifierCompanion.Default, not the argument, for the restart.
            resolvedModifier = defaultModifier;
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new NumberLabelUpdate(count, changed, resolvedModifier);
        }
    }

    public static final void WorkProfileLabel(Modifier2 modifier, Composer composer, int changed) {
        composer.startRestartGroup(-1292929236);
        // 6 sets both bits of the modifier slot, so (bits & 3) is 2 or 3. The second test
        // therefore passes only when bit 0 of changed is set.
        int bits = changed | 6;
        Modifier2 resolvedModifier;
        if (composer.shouldExecute(bits & 1, (bits & 3) != 2)) {
            // The icon vector is built once and cached.
            ImageVector icon = ComposeUtils.BusinessCenterIcon;
            if (icon == null) {
                // Path coordinates lie in a 24 × 24 viewport, and the fill is solid black. The
                // visible color comes from iconColor, passed to labelledIcon below.
                ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.BusinessCenter", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int defaultAlpha = VectorDefaults.DefaultAlpha;
                SolidColor solid = new SolidColor(Color.Black);
                PathBuilder path = new PathBuilder();
                path.moveTo(13.0F, 16.0F);
                path.horizontalLineToRelative(-2.0F);
                path.curveToRelative(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
                path.lineTo(3.01F, 15.0F);
                path.verticalLineToRelative(4.0F);
                path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                path.lineTo(19.0F, 21.0F);
                path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.verticalLineToRelative(-4.0F);
                path.horizontalLineToRelative(-7.0F);
                path.curveToRelative(0.0F, 0.55F, -0.45F, 1.0F, -1.0F, 1.0F);
                path.close();
                path.moveTo(20.0F, 7.0F);
                path.horizontalLineToRelative(-4.0F);
                path.curveToRelative(0.0F, -2.21F, -1.79F, -4.0F, -4.0F, -4.0F);
                path.reflectiveCurveTo(8.0F, 4.79F, 8.0F, 7.0F);
                path.lineTo(4.0F, 7.0F);
                path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                path.verticalLineToRelative(3.0F);
                path.curveToRelative(0.0F, 1.11F, 0.89F, 2.0F, 2.0F, 2.0F);
                path.horizontalLineToRelative(6.0F);
                path.verticalLineToRelative(-1.0F);
                path.curveToRelative(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F);
                path.horizontalLineToRelative(2.0F);
                path.curveToRelative(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
                path.verticalLineToRelative(1.0F);
                path.horizontalLineToRelative(6.0F);
                path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.lineTo(22.0F, 9.0F);
                path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                path.close();
                path.moveTo(10.0F, 7.0F);
                path.curveToRelative(0.0F, -1.1F, 0.9F, -2.0F, 2.0F, -2.0F);
                path.reflectiveCurveToRelative(2.0F, 0.9F, 2.0F, 2.0F);
                path.lineTo(9.99F, 7.0F);
                path.lineTo(10.0F, 7.0F);
                path.close();
                ImageVectorBuilder.addPath(builder, path.nodes, 0, solid);
                icon = builder.build();
                ComposeUtils.BusinessCenterIcon = icon;
            }
            // The localized label goes to labelledIcon together with the icon and the theme's icon
            // color.
            String label = WidgetUiHelpers.getStringResource(R.string.contact_work_profile, composer);
            long iconColor = ((ThemeColors) composer.consume(ThemeColorsLocal.LocalThemeColors)).icon;
            resolvedModifier = ModifierCompanion.Default;
            Icon.labelledIcon(icon, label, androidx.compose.foundation.layout.c.k(resolvedModifier, 14.0F), iconColor, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new WorkProfileLabelUpdate(resolvedModifier, changed, (byte) 1);
        }
    }

    // Picks a stable palette color from a 31-based hash of the text.
    public static final long colorForName(String text) {
        // Null text fails here. The loop computes the same 31-based value as String.hashCode,
        // wrapping on overflow. For example, "" gives 0 and index 0, while "ab" gives 97·31+98 =
        // 3105, and 3105 % 16 = 1 selects the second palette color.
        text.getClass();
        int length = text.length();
        int hash = 0;
        for (int index = 0; index < length; index++) {
            hash = hash * 31 + text.charAt(index);
        }
        int absHash = Math.abs(hash);
        List colors = ConversationUi.avatarColors;
        return ((Color) colors.get(absHash % colors.size())).value;
    }

    public static final long pickTextColor(ThemeColors colors) {
        colors.getClass();
        // Surface luminance below 0.5 counts as dark. A surface at 0.2 yields fallbackAvatarColor,
        // and one at 0.9 yields Color.LightText.
        if (ColorOps.luminance(colors.surface) < 0.5F) {
            return fallbackAvatarColor;
        }
        int darkIndex = Color.DarkIndex;
        return Color.LightText;
    }

    public static final TextStyle withBidiDirection(TextStyle style, String text) {
        style.getClass();
        text.getClass();
        CurrencyMatcher numberPattern = BidiUtils.NUMBER_PATTERN;
        // The direction is decided from the content of the whole string, so one result applies to
        // mixed-script text.
        TextDirection direction = BidiUtils.getTextDirection(text);
        List list = SearchBarHelper.defaultList;
        TextDirection rtl = TextDirection.RTL;
        // Only the chosen direction and the text length are logged, never the text itself.
        Log.d("DialogBidi", "dir=" + DirectionNames.nameOf(direction == rtl ? 2 : 1) + " len=" + text.length());
        // The copy sets the text direction to 2 for right-to-left and to 1 for every other result.
        return TextStyle.copy(style, 0L, 0L, null, null, 0L, direction == rtl ? 2 : 1, 0L, null, 16711679);
    }

    // Day number in the system time zone.
    public static final long toEpochDay(long millis) {
        // Adds the zone's offset at that instant before dividing by 86400000, so days break at
        // local midnight. For example, 23:00 UTC on day 0 (82800000 ms) in a +02:00 zone gives
        // (7200000 + 82800000) / 86400000 = 1.
        ZoneId zone = ZoneId.systemDefault();
        zone.getClass();
        return (zone.getRules().getOffset(Instant.ofEpochMilli(millis)).getTotalSeconds() * 1000L + millis) / 86400000L;
    }

    public static String formatRelativeTime(long timestamp, long now, Context context) {
        Locale locale = Locale.getDefault();
        locale.getClass();
        context.getClass();
        // Mode 0 opens the app-private settings file, and a missing calendar_system entry reads as
        // "auto".
        SharedPreferences sharedPreferences = context.getSharedPreferences("messages_settings", 0);
        sharedPreferences.getClass();
        String calendarSetting = sharedPreferences.getString("calendar_system", "auto");
        CalendarType.Default.getClass();
        // The calendar is resolved up front but is used only by the final full-date branch.
        CalendarType calendarType = ComposerMarker.resolveCalendar(calendarSetting, locale);
        context.getClass();
        // Zero or negative timestamps produce an empty string.
        if (timestamp <= 0L) {
            return "";
        }
        long diff = now - timestamp;
        // A future timestamp gives a negative diff and also lands here, so it shows the "now"
        // string.
        if (diff < 60000L) {
            String label = context.getString(R.string.time_now);
            label.getClass();
            return label;
        }
        // Minutes are truncated: a diff of 125000 ms formats the template with 2.
        if (diff < 3600000L) {
            String label = context.getString(R.string.time_minutes);
            label.getClass();
            return String.format(label, Arrays.copyOf(new Object[]{Long.valueOf(diff / 60000L)}, 1));
        }
        // The minute branches run first, so 23:50 against a now of 00:10 shows 20 minutes rather
        // than "yesterday". Same-day times use the 24-hour formatter when the system setting asks
        // for it.
        if (toEpochDay(timestamp) == toEpochDay(now)) {
            DateTimeFormatter twelveHour = DateFormats.TWELVE_HOUR;
            DateTimeFormatter formatter = DateFormat.is24HourFormat(context)
                    ? DateFormats.TWENTY_FOUR_HOUR : DateFormats.TWELVE_HOUR;
            Instant instant = Instant.ofEpochMilli(timestamp);
            ZoneId zone = ZoneId.systemDefault();
            zone.getClass();
            ZonedDateTime time = instant.atZone(zone);
            time.getClass();
            String formatted = formatter.format(time);
            formatted.getClass();
            return formatted;
        }
        // Compares calendar days, not 24-hour spans: 23:00 yesterday against 08:00 today reports
        // "yesterday" even though only nine hours passed.
        if (toEpochDay(timestamp) == toEpochDay(now) - 1L) {
            String label = context.getString(R.string.time_yesterday);
            label.getClass();
            return label;
        }
        // Anything older falls back to a day-level date in the resolved calendar system.
        return DateFormatter.formatDateWithDefaults(timestamp, DateSkeleton.Day, calendarType, null, null, 56);
    }

    // Horizontal gradient that follows the animated shimmer offset.
    public static final Modifier2 shimmer(Composer composer, Modifier2 modifier) {
        modifier.getClass();
        // Reads the offset published by LoadingIndicator. Outside that provider it gets whatever
        // the local's factory supplies.
        float alpha = ((Number) composer.consume(shimmerAlphaLocal)).floatValue();
        Color[] stops = new Color[3];
        co0 themeLocal = ThemeColorsLocal.LocalThemeColors;
        // Edges at half alpha around a 0.15-alpha middle give a faint band that moves with the
        // offset.
        long stop1 = Color.withAlpha(0.5F, ((ThemeColors) composer.consume(themeLocal)).shimmer);
        stops[0] = new Color(stop1);
        long stop2 = Color.withAlpha(0.15F, ((ThemeColors) composer.consume(themeLocal)).shimmer);
        stops[1] = new Color(stop2);
        long stop3 = Color.withAlpha(0.5F, ((ThemeColors) composer.consume(themeLocal)).shimmer);
        stops[2] = new Color(stop3);
        List stopList = Objects2.asList(stops);
        // Each point packs x into the high 32 bits and leaves y at 0. At offset 600 the gradient
        // runs from x 300 to x 600, so the band is always 300 units wide.
        long startX = (long) Float.floatToRawIntBits(alpha - 300.0F) << 32;
        long endX = (long) Float.floatToRawIntBits(alpha) << 32;
        return androidx.compose.foundation.a.a(modifier, new GradientBrush(stopList, startX, endX));
    }
}
