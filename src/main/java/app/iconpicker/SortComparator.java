/*
 * Comparator whose ordering depends on the kind given at construction. Kind 0 sorts IconResources
 * by entry name, and kind 1 uses natural order. Kind 2 puts manifest-declared shortcuts first and
 * then orders by rank, and any other kind orders byte arrays by length. IconPack creates one with
 * kind 0.
 */
package app.iconpicker;

import shortcuts.ShortcutInfoCompat;

import java.util.Comparator;

public class SortComparator implements Comparator {

    public final int kind;

    public SortComparator(int n) {
        this.kind = n;
    }

    @Override
    public int compare(Object o1, Object o2) {

        switch (kind) {
            case 0:
                IconResource i1 = (IconResource) o1;
                IconResource i2 = (IconResource) o2;
                // Comparison is case-sensitive, so "Zoom" sorts before "alarm".
                return i1.resourceName.compareTo(i2.resourceName);
            case 1:
                Comparable c1 = (Comparable) o1;
                Comparable c2 = (Comparable) o2;
                return c1.compareTo(c2);
            case 2:
                ShortcutInfoCompat compat = (ShortcutInfoCompat) o1;
                ShortcutInfoCompat compat2 = (ShortcutInfoCompat) o2;
                if (compat.isDeclaredInManifest() && !compat2.isDeclaredInManifest()) {
                    return -1;
                }
                if (!compat.isDeclaredInManifest() && compat2.isDeclaredInManifest()) {
                    return 1;
                }
                // An invalid shortcut counts as rank 0.
                int r1 = compat.isValid() ? compat.shortcutInfo.getRank() : 0;
                int r2 = compat2.isValid() ? compat2.shortcutInfo.getRank() : 0;
                return Integer.compare(r1, r2);
            default:
                byte[] bytes = (byte[]) o1;
                byte[] bytes2 = (byte[]) o2;
                // Both lengths are non-negative, so the difference cannot overflow.
                return bytes.length - bytes2.length;
        }
    }
}
