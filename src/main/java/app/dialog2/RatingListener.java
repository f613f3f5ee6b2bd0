package app.dialog2;

/**
 * Told by RatingDialog what the user chose: a rating sent (store or feedback mail) or "later".
 */
public interface RatingListener {
    void onRateSubmitted();

    void onLater();
}
