package app.ads;

import app.weather.widget.AlertViewHolder;
import app.weather.widget.CalendarEventMediumViewHolder;
import app.weather.widget.CalendarEventSquareViewHolder;
import app.weather.widget.DailyViewHolder;
import app.weather.widget.FavoriteContactMediumViewHolder;
import app.weather.widget.ForecastViewHolder;
import app.weather.widget.HourlyViewHolder;
import app.weather.widget.WeekViewHolder;
import kotlin.jvm.functions.Function0;
import app.widget.model.WidgetModel;

/**
 * Own cases of AdAction, moved out unchanged with the same kind numbers, whose classes are not
 * written or not in the build yet (WidgetModel and the weather widget view holders).
 */
public final class AdActionPending implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public AdActionPending(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        // Any kind outside 0 to 8, negatives included, falls into the default branch and is
        // handled as an alert row.
        switch (this.kind) {
            // Kinds 2 to 8 and the default share one shape. They pass the holder's position, read
            // when invoke runs, and the model in third to the f8.p_2 in first. An unbound holder
            // yields RecyclerView.NO_POSITION (-1).
            case 2: {
                Integer position = ((ForecastViewHolder) this.second).getBindingAdapterPosition();
                ((kotlin.jvm.functions.Function2) this.first).invoke(position, (WidgetModel) this.third);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                Integer position = ((HourlyViewHolder) this.second).getBindingAdapterPosition();
                ((kotlin.jvm.functions.Function2) this.first).invoke(position, (WidgetModel) this.third);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                Integer position = ((CalendarEventMediumViewHolder) this.second).getBindingAdapterPosition();
                ((kotlin.jvm.functions.Function2) this.first).invoke(position, (WidgetModel) this.third);
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                Integer position = ((CalendarEventSquareViewHolder) this.second).getBindingAdapterPosition();
                ((kotlin.jvm.functions.Function2) this.first).invoke(position, (WidgetModel) this.third);
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                Integer position = ((DailyViewHolder) this.second).getBindingAdapterPosition();
                ((kotlin.jvm.functions.Function2) this.first).invoke(position, (WidgetModel) this.third);
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                Integer position = ((WeekViewHolder) this.second).getBindingAdapterPosition();
                ((kotlin.jvm.functions.Function2) this.first).invoke(position, (WidgetModel) this.third);
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                Integer position = ((FavoriteContactMediumViewHolder) this.second).getBindingAdapterPosition();
                ((kotlin.jvm.functions.Function2) this.first).invoke(position, (WidgetModel) this.third);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Integer position = ((AlertViewHolder) this.second).getBindingAdapterPosition();
                ((kotlin.jvm.functions.Function2) this.first).invoke(position, (WidgetModel) this.third);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
