package notification;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;

/** The icon of an app's latest notification, shown in its badge when showBadge is set. */
public class ItemIcon {
    public final Icon icon;
    public final boolean showBadge;

    public ItemIcon(Icon icon, boolean showBadge) {
        this.icon = icon;
        this.showBadge = showBadge;
    }

    public Drawable loadDrawable(Context context) {
        return icon.loadDrawable(context);
    }
}
