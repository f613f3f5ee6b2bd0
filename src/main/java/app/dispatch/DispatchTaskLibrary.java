/*
 * Runs one deferred job chosen by kind, taking its inputs from four Object slots whose meaning and
 * cast type differ from case to case. Kinds 11, 12 and 15 get a client, call its v() and z(), and
 * queue a follow-up task through E(). Kinds 13 and 14 are such follow-ups, and each replies from a
 * finally block. Kind 16 builds and records an event stamped with the current time, 18 calls the
 * hsdp service, and 19 handles a menu item. Any other kind falls out of the switch and does
 * nothing.
 */
package app.dispatch;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.RemoteException;
import android.os.UserHandle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

import com.android.launcher3.AppInfo;
import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherRootView;
import com.android.launcher3.ShortcutInfo;
import com.android.launcher3.allapps.AllAppsContainerView;
import com.android.launcher3.allapps.AppsPredictor;
import com.android.launcher3.compat.LauncherActivityInfoCompat;
import com.android.launcher3.compat.LauncherAppsCompat;
import com.android.launcher3.compat.UserManagerCompat;
import com.android.launcher3.popup.PopupContainerWithArrow;
import com.android.launcher3.shortcuts.DeepShortcutView;
import com.android.launcher3.shortcuts.ShortcutsItemView;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzbe;
import com.google.android.gms.measurement.internal.zzo;

import app.util.AppInstanceHolder;
import app.hsdp.client.HsdpClient;
import app.hsdp.client.HsdpListener;
import app.hsdp.service.HsdpService;
import app.hsdp.service.HsdpServiceStub;
import app.image.LauncherTransitionHolder;
import app.intent.IntentFactory;
import app.layout.PackageIndex;
import app.model.ModelUpdateTask;
import app.prefs.LauncherPrefs;
import app.prefs.LauncherPrefsBase;
import shortcuts.ShortcutInfoCompat;
import shortcuts.ShortcutKey;
import app.widget.sheet.AppSheetAction;
import app.widget.sheet.ShortcutSheetAction;
import app.widget.sheet.SheetAction;
import app.widget.sheet.WidgetSheetAction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Library cases of DispatchTask (Firebase measurement client f5/Z4, the hsdp client and the AppCompat
 * menu hover k/q), moved out unchanged with the same kind numbers. Out of the build (stay-out.txt).
 */
public final class DispatchTaskLibrary implements Runnable {
    /**
     * Selects the case in run(). The slot casts are only valid for the kind the task was built
     * with.
     */
    public final int kind;
    public final Object first;
    public final Object third;
    public final Object fourth;
    public final Object second;

