/*
 * Function reference bound to a WidgetPageContainerView; it is called with an int and a
 * WidgetModel and shows a confirmation dialog for that widget. It closes any open item dialog,
 * picks the message from the class of the widget's item, and gives the dialog a TaskRunnable built
 * from the int, the container and the model.
 */
package widgetpage;

import android.app.Dialog;
import android.content.Context;

import app.asset.TaskRunnable;
import app.dialogs.DismissListener;
import app.dispatch.ShortcutDialog;
import app.math.ContextUtils;
import app.widget.model.BatteryItem;
import app.widget.model.BatterySquareItem;
import app.widget.model.CalendarEventMediumItem;
import app.widget.model.CalendarEventSquareItem;
import app.widget.model.CalendarSquareItem;
import app.widget.model.ClockSquareItem;
import app.widget.model.EditItem;
import app.widget.model.FavoriteContactMediumItem;
import app.widget.model.SuggestionItem;
import app.widget.model.WeatherMediumItem;
import app.widget.model.WeatherSquareItem;
import app.widget.model.WidgetModel;

import com.android.launcher3.widgetpage.WidgetPageContainerView;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ShowErrorDialog extends FunctionReferenceImpl implements Function2 {
    /**
     * The arguments go to Kotlin's FunctionReferenceImpl as arity, bound receiver, owner class,
     * name, signature and flags; invoke requires the receiver to be a WidgetPageContainerView.
     */
    public ShowErrorDialog(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = ((Number) obj).intValue();
        WidgetModel widgetModel = (WidgetModel)obj2;
        Intrinsics.checkNotNullParameter(widgetModel, "p1");
        WidgetPageContainerView widgetPageContainerView = (WidgetPageContainerView)this.receiver;
        // The previous dialog is dismissed and the new one is stored in itemDialog, so a second
        // call closes the dialog shown by the first.
        Dialog dialog = widgetPageContainerView.itemDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        Context context = widgetPageContainerView.getContext();
        ContextUtils item = widgetModel.item;
        int messageId;
        // Pick the dialog message based on the widget item type
        if (!(item instanceof BatteryItem) && !(item instanceof BatterySquareItem)) {
            if (!(item instanceof WeatherSquareItem) && !(item instanceof WeatherMediumItem)) {
                if (item instanceof SuggestionItem) {
                    messageId = 2132017823;
                } else if (!(item instanceof CalendarSquareItem) && !(item instanceof CalendarEventSquareItem) && !(item instanceof CalendarEventMediumItem)) {
                    if (item instanceof FavoriteContactMediumItem) {
                        messageId = 2132017704;
                    } else if (item instanceof ClockSquareItem) {
                        messageId = 2132017812;
                    } else if (item instanceof EditItem) {
                        messageId = 2132017262;
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                } else {
                    messageId = 2132017811;
                }
            } else {
                messageId = 2132017824;
            }
        } else {
            messageId = 2132017809;
        }
        String string = context.getString(messageId);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // The int argument goes unchanged into the TaskRunnable.
        ShortcutDialog shortcutDialog = new ShortcutDialog(widgetPageContainerView.launcher, string, new TaskRunnable(kind, 4, widgetPageContainerView, widgetModel));
        shortcutDialog.setOnDismissListener(new DismissListener(1, widgetPageContainerView));
        shortcutDialog.show();
        widgetPageContainerView.itemDialog = shortcutDialog;
        return Unit.INSTANCE;
    }

}
