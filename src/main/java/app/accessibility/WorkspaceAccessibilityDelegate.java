/*
 * Lets accessibility users reorder workspace pages. Each page gets custom actions to move it one
 * place forward or back, and accessibility focus on a page makes it the current page. moveView
 * does the reorder between onStartReordering and onEndReordering, announces the change, refreshes
 * the workspace's flags and puts focus back on the moved page.
 */
package app.accessibility;

import app.dispatch.ThemeUtils;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import app.prefs.LauncherPrefs;

import com.android.launcher3.Workspace;

public final class WorkspaceAccessibilityDelegate extends View.AccessibilityDelegate {
    /**
     * The two custom actions, keyed by their own ids, built once and reused for every page's node.
     */
    public final SparseArray<AccessibilityNodeInfo.AccessibilityAction> accessibilityActions = new SparseArray<>();
    public final Workspace workspace;

    public WorkspaceAccessibilityDelegate(Workspace workspace) {
        this.workspace = workspace;
        Context context = workspace.getContext();
        boolean isRtl = ThemeUtils.isRtl(context.getResources());
        // The two label strings trade places when the layout is right-to-left.
        this.accessibilityActions.put(2131361876, new AccessibilityNodeInfo.AccessibilityAction(2131361876, context.getText(isRtl ? 2132017194 : 2132017193)));
        this.accessibilityActions.put(2131361877, new AccessibilityNodeInfo.AccessibilityAction(2131361877, context.getText(!isRtl ? 2132017194 : 2132017193)));
    }

    public void moveView(int newPos, View view) {
        // newPos is an index after the view's removal. A page at index 2 moved forward is removed,
        // then inserted at 3, which places it after its former next neighbour.
        this.workspace.onStartReordering();
        this.workspace.removeView(view);
        this.workspace.addView(view, newPos);
        this.workspace.onEndReordering();
        Workspace workspace = this.workspace;
        workspace.announceForAccessibility(workspace.getContext().getText(2132017655));
        this.workspace.updateAccessibilityFlags();
        // 64 is ACTION_ACCESSIBILITY_FOCUS. Asking for it makes focus follow the moved page, and
        // performAccessibilityAction then makes that page current.
        view.performAccessibilityAction(64, null);
    }

    @Override // android.view.View.AccessibilityDelegate
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        int indexOfChild = this.workspace.indexOfChild(view);
        // Only a page that is not last can move forward.
        if (indexOfChild < this.workspace.getChildCount() - 1) {
            accessibilityNodeInfo.addAction(this.accessibilityActions.get(2131361877));
        }
        // Leading pages that cannot be reordered are skipped
        if (indexOfChild > (this.workspace.hasCustomContent() ? 1 : 0) + (((LauncherPrefs) ThemeUtils.getPrefs(view.getContext())).isShowPixelBar() ? 1 : 0)) {
            accessibilityNodeInfo.addAction(this.accessibilityActions.get(2131361876));
        }
    }

    @Override // android.view.View.AccessibilityDelegate
    public boolean performAccessibilityAction(View view, int action, Bundle bundle) {
        if (view != null) {
            // Focus sets the current page and still falls through to the default handling. The two
            // move actions return true without it, and a null view goes straight to the default.
            if (action == 64) {
                this.workspace.setCurrentPage(this.workspace.indexOfChild(view));
            } else if (action == 2131361877) {
                moveView(this.workspace.indexOfChild(view) + 1, view);
                return true;
            } else if (action == 2131361876) {
                moveView(this.workspace.indexOfChild(view) - 1, view);
                return true;
            }
        }
        return super.performAccessibilityAction(view, action, bundle);
    }
}
