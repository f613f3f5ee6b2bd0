/*
 * Applies results to the widget page's item list. Mode 0 adds a widget and marks it for saving;
 * the other modes rebuild matching cards in place and notify the adapter only for positions whose
 * content changed.
 */
package widgetpage;

import androidx.recyclerview.widget.RecyclerView;

import app.math.ContextUtils;
import app.widget.model.CalendarEventMediumItem;
import app.widget.model.CalendarEventSquareItem;
import app.widget.model.FavoriteContactMediumItem;
import app.widget.model.WidgetModel;

import com.android.launcher3.widgetpage.WidgetPageContainerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * mode 0 receives the widget model picked in the dialog, mode 2 today's loaded events
 * (app.events.EventSource) for the events cards. Any other mode receives the loaded contact list
 * and refreshes the favourite contact widgets.
 */
public final class WidgetSelectionCallback implements Function1 {
    public final int mode;
    public final WidgetPageContainerView widgetPage;

    /**
     * PageContainerClickListener creates mode 0 and WidgetPageLoader creates mode 1, which takes
     * the default branch.
     */
    public WidgetSelectionCallback(WidgetPageContainerView widgetPage, int mode) {
        this.mode = mode;
        this.widgetPage = widgetPage;
    }

    @Override
    public final Object invoke(Object obj) {
        WidgetModel widgetModel;
        int nextIndex;
        Unit coreUnit = Unit.INSTANCE;
        WidgetPageContainerView widgetPageContainerView = widgetPage;
        switch (mode) {
            case 0:
                WidgetModel selectedItem = (WidgetModel) obj;
                Intrinsics.checkNotNullParameter(selectedItem, "selectedItem");
                widgetPageContainerView.addItem(selectedItem.getViewType(), false);
                // hasPendingChanges makes the next exit from edit mode notify the widget page
                // observer.
                widgetPageContainerView.hasPendingChanges = true;
                RecyclerView recyclerView = widgetPageContainerView.appLibraryRecyclerView;
                if (recyclerView != null) {
                    // Scrolls to the last index, which is size minus one; for an empty list
                    // getLastIndex gives -1.
                    recyclerView.smoothScrollToPosition(CollectionsKt.getLastIndex(widgetPageContainerView.items));
                }
                break;
            case 2:
                // Both events cards, square and medium, keep their day and take the events.
                ArrayList cards = widgetPageContainerView.items;
                // An index loop lets each card be replaced at its own position; every events card
                // receives the same list.
                for (int k = 0; k < cards.size(); k++) {
                    WidgetModel card = (WidgetModel) cards.get(k);
                    ContextUtils filled = null;
                    if (card.item instanceof CalendarEventSquareItem) {
                        CalendarEventSquareItem day = (CalendarEventSquareItem) card.item;
                        filled = new CalendarEventSquareItem(day.month, day.year, day.day, (List) obj);
                    } else if (card.item instanceof CalendarEventMediumItem) {
                        CalendarEventMediumItem day = (CalendarEventMediumItem) card.item;
                        filled = new CalendarEventMediumItem(day.month, day.year, day.day, (List) obj);
                    }
                    // A card is replaced and rebound only when the rebuilt item is not equal to
                    // the current one; other item types are left as they are.
                    if (filled != null && !filled.equals(card.item)) {
                        cards.set(k, new WidgetModel(filled, card.editMode, card.showPreview, card.title));
                        widgetPageContainerView.adapter.notifyItemChanged(k);
                    }
                }
                break;
            default:
                List contacts = (List) obj;
                ArrayList items = widgetPageContainerView.items;
                // Update the favorite contact widgets
                int index = 0;
                for (Object entry : items) {
                    nextIndex = index + 1;
                    // The index can go negative only after int overflow, which is reported as an
                    // error.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    widgetModel = (WidgetModel) entry;
                    if (widgetModel.item instanceof FavoriteContactMediumItem) {
                        Collection collection = (Collection) contacts;
                        // An empty list is swapped for Kotlin's EmptyList singleton.
                        if (collection.isEmpty()) {
                            collection = EmptyList.INSTANCE;
                        }
                        // Every favourite contact card receives the whole contact list.
                        FavoriteContactMediumItem favoriteContactMediumItem = new FavoriteContactMediumItem((List) collection);

                        WidgetModel favoriteContactWidgetModel = new WidgetModel(favoriteContactMediumItem, false, null, 14);
                        // Models are compared by stable key, so a card is replaced only when its
                        // key changes.
                        if (!Intrinsics.areEqual(widgetModel.getStableKey(), favoriteContactWidgetModel.getStableKey())) {
                            items.set(index, favoriteContactWidgetModel);
                            widgetPageContainerView.adapter.notifyItemChanged(index);
                        }
                    }
                    index = nextIndex;
                }
                break;
        }
        return coreUnit;
    }
}
