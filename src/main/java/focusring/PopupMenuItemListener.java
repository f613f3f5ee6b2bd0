/*
 * Routes popup menu clicks to an accessibility delegate that performs the clicked item's action on
 * the anchor view.
 */
package focusring;

import app.accessibility.LauncherAccessibilityDelegate;
import app.dispatch.ItemInfo;
import app.math.LauncherUtils;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.android.launcher3.Launcher;
import com.android.launcher3.popup.PopupContainerWithArrow;

/**
 * Click listener used by PopupMenu items.
 */
public final class PopupMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    public final LauncherAccessibilityDelegate actionHandler;
    public final View anchorView;

    public PopupMenuItemListener(Launcher launcher, View anchorView) {
        this.anchorView = anchorView;

        // Determine which accessibility-delegate can handle this item
        PopupContainerWithArrow popupContainer = (PopupContainerWithArrow) LauncherUtils.getOpenView(launcher, 2);
        // The delegate is chosen once here: the open popup container's own delegate when one is
        // found, otherwise the launcher's.
        if (popupContainer != null) {
            this.actionHandler = popupContainer.getAccessibilityDelegate();
        } else {
            this.actionHandler = launcher.accessibilityDelegate;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The anchor view's tag is cast to ItemInfo, and the menu item id is passed as the action
        // id.
        return actionHandler.performAction(anchorView, (ItemInfo) anchorView.getTag(), item.getItemId());
    }
}
