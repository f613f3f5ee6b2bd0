package app.tornedor;

/**
 * The injector interface Hilt generates for ShortcutBlacklistFragment: the fragment component implements it, and the
 * Hilt base of ShortcutBlacklistFragment casts its component to it before reading the ad manager.
 */
public interface ShortcutBlacklistComponent {
}
