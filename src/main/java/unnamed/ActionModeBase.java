/*
 * Abstract contract for a contextual action mode: implementations supply its title, subtitle,
 * icon, optional custom view, menu and menu inflater, and handle finish and invalidate. The public
 * tag and isFocused fields carry caller state alongside these methods.
 */
package unnamed;

import android.view.View;

public abstract class ActionModeBase {

    public Object tag;

    public boolean isFocused;
    
    public abstract void finish();

    public abstract View getCustomView();

    public abstract ActionMenu getMenu();

    public abstract ActionMenuInflater getMenuInflater();

    public abstract CharSequence getSubtitle();

    public abstract CharSequence getTitle();

    public abstract void invalidate();

    public abstract boolean isTitleOptional();

    public abstract void setCustomView(View view);

    public abstract void setIcon(int resId);

    public abstract void setTitle(CharSequence title);

    public abstract void setTitleResource(int resId);

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setTitleOptional(boolean titleOptional);

}
