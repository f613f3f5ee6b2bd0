package app.dispatch;

/** Takes the back key while a view (the App Library's search box) has the keyboard. */
public interface OnBackPressedHandler {
    /** Whether the back press was used up. */
    boolean onBackPressed();
}
