/*
 * Captures a fixed set of values for a text field. When it is invoked with a composer, it forwards
 * all of them to LayoutHelpers.TextField and returns Unit.
 */
package unnamed;

public final class ComposeBodyLambda extends ComposeBase implements Function2 {
   public final LayoutSettings $colors;
   public final boolean $enabled;
   public final AnnotatedSpanHolder $keyboardOptions;
   public final ErrorReporter $keyboardActions;
   public final int $maxLines;
   public final ModifierHolder $onSubmit;
   public final ColorSchemeHolder $onValueChange;
   public final boolean $readOnly;
   public final KeyboardOptions $singleLine;
   public final Function1 $textStyle;
   public final boolean $toggle;
   public final Shape $value;
   public final MeasureFactory $visualTransformation;

   public ComposeBodyLambda(ColorSchemeHolder onValueChange, Function1 textStyle, ModifierHolder onSubmit, boolean enabled, AnnotatedSpanHolder keyboardOptions, ErrorReporter keyboardActions, KeyboardOptions singleLine, Shape value, boolean readOnly, int maxLines, int toggle, MeasureFactory visualTransformation, LayoutSettings colors, int changed) {
      // The base receives 2, the same count as the parameters invoke takes.
      super(2);
      this.$onValueChange = onValueChange;
      this.$textStyle = textStyle;
      this.$onSubmit = onSubmit;
      this.$enabled = enabled;
      this.$keyboardOptions = keyboardOptions;
      this.$keyboardActions = keyboardActions;
      this.$singleLine = singleLine;
      this.$value = value;
      this.$readOnly = readOnly;
      this.$maxLines = maxLines;
      // The int toggle is kept as a boolean, so any non-zero value becomes true. invoke turns it
      // back into 1 or 0, so for example 7 reaches TextField as 1.
      this.$toggle = toggle != 0;
      this.$visualTransformation = visualTransformation;
      this.$colors = colors;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // The flags handed to TextField come only from the constant 49 through
      // ResourceMapper.updateChangedFlags, whatever the second argument holds.
      int changedFlags = ResourceMapper.updateChangedFlags(49);
      // Every value is passed by position, so this order must stay in step with TextField's
      // parameter list.
      LayoutHelpers.TextField(this.$onValueChange, this.$textStyle, this.$onSubmit, this.$enabled, this.$keyboardOptions, this.$keyboardActions, this.$singleLine, this.$value, this.$readOnly, this.$maxLines, this.$toggle ? 1 : 0, this.$visualTransformation, this.$colors, composer, changedFlags);
      return Unit.INSTANCE;
   }
}
