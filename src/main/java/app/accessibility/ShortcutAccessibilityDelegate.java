/*
 * Gives a deep shortcut row a single custom accessibility action. Performing it finds a free
 * workspace spot and adds the shortcut there, either at once or once the launcher resumes.
 */
package app.accessibility;

import app.dispatch.ItemInfo;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.android.launcher3.Launcher;
import com.android.launcher3.ShortcutInfo;
import com.android.launcher3.shortcuts.DeepShortcutView;

public final class ShortcutAccessibilityDelegate extends LauncherAccessibilityDelegate {
    public ShortcutAccessibilityDelegate(Launcher launcher) {
        super(launcher);
    }

    @Override // app.accessibility.LauncherAccessibilityDelegate
    public final void addSupportedActions(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        // The action object is looked up by id in the inherited actions map; performAction checks
        // for the same id.
        accessibilityNodeInfo.addAction((AccessibilityNodeInfo.AccessibilityAction) actions.get(2131361855));
    }

    @Override // app.accessibility.LauncherAccessibilityDelegate
    public final boolean performAction(View view, ItemInfo itemInfo, int action) {
        // Any other action, or a view whose parent is not a DeepShortcutView, returns false,
        // meaning the action was not handled here.
        if (action != 2131361855 || !(view.getParent() instanceof DeepShortcutView)) {
            return false;
        }
        DeepShortcutView deepShortcutView = (DeepShortcutView) view.getParent();
        ShortcutInfo finalInfo = deepShortcutView.getFinalInfo();
        int[] coordinates = new int[2];
        // findSpaceOnWorkspace writes the cell into coordinates and returns the screen id. It is
        // searched with the passed itemInfo, while the runnable adds finalInfo.
        long screenId = findSpaceOnWorkspace(itemInfo, coordinates);
        ShortcutDropRunnable shortcutDropRunnable = new ShortcutDropRunnable(this, finalInfo, screenId, coordinates, 1);
        // When waitUntilResume returns false the runnable was not deferred, so it runs now. Either
        // way the action counts as handled.
        if (!this.launcher.waitUntilResume(shortcutDropRunnable, true)) {
            shortcutDropRunnable.run();
        }
        return true;
    }
}
