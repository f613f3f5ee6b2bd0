package pool;

import java.io.File;
import java.util.Comparator;

/**
 * Comparators picked by kind. 25: backup files, the newest first.
 */
public final class FileComparator implements Comparator {

    public final int kind;

    public FileComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 25:
                return Long.compare(((File) b).lastModified(), ((File) a).lastModified());
            default:
                throw new UnsupportedOperationException("FileComparator kind " + kind);
        }
    }
}
