package app.pages;

/**
 * The injector interface Hilt generates for the page fragment. The fragment component implements it; no
 * Hilt base in the tree casts to it.
 */
public interface PageFragmentComponent {
}
