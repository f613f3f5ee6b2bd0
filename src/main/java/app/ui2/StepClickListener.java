/*
 * Click listener for one star in a rating row, shared by two dialogs through mode. Mode 0 serves a
 * RateDialogFragment whose stars are a List; any other mode serves a RatingDialog whose stars are
 * an ImageView array. A click stores the chosen rating on the owner and shows one image for stars
 * below the rating and another for the rest. It then enables and relabels the positive button: one
 * label for ratings up to 3, the other from 4 up.
 */
package app.ui2;

import app.dialog2.RatingDialog;
import kotlin.collections.CollectionsKt;

import android.view.View;
import android.widget.ImageView;

import java.util.List;

public final class StepClickListener implements View.OnClickListener {
    /**
     * owner and target must match mode's types, or onClick throws ClassCastException.
     */
    public final int mode;
    public final View.OnCreateContextMenuListener owner;
    public final Object target;
    public final int value;

    public StepClickListener(View.OnCreateContextMenuListener owner, int value, Object target, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.value = value;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0:
                // In mode 0, value is a zero-based star index. A click on index 2 stores rating 3
                // in launchCount, and the first three images get 2131231077.
                int rating = this.value + 1;
                RateDialogFragment rateDialogFragment = (RateDialogFragment) this.owner;
                rateDialogFragment.launchCount = rating;
                int index = 0;
                for (Object item : (List) this.target) {
                    int next = index + 1;
                    // index goes negative only if the int counter overflows, which the Kotlin
                    // helper reports.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    ((ImageView) item).setImageResource(index < rateDialogFragment.launchCount ? 2131231077 : 2131231078);
                    index = next;
                }
                rateDialogFragment.getBinding().rateButton.setEnabled(true);
                rateDialogFragment.getBinding().rateButton.animate().alpha(1.0f).setDuration(150L).start();
                // Ratings above 3 get 2132017637 and lower ones 2132017636, the same labels the
                // other mode gives for the same rating.
                rateDialogFragment.getBinding().rateButton.setText(rateDialogFragment.launchCount > 3 ? 2132017637 : 2132017636);
                break;
            default:
                // Here value is already the rating, not an index: value 3 stores 3 and changes
                // images 0 to 2.
                int newRating = this.value;
                RatingDialog ratingDialog = (RatingDialog) this.owner;
                ratingDialog.rating = newRating;
                int star = 0;
                while (true) {
                    ImageView[] imageViewArr = (ImageView[]) this.target;
                    if (star < imageViewArr.length) {
                        imageViewArr[star].setImageResource(star < newRating ? 2131231077 : 2131231078);
                        star++;
                    } else {
                        ratingDialog.setPositiveEnabled(true);
                        ratingDialog.positiveButton.setText(newRating < 4 ? 2132017636 : 2132017637);
                        break;
                    }
                }
        }

    }
}
