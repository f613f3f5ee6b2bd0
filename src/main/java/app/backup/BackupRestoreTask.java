/*
 * Runs one of three background jobs chosen by the constructor: reading a backup entry for a
 * BackupState, restoring a backup for RestoreBackupActivity, or building icon categories for
 * IconPickerActivity. The constructor stores the mode together with a target of the matching type,
 * and every lifecycle method casts target according to mode, so the two must always be set
 * together. AsyncTask runs onPreExecute on the UI thread, doInBackground off it, and then
 * onPostExecute back on the UI thread. onPostExecute hands the result to the target: a
 * BackupEntry, an Integer restore result, or a List of categories.
 */
package app.backup;

import app.dispatch.ThemeUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;

import app.icon.EditWidgetAdapter;
import app.iconpicker.IconCategory;
import app.iconpicker.IconPack;
import app.iconpicker.IconPackXml;
import app.iconpicker.IconResource;
import app.prefs.LauncherPrefs;

import com.android.launcher3.backup.RestoreBackupActivity;
import com.android.launcher3.iconpack.IconPickerActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public final class BackupRestoreTask extends AsyncTask {

    // 0: load backup entry, 1: restore backup, 2: load icon pack categories
    public final int mode;
    /**
     * Typed as Object because its real class depends on mode; a mode and target that do not match
     * fail with ClassCastException.
     */
    public final Object target;

    public BackupRestoreTask(BackupState backupState) {
        this.mode = 0;
        this.target = backupState;
    }

    public BackupRestoreTask(RestoreBackupActivity activity, Context context) {
        this.mode = 1;
        this.target = activity;
    }

    public BackupRestoreTask(final IconPickerActivity activity) {
        this.mode = 2;
        this.target = activity;
    }

    @Override
    public void onPreExecute() {
        // Only restore mode touches the UI before the background work. It hides the options and
        // the restore button and shows progress and status while the restore runs.
        switch (this.mode) {
            case 1: {
                super.onPreExecute();
                final int stable = RestoreBackupActivity.stable;
                final RestoreBackupActivity restoreBackupActivity = (RestoreBackupActivity) this.target;
                ((View) restoreBackupActivity.optionsView.getValue()).setVisibility(View.GONE);
                ((FloatingActionButton) restoreBackupActivity.restoreButton.getValue()).setVisibility(View.GONE);
                ((View) restoreBackupActivity.progressView.getValue()).setVisibility(View.VISIBLE);
                restoreBackupActivity.getStatusText().setVisibility(View.VISIBLE);
                restoreBackupActivity.setLoading(true);
                break;
            }
            default: {
                super.onPreExecute();
            }
        }
    }

    @Override
    public final Object doInBackground(final Object[] array) {
        switch (this.mode) {
            // Icon pack mode. The result list starts with one catch-all category that receives
            // every resolved item, followed by one category per category tag in file order.
            case 2: {
                final IconPack iconPack = ((IconPickerActivity) this.target).packInfo.iconPack;
                // Throws NullPointerException here, outside the try, if the activity has no icon
                // pack.
                iconPack.getClass();
                final ArrayList list = new ArrayList<IconCategory>();
                final IconCategory iconCategory = new IconCategory(iconPack.context.getString(2132017211));
                list.add(iconCategory);
                XmlPullParser parser = null;
                try {
                    final Resources resourcesForApplication = iconPack.context.getPackageManager().getResourcesForApplication(iconPack.packPackageName);
                    // A null parser is tolerated: the loop is skipped and the result holds only
                    // the empty first category.
                    parser = IconPackXml.getParser(iconPack.context, iconPack.packPackageName, "drawable");
                    // Each item also goes into the most recent category seen; items before the
                    // first category tag land only in the catch-all list.
                    IconCategory currentCategory = null;
                    // 1 = END_DOCUMENT, 2 = START_TAG
                    while (parser != null && parser.next() != 1) {
                        if (parser.getEventType() != 2) {
                            continue;
                        }
                        final ArrayList<IconResource> entries = iconCategory.entries;
                        if ("category".equals(parser.getName())) {
                            currentCategory = new IconCategory(iconPack.resolveString(resourcesForApplication, parser.getAttributeValue((String) null, "title")));
                            list.add(currentCategory);
                        }
                        else if ("item".equals(parser.getName())) {
                            // A zero id is skipped, so that item is added to no category at all.
                            final int resolveResourceId = iconPack.resolveResourceId(resourcesForApplication, parser.getAttributeValue((String) null, "drawable"));
                            if (resolveResourceId != 0) {
                                final IconResource resource = new IconResource(iconPack, resolveResourceId);
                                entries.add(resource);
                                if (currentCategory != null) {
                                    currentCategory.entries.add(resource);
                                }
                            }
                        }
                    }
                    // Only the catch-all category is sorted; named categories keep their file
                    // order.
                    Collections.sort(iconCategory.entries, iconPack.comparator);
                    return list;
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                    return Collections.EMPTY_LIST;
                }
                finally {
                    // Closes the parser on success and on failure alike; XmlPullParser itself has
                    // no close method, so the cast is required.
                    if (parser instanceof XmlResourceParser) {
                        ((XmlResourceParser) parser).close();
                    }
                }
            }
            // Reached for restore mode (1); mode 0 is still matched by its own case below despite
            // coming later in the switch.
            default: {
                Intrinsics.checkNotNullParameter((Void[]) array, "params");
                final int stable = RestoreBackupActivity.stable;
                final RestoreBackupActivity activity = (RestoreBackupActivity) this.target;
                // Each checked option adds its bit to the restore flags
                int checked = ((CheckBox) activity.firstCheckBox.getValue()).isChecked() ? 1 : 0;
                if (((CheckBox) activity.secondCheckBox.getValue()).isChecked()) {
                    checked |= 2;
                }
                if (((CheckBox) activity.thirdCheckBox.getValue()).isChecked()) {
                    checked |= 4;
                }
                // Returns the bit flags on success and -1 on failure. For example, first and third
                // boxes checked give 1 | 4 = 5. With no box checked, a successful restore returns
                // 0, which onPostExecute still treats as success.
                return !activity.getBackup().restore(checked) ? -1 : checked;
            }
            case 0: {
                Intrinsics.checkNotNullParameter((Void[]) array, "params");
                // Reads the entry in the background; BackupState.result is only set later, in
                // onPostExecute.
                return ((BackupState) this.target).backup.readEntry();
            }
        }
    }

    @Override
    public final void onPostExecute(final Object o) {
        switch (this.mode) {
            // Replaces the adapter's data with the categories, or with the empty list after a
            // failure, and redraws the list.
            case 2: {
                final List list = (List) o;
                final EditWidgetAdapter adapter = ((IconPickerActivity) this.target).adapter;
                adapter.host = list;
                adapter.notifyDataSetChanged();
                break;
            }
            case 1: {
                final int n = ((Number) o).intValue();
                super.onPostExecute((Object) n);
                final RestoreBackupActivity restoreBackupActivity = (RestoreBackupActivity) this.target;
                // Any value from 0 to 7 is a successful restore; -1 is the failure marker from
                // doInBackground.
                if (n > -1) {
                    final int stable = RestoreBackupActivity.stable;
                    restoreBackupActivity.getStatusText().setText((CharSequence) restoreBackupActivity.getString(2132017276));
                    // When bit 2 (the second checkbox) was not part of the restore,
                    // setRestoreSuccess(true) is written, with commitEdits switched on only around
                    // that one write.
                    if ((n & 0x2) == 0x0) {
                        final LauncherPrefs prefs = (LauncherPrefs) ThemeUtils.getPrefs(restoreBackupActivity);
                        prefs.commitEdits = true;
                        prefs.setRestoreSuccess(true);
                        prefs.commitEdits = false;
                    }
                    // After 500 ms, RestartOrExitRunnable with action 1 may relaunch the restore
                    // screen and then ends the process.
                    new Handler().postDelayed((Runnable) new RestartOrExitRunnable(restoreBackupActivity, 1), 500L);
                }
                else {
                    final int stable2 = RestoreBackupActivity.stable;
                    // On failure the loading state is cleared and showResult is called with two
                    // resource ids instead of restarting.
                    restoreBackupActivity.setLoading(false);
                    restoreBackupActivity.showResult(2131231028, 2132017649);
                }
                break;
            }
            // Mode 0: stores the entry and, if a callback is registered, asks it to refresh; with
            // no callback the result simply waits in BackupState.
            default: {
                final BackupEntry result = (BackupEntry) o;
                ((BackupState) this.target).result = result;
                final BackupItemBindable callback = ((BackupState) this.target).callback;
                if (callback != null) {
                    callback.refresh();
                }
            }
        }
    }
}
