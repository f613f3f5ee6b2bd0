package pool;

import com.android.launcher3.AppInfo;

import java.io.File;
import java.util.Comparator;

import app.library.db.CategoryWithApps;

/**
 * Comparators picked by kind. 10: the App Library search list by title, ignoring case, each letter
 * header before the apps of its letter; 11: App Library categories by category id (-3 suggestions,
 * -2 recently added, the system categories, 99 other apps last); 25: backup files, the newest first;
 * 28: a photo widget's pictures by name (000001.jpg, 000002.jpg, ...: the order they were added).
 */
public final class FileComparator implements Comparator {

    public final int kind;

    public FileComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 10: {
                AppInfo app1 = (AppInfo) a;
                AppInfo app2 = (AppInfo) b;
                int byTitle = String.valueOf(app1.title).compareToIgnoreCase(String.valueOf(app2.title));
                if (byTitle != 0) {
                    return byTitle;
                }
                return Boolean.compare(app2.sectionName != null, app1.sectionName != null);
            }
            case 11:
                return Integer.compare(((CategoryWithApps) a).category.categoryId,
                        ((CategoryWithApps) b).category.categoryId);
            case 25:
                return Long.compare(((File) b).lastModified(), ((File) a).lastModified());
            case 28:
                return ((File) a).getName().compareTo(((File) b).getName());
            default:
                throw new UnsupportedOperationException("FileComparator kind " + kind);
        }
    }
}
