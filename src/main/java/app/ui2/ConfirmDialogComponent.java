package app.ui2;

/**
 * The injector interface Hilt generates for ConfirmDialogFragment: the fragment component implements it, and the
 * Hilt base of ConfirmDialogFragment casts its component to it before reading the ad manager.
 */
public interface ConfirmDialogComponent {
}
