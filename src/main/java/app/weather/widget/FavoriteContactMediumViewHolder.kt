/*
 * Binds a favourite-contacts widget cell with up to four contact slots. The theme check colours
 * the card, header and slot names. The content area then shows a permission prompt, an empty view
 * or the contact grid, depending on the contacts permission and the item's list. bindContactSlot
 * fills each occupied slot with a Glide-loaded photo or the contact's initials, and click actions
 * pass the model, onAction and slot index onward. dial opens the dialer for a number.
 */
package app.weather.widget

import app.ads.AdAction
import app.ads.ActionRunner
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.ItemClickListener
import app.dispatch.ThemeUtils
import app.contacts.AppItem
import app.theme3.ThemeHelper
import app.widget.model.FavoriteContactMediumItem
import app.widget.model.WidgetModel
import kotlin.Function2
import compat.ContextColorHelper
import com.android.launcher3.util.textview.TvRobotoMedium
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import ui.binding.DayCellBinding
import ui.binding.WeatherSquareBinding
import app.ui5.ViewAnimations.setOnClickAction

class FavoriteContactMediumViewHolder(val binding: WeatherSquareBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(model: WidgetModel, onAction: Function2<Any?, Any?, Any?>) {
        val item = model.item as FavoriteContactMediumItem
        Log.d("BANG", "Bind FavoriteContactMediumViewHolder ")
        // Themed when themeEnabled and savedTheme has the 4 bit set; both branches set the same
        // views, and only the colour and background resources differ.
        val isUserTheme = ThemeHelper.themeEnabled &&
                (ThemeHelper.savedTheme and 4) != 0
        if (isUserTheme) {
            (binding.card as CardView).setCardBackgroundColor(
                ContextColorHelper.getColor(itemView.context, 2131099839)
            )
            ((binding.firstContact as DayCellBinding).nameView as TvRobotoMedium).setTextColor(
                ContextColorHelper.getColor(itemView.context, 2131099678)
            )
            ((binding.secondContact as DayCellBinding).nameView as TvRobotoMedium).setTextColor(
                ContextColorHelper.getColor(itemView.context, 2131099678)
            )
            ((binding.thirdContact as DayCellBinding).nameView as TvRobotoMedium).setTextColor(
                ContextColorHelper.getColor(itemView.context, 2131099678)
            )
            ((binding.fourthContact as DayCellBinding).nameView as TvRobotoMedium).setTextColor(
                ContextColorHelper.getColor(itemView.context, 2131099678)
            )
            binding.headerText.setTextColor(
                ContextColorHelper.getColor(itemView.context, 2131099678)
            )
            binding.background.setBackgroundResource(2131230934)
        } else {
            (binding.card as CardView).setCardBackgroundColor(
                ContextColorHelper.getColor(itemView.context, 2131100672)
            )
            ((binding.firstContact as DayCellBinding).nameView as TvRobotoMedium).setTextColor(
                ContextColorHelper.getColor(itemView.context, 2131099862)
            )
            ((binding.secondContact as DayCellBinding).nameView as TvRobotoMedium).setTextColor(
                ContextColorHelper.getColor(itemView.context, 2131099862)
            )
            ((binding.thirdContact as DayCellBinding).nameView as TvRobotoMedium).setTextColor(
                ContextColorHelper.getColor(itemView.context, 2131099862)
            )
            ((binding.fourthContact as DayCellBinding).nameView as TvRobotoMedium).setTextColor(
                ContextColorHelper.getColor(itemView.context, 2131099862)
            )
            binding.background.setBackgroundResource(2131230933)
            binding.headerText.setTextColor(
                ContextColorHelper.getColor(itemView.context, 2131099839)
            )
        }

        binding.headerText.visibility =
            if (model.title.isNotEmpty()) View.VISIBLE else View.GONE
        binding.headerText.text = model.title

        // Without contacts permission only the prompt is visible, and the contact list is not read
        // at all.
        val permissionGranted = ThemeUtils.hasContactsPermission(itemView.context)
        val contactsView = binding.contactsContainer
        val penalty = binding.emptyView
        val permissionRequired = binding.permissionView as LinearLayout
        if (!permissionGranted) {
            permissionRequired.visibility = View.VISIBLE
            penalty.visibility = View.GONE
            contactsView.visibility = View.GONE
        } else {
            permissionRequired.visibility = View.GONE
            val contacts = item.contacts
            // With permission granted but no contacts, the empty view replaces the grid.
            if (contacts.isEmpty()) {
                penalty.visibility = View.VISIBLE
                contactsView.visibility = View.GONE
            } else {
                penalty.visibility = View.GONE
                contactsView.visibility = View.VISIBLE
                // Slots map to list indices 0 to 3. A missing or null entry makes its slot
                // INVISIBLE, keeping its space, so two contacts leave slots 2 and 3 invisible.
                // Entries past index 3 are never shown.
                val cell0 = binding.firstContact as DayCellBinding
                (cell0.contentLayout as LinearLayout).visibility = if (contacts.getOrNull(0) == null) View.INVISIBLE else View.VISIBLE
                val cell1 = binding.secondContact as DayCellBinding
                (cell1.contentLayout as LinearLayout).visibility = if (contacts.getOrNull(1) == null) View.INVISIBLE else View.VISIBLE
                val cell2 = binding.thirdContact as DayCellBinding
                (cell2.contentLayout as LinearLayout).visibility = if (contacts.getOrNull(2) == null) View.INVISIBLE else View.VISIBLE
                val cell3 = binding.fourthContact as DayCellBinding
                (cell3.contentLayout as LinearLayout).visibility = if (contacts.getOrNull(3) == null) View.INVISIBLE else View.VISIBLE
                // Only non-null entries are bound, each cast to AppItem; a slot left invisible
                // keeps whatever it showed before.
                contacts.getOrNull(0)?.let { bindContactSlot(cell0, it as AppItem) }
                contacts.getOrNull(1)?.let { bindContactSlot(cell1, it as AppItem) }
                contacts.getOrNull(2)?.let { bindContactSlot(cell2, it as AppItem) }
                contacts.getOrNull(3)?.let { bindContactSlot(cell3, it as AppItem) }

                (binding.card as CardView).setOnClickListener(
                    ItemClickListener(7, model, onAction, this)
                )
                // Click actions are attached to all four slots, including invisible ones, each
                // with its slot index.
                setOnClickAction((cell0.contentLayout as LinearLayout), ItemClickAction(model, onAction, this, item, 0))
                setOnClickAction((cell1.contentLayout as LinearLayout), ItemClickAction(model, onAction, this, item, 1))
                setOnClickAction((cell2.contentLayout as LinearLayout), ItemClickAction(model, onAction, this, item, 2))
                setOnClickAction((cell3.contentLayout as LinearLayout), ItemClickAction(model, onAction, this, item, 3))
            }
        }

        // The prompt's action, code 22, is attached on every bind whatever the permission state.
        setOnClickAction(permissionRequired, ActionRunner(22, this))
        val editOverlay = binding.editOverlay
        editOverlay.visibility = if (model.editMode) View.VISIBLE else View.GONE
        // The edit overlay shows only in edit mode, and its action carries code 8.
        setOnClickAction(editOverlay, AdAction(8, onAction, this, model))
    }

    companion object {
        /**
         * Fills one slot with the name text, then either initials or a photo; displayName must be
         * non-null, since the initials step asserts it with !!.
         */
        @JvmStatic
        fun bindContactSlot(cell: DayCellBinding, contact: AppItem) {
            (cell.nameView as TvRobotoMedium).setText(contact.displayName)
            // initials from the first letters of up to two name parts
            val initials = buildString {
                // Splits on single spaces, so runs of spaces yield empty parts that are skipped:
                // "x  y z" gives parts x, empty, y, z and initials "xy".
                for (part in contact.displayName!!.split(" ")) {
                    if (part.isNotEmpty()) append(part[0])
                    // The check runs after appending, so the loop stops as soon as two letters are
                    // collected, and a one-word name gives one letter.
                    if (length == 2) break
                }
            }
            val avatar = cell.avatar as ImageView
            val initialsView = cell.initialsView as TvRobotoMedium
            // A null or empty photoUri shows initials and hides the avatar; any other value is
            // loaded by Glide into the avatar with default request options.
            when (val photoUri = contact.photoUri) {
                null, "" -> {
                    initialsView.visibility = View.VISIBLE
                    initialsView.text = initials
                    avatar.visibility = View.GONE
                }
                else -> {
                    initialsView.visibility = View.GONE
                    avatar.visibility = View.VISIBLE
                    Glide.with((cell.root as LinearLayout).context)
                        .`as`(Drawable::class.java)
                        .load(photoUri)
                        .apply(RequestOptions())
                        .into(avatar)
                }
            }
        }
    }

    /**
     * Opens the dialer prefilled with the number, and null or empty input does nothing; fromParts
     * builds a tel URI and encodes the number.
     */
    fun dial(phone: String?) {
        if (phone == null || phone.isEmpty()) {
            return
        }
        // Exceptions from startActivity, such as no app handling ACTION_DIAL, are printed and not
        // rethrown.
        try {
            itemView.context.startActivity(
                Intent(
                    Intent.ACTION_DIAL,
                    Uri.fromParts("tel", phone, null)
                )
            )
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }
    }
}
