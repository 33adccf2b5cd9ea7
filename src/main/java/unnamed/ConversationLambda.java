/*
 * Captures the settings for one input element and, when run as a two-argument composable, builds
 * its modifier chain and hands everything to ImageDecoder2.show. The icon decides whether the
 * modifier gets semantics plus a vertical offset taken from ConversationDefaults.labelOffset. The
 * size is fixed at 280 by 56 through a layout helper, and the state's cursor color becomes a solid
 * brush. The inner content is wrapped in a composable lambda built from ConversationLambdaBody.
 */
package unnamed;

import com.bravotro.messages.R;

/**
 * super(2) matches the two arguments that invoke takes, a composer and a flag word.
 */
public final class ConversationLambda extends ComposeBase implements Function2 {
    public final ModifierHolder modifier;
    public final CacheKey icon;
    public final Density density;
    public final StateHolder state;
    public final String message;
    public final Function1 onClick;
    public final boolean enabled;
    public final ColorSchemeHolder shape;
    public final FiniteSizeCheck border;
    public final ElevationSettings elevation;
    public final boolean showIcon;
    public final int maxLines;
    public final boolean singleLine;
    public final Provider textStyle;
    public final Dispatcher contentPadding;
    public final CacheKey leadingContent;
    public final CacheKey trailingContent;
    public final CacheKey content;
    public final MeasureFactory interaction;

    /**
     * singleLine arrives as an int and is stored as a boolean; any non-zero value means true, so
     * both 2 and -1 become true.
     */
    public ConversationLambda(
            ModifierHolder modifier,
            CacheKey icon,
            Density density,
            StateHolder state,
            String message,
            Function1 onClick,
            boolean enabled,
            ColorSchemeHolder shape,
            FiniteSizeCheck border,
            ElevationSettings elevation,
            boolean showIcon,
            int maxLines,
            int singleLine,
            Provider textStyle,
            Dispatcher contentPadding,
            CacheKey leadingContent,
            CacheKey trailingContent,
            CacheKey content,
            MeasureFactory interaction) {
        super(2);
        this.modifier = modifier;
        this.icon = icon;
        this.density = density;
        this.state = state;
        this.message = message;
        this.onClick = onClick;
        this.enabled = enabled;
        this.shape = shape;
        this.border = border;
        this.elevation = elevation;
        this.showIcon = showIcon;
        this.maxLines = maxLines;
        this.singleLine = singleLine != 0;
        this.textStyle = textStyle;
        this.contentPadding = contentPadding;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.content = content;
        this.interaction = interaction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips only when the low two flag bits equal 2 and the composer reports skipping. With
        // flags 2 and skipping, the group is skipped; with flags 3, or flags 2 without skipping,
        // everything is rebuilt.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A null icon leaves the modifier as Modifier3.EMPTY, so no semantics and no offset
            // are added.
            CacheKey cacheKey = this.icon;
            ModifierHolder modifierHolder = Modifier3.EMPTY;
            // With an icon, the field is shifted down by a fixed offset.
            ModifierHolder iconModifier = cacheKey != null
                    ? androidx.compose.foundation.layout.b.k(
                            SemanticsModifiers.semantics(modifierHolder, true, ByteSwitchFunction.DETACH_CALLBACK),
                            0.0f,
                            this.density.toDp(ConversationDefaults.labelOffset),
                            0.0f,
                            0.0f,
                            13)
                    : modifierHolder;
            // The caller's modifier comes first, and the icon modifier is appended after it.
            ModifierHolder modifierHolder2 = this.modifier.then(iconModifier);
            ReactionParser.getString(R.string.default_error_message, composer);
            float minHeight = LayoutConstants.minHeight;
            // The sized result, not modifierHolder2, is what reaches show; 280 and 56 are passed
            // as fixed floats.
            ModifierHolder sized = androidx.compose.foundation.layout.c.a(modifierHolder2, 280.0f, 56.0f);
            StateHolder stateHolder = this.state;
            long l = stateHolder.cursorColor;
            // Built on every run that is not skipped, from the state's cursorColor at that moment.
            SolidColorBrush solidColorBrush = new SolidColorBrush(l);
            // The key 1474611661 identifies this lambda to composableLambda. The body receives the
            // same message, flags and slots as show, plus the state and interaction objects.
            CacheKey body = ComposableLambdas.composableLambda(
                    1474611661,
                    new ConversationLambdaBody(
                            this.message,
                            this.enabled,
                            this.showIcon,
                            this.textStyle,
                            this.contentPadding,
                            this.icon,
                            this.leadingContent,
                            this.trailingContent,
                            this.content,
                            stateHolder,
                            this.interaction),
                    composer);
            // singleLine is turned back into 1 or 0 for show; the twelfth argument is passed as
            // null and the last as 0.
            ImageDecoder2.show(
                    this.message,
                    this.onClick,
                    sized,
                    this.enabled,
                    this.shape,
                    this.border,
                    this.elevation,
                    this.showIcon,
                    this.maxLines,
                    this.singleLine ? 1 : 0,
                    this.textStyle,
                    null,
                    this.contentPadding,
                    solidColorBrush,
                    body,
                    composer,
                    0);
        }
        return Unit.INSTANCE;
    }
}
