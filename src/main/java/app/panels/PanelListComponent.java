package app.panels;

/**
 * The injector interface Hilt generates for the panel list fragment. The fragment component implements it; no
 * Hilt base in the tree casts to it.
 */
public interface PanelListComponent {
}
