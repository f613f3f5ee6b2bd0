/*
 * Handles clicks on a settings dialog row and on widget list rows, choosing behaviour by kind.
 * Kind 0 sends a checkbox state to a handler and closes a message dialog. Kinds 1 to 7 follow the
 * same pattern for different view holders. In preview they pass the row's adapter position and
 * model to a callback, in edit mode most do nothing, and otherwise they open a system screen. Any
 * other kind only reports position and model. The three Object fields are cast differently in each
 * branch, so callers must pair each kind with matching types.
 */
package app.dialogs;

import app.ads.ActionHandler;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;

import app.widget.model.WidgetModel;

import app.icon.WidgetUtils;

import app.weather.widget.CalendarEventMediumViewHolder;
import app.weather.widget.CalendarEventSquareViewHolder;
import app.weather.widget.DailyViewHolder;
import app.weather.widget.FavoriteContactMediumViewHolder;
import app.weather.widget.ForecastViewHolder;
import app.weather.widget.HourlyViewHolder;
import app.weather.widget.WeekViewHolder;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.widget.clock.TalteRelActivity;

import kotlin.jvm.functions.Function2;

import ui.binding.SettingsItemBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Ref.ObjectRef;

import java.util.Calendar;

import ui.dialog.DialogBase;
import ui.dialog.MessageDialog;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object callback;
    public final Object holder;
    public final Object item;

    /**
     * The argument order is callback, item, holder, which differs from the field order above.
     * Callers must pass values in this order.
     */
    public ItemClickListener(int kind, Object callback, Object item, Object holder) {
        this.kind = kind;
        this.callback = callback;
        this.item = item;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            // The handler receives the checkbox state at click time. The message dialog is then
            // read from the ObjectRef, so it may be set after the listener is built.
            case 0:
                ((ActionHandler) this.callback).invoke(((SettingsItemBinding) this.item).checkBox.isChecked());
                DialogBase dialog = (MessageDialog) ((ObjectRef) this.holder).element;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            // For kinds 1 to 7, callback is the WidgetModel, item is a Function2 taking position
            // and model, and holder is the view holder whose type depends on the kind.
            case 1:
                WidgetModel widgetModel = (WidgetModel) this.callback;
                if (widgetModel.showPreview) {
                    Function2 actionCallback = (Function2) this.item;
                    // getBindingAdapterPosition returns RecyclerView.NO_POSITION, which is -1,
                    // when the holder is not bound, and the callback receives that value
                    // unchanged.
                    Integer bindingAdapterPosition = ((ForecastViewHolder) this.holder).getBindingAdapterPosition();
                    actionCallback.invoke(bindingAdapterPosition, widgetModel);
                    return;
                } else if (widgetModel.editMode) {
                    return;
                } else {
                    try {
                        Intent action = new Intent("android.intent.action.POWER_USAGE_SUMMARY");
                        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK (0x10000000). It is needed to
                        // start an activity from a context that may not be an Activity.
                        action.setFlags(268435456);
                        ((ForecastViewHolder) this.holder).itemView.getContext().startActivity(action);
                        return;
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        return;
                    }
                }
            // Kind 2 follows the same path as kind 1, with an HourlyViewHolder.
            case 2:
                WidgetModel widgetModel2 = (WidgetModel) this.callback;
                if (widgetModel2.showPreview) {
                    Function2 actionCallback2 = (Function2) this.item;
                    Integer bindingAdapterPosition2 = ((HourlyViewHolder) this.holder).getBindingAdapterPosition();
                    actionCallback2.invoke(bindingAdapterPosition2, widgetModel2);
                    return;
                } else if (widgetModel2.editMode) {
                    return;
                } else {
                    try {
                        Intent action2 = new Intent("android.intent.action.POWER_USAGE_SUMMARY");
                        action2.setFlags(268435456);
                        ((HourlyViewHolder) this.holder).itemView.getContext().startActivity(action2);
                        return;
                    } catch (Exception exception2) {
                        exception2.printStackTrace();
                        return;
                    }
                }
            // Kinds 3 to 5 share one path. It builds CalendarContract.CONTENT_URI with "time" and
            // the current epoch milliseconds appended, for example .../time/1000, so that a
            // calendar app opens at the current moment.
            case 3:
                WidgetModel widgetModel3 = (WidgetModel) this.callback;
                if (widgetModel3.showPreview) {
                    Function2 actionCallback3 = (Function2) this.item;
                    Integer bindingAdapterPosition3 = ((CalendarEventMediumViewHolder) this.holder).getBindingAdapterPosition();
                    actionCallback3.invoke(bindingAdapterPosition3, widgetModel3);
                    return;
                } else if (widgetModel3.editMode) {
                    return;
                } else {
                    try {
                        Calendar instance = Calendar.getInstance();
                        Intent intent = new Intent("android.intent.action.VIEW");
                        // Calendar.getInstance is only used for the current time in milliseconds,
                        // which is the same value as System.currentTimeMillis.
                        intent.setData(ContentUris.withAppendedId(CalendarContract.CONTENT_URI.buildUpon().appendPath("time").build(), instance.getTimeInMillis()));
                        ((CalendarEventMediumViewHolder) this.holder).itemView.getContext().startActivity(intent);
                        return;
                    } catch (Exception exception3) {
                        exception3.printStackTrace();
                        return;
                    }
                }
            // Kind 4 runs the calendar path with a CalendarEventSquareViewHolder.
            case 4:
                WidgetModel widgetModel4 = (WidgetModel) this.callback;
                if (widgetModel4.showPreview) {
                    Function2 actionCallback4 = (Function2) this.item;
                    Integer bindingAdapterPosition4 = ((CalendarEventSquareViewHolder) this.holder).getBindingAdapterPosition();
                    actionCallback4.invoke(bindingAdapterPosition4, widgetModel4);
                    return;
                } else if (widgetModel4.editMode) {
                    return;
                } else {
                    try {
                        Calendar instance2 = Calendar.getInstance();
                        Intent intent2 = new Intent("android.intent.action.VIEW");
                        intent2.setData(ContentUris.withAppendedId(CalendarContract.CONTENT_URI.buildUpon().appendPath("time").build(), instance2.getTimeInMillis()));
                        ((CalendarEventSquareViewHolder) this.holder).itemView.getContext().startActivity(intent2);
                        return;
                    } catch (Exception exception4) {
                        exception4.printStackTrace();
                        return;
                    }
                }
            // Kind 5 runs the calendar path with a DailyViewHolder.
            case 5:
                WidgetModel widgetModel5 = (WidgetModel) this.callback;
                if (widgetModel5.showPreview) {
                    Function2 actionCallback5 = (Function2) this.item;
                    Integer bindingAdapterPosition5 = ((DailyViewHolder) this.holder).getBindingAdapterPosition();
                    actionCallback5.invoke(bindingAdapterPosition5, widgetModel5);
                    return;
                } else if (widgetModel5.editMode) {
                    return;
                } else {
                    try {
                        Calendar instance3 = Calendar.getInstance();
                        Intent intent3 = new Intent("android.intent.action.VIEW");
                        intent3.setData(ContentUris.withAppendedId(CalendarContract.CONTENT_URI.buildUpon().appendPath("time").build(), instance3.getTimeInMillis()));
                        ((DailyViewHolder) this.holder).itemView.getContext().startActivity(intent3);
                        return;
                    } catch (Exception exception5) {
                        exception5.printStackTrace();
                        return;
                    }
                }
            // Kind 6 is the only kind that acts in edit mode. It opens TalteRelActivity with
            // appWidgetId set to -2.
            case 6:
                WidgetModel widgetModel6 = (WidgetModel) this.callback;
                if (widgetModel6.showPreview) {
                    Function2 actionCallback6 = (Function2) this.item;
                    Integer bindingAdapterPosition6 = ((WeekViewHolder) this.holder).getBindingAdapterPosition();
                    actionCallback6.invoke(bindingAdapterPosition6, widgetModel6);
                    return;
                } else if (widgetModel6.editMode) {
                    ((WeekViewHolder) this.holder).itemView.getContext().startActivity(new Intent(((WeekViewHolder) this.holder).itemView.getContext(), TalteRelActivity.class).putExtra("appWidgetId", -2));
                    return;
                } else {
                    try {
                        // The alarm intent comes from WidgetUtils. It is launched only if
                        // resolveActivity finds an activity to handle it, so a missing clock app
                        // causes a silent no-op rather than an exception.
                        Context context = ((WeekViewHolder) this.holder).itemView.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                        Intent alarmIntent = WidgetUtils.getAlarmIntent(context);
                        alarmIntent.setFlags(268435456);
                        if (alarmIntent.resolveActivity(((WeekViewHolder) this.holder).itemView.getContext().getPackageManager()) != null) {
                            ((WeekViewHolder) this.holder).itemView.getContext().startActivity(alarmIntent);
                            return;
                        }
                        return;
                    } catch (Exception exception6) {
                        exception6.printStackTrace();
                        return;
                    }
                }
            // Kind 7 acts only in preview. In edit mode and in normal use the click is ignored.
            case 7:
                WidgetModel widgetModel7 = (WidgetModel) this.callback;
                if (widgetModel7.showPreview) {
                    Function2 actionCallback7 = (Function2) this.item;
                    Integer bindingAdapterPosition7 = ((FavoriteContactMediumViewHolder) this.holder).getBindingAdapterPosition();
                    actionCallback7.invoke(bindingAdapterPosition7, widgetModel7);
                    return;
                }
                return;
            // Any kind outside 0 to 7 uses a different layout. Here callback is the Function2,
            // item is any RecyclerView.ViewHolder, and holder is the WidgetModel.
            default:
                Function2 actionCallback8 = (Function2) this.callback;
                Integer bindingAdapterPosition8 = ((RecyclerView.ViewHolder) this.item).getBindingAdapterPosition();
                actionCallback8.invoke(bindingAdapterPosition8, (WidgetModel) this.holder);
                return;
        }
    }
}
