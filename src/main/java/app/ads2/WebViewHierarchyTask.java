/*
 * Serializes a view hierarchy JSON in the background and then sends it through
 * setNativeViewHierarchy to the WebViews of registered sessions whose ids are in adSessionIds. In
 * mode 0, a hierarchy is sent only if pe2.c does not match it against the last one in the shared
 * state b, and it then becomes the new last one; any other mode always serializes. A session is
 * skipped when its bridge's d is later than this task's timestamp. Mode 0 marks bridges it sends
 * to with c = 2, and the other mode with c = 3.
 */
package app.ads2;

import dramerex.k63;
import dramerex.nd2;
import dramerex.p9;
import dramerex.pe2;
import dramerex.q9;
import dramerex.r9;

import android.text.TextUtils;
import android.webkit.WebView;

import java.util.Collections;
import java.util.HashSet;

import org.json.JSONObject;

public final class WebViewHierarchyTask extends nd2 {
    public final int mode;
    public final HashSet adSessionIds;
    public final JSONObject viewHierarchy;
    public final long timestamp;

    public WebViewHierarchyTask(Z4.L1_2 state, HashSet sessionIds, JSONObject hierarchy, long time, int i) {
        super(state);
        this.mode = i;
        // Copies the ids so that later changes to the caller's set do not alter which sessions
        // this task updates.
        this.adSessionIds = new HashSet(sessionIds);
        this.viewHierarchy = hierarchy;
        this.timestamp = time;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        switch (this.mode) {
            case 0:
                Z4.L1_2 state = b;
                JSONObject lastHierarchy = (JSONObject) state.a;
                JSONObject hierarchy = this.viewHierarchy;
                String result;
                // When pe2.c reports a match with the stored hierarchy, the result is null, which
                // the post step treats as empty and skips. Otherwise this hierarchy becomes the
                // stored one before its text is returned.
                if (pe2.c(hierarchy, lastHierarchy)) {
                    result = null;
                } else {
                    state.a = hierarchy;
                    result = hierarchy.toString();
                }
                return result;
            default:
                return this.viewHierarchy.toString();
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        switch (this.mode) {
            case 0:
                onPostExecute((String) obj);
                return;
            default:
                onPostExecute((String) obj);
                return;
        }
    }

    @Override
    public final void onPostExecute(String str) {
        switch (this.mode) {
            case 0:
                // Null and empty strings skip every session but still reach super.onPostExecute.
                if (!TextUtils.isEmpty(str)) {
                    q9 registry = q9.c;
                    if (registry != null) {
                        for (Object item : Collections.unmodifiableCollection(registry.a)) {
                            p9 session = (p9) item;
                            if (this.adSessionIds.contains(session.g)) {
                                r9 bridge = session.d;
                                long lastUpdate = bridge.d;
                                long time = this.timestamp;
                                // Stale snapshots are dropped. With timestamp 1000 and bridge.d
                                // 1200 nothing is sent; with timestamp 1200 it is sent and c
                                // becomes 2.
                                if (time >= lastUpdate) {
                                    bridge.c = 2;
                                    k63.a.a((WebView) bridge.b_3.get(), "setNativeViewHierarchy", str, bridge.a);
                                }
                            }
                        }
                    }
                }
                super.onPostExecute(str);
                return;
            default:
                q9 registry2 = q9.c;
                if (registry2 != null) {
                    for (Object item2 : Collections.unmodifiableCollection(registry2.a)) {
                        p9 session2 = (p9) item2;
                        if (this.adSessionIds.contains(session2.g)) {
                            r9 bridge2 = session2.d;
                            // Sends only when c is not already 3, then sets it to 3, so repeated
                            // non-zero-mode tasks send once per bridge until c changes. This mode
                            // has no empty-string check.
                            if (this.timestamp >= bridge2.d && bridge2.c != 3) {
                                bridge2.c = 3;
                                k63.a.a((WebView) bridge2.b_3.get(), "setNativeViewHierarchy", str, bridge2.a);
                            }
                        }
                    }
                }
                super.onPostExecute(str);
                return;
        }
    }
}
