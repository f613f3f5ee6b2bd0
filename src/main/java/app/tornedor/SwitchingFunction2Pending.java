package app.tornedor;

import app.talterel.ZoneEntry;
import app.widget.model.WidgetModel;
import com.android.launcher3.compat.LauncherActivityInfoCompat;
import com.android.launcher3.widget.clock.TalteRelActivity;
import dialog.PredictionDialog;
import java.text.Collator;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;

/**
 * Own cases of SwitchingFunction2 (clock zone order, widget prediction pick), moved out unchanged with
 * their kinds until TalteRelActivity.flags and PredictionDialog are in the build.
 */
public final class SwitchingFunction2Pending implements Function2 {
    public final int kind;
    public final Object state;

    public SwitchingFunction2Pending(int i, Object obj) {
        this.kind = i;
        this.state = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int index = 0;
        Object result = null;
        int order = 1;
        Object captured = this.state;
        switch (this.kind) {
            case 1: {
                // Sorts zone entries by city with the captured Collator, so order follows that
                // collator's rules rather than raw char codes.
                ZoneEntry lhs = (ZoneEntry) obj;
                ZoneEntry rhs = (ZoneEntry) obj2;
                int flags = TalteRelActivity.flags;
                String lhsCity = lhs.city;
                String rhsCity = rhs.city;
                return ((Collator) captured).compare(lhsCity, rhsCity);
            }
            // The Integer cast throws on a null first argument, whose value is otherwise unused;
            // the dialog is dismissed before the captured callback receives the model.
            case 4: {
                ((Integer) obj).getClass();
                WidgetModel model = (WidgetModel) obj2;
                Intrinsics.checkNotNullParameter(model, "model");
                PredictionDialog predictionDialog = (PredictionDialog) captured;
                predictionDialog.dismiss();
                predictionDialog.model.invoke(model);
                return Unit.INSTANCE;
            }

        }
        return null;
    }
}
