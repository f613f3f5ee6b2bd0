package app.ui2;

import app.dialog2.RatingDialog;
import kotlin.collections.CollectionsKt;

import android.view.View;
import android.widget.ImageView;

import java.util.List;

/**
 * Click handler for one rating star. Mode 0 updates a RateDialogFragment through a List of stars,
 * and any other mode updates a RatingDialog through an ImageView array.
 */
public final class StepClickListener implements View.OnClickListener {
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
            default:
                // Here value is used as the rating directly, and stars with index below it are
                // filled.
                int i4 = this.value;
                RatingDialog ratingDialog = (RatingDialog) this.owner;
                ratingDialog.rating = i4;
                int i5 = 0;
                while (true) {
                    ImageView[] imageViewArr = (ImageView[]) this.target;
                    if (i5 < imageViewArr.length) {
                        imageViewArr[i5].setImageResource(i5 < i4 ? 2131231077 : 2131231078);
                        i5++;
                    } else {
                        ratingDialog.setPositiveEnabled(true);
                        ratingDialog.positiveButton.setText(i4 < 4 ? 2132017636 : 2132017637);
                        break;
                    }
                }
        }

    }
}