    /**
     * The fields are declared as first, third, fourth, second, but the constructor fills them by
     * argument position: obj goes to first, obj2 to second, obj3 to third and obj4 to fourth.
     */
    public DispatchTaskLibrary(Object obj, Object obj2, Object obj3, Object obj4, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 11: {
                // In kinds 11 and 15, first must be the AppMeasurementDynamiteService, and the
                // client is reached through its field a.
                f5.N0_2 client = ((AppMeasurementDynamiteService) this.first).a.s();
                client.v();
                client.z();
                G1.g_2 utils = client.u();
                // The availability check is made against the fixed constant passed here, using the
                // context held by the utils object.
                int availability = I4.d_2.b_3.b(((f5.f0_2) utils.i).a, 12451000);
                Z4.S receiver = (Z4.S) this.second;
                // A non-zero availability result answers the receiver at once with an empty byte
                // array. Otherwise the work is queued as kind 14, which answers later.
                if (availability != 0) {
                    client.e().N.d("Not bundling data. Service unavailable or out of date");
                    client.u().Q(receiver, new byte[0]);
                } else {
                    // The follow-up is built so that kind 14 finds the client in first, the event
                    // in second, the String in third and the receiver in fourth.
                    client.E(new DispatchTask(client, (zzbe) this.third, (String) this.fourth, receiver, 14));
                }
                return;
            }
            case 12: {
                f5.N0_2 client = ((f5.f0_2) ((f5.w0_2) this.first).i).s();
                client.v();
                client.z();
                zzo zzoValue = client.O(false);
                // Unlike kinds 11 and 15, first here is an object whose field i leads to the
                // client. The AtomicReference and the two Strings go on to ServiceTask kind 3.
                client.E(new ServiceTask(client, (AtomicReference) this.second, (String) this.third, (String) this.fourth, zzoValue, 3));
                return;
            }
            case 13: {
                // Kind 13 holds the AtomicReference's monitor, which notify requires. The notify
                // in finally wakes a thread waiting on that reference whether the value was set,
                // the service was not connected, or the call threw. In the last two cases the
                // reference keeps its previous value.
                AtomicReference atomicReference = (AtomicReference) this.second;
                synchronized (atomicReference) {
                    try {
                        f5.N0_2 client = (f5.N0_2) this.first;
                        f5.B_2 remoteService = client.p;
                        // client.p is read once into a local, so the null check and the remote
                        // call use the same reference.
                        if (remoteService != null) {
                            ((AtomicReference) this.second).set(remoteService.a((Bundle) this.fourth, (zzo) this.third));
                            ((f5.N0_2) this.first).N();
                        } else {
                            client.e().K.d("Failed to get trigger URIs; not connected to service");
                        }
                    } catch (RemoteException remoteException) {
                        ((f5.N0_2) this.first).e().K.b(remoteException, "Failed to get trigger URIs; remote exception");
                    } finally {
                        ((AtomicReference) this.second).notify();
                    }
                }
                return;
            }
            case 14: {
                // The receiver always gets a reply from finally. bytes stays null when the service
                // is not connected or the call throws, unlike kind 11, which replies with an empty
                // array.
                Z4.S receiver = (Z4.S) this.fourth;
                f5.N0_2 client = (f5.N0_2) this.first;
                byte[] bytes = null;
                try {
                    // The service reference is read once into a local, as in kind 13. N() is
                    // called only after the remote call has returned without throwing.
                    f5.B_2 remoteService = client.p;
                    if (remoteService != null) {
                        bytes = remoteService.p((zzbe) this.second, (String) this.third);
                        client.N();
                    } else {
                        client.e().K.d("Discarding data. Failed to send event to service to bundle");
                    }
                } catch (RemoteException remoteException) {
                    client.e().K.b(remoteException, "Failed to send event to the service to bundle");
                } finally {
                    client.u().Q(receiver, bytes);
                }
                return;
            }
            case 15: {
                f5.N0_2 client = ((AppMeasurementDynamiteService) this.first).a.s();
                client.v();
                client.z();
                zzo zzoValue = client.O(false);
                // As in kind 11, the receiver comes from second, but here it is passed to
                // ServiceTask kind 2 after the two Strings and the zzo value.
                client.E(new ServiceTask(client, (String) this.third, (String) this.fourth, zzoValue, (Z4.S) this.second, 2));
                return;
            }
            case 16: {
                f5.X_2 task = (f5.X_2) this.first;
                f5.k1_2 eventUtils = ((f5.h1_2) task.a).U();
                f5.h1_2 measurement = (f5.h1_2) task.a;
                // The event is stamped with the wall-clock time at which the task runs, not the
                // time at which it was created.
                long currentTimeMillis = System.currentTimeMillis();
                // The event name comes from third and its parameters from fourth, with the origin
                // "auto". The resulting event must not be null, as the next line checks.
                zzbe event = eventUtils.I((String) this.third, (Bundle) this.fourth, "auto", currentTimeMillis, false);
                L4.s_2.h(event);
                // The second slot supplies the String that is passed along with the event.
                measurement.q(event, (String) this.second);
                return;
            }
            case 18: {
                String str3 = (String) this.third;
                String str4 = (String) this.fourth;
                // The slot layout differs from the other cases: the Bundle is in first, the client
                // in second, and the two Strings in third and fourth.
                Bundle bundle = (Bundle) this.first;
                HsdpClient hsdpClient = (HsdpClient) this.second;
                try {
                    // The call is made only while the connection holds a service; otherwise
                    // nothing happens and nothing is logged. DeadObjectException is a subclass of
                    // RemoteException, so it must be caught first to get its own message.
                    HsdpService hsdpService = (HsdpService) hsdpClient.connection.service;
                    if (hsdpService != null) {
                        // The service is told the package name of the client's own context.
                        String packageName = hsdpClient.context.getPackageName();
                        HsdpListener listener = hsdpClient.listener;
                        ((HsdpServiceStub) hsdpService).show(packageName, str3, str4, bundle, listener);
                    }
                } catch (DeadObjectException deadObjectException) {
                    // Both failures are only logged under the "HsdpClientImpl" tag; nothing is
                    // retried and the caller is not told.
                    Log.e("HsdpClientImpl", "hsdpService is dead", deadObjectException);
                } catch (RemoteException remoteException) {
                    Log.e("HsdpClientImpl", "Failed to call hsdpService.show", remoteException);
                }
                return;
            }
            case 19: {
                q.f_2 menuInfo = (q.f_2) this.second;
                // With a null menuInfo the flag toggling and the c(false) call are skipped, but
                // the submenu step below still runs. Otherwise A is true only for the duration of
                // c(false).
                if (menuInfo != null) {
                    k.B_2 hoverListener = (k.B_2) this.first;
                    ((q.g_2) hoverListener.a).A = true;
                    menuInfo.b.c(false);
                    ((q.g_2) hoverListener.a).A = false;
                }
                MenuItem menuItem = (MenuItem) this.third;
                // Only an enabled item that has a submenu is passed to fourth's q() with a null
                // second argument and 4. Other items are ignored.
                if (menuItem.isEnabled() && menuItem.hasSubMenu()) {
                    ((q.m_2) this.fourth).q(menuItem, null, 4);
                }
                return;
            }
        }
    }
}
