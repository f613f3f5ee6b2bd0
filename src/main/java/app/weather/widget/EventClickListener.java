/*
 * Handles a tap on a calendar event row according to the widget item's flags. In preview mode the
 * tap goes to the callback with the holder's current adapter position and the item. Outside
 * preview and edit mode it opens the event's calendar entry with a VIEW intent. In edit mode it
 * does nothing. The constructor only stores its arguments, so the holder, item and event must be
 * the ones bound to the clicked row.
 */
package app.weather.widget;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.model.CacheRecord;
import app.widget.model.WidgetModel;
import kotlin.jvm.functions.Function2;

/**
 * Click handler for calendar event rows. Mode 0 expects a CalendarEventMediumViewHolder and any other
 * mode a CalendarEventSquareViewHolder; a different holder type makes the cast throw.
 */
public final class EventClickListener implements View.OnClickListener {
    /**
     * Selects which holder class the casts in onClick expect; only 0 is handled separately, and
     * every other value takes the default branch.
     */
    public final int mode;
    public final WidgetModel item;
    public final RecyclerView.ViewHolder holder;
    public final CacheRecord event;
    public final Function2 callback;

    public EventClickListener(WidgetModel widgetModel, Function2 actionCallback, RecyclerView.ViewHolder viewHolder, CacheRecord cacheRecord, int i) {
        this.mode = i;
        this.item = widgetModel;
        this.callback = actionCallback;
        this.holder = viewHolder;
        this.event = cacheRecord;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                CacheRecord cacheRecord = this.event;
                WidgetModel widgetModel = this.item;
                // Preview is checked before edit mode, so when both flags are set the callback
                // still fires and no intent is sent.
                if (widgetModel.showPreview) {
                    CalendarEventMediumViewHolder holder = (CalendarEventMediumViewHolder) this.holder;
                    Function2 callback = this.callback;
                    // The adapter position is read at click time, so it reflects moves since
                    // binding; it is RecyclerView.NO_POSITION (-1) if the holder is no longer
                    // bound.
                    callback.invoke(holder.getBindingAdapterPosition(), widgetModel);
                    return;
                }
                if (!widgetModel.editMode) {
                    // Open the event in the calendar app
                    try {
                        CalendarEventMediumViewHolder holder2 = (CalendarEventMediumViewHolder) this.holder;
                        Context context = holder2.itemView.getContext();
                        Uri URI = CalendarContract.Events.CONTENT_URI;
                        String eventId = cacheRecord.name;
                        // The record's name must hold a numeric event id; for example "42" yields
                        // the Events content URI with /42 appended. A non-numeric name makes
                        // parseLong throw, and the catch below absorbs it.
                        Uri withAppendedId = ContentUris.withAppendedId(URI, Long.parseLong(eventId));
                        // 268435456 equals Intent.FLAG_ACTIVITY_NEW_TASK, which lets the activity
                        // start from the item view's context even if that context is not an
                        // Activity.
                        Intent intent = new Intent("android.intent.action.VIEW", withAppendedId).addFlags(268435456);
                        context.startActivity(intent);
                    } catch (Exception exception) {
                        // Any failure, such as a bad id or no app able to show the event, is only
                        // printed, and the tap then has no visible effect.
                        exception.printStackTrace();
                    }
                }
                // This return ends case 0; the default case comes last, so it needs none.
                return;
            default:
                CacheRecord cacheRecord2 = this.event;
                WidgetModel widgetModel2 = this.item;
                // Same flow as mode 0, but with a CalendarEventSquareViewHolder.
                if (widgetModel2.showPreview) {
                    CalendarEventSquareViewHolder holder3 = (CalendarEventSquareViewHolder) this.holder;
                    Function2 callback = this.callback;
                    callback.invoke(holder3.getBindingAdapterPosition(), widgetModel2);
                    return;
                }
                if (!widgetModel2.editMode) {
                    // Open the event in the calendar app
                    try {
                        CalendarEventSquareViewHolder holder4 = (CalendarEventSquareViewHolder) this.holder;
                        Context context = holder4.itemView.getContext();
                        Uri URI = CalendarContract.Events.CONTENT_URI;
                        String eventId = cacheRecord2.name;
                        Uri withAppendedId = ContentUris.withAppendedId(URI, Long.parseLong(eventId));
                        Intent intent2 = new Intent("android.intent.action.VIEW", withAppendedId).addFlags(268435456);
                        context.startActivity(intent2);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
        }
    }
}
