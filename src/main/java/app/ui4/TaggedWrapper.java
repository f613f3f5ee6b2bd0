/*
 * A single class serves as the callback target for several unrelated interfaces: pager stepping,
 * menu presenter events, folder refresh, network response forwarding, media completion, closeable
 * exception suppression and a manifest meta-data reader. Each method casts target to the type it
 * needs, so an instance is only usable for the role its constructor or caller set up. The tag
 * field is read only by toString.
 */
package app.ui4;

import app.dispatch.FolderRefreshHandler;

import Y.s_2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.viewpager2.widget.ViewPager2;

import com.android.launcher3.folder.Folder;
import com.android.launcher3.folder.FolderIcon;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.google.ads.mediation.facebook.rtb.FacebookRtbNativeAd;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;

import f5.K_2;
import f5.h1_2;

import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;

import k.C_2;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

public final class TaggedWrapper implements K_2, s_2, MenuPresenter.Callback, FolderRefreshHandler, l6.j_2, MediaViewListener {
    public final int tag;
    public Object target;

    public TaggedWrapper(int i, Object obj) {
        this.tag = i;
        this.target = obj;
    }

    @Override
    public void a(Closeable closeable, Throwable primary, Throwable suppressed) {
        // A throwable is never attached to itself, so invoking the stored method is skipped when
        // both are the same object. If the invocation throws, the suppressed exception is logged
        // as a warning instead.
        if (primary != suppressed) {
            try {
                ((Method) this.target).invoke(primary, suppressed);
            } catch (Throwable e) {
                l6.h_2.a.log(Level.WARNING, "Suppressing exception thrown when closing ".concat(String.valueOf(closeable)), suppressed);
            }
        }
    }

    public Boolean getSessionsEnabled() {
        Bundle bundle = (Bundle) this.target;
        // Returns null when the key is absent, so an unset flag stays distinct from an explicit
        // false.
        if (!bundle.containsKey("firebase_sessions_enabled")) {
            return null;
        }
        return Boolean.valueOf(bundle.getBoolean("firebase_sessions_enabled"));
    }

    @Override // Y.s_2
    public boolean c(View view) {
        ViewPager2 viewPager2 = (ViewPager2) view;
        // Steps one page back through the held pager, only when its r flag is set; on page 0 this
        // passes -1. The action always reports handled.
        int currentItem = viewPager2.getCurrentItem() - 1;
        ViewPager2 pager = (ViewPager2) ((t1.g_2) this.target).e;
        if (pager.r) {
            pager.b(currentItem);
        }
        return true;
    }

    @Override
    public void refreshFolder() {
        FolderIcon folderIcon = (FolderIcon) this.target;
        Folder folder = folderIcon.g;
        // Refreshes the folder's w value from its source and sets both flags before notifying k.
        // The icon's f is notified afterwards.
        folder.w = folder.o.p0();
        folder.B = true;
        folder.C = true;
        folder.k.a(folder);
        folderIcon.f.Y(folderIcon);
    }

    @Override
    public void k(String str, int i, IOException iOException, byte[] body, Map headers) {
        ((h1_2) this.target).y(true, i, iOException, body);
    }

    @Override // MenuPresenter.Callback
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        ((C_2) this.target).r(menu);
    }

    @Override // com.facebook.ads.MediaViewListener
    public void onComplete(MediaView mediaView) {
        MediationNativeAdCallback mediationNativeAdCallback = ((FacebookRtbNativeAd) this.target).v;
        // Video completion is forwarded only once the ad's callback has been set; the other media
        // events below are ignored.
        if (mediationNativeAdCallback != null) {
            mediationNativeAdCallback.onVideoComplete();
        }
    }

    @Override // com.facebook.ads.MediaViewListener
    public void onEnterFullscreen(MediaView mediaView) {
    }

    @Override // com.facebook.ads.MediaViewListener
    public void onExitFullscreen(MediaView mediaView) {
    }

    @Override // com.facebook.ads.MediaViewListener
    public void onFullscreenBackground(MediaView mediaView) {
    }

    @Override // com.facebook.ads.MediaViewListener
    public void onFullscreenForeground(MediaView mediaView) {
    }

    @Override // MenuPresenter.Callback
    public boolean onOpenSubMenu(MenuBuilder menu) {
        Window.Callback callback = ((C_2) this.target).l_2.getCallback();
        if (callback != null) {
            // 108 is the platform's action bar feature id. The sub-menu counts as handled whether
            // or not a window callback exists.
            callback.onMenuOpened(108, menu);
            return true;
        }
        return true;
    }

    @Override // com.facebook.ads.MediaViewListener
    public void onPause(MediaView mediaView) {
    }

    @Override // com.facebook.ads.MediaViewListener
    public void onPlay(MediaView mediaView) {
    }

    @Override // com.facebook.ads.MediaViewListener
    public void onVolumeChange(MediaView mediaView, float volume) {
    }

    @Override
    public String toString() {
        switch (this.tag) {
            case 11:
                // Tag 11 treats target as a string and wraps it in angle brackets, so "abc" prints
                // as "<abc>".
                return "<" + ((String) this.target) + ">";
            default:
                return super.toString();
        }
    }

    public TaggedWrapper(h1_2 callbackTarget, String name) {
        // The name argument is ignored; only the target is kept.
        this.tag = 1;
        this.target = callbackTarget;
    }

    public TaggedWrapper(Context context) {
        Bundle bundle;
        try {
            this.tag = 8;
            // Flag 128 asks the package manager for meta-data. A missing bundle is replaced by
            // Bundle.EMPTY, so getSessionsEnabled never sees null, and any failure, including the
            // checked NameNotFoundException, is rethrown unchanged.
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            if (metaData == null) {
                bundle = Bundle.EMPTY;
            } else {
                bundle = metaData;
            }
            this.target = bundle;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public TaggedWrapper(int i) {
        this.tag = i;
        switch (i) {
            case 10:
                // Tag 10 starts with a false atomic flag; other tags leave target null.
                this.target = new AtomicBoolean(false);
                return;
            default:
                return;
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is. The
        // declared return type lets callers write throw sneakyThrow(th) so the compiler sees that
        // the block ends.
        throw (T) thrown;
    }
}
