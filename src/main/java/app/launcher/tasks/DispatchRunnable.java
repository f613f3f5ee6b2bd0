/*
 * Runnable whose work is chosen by kind, with four untyped slots cast differently per kind. Kind 0
 * drops an app's cached icons, reloads its title and icon, then posts a TaskRunnable of kind 0 to
 * a handler so the fragment picks up the new bitmap. Kind 1 builds a sorted, searchable list of
 * canonical time zones for a locale and hands it to the activity's UI thread as a new kind 2
 * runnable. Kind 2 rebuilds the activity's zone list in a fixed order and reapplies the search
 * filter. Any other kind makes run do nothing.
 */
package app.launcher.tasks;

import app.tornedor.FunctionComparator;
import app.tornedor.SwitchingFunction2;

import app.talterel.TimeZoneFormatter;
import app.talterel.ZoneEntry;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import android.app.Activity;
import android.icu.text.TimeZoneNames;
import android.icu.util.TimeZone;
import android.icu.util.ULocale;
import android.widget.EditText;

import com.android.launcher3.widget.clock.TalteRelActivity;

import app.dispatch.IconCache;
import android.os.Handler;
import android.os.UserHandle;
import com.android.launcher3.AppInfo;
import com.android.launcher3.settings.ui.editapp.EditAppListFragment;
import kotlin.reflect.KProperty;
import java.text.Collator;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch of run; only 0, 1 and 2 do any work.
     */
    public final int kind;
    /**
     * Slot types per kind: kind 0 uses (IconCache, AppInfo, Handler, EditAppListFragment), kind 1
     * (Locale, label String, TalteRelActivity, EditText), kind 2 (TalteRelActivity, List of
     * ZoneEntry, ZoneEntry, EditText).
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public DispatchRunnable(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        Object selected = null;
        Object first = this.first;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        switch (this.kind) {
            case 0:
                {
                    KProperty[] properties = EditAppListFragment.bindingProperties;
                    AppInfo appInfo = (AppInfo) second;
                    String packageName = appInfo.componentName.getPackageName();
                    UserHandle userHandle = appInfo.user;
                    IconCache iconCache = (IconCache) first;
                    // Removal comes before getTitleAndIcon, so the lookup runs against a cache
                    // with no entries left for this package and user.
                    iconCache.removeIconsForPackage(packageName, userHandle);
                    iconCache.getTitleAndIcon(appInfo, null, false);
                    EditAppListFragment fragment = (EditAppListFragment) fourth;
                    // The fragment update is posted to the handler, not run here; TaskRunnable
                    // kind 0 checks that the fragment is still added before touching it.
                    TaskRunnable runnable = new TaskRunnable(fragment, 0, appInfo);
                    ((Handler) third).post(runnable);
                    return;
                }
            case 1:
                {
                    int theme = TalteRelActivity.DEFAULT_THEME;
                    Locale locale = (Locale) first;
                    // The locale's collator is handed to the comparator used to sort the entries.
                    Collator instance = Collator.getInstance(locale);
                    // Only canonical location zones are requested; the null region and null offset
                    // apply no further filter.
                    Set<String> canonicalIDs = TimeZone.getAvailableIDs(TimeZone.SystemTimeZoneType.CANONICAL_LOCATION,
                            null, null);
                    Intrinsics.checkNotNullExpressionValue(canonicalIDs, "getAvailableIDs(...)");
                    Iterable iterable = (Iterable) CollectionsKt.toList((Iterable) canonicalIDs);
                    // Presizes the list to the number of ids, with 10 as the default when the
                    // iterable's size is unknown.
                    int capacity = CollectionsKt.collectionSizeOrDefault(iterable, 10);
                    ArrayList arrayList = new ArrayList<>(capacity);
                    for (String zoneId : (Iterable<String>) iterable) {
                        Intrinsics.checkNotNullParameter(zoneId, "zoneId");
                        TimeZoneNames zoneNames = TimeZoneNames.getInstance(ULocale.forLocale(locale));
                        // Falls back to the raw id when ICU returns no canonical form.
                        String canonicalID = TimeZone.getCanonicalID(zoneId);
                        if (canonicalID == null) {
                            canonicalID = zoneId;
                        }
                        String exemplarLocationName = zoneNames.getExemplarLocationName(canonicalID);
                        if (exemplarLocationName == null) {
                            // Without an exemplar name, the text after the last slash is used with
                            // underscores turned into spaces. For example, America/New_York
                            // becomes New York, and an id with no slash is used whole.
                            exemplarLocationName = StringsKt.replace(StringsKt.substringAfterLast(zoneId, '/', zoneId), '_', ' ', false);
                        }
                        String country = "";
                        // country stays empty if getRegion rejects the id or the region is not a
                        // two-letter code.
                        regionLookup: {
                            String region;
                            try {
                                region = TimeZone.getRegion(zoneId);
                            } catch (IllegalArgumentException unused) {
                                break regionLookup;
                            }
                            // "001" is the region code for the whole world, not a country
                            if (region != null && !region.equals("001") && region.length() == 2) {
                                country = new Locale("", region).getDisplayCountry(locale);
                                Intrinsics.checkNotNullExpressionValue(country, "getDisplayCountry(...)");
                            }
                        }
                        Locale english = Locale.ENGLISH;
                        Intrinsics.checkNotNullExpressionValue(english, "ENGLISH");
                        // The search key joins the localized name, the country, the English
                        // exemplar city and the raw id, so a query can match any of them.
                        String searchKey = TimeZoneFormatter.toSearchKey(exemplarLocationName + " " + country + " " + TimeZoneFormatter.getExemplarCity(zoneId, english) + " " + zoneId);
                        arrayList.add(new ZoneEntry(zoneId, exemplarLocationName, country, searchKey));
                    }
                    // Entries are sorted with SwitchingFunction2 mode 1 over the locale collator,
                    // wrapped as a comparator.
                    SwitchingFunction2 compareNames = new SwitchingFunction2(1, instance);
                    List sortedZones = CollectionsKt.sortedWith(arrayList, new FunctionComparator(compareNames, 1));
                    String id = java.util.TimeZone.getDefault().getID();
                    Intrinsics.checkNotNull(id);
                    String exemplarCity = TimeZoneFormatter.getExemplarCity(id, locale);
                    String label = (String) second;
                    String labelKey = TimeZoneFormatter.toSearchKey(label);
                    // The extra entry has no zone id; it carries the passed label and the exemplar
                    // city of the device's current default zone.
                    ZoneEntry zoneEntry = new ZoneEntry(null, label, exemplarCity, labelKey);
                    Activity talteRelActivity = (TalteRelActivity) third;
                    EditText searchText = (EditText) fourth;
                    // The finished list goes to the UI thread as kind 2, so the activity's list is
                    // changed only there.
                    talteRelActivity.runOnUiThread(new DispatchRunnable(talteRelActivity, sortedZones, zoneEntry, searchText, 2));
                    return;
                }
            case 2:
                {
                    int theme = TalteRelActivity.DEFAULT_THEME;
                    TalteRelActivity talteRelActivity = (TalteRelActivity) first;
                    // Does nothing if the activity was destroyed while the list was being built.
                    if (!talteRelActivity.isDestroyed()) {
                        Iterable zones = (Iterable) (List) second;
                        // Picks the first entry whose zone id equals widgetLabel; selected stays
                        // null if none matches.
                        for (Object candidate : zones) {
                            if (Intrinsics.areEqual(((ZoneEntry) candidate).zoneId, talteRelActivity.widgetLabel)) {
                                selected = candidate;
                                break;
                            }
                        }
                        ZoneEntry selectedEntry = (ZoneEntry) selected;
                        ArrayList allZones = talteRelActivity.allZones;
                        // The list is rebuilt in this order: the matched entry, then the id-less
                        // entry from kind 1, then the rest in sorted order. The identity test
                        // leaves out only the matched entry.
                        allZones.clear();
                        if (selectedEntry != null) {
                            allZones.add(selectedEntry);
                        }
                        allZones.add((ZoneEntry) third);
                        ArrayList remaining = new ArrayList<>();
                        for (Object candidate : zones) {
                            if ((ZoneEntry) candidate != selectedEntry) {
                                remaining.add(candidate);
                            }
                        }
                        allZones.addAll(remaining);
                        // Re-filters with the search field's current text, so the visible list
                        // matches anything already typed.
                        talteRelActivity.filterZones(((EditText) fourth).getText().toString());
                        return;
                    }
                    return;
                }
        }
    }
}
