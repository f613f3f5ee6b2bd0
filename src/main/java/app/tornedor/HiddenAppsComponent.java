package app.tornedor;

/**
 * The injector interface Hilt generates for HiddenAppsFragment: the fragment component implements it, and the
 * Hilt base of HiddenAppsFragment casts its component to it before reading the ad manager.
 */
public interface HiddenAppsComponent {
}
