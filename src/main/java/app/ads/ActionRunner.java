package app.ads;

import app.ui5.ViewAnimations;
import app.talterel.ZoneListAdapter;
import com.android.launcher3.widget.clock.TalteRelActivity;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import androidx.cardview.widget.CardView;

import java.util.WeakHashMap;

/**
 * Runs one of many unrelated actions. kind picks the branch, and payload is cast to the type that
 * branch expects, so a mismatched pair throws ClassCastException. Branches return Unit unless they
 * build and return a value.
 */
public final class ActionRunner implements Function0 {
    public final int kind;
    public final Object payload;

    public ActionRunner(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object obj = this.payload;
        switch (this.kind) {
            case 0:
                Function0 wallpaperActivityAction = (Function0) obj;
                if (wallpaperActivityAction != null) {
                    wallpaperActivityAction.invoke();
                }
                return unit;
            case 1:
                CardView cardView = (CardView) obj;
                // The static read only forces class initialization; the value is unused. The same
                // holds for the other unused static reads in this method.
                WeakHashMap weakHashMap = ViewAnimations.animatorSets;
                cardView.setVisibility(8);
                return unit;
            case 17:
                int i2 = TalteRelActivity.DEFAULT_THEME;
                TalteRelActivity talteRelActivity = (TalteRelActivity) obj;
                return new ZoneListAdapter(talteRelActivity);
            case 19:
                // Returns the payload itself.
                return obj;
        }
        return unit;
    }
}
