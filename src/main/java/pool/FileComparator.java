package pool;

import com.android.launcher3.AppInfo;

import java.util.Comparator;

import app.library.db.CategoryWithApps;

/**
 * The App Library's orders, chosen by kind. 10: the search list, by title ignoring case, so each
 * letter header (titled with its letter, or "#") comes right before its apps. 11: the folders, by
 * category id, so the suggestions (-3) come first, recently added (-2) next and other apps (99)
 * last.
 */
public final class FileComparator implements Comparator<Object> {
    public final int kind;

    public FileComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (kind) {
            case 10:
                return String.valueOf(((AppInfo) first).title).compareToIgnoreCase(String.valueOf(((AppInfo) second).title));
            case 11:
                return Integer.compare(((CategoryWithApps) first).category.categoryId, ((CategoryWithApps) second).category.categoryId);
            default:
                throw new IllegalArgumentException("No order of kind " + kind);
        }
    }
}
