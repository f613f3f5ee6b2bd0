package app.ui2;

/**
 * The injector interface Hilt generates for RateDialogFragment: the fragment component implements it, and the
 * Hilt base of RateDialogFragment casts its component to it before reading the ad manager.
 */
public interface RateDialogComponent {
}
