package app.ui2;

import app.dialog2.RatingDialog;
import kotlin.collections.CollectionsKt;
import android.view.View;
import android.widget.ImageView;
import java.util.List;

/**
 * Own case of StepClickListener (a star of RateDialogFragment), moved out unchanged with its mode,
 * until RateDialogFragment and its binding are in the build.
 */
public final class StepClickListenerPending implements View.OnClickListener {
    public final int mode;
    public final View.OnCreateContextMenuListener owner;
    public final Object target;
    public final int value;

    public StepClickListenerPending(View.OnCreateContextMenuListener owner, int value, Object target, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.value = value;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0:
                // Mode 0 treats value as zero-based: tapping index 2 sets rating 3 and fills stars
                // 0 to 2.
                int i = this.value + 1;
                RateDialogFragment rateDialogFragment = (RateDialogFragment) this.owner;
                rateDialogFragment.launchCount = i;
                int i2 = 0;
                for (Object item : (List) this.target) {
                    int i3 = i2 + 1;
                    // The index only goes negative after int overflow.
                    if (i2 < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    ((ImageView) item).setImageResource(i2 < rateDialogFragment.launchCount ? 2131231077 : 2131231078);
                    i2 = i3;
                }
                // The submit button is enabled and faded to full opacity over 150 ms.
                rateDialogFragment.getBinding2().submitButton.setEnabled(true);
                rateDialogFragment.getBinding2().submitButton.animate().alpha(1.0f).setDuration(150L).start();
                // Ratings above 3 take 2132017637 and others take 2132017636; the other mode
                // switches at the same point.
                rateDialogFragment.getBinding2().submitButton.setText(rateDialogFragment.launchCount > 3 ? 2132017637 : 2132017636);
                break;

        }
    }
}
