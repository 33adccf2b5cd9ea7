/*
 * Holds every argument of SearchBarHelper.buildItem so the composer can rebuild the same item by
 * calling invoke with a Composer and an Integer.
 */
package unnamed;

import java.util.List;

public final class ContentSlotLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final Function1 onClick;
    public final Action leadingIcon;
    public final Action trailingIcon;
    public final boolean enabled;
    public final Action startContent;
    public final Action endContent;
    public final boolean visible;
    public final boolean selected;
    public final List items;
    public final int count;
    public final Action footer;

    public ContentSlotLambda(String title, String subtitle, Function1 onClick, Action leadingIcon, Action trailingIcon, boolean enabled, Action startContent, Action endContent, boolean visible, boolean selected, List items, int count, Action footer, int switchIndex) {
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.enabled = enabled;
        this.startContent = startContent;
        this.endContent = endContent;
        this.visible = visible;
        this.selected = selected;
        this.items = items;
        this.count = count;
        this.footer = footer;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer)p2).getClass();
        // The changed flags come from the fixed value 14156161 rather than from the incoming
        // argument, so every call passes the same flags.
        int hash = ResourceMapper.updateChangedFlags(14156161);
        SearchBarHelper.buildItem(title, subtitle, onClick, leadingIcon, trailingIcon, enabled, startContent, endContent, visible, selected, items, count, footer, (Composer) p1, hash);
        return Unit.INSTANCE;
    }
}
