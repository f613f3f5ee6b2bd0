package app.dispatch;

import android.content.Context;
import android.content.Intent;

import com.android.launcher3.BaseRecyclerViewFastScrollBar;
import com.android.launcher3.Launcher;
import com.android.launcher3.applibrary.AppLibraryContainerView;
import com.android.launcher3.applibrary.AppLibraryRecyclerView;
import com.android.launcher3.widgetpage.WidgetPageContainerView;

/**
 * Branches of LauncherReceiver kind 0, moved out unchanged, whose classes or Launcher members are not
 * in the build yet (WidgetPageContainerView, AppLibraryContainerView, Launcher.userPresent,
 * screenStateListener, onUserPresenceChanged, homePager, closeOverlay): screen off / user present.
 */
public final class LauncherReceiverPending {
    public final int kind;
    public final Launcher launcher;

    public LauncherReceiverPending(Launcher launcher, int kind){
        this.kind = kind;
        this.launcher = launcher;
    }

    public final void onReceive(Context context, Intent intent) {
                final String action= intent.getAction();
                // Presence is cleared before onUserPresenceChanged runs so listeners see false.
                // Pages are reset only when pager, root layout, app library and widget page all
                // exist and no overlay is active.
                if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                    Launcher launcher = this.launcher;
                    launcher.userPresent = false;
                    launcher.screenStateListener.onScreenOff();
                    launcher.onUserPresenceChanged();
                    if (launcher.homePager!=null && launcher.rootLayout!=null) {
                        AppLibraryContainerView appLibraryContainerView = launcher.appLibraryView;
                        if (appLibraryContainerView!=null) {
                            WidgetPageContainerView widgetPageContainerView = launcher.widgetPageView;
                            if (widgetPageContainerView!=null && launcher.activeOverlay == null) {
                                // The reset runs only when closeOverlay returns false.
                                if (!launcher.closeOverlay(null, false)) {
                                    launcher.homePager.resetPage();
                                    // appLibraryView was checked non-null above, so this read
                                    // needs no second check.
                                    AppLibraryContainerView appLibraryContainerView2 = launcher.appLibraryView;
                                    AppLibraryRecyclerView appLibraryRecyclerView = appLibraryContainerView2.mainRecyclerView;
                                    BaseRecyclerViewFastScrollBar baseRecyclerViewFastScrollBar = appLibraryRecyclerView.scrollbar;
                                    if (baseRecyclerViewFastScrollBar!=null){
                                        baseRecyclerViewFastScrollBar.thumbDetached=false;
                                    }
                                    appLibraryRecyclerView.scrollToPosition(0);
                                    appLibraryContainerView2.setExpanded(false);
                                    AppLibraryRecyclerView appLibraryRecyclerView2 = launcher.widgetPageView.appLibraryRecyclerView;
                                    if (appLibraryRecyclerView2!=null) {
                                        BaseRecyclerViewFastScrollBar b2 = appLibraryRecyclerView2.scrollbar;
                                        if (b2!=null){
                                            b2.thumbDetached=false;
                                        }
                                        appLibraryRecyclerView2.scrollToPosition(0);
                                    }
                                }
                            }
                        }
                    }
                    // Set on every screen off, whether or not the page reset ran.
                    launcher.screenTurnedOff = true;
                } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                    Launcher launcher = this.launcher;
                    launcher.userPresent = true;
                    launcher.onUserPresenceChanged();
                }
    }
}
