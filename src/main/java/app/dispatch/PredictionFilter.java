package app.dispatch;

import android.content.ComponentName;
import android.content.Context;

/**
 * Which launched components count for the predicted apps (DispatchTask kind 10): every app except
 * this launcher itself.
 */
public class PredictionFilter {
    public boolean accepts(ComponentName component, Context context) {
        return !component.getPackageName().equals(context.getPackageName());
    }
}
