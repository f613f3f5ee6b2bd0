/*
 * Runs when a favorite contact in a medium contact widget is tapped, as a Kotlin Function0
 * returning Unit. In preview mode it reports the holder's adapter position and the item to the
 * callback. Outside edit mode it looks up the contact at the stored position and either offers a
 * dialog to pick among several numbers or dials the only one directly.
 */
package app.weather.widget;

import java.util.List;

import app.launcher.util.WorkItem;
import app.widget.model.FavoriteContactMediumItem;
import app.widget.model.WidgetModel;
import kotlin.collections.CollectionsKt;
import app.contacts.AppItem;
import app.contacts.ContactPhone;
import kotlin.Unit;
import app.dialog.AlertDialogBuilder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemClickAction implements Function0 {
    public final WidgetModel item;
    public final Function2 callback;
    public final int position;
    public final FavoriteContactMediumViewHolder holder;
    public final FavoriteContactMediumItem model;

    public ItemClickAction(WidgetModel widgetModel, Function2 actionCallback, FavoriteContactMediumViewHolder itemViewHolder, FavoriteContactMediumItem favoriteContactMediumItem, int i) {
        this.item = widgetModel;
        this.callback = actionCallback;
        this.holder = itemViewHolder;
        this.model = favoriteContactMediumItem;
        this.position = i;
    }

    @Override
    public final Object invoke() {
        WidgetModel widgetModel = this.item;
        if (widgetModel.showPreview) {
            Function2 callback = this.callback;
            FavoriteContactMediumViewHolder holder2 = this.holder;
            callback.invoke(holder2.getBindingAdapterPosition(), widgetModel);
        } else if (!widgetModel.editMode) {
            FavoriteContactMediumItem model = this.model;
            // getOrNull returns null for an index outside the contacts list, so a stale position
            // makes the tap do nothing.
            AppItem contacts2 = (AppItem) CollectionsKt.getOrNull(model.contacts, this.position);
            if (contacts2 != null) {
                FavoriteContactMediumViewHolder itemViewHolder = this.holder;
                // Several numbers: let the user pick one
                if (contacts2.phones.size() > 1) {
                    AlertDialogBuilder builder = new AlertDialogBuilder(itemViewHolder.itemView.getContext());
                    String title = contacts2.displayName;
                    if (title == null) {
                        title = "";
                    }
                    builder.title = title;
                    builder.width = 360;
                    for (ContactPhone phone : (List<ContactPhone>) contacts2.phones) {
                        // Each entry reads as the label, two spaces, then the number, for example
                        // "Work  12345".
                        builder.addItem(phone.label + "  " + phone.number, 0, new WorkItem(itemViewHolder, 1, phone));
                    }
                    builder.build();
                    builder.show();
                } else {
                    ContactPhone contactPhone = (ContactPhone) CollectionsKt.firstOrNull(contacts2.phones);
                    // With one phone its number is used; with no phones, or a phone whose number
                    // is null, the contact's own number is the fallback, which may itself be null.
                    String phoneNumber = contactPhone == null
                            ? contacts2.number
                            : contactPhone.number;
                    if (phoneNumber == null) phoneNumber = contacts2.number;
                    itemViewHolder.dial(phoneNumber);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
