package app.tornedor;

import app.widget.model.WidgetModel;

import dialog.PredictionDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Own kind 4 of SwitchingFunction2 (the "add widget" sheet's pick), moved out unchanged until
 * WidgetModel and PredictionDialog are in the build.
 */
public final class SwitchingFunction2Pending implements Function2 {
    public final int kind;
    public final Object state;

    public SwitchingFunction2Pending(int i, Object obj) {
        this.kind = i;
        this.state = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object captured = this.state;
        switch (this.kind) {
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
        return Unit.INSTANCE;
    }
}
