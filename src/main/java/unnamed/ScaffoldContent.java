/*
 * Composable content lambda that draws a top app bar through AppBars.topAppBar with the default
 * title slots. The content function is wrapped in a NavigationIcon. The colors repository and the
 * four MutableState values go into a ScaffoldLayout. Each wrapper is passed through
 * ComposableLambdas.rememberLambda with a fixed key and the current composer.
 */
package unnamed;

public final class ScaffoldContent implements Function2 {
    public final Function0 content;
    public final ChatRepository colors;
    public final MutableState title;
    public final MutableState subtitle;
    public final MutableState actions;
    public final MutableState navIcon;

    public ScaffoldContent(Function0 content, ChatRepository colors, MutableState title, MutableState subtitle, MutableState actions, MutableState navIcon) {
        this.content = content;
        this.colors = colors;
        this.title = title;
        this.subtitle = subtitle;
        this.actions = actions;
        this.navIcon = navIcon;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The low bit of changed and the test (changed & 3) != 2 decide through
        // composer.shouldExecute whether to draw. When it declines, the current group is skipped
        // instead of calling topAppBar.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            AppBars.topAppBar(
                    TitleSlots.DEFAULT,
                    null,
                    ComposableLambdas.rememberLambda(2092922117, new NavigationIcon(content, (byte) 10), composer),
                    ComposableLambdas.rememberLambda(-1464281988, new ScaffoldLayout(colors, title, subtitle, actions, navIcon), composer),
                    0.0f,
                    null,
                    null,
                    composer,
                    3462,
                    242);
        } else {
            composer.skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }
}
