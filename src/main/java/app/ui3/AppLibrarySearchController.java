/*
 * Drives app search in the app library. On each text change it rebuilds the list of launchable
 * apps across every user profile and keeps those whose lowercased title contains the query's
 * characters in order. It then posts the matches to resultsView through the searchHelper handler,
 * while an empty query cancels pending posts and shows every app instead. A back press clears the
 * search only when the box is blank, and the keyboard's search action opens a store search for the
 * typed text. The other callbacks read the public fields without null checks; only clearSearch
 * tolerates a missing resultsView or searchBox.
 */
package app.ui3;

import app.applibrary.AppLibraryAction;
import app.dispatch.IconCache;
import app.dispatch.LauncherApp;
import app.dispatch.OnBackPressedHandler;
import app.dispatch.ThemeUtils;
import app.launcher.tasks.TaskRunnable;

import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.os.UserHandle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.android.launcher3.AppInfo;
import com.android.launcher3.ExtendedEditText;
import com.android.launcher3.Launcher;
import com.android.launcher3.compat.LauncherActivityInfoCompat;
import com.android.launcher3.compat.LauncherAppsCompat;
import com.android.launcher3.compat.UserManagerCompat;

import java.net.URISyntaxException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class AppLibrarySearchController implements TextWatcher, TextView.OnEditorActionListener, OnBackPressedHandler {
    /**
     * Provides the context for profile and activity lookups and the main-looper handler that
     * carries results; clearing its queue drops result posts that have not yet run.
     */
    public AppSearchHelper searchHelper;
    public ExtendedEditText searchBox;
    public String query;
    public InputMethodManager inputMethodManager;
    public AppLibraryAction resultsView;
    public Launcher launcher;

    @Override
    public final boolean onBackPressed() {
        String appSearchQuery =
                ThemeUtils.normalizeQuery(this.searchBox.getEditableText().toString());
        if (appSearchQuery.isEmpty()) {
            this.clearSearch();
        }
        // Returns false even after clearing, so the back press is never reported as consumed here.
        return false;
    }

    @Override
    public final void afterTextChanged(Editable searchString) {
        this.query = searchString.toString();
        if (query.isEmpty()) {
            // Drops any TaskRunnable still queued from an earlier keystroke, so stale matches
            // cannot replace the full list shown next.
            this.searchHelper.handler.removeCallbacksAndMessages(null);
            this.resultsView.showAllApps();
            return;
        }
        AppSearchHelper searchHelper = this.searchHelper;
        String query = this.query;
        AppLibraryAction resultsView = this.resultsView;
        // Both the query and each title are lowercased with the default locale, which makes the
        // match case-insensitive.
        String lowercaseQuery = query.toLowerCase();
        ArrayList results = new ArrayList();
        Collator collator = Collator.getInstance();
        collator.setStrength(0);
        collator.setDecomposition(1);
        List appList = new ArrayList();
        IconCache iconCache = LauncherApp.getInstance().iconCache;
        UserManagerCompat userManager =
                UserManagerCompat.getInstance(searchHelper.context);
        // Profiles are walked one by one, so apps from every user profile are searched, not only
        // the current user's.
        List profileList = userManager.getUserProfiles();
        Iterator userIterator = profileList.iterator();
        while (userIterator.hasNext()) {
            UserHandle userHandle = (UserHandle) userIterator.next();
            // Reset for each profile, so duplicates are removed only within one profile; the same
            // component in two profiles yields two AppInfo entries.
            List activityList = new ArrayList();
            LauncherAppsCompat launcherAppsCompat =
                    LauncherAppsCompat.getInstance(searchHelper.context);
            List activities = launcherAppsCompat.getActivityList(null, userHandle);
            Iterator activityIterator = activities.iterator();
            while (activityIterator.hasNext()) {
                LauncherActivityInfoCompat activityInfo =
                        (LauncherActivityInfoCompat) activityIterator.next();
                if (!activityList.contains(activityInfo.getComponentName())) {
                    activityList.add(activityInfo.getComponentName());
                    AppInfo appInfo = new AppInfo(searchHelper.context,
                            activityInfo,
                            userHandle,
                            iconCache);
                    iconCache.cacheIcon(appInfo, activityInfo, false);
                    appList.add(appInfo);
                }
            }
        }
        Iterator appIterator = ((Iterable) appList).iterator();
        while (appIterator.hasNext()) {
            AppInfo app = (AppInfo) appIterator.next();
            String title = app.title.toString().toLowerCase();
            int queryLen = lowercaseQuery.length();
            int titleLen = title.length();
            // Titles shorter than the query can never match and are skipped; queryLen is never 0
            // here because an empty query returned earlier.
            if (titleLen >= queryLen && queryLen > 0) {
                int matchIndex = 0;
                int i = 0;
                while (i < titleLen) {
                    // This is a subsequence match: each query character must appear later in the
                    // title than the previous one, and gaps are allowed. For example, "gml"
                    // against "gmail" matches g at 0, m at 1 and l at 4, while "mg" fails because
                    // no g follows the m.
                    if (title.charAt(i) == lowercaseQuery.charAt(matchIndex)) {
                        matchIndex++;
                        if (matchIndex == queryLen) {
                            results.add(app);
                            break;
                        }
                    }
                    i++;
                }
            }
        }
        // Matching runs on the calling thread and only delivery is posted, together with the query
        // it belongs to; this keeps delivery cancellable by the empty-query branch above.
        searchHelper.handler.post(new TaskRunnable(resultsView, query, results));
    }
    public final void clearSearch() {
        try {
            // Focus is first handed to the next view below so the search box can give it up; any
            // failure is printed and clearing continues.
            View nextView = this.searchBox.focusSearch(View.FOCUS_DOWN);
            if (nextView != null) {
                nextView.requestFocus();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppLibraryAction resultsView = this.resultsView;
        if (resultsView != null) {
            resultsView.showAllApps();
        }
        TextView textView = this.searchBox;
        if (textView != null) {
            // The null checks on resultsView and searchBox let clearing run before those fields
            // are assigned.
            textView.setText("");
            this.searchBox.clearFocus();
        }
        if (this.query != null) {
            this.query = null;
        }
        InputMethodManager inputMethodManager = this.inputMethodManager;
        // Hiding the keyboard uses the searchBox window token; a failure is logged under a fixed
        // tag rather than thrown.
        try {
            inputMethodManager.hideSoftInputFromWindow(this.searchBox.getWindowToken(), 0);
        } catch (Exception e) {
            String message = e.getMessage();
            Objects.requireNonNull(message);
            Log.d("AppLibrarySearchBarController", message);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }
    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 3 is EditorInfo.IME_ACTION_SEARCH; other editor actions return false so default handling
        // still applies.
        if (i != 3) {
            return false;
        }
        String query = textView.getText().toString();
        // An empty query only hides the keyboard, through a manager fetched from the launcher
        // rather than from the inputMethodManager field.
        if (query.isEmpty()) {
            Launcher launcher = this.launcher;
            InputMethodManager inputMethodManager =
                    (InputMethodManager) launcher.getSystemService("input_method");
            IBinder windowToken = textView.getWindowToken();
            inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
            return false;
        }
        Intent marketIntent;
        try {
            marketIntent = Intent.parseUri("market://search?c=apps", 0);
            if (!TextUtils.isEmpty(query)) {
                Uri marketUri = marketIntent.getData();
                Uri.Builder uriBuilder = marketUri.buildUpon();
                // Appends the encoded text as the q parameter; for example, typing maps adds
                // q=maps after the existing c=apps parameter.
                marketUri = uriBuilder.appendQueryParameter("q", query).build();
                marketIntent.setData(marketUri);
            }
        } catch (URISyntaxException e) {
            // A parse failure is rethrown as an unchecked exception instead of returning false.
            throw new RuntimeException(e);
        }
        Launcher sourceActivity = this.launcher;
        // The editor-action result is whatever startActivitySafely returns for this intent.
        return sourceActivity.startActivitySafely(textView, marketIntent, null);
    }

    @Override
    public final void onTextChanged(CharSequence charSequence,
            int start,
            int before,
            int count) {
    }
}
