package app.backup;

import app.icon.EditWidgetAdapter;
import app.iconpicker.IconCategory;
import app.iconpicker.IconPack;
import app.iconpicker.IconPackXml;
import app.iconpicker.IconResource;
import com.android.launcher3.iconpack.IconPickerActivity;
import android.content.res.Resources;
import org.xmlpull.v1.XmlPullParser;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Mode 2 of BackupRestoreTask (icon-pack categories for IconPickerActivity), moved out unchanged
 * with its mode number until IconPickerActivity, IconPackXml and the picker's adapter are in the build.
 */
final class BackupRestoreTaskPending {

    public BackupRestoreTask(final IconPickerActivity activity) {
        this.mode = 2;
        this.target = activity;
    }

    public final Object doInBackground(final Object[] array) {
        switch (this.mode) {
            case 2: {
                final IconPack iconPack = ((IconPickerActivity) this.target).packInfo.iconPack;
                iconPack.getClass();
                // The first category collects every resolved item, whatever its category tag, and
                // is always at index 0 of the result.
                final ArrayList list = new ArrayList<IconCategory>();
                final IconCategory iconCategory = new IconCategory(iconPack.context.getString(2132017211));
                list.add(iconCategory);
                try {
                    // Throws if the pack package cannot be found; the catch below then returns an
                    // empty list.
                    final Resources resourcesForApplication = iconPack.context.getPackageManager().getResourcesForApplication(iconPack.packPackageName);
                    final XmlPullParser parser = IconPackXml.getParser(iconPack.context, iconPack.packPackageName, "drawable");
                    // Last category tag seen. Items before any category tag go only into the
                    // first, all-items category.
                    IconCategory iconCategory2 = null;
                    // 1 = END_DOCUMENT, 2 = START_TAG
                    while (parser != null && parser.next() != 1) {
                        if (parser.getEventType() != 2) {
                            continue;
                        }
                        final ArrayList<IconResource> entries = iconCategory.entries;
                        if ("category".equals(parser.getName())) {
                            iconCategory2 = new IconCategory(iconPack.resolveString(resourcesForApplication, parser.getAttributeValue((String) null, "title")));
                            list.add(iconCategory2);
                        }
                        else if ("item".equals(parser.getName())) {
                            final int resolveResourceId = iconPack.resolveResourceId(resourcesForApplication, parser.getAttributeValue((String) null, "drawable"));
                            // Items whose drawable resolves to 0 are dropped; 0 is never a valid
                            // Android resource id.
                            if (resolveResourceId != 0) {
                                final IconResource resource = new IconResource(iconPack, resolveResourceId);
                                entries.add(resource);
                                // The same IconResource instance is shared by the all-items list
                                // and its named category.
                                if (iconCategory2 != null) {
                                    iconCategory2.entries.add(resource);
                                }
                            }
                        }
                    }
                    // Only the all-items category is sorted; named categories keep XML order.
                    Collections.sort(iconCategory.entries, iconPack.comparator);
                    return list;
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                    return Collections.EMPTY_LIST;
                }
            }
        }
    }

    public final void onPostExecute(final Object o) {
        switch (this.mode) {
            case 2: {
                final List list = (List) o;
                final EditWidgetAdapter adapter = ((IconPickerActivity) this.target).adapter;
                // The list may be the immutable empty list from a failed parse.
                adapter.host = list;
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
