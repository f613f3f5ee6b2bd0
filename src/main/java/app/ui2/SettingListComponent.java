package app.ui2;

/**
 * The injector interface Hilt generates for the setting list fragment. The fragment component implements it; no
 * Hilt base in the tree casts to it.
 */
public interface SettingListComponent {
}
