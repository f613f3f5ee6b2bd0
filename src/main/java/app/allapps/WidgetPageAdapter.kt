/*
 * Feeds one RecyclerView list whose layouts and binding depend on an integer mode fixed at
 * construction. Mode 0 shows app rows with an icon or initials, mode 1 hands rows to
 * BindableViewHolder, mode 2 edits an ordered widget list split by a spanCount -1 divider, and
 * mode 3 draws WidgetModel cards such as suggestions, battery, weather, calendar, contacts and
 * clock. getItemViewType turns each item into a view type, onCreateViewHolder builds a holder for
 * that mode and type, and onBindViewHolder fills it. moveItemAndSave and reinsertItem reorder the
 * shared items list in place, while host and extra hold objects whose expected type depends on the
 * mode.
 */
package app.allapps

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import com.android.launcher3.AppInfo
import com.android.launcher3.Launcher
import com.android.launcher3.R
import com.android.launcher3.util.textview.TvRobotoBold
import com.android.launcher3.util.textview.TvRobotoLight
import com.android.launcher3.util.textview.TvRobotoMedium
import com.android.launcher3.util.textview.TvRobotoRegular
import com.android.launcher3.util.textview.TvSettingRobotoBold
import com.android.launcher3.weatherapp.WeatherDetailActivity
import com.android.launcher3.weatherapp.locationaddress.Constants
import com.android.launcher3.weatherapp.modelcustom.LastWeatherData
import com.android.launcher3.widgetcustom.recyclerviewhelper.WidgetSettingActivity
import com.android.launcher3.widgetpage.view.IosStyleClockView
import com.android.launcher3.widgetpage.view.SmallMonthView
import com.bumptech.glide.Glide
import java.text.DateFormatSymbols
import java.text.NumberFormat
import java.util.Collections
import java.util.Locale
import org.joda.time.DateTime
import app.ads.AdAction
import applibrary.AppViewHolder
import applibrary.BindableViewHolder
import applibrary.LabelViewHolder
import apps.AppItem
import ui.binding.ActionRowBinding
import ui.binding.CalendarItemBinding
import ui.binding.ClockWidgetBinding
import ui.binding.DayCellBinding
import ui.binding.LoadingCardBinding
import ui.binding.NativeAdBinding
import ui.binding.PairPanelBinding
import ui.binding.WeatherDetailBinding
import ui.binding.WeatherSquareBinding
import app.calendar.CalendarUtils
import kotlin.Function2
import callbacks.EditModeCallback
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import app.widget.DateIconDrawable
import app.dialogs.ItemClickListener
import kotlin.NoWhenBranchMatchedException as InitializationException
import app.weather.widget.AlertViewHolder
import app.weather.widget.CalendarEventMediumViewHolder
import app.weather.widget.CalendarEventSquareViewHolder
import app.weather.widget.ContainerViewHolder
import app.weather.widget.DailyViewHolder
import app.weather.widget.FavoriteContactMediumViewHolder
import app.weather.widget.ForecastLongClickListener
import app.weather.widget.ForecastViewHolder
import app.weather.widget.HourlyViewHolder
import app.weather.widget.WeatherMediumViewHolder
import app.weather.widget.WeekViewHolder
import app.weather.widget.YahooWeatherAction
import app.weather.widget.YahooWeatherViewHolder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import app.locale.LocaleUtils
import app.widget.model.BatteryItem
import app.widget.model.BatterySquareItem
import app.widget.model.CalendarEventMediumItem
import app.widget.model.CalendarEventSquareItem
import app.widget.model.CalendarSquareItem
import app.widget.model.ClockSquareItem
import app.widget.model.EditItem
import app.widget.model.FavoriteContactMediumItem
import app.widget.model.SuggestionItem
import app.widget.model.WeatherMediumItem
import app.widget.model.WeatherSquareItem
import app.widget.model.WidgetModel
import nested.NestedAppAdapter
import app.prefs.LauncherPrefs
import app.ads2.StringUtils
import app.theme3.ThemeHelper
import app.ui5.ViewAnimations.setOnClickAction
import app.ui5.ViewAnimations.startWobble
import app.ui5.ViewAnimations.stopWobble
import app.dispatch.ThemeUtils
import app.helpers.Preconditions
import launcher.wallpaper.FeatureUtils
import launcher.wallpaper.GlassBorderDrawable
import app.widgets.ClickHandler
import app.widgets.DragTouchListener
import app.widgets.MoveClickListener
import app.widgets.WidgetItem
import app.widgets.LabelViewHolder as WidgetLabelViewHolder
import app.widgets.WidgetViewHolder

/**
 * Every override branches on mode first, so a new mode needs a case in getItemCount,
 * getItemViewType, onCreateViewHolder and onBindViewHolder. A mode without its own case reaches
 * the WidgetModel card code in onCreateViewHolder and onBindViewHolder, but getItemViewType gives
 * it RecyclerView's default 0.
 */
class WidgetPageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Selects the behaviour of every override: 0 for app rows from the Launcher constructor, 2 for
     * the widget settings screen, and 1, 3 or any other value only through the four-argument
     * constructor. It is a val, so a given adapter never changes mode; a different kind of list
     * needs a new adapter.
     */
    @JvmField val mode: Int
    /**
     * Backing list shared by binding and by the reorder methods, which change it in place. It
     * stays null after the WidgetSettingActivity constructor until a caller assigns it. Only
     * getItemCount in mode 2 accepts null; every other read uses !! and throws. The element type
     * differs per mode: AppItem in mode 0, AppInfo in mode 1, WidgetItem in mode 2 and WidgetModel
     * in mode 3, each cast without a check.
     */
    @JvmField var items: MutableList<Any?>? = null
    /**
     * Untyped slot whose content depends on the mode. The Launcher constructor stores a
     * LayoutInflater here, which onCreateViewHolder casts in mode 0. In card mode,
     * onBindViewHolder casts it to EditModeCallback when it binds a ContainerViewHolder. A value
     * of another type fails with ClassCastException at that cast, not at construction.
     */
    @JvmField var extra: Any? = null
    /**
     * Owner object that is always read by cast: a Launcher for Glide in mode 0, a
     * WidgetSettingActivity for the date icon in mode 2, and in card mode a Function2 that the
     * card click and settings actions receive.
     */
    @JvmField val host: Any?

    // APP MODE
    constructor(host: Launcher, items: ArrayList<Any?>) {
        // The themed wrapper below is used when ThemeHelper.themeEnabled is set and bit 4 of
        // savedTheme is on. With savedTheme 5 (binary 101), host is wrapped in the style at
        // themeStylesDefault[themeIndex]. With savedTheme 2 (binary 010), host is used as it is.
        this.mode = 0
        this.host = host
        this.items = items
        // The inflater is kept in extra so that mode 0 rows are inflated against the context
        // chosen here. The theme is captured at construction, so rows inflated later keep using
        // this context unless a caller replaces extra.
        extra = LayoutInflater.from(
            if (ThemeHelper.themeEnabled && (ThemeHelper.savedTheme and 4) != 0) {
                ContextThemeWrapper(
                    host, ThemeHelper.themeStylesDefault[ThemeHelper.themeIndex]
                )
            } else {
                host
            }
        )
        // Reads the verticalDrawerLayout preference through the delegate at
        // LauncherPrefs.propertyDelegates[11]. Each branch resolves two colour attributes, each
        // against either host or a themed wrapper, and then calls ThemeUtils.refreshTheme on host.
        if ((ThemeUtils.getPrefs(host) as LauncherPrefs).verticalDrawerLayout.getValue(LauncherPrefs.propertyDelegates[11])) {
            ThemeUtils.getAttrColor(
                if (ThemeHelper.themeEnabled && (ThemeHelper.savedTheme and 4) != 0) {
                    ContextThemeWrapper(
                        host, ThemeHelper.themeStylesDefault[ThemeHelper.themeIndex]
                    )
                } else {
                    host
                }, 2130968628
            )
            // This lookup tests bit 16 of savedTheme instead of bit 4. With savedTheme 4, the
            // first lookup uses the themed wrapper and this one uses host itself.
            ThemeUtils.getAttrColor(
                if (ThemeHelper.themeEnabled && (ThemeHelper.savedTheme and 16) != 0) {
                    ContextThemeWrapper(
                        host, ThemeHelper.themeStylesDefault[ThemeHelper.themeIndex]
                    )
                } else {
                    host
                }, 2130968629
            )
            ThemeUtils.refreshTheme(host)
            ThemeUtils.refreshTheme(host)
        } else {
            ThemeUtils.getAttrColor(
                if (ThemeHelper.themeEnabled && (ThemeHelper.savedTheme and 4) != 0) {
                    ContextThemeWrapper(
                        host, ThemeHelper.themeStylesDefault[ThemeHelper.themeIndex]
                    )
                } else {
                    host
                }, 2130968628
            )
            ThemeUtils.getAttrColor(
                if (ThemeHelper.themeEnabled && (ThemeHelper.savedTheme and 16) != 0) {
                    ContextThemeWrapper(
                        host, ThemeHelper.themeStylesDefault[ThemeHelper.themeIndex]
                    )
                } else {
                    host
                }, 2130968629
            )
            ThemeUtils.refreshTheme(host)
            ThemeUtils.refreshTheme(host)
        }
    }

    // WIDGET SETTING MODE
    constructor(host: WidgetSettingActivity) {
        // Widget settings mode (2). items is left null, so getItemCount reports 0 and nothing is
        // drawn until a caller assigns items. extra also stays null, because mode 2 inflates from
        // parent.context.
        this.mode = 2
        this.host = host
    }

    constructor(
        items: MutableList<Any?>,
        extra: Any?,
        host: Any?,
        mode: Int
    ) {
        // Generic constructor that takes any mode. The caller must pass host and extra of the
        // types the chosen mode later casts them to: for mode 3 cards, a Function2 host and an
        // EditModeCallback extra.
        this.mode = mode
        this.items = items
        this.extra = extra
        this.host = host
    }
    //region BIND APP ITEM

    // --- APP: bind ---
    private fun bindAppItem(rawHolder: RecyclerView.ViewHolder, position: Int) {
        // Used in mode 0 only. The holder must come from the mode 0 branch of onCreateViewHolder
        // and the item at position must be an AppItem; either cast throws otherwise.
        val holder = rawHolder as AppItemViewHolder
        val app = items!![position] as AppItem

        holder.title.text = app.label
        // Builds up to two initials from the label split on single spaces, skipping the empty
        // pieces left by leading or repeated spaces. "Photo Editor Pro" gives "PE", " Maps" splits
        // into "" and "Maps" and gives "M", and an empty label gives an empty string. The initials
        // are shown only when the app has no icon.
        val words = app.label.split(" ")
        val letters = StringBuilder()
        for (w in words) {
            if (w.isNotEmpty()) letters.append(w[0])
            if (letters.length == 2) break
        }

        // The icon and both views are read once into locals. Exactly one of the two views is left
        // visible when the method ends.
        val icon = app.icon
        val labelView = holder.iconText
        val imgView = holder.iconImage

        // With an icon, Glide loads it into the image view and the initials view is hidden.
        // Without one, the initials are shown and the image view is GONE. Each branch sets both
        // visibilities because a recycled holder may still be showing the other state.
        if (icon != null) {
            imgView.visibility = View.VISIBLE
            labelView.visibility = View.GONE

            // Glide is scoped to the Launcher passed as host, so its requests follow that
            // activity's lifecycle. A host of another type makes this cast throw.
            val launcher = host as Launcher
            val glideRequest = Glide.with(launcher).load(app.icon)
            glideRequest.apply(RequestOptions()).into(imgView)
        } else {
            labelView.text = letters
            imgView.visibility = View.GONE
            labelView.visibility = View.VISIBLE
        }

        // Each of the three targets gets its own AppItemClickListener holding this adapter, the
        // app and a distinct code: 0 for the icon area, 1 for the open button and 2 for the detail
        // button. New listeners are created on every bind and replace those set for a recycled
        // holder's previous item.
        holder.iconLayout.setOnClickListener(AppItemClickListener(this, app, 0))

        holder.openButton.setOnClickListener(AppItemClickListener(this, app, 1))

        holder.detailButton.setOnClickListener(AppItemClickListener(this, app, 2))

    }

    //endregion

    //region BIND WIDGET ITEM
    private fun bindWidgetItem(holder: RecyclerView.ViewHolder, position: Int) {
        // View type 1 marks a normal widget row and 2 the divider whose spanCount is -1, as set in
        // getItemViewType. Only type 1 rows get an icon, listeners and the active or inactive
        // state; the divider only shows its label.
        if (getItemViewType(position) == 1) {
            (holder as WidgetViewHolder).label.text = (items!![position] as WidgetItem).label
            // Items with spanCount 5 (the month) get a generated DateIconDrawable instead of their stored
            // icon. dp5 serves as both the text size and the corner radius; at density 3 that is
            // 15 px. RoundRectShape takes eight values, an x and a y radius for each of the four
            // corners, and the null inset leaves the shape filled.
            if ((items!![position] as WidgetItem).spanCount == 5) {
                // The default DateIconDrawable configuration is changed field by field: text size,
                // the rounded shape, a text colour parsed from the hex string, and the format
                // pattern "EEE" handed to the drawable.
                val config = DateIconDrawable.createDefaultConfig()
                val textColor = Color.parseColor("#EFEFEF")
                val activity = host as WidgetSettingActivity
                // dpToPx uses the settings activity as its context, so host must be the
                // WidgetSettingActivity in mode 2.
                val dp5 = ThemeUtils.dpToPx(activity, 5)

                config.textSize = dp5.toFloat()
                val radius = dp5.toFloat()
                config.shape = RoundRectShape(
                    floatArrayOf(
                        radius,
                        radius,
                        radius,
                        radius,
                        radius,
                        radius,
                        radius,
                        radius
                    ), null, null
                )
                config.textColor = textColor
                config.format = "EEE"
                val dateIcon = DateIconDrawable(activity, config)
                (holder as WidgetViewHolder).icon.setImageDrawable(dateIcon)
            } else {
                // Other rows load their stored Drawable through Glide bound to the row view, using
                // the AUTOMATIC disk cache strategy. Loading into the same ImageView replaces any
                // request left from the holder's previous item.
                val requestManagerItem = Glide.with(holder.itemView)
                val drawableItem: Drawable = (items!![position] as WidgetItem).icon
                val requestBuilderItem = requestManagerItem.`as`(Drawable::class.java).load(drawableItem)

                val glideRequestItem = requestBuilderItem
                val strategy = DiskCacheStrategy.AUTOMATIC
                val optionsItem = RequestOptions().diskCacheStrategy(strategy)

                glideRequestItem.apply(optionsItem).into((holder as WidgetViewHolder).icon)
            }
            (holder as WidgetViewHolder).dragHandle.setOnTouchListener(DragTouchListener(this, holder))
            (holder as WidgetViewHolder).actionButton.setOnClickListener(MoveClickListener(this, holder))
            // The drag handle gets a DragTouchListener and the action button a MoveClickListener.
            // Rows above the divider then show the handle and one action icon; rows below lose the
            // handle and show the other icon. With items [header, A, B, divider, C],
            // findEditStartIndex returns 3, so A and B at 1 and 2 are draggable and C at 4 is not.
            // With no divider the index is 0, so no row is draggable.
            if (position < findEditStartIndex()) {
                (holder as WidgetViewHolder).actionIcon.setImageResource(2131231082)
                (holder as WidgetViewHolder).dragHandle.visibility = View.VISIBLE
            } else {
                (holder as WidgetViewHolder).actionIcon.setImageResource(2131230983)
                (holder as WidgetViewHolder).dragHandle.visibility = View.GONE
            }
        } else {
            (holder as WidgetLabelViewHolder).label.text = (items!![position] as WidgetItem).label
        }
    }

    /**
     * Returns the index of the first item whose spanCount is -1, scanning from index 1, so an item
     * at index 0 is never taken as the divider. If none is found, or the list has fewer than two
     * items, it returns 0. Callers test position < index, so 0 puts every row below the divider.
     * Each visited item is cast to WidgetItem.
     */
    fun findEditStartIndex(): Int {
        for (i in 1 until items!!.size) {
            if ((items!![i] as WidgetItem).spanCount == -1) {
                return i
            }
        }
        return 0
    }

    /**
     * Swaps two entries, notifies RecyclerView, then stores the resulting order in the default
     * shared preferences under com.android.launcher3.KEY_WIDGET_ITEM.
     */
    fun moveItemAndSave(context: Context, fromPosition: Int, toPosition: Int) {
        val list = items!!
        // Positions out of range skip the swap, but the current order is still saved below.
        // notifyItemMoved describes a single move, and a swap matches it for neighbouring
        // positions, as when a drag reports one step at a time. Swapping 1 and 2 in [A, B, C]
        // gives [A, C, B], the same as moving B down by one.
        if (fromPosition >= 0 && fromPosition < list.size && toPosition >= 0 && toPosition < list.size) {
            Collections.swap(list, fromPosition, toPosition)
            notifyItemMoved(fromPosition, toPosition)
        }
        // The preference values below are read but not used
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        prefs.getInt("com.android.launcher3.THEME", 0)
        val uiMode = context.resources.configuration.uiMode
        val defValue =
            if ((uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) 2 else 1
        prefs.getInt("com.android.launcher3.FORCE_DAY_NIGHT", defValue)
        prefs.getBoolean("com.android.launcher3.SHOW_INTRO_COMPLETED", true)
        prefs.getBoolean("com.android.launcher3.SHOW_BLUR_EFFECT_WARNING", true)
        prefs.getBoolean("com.android.launcher3.SHOW_RATE", false)
        prefs.getBoolean("com.android.launcher3.RATE_USER_DONE", false)
        prefs.getLong("com.android.launcher3.RATE_USER_REMIND_LATER_TIME", 0L)
        prefs.getString("com.android.launcher3.KEY_WIDGET_ITEM", null)
        // Each element is cast to WidgetModel and reduced to its viewType, and entries whose
        // viewType is -1 are dropped. View types [-1, 0, 3, 5] become [0, 3, 5].
        val widgetList = list.map { (it as WidgetModel).viewType }
        val filteredList = widgetList.filter { viewType -> viewType != -1 }
        val gson = Gson()
        val sharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(context)
        sharedPreferences.getInt("com.android.launcher3.THEME", 0)
        val uiMode1 = context.resources.configuration.uiMode
        val defValue1 =
            if ((uiMode1 and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) 2 else 1
        sharedPreferences.getInt("com.android.launcher3.FORCE_DAY_NIGHT", defValue1)
        sharedPreferences.getBoolean("com.android.launcher3.SHOW_INTRO_COMPLETED", true)
        sharedPreferences.getBoolean("com.android.launcher3.SHOW_BLUR_EFFECT_WARNING", true)
        sharedPreferences.getBoolean("com.android.launcher3.SHOW_RATE", false)
        sharedPreferences.getBoolean("com.android.launcher3.RATE_USER_DONE", false)
        sharedPreferences.getLong("com.android.launcher3.RATE_USER_REMIND_LATER_TIME", 0L)
        sharedPreferences.getString("com.android.launcher3.KEY_WIDGET_ITEM", null)
        // Saves the view types of the remaining widgets, in order, as JSON
        val jsonString = gson.toJson(filteredList)

        // Gson writes the Int list as a JSON array such as [0,3,5]. putString replaces any earlier
        // value under the same key. apply() updates the in-memory preferences at once and writes
        // to disk asynchronously, so it does not block the calling thread.
        sharedPreferences.edit().putString("com.android.launcher3.KEY_WIDGET_ITEM", jsonString)
            .apply()
    }

    /**
     * Moves the item at fromPos to toPos by removing it and inserting a new WidgetItem. Only
     * label, icon and spanCount are copied from the original into the new object.
     */
    fun reinsertItem(holder: RecyclerView.ViewHolder, fromPos: Int, toPos: Int) {
        val originalItem = items!![fromPos] as WidgetItem
        val newItem = WidgetItem()
        newItem.label = originalItem.label
        newItem.icon = originalItem.icon
        newItem.spanCount = originalItem.spanCount

        // toPos indexes the list after the removal, which matches what notifyItemMoved expects.
        // Moving from 1 to 3 in [A, B, C, D] removes B to get [A, C, D], then inserts at 3 to get
        // [A, C, D, B]. toPos can be at most the original last index; a larger value makes add
        // throw.
        items!!.removeAt(fromPos)
        items!!.add(toPos, newItem)
        notifyItemMoved(fromPos, toPos)
        // Only the moved holder is refreshed here, from its new position and a divider index
        // recomputed after the move; other rows keep their state until they are rebound. With the
        // divider at 3, moving a row from 4 to 1 pushes the divider to 4, and since 1 < 4 the row
        // becomes draggable.
        if (holder is WidgetViewHolder) {
            if (toPos < findEditStartIndex()) {
                (holder as WidgetViewHolder).actionIcon.setImageResource(2131231082)
                (holder as WidgetViewHolder).dragHandle.visibility = View.VISIBLE
            } else {
                (holder as WidgetViewHolder).actionIcon.setImageResource(2131230983)
                (holder as WidgetViewHolder).dragHandle.visibility = View.GONE
            }
        }
    }


    //endregion
    override fun getItemCount(): Int {
        // Modes 0, 1, 3 and any other value read items with !!, so the list must be set before
        // RecyclerView first asks for a count. Only mode 2 treats a null list as empty.
        return when (mode) {
            0 -> this@WidgetPageAdapter.items!!.size
            1 -> this@WidgetPageAdapter.items!!.size
            2 -> {
                val list = items
                if (list == null) 0 else list.size
            }
            else -> items!!.size
        }
    }

    /**
     * Maps a position to a view type per mode. Mode 1 returns 0 for AppInfo with a sectionName and
     * 1 otherwise. Mode 2 returns 2 for the spanCount -1 divider and 1 otherwise. Mode 3 picks a
     * number by the class of WidgetModel.item. Mode 0 and unlisted modes get RecyclerView's
     * default 0. These numbers must agree with the branches in onCreateViewHolder and
     * createTypedViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (mode) {
            1 -> {
                val item = items!![position]
                val appInfo = item as AppInfo
                return if (appInfo.sectionName != null) 0 else 1
            }

            2 -> {
                val item = items!![position]
                val widgetItem = item as WidgetItem
                return if (widgetItem.spanCount == -1) 2 else 1
            }
            // Each item class has a fixed number that createTypedViewHolder switches on; 9 is not
            // assigned. An item of any other class throws the exception imported as
            // InitializationException (kotlin.NoWhenBranchMatchedException). A new item class
            // therefore needs a branch here and one in createTypedViewHolder.
            3 ->{
                val item = (items!![position]) as WidgetModel
                when (item.item) {
                    is EditItem -> -1
                    is SuggestionItem -> 0
                    is BatteryItem -> 1
                    is BatterySquareItem -> 2
                    is WeatherSquareItem -> 3
                    is WeatherMediumItem -> 4
                    is CalendarSquareItem -> 5
                    is CalendarEventSquareItem -> 6
                    is CalendarEventMediumItem -> 7
                    is FavoriteContactMediumItem -> 8
                    is ClockSquareItem -> 10
                    else -> throw InitializationException()
                }
            }
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Modes 0 and 2 bind through the private helpers above. Mode 1 lets the holder bind itself
        // from the position. Every other mode runs the card code below.
        when (mode) {
            0 -> bindAppItem(holder, position)
            // Mode 1 holders were created with this adapter and receive only the position, so they
            // look up their own item.
            1 -> (holder as BindableViewHolder).bind(position)
            2 -> bindWidgetItem(holder, position)
            else -> {
                // Card binding. The holder is tested against each holder class with separate if
                // statements. After them, a shared tail adds the glass border and the wobble to
                // any holder. Each card casts item.item to the class its view type was chosen
                // from, so a mismatched item throws ClassCastException.
                val list = items!!
                val item = list[position] as WidgetModel

                // Edit-mode header row. When item.editMode is set the row becomes INVISIBLE, which
                // keeps its space in the layout; otherwise it is VISIBLE.
                if (holder is ContainerViewHolder) {
                    val callback = extra as EditModeCallback
                    Log.d("BANG", "Bind EditViewHolder")
                    if (item.editMode) {
                        (holder as ContainerViewHolder).itemView.visibility = View.INVISIBLE
                    } else {
                        (holder as ContainerViewHolder).itemView.visibility = View.VISIBLE
                    }

                    // Dark styling uses the same test as the constructor: themeEnabled and bit 4
                    // of savedTheme. Text and card colours come from one fixed pair of colour
                    // resources for each state.
                    val isDarkMode =
                        ThemeHelper.themeEnabled && (ThemeHelper.savedTheme and 4) != 0
                    val binding = (holder as ContainerViewHolder).binding


                    val textColor: Int
                    if (isDarkMode) {
                        textColor = ContextCompat.getColor(
                            (holder as ContainerViewHolder).itemView.context, 2131099678
                        )
                        (binding.firstView as TvSettingRobotoBold).setTextColor(textColor)
                        val cardBackgroundColor = (holder as ContainerViewHolder).itemView
                            .context.getColor(2131099839)
                        (binding.secondView as CardView).setCardBackgroundColor(cardBackgroundColor)
                    } else {
                        textColor = ContextCompat.getColor(
                            (holder as ContainerViewHolder).itemView.context, 2131099683
                        )
                        (binding.firstView as TvSettingRobotoBold).setTextColor(textColor)
                        val cardBackgroundColor = (holder as ContainerViewHolder).itemView
                            .context.getColor(2131100672)
                        (binding.secondView as CardView).setCardBackgroundColor(cardBackgroundColor)
                    }

                    val context = (holder as ContainerViewHolder).itemView.context
                    // When blur is supported, the card's blurred background is requested with 15
                    // dp converted to pixels, for example 41.25 at density 2.75. Only if
                    // applyBlurBackground returns true is the card colour set to transparent;
                    // otherwise the solid colour set above stays. The edit text then gets a
                    // ClickHandler with code 1 and the EditModeCallback from extra.
                    if (FeatureUtils.isBlurSupported(context)) {
                        val launcher = Launcher.getLauncher(context)
                        val density = context.resources.displayMetrics.density

                        if (FeatureUtils.applyBlurBackground(
                                launcher, binding.secondView as CardView, density * 15f, isDarkMode
                            )
                        ) (binding.secondView as CardView).setCardBackgroundColor(Color.TRANSPARENT)
                    }

                    (binding.firstView as TvSettingRobotoBold).setOnClickListener(
                        ClickHandler(1, callback)
                    )
                }
                // Suggestion card (view type 0). host must be a Function2, which the click and
                // settings listeners receive. Card colour, setting icon background and title
                // colour switch on the same dark-mode test.
                if (holder is AlertViewHolder) {
                    val actionCallback = host as Function2<Any?, Any?, Any?>
                    Log.d("BANG", "Bind SuggestionViewHolder")
                    val isDarkMode =
                        ThemeHelper.themeEnabled && (ThemeHelper.savedTheme and 4) != 0
                    val binding = (holder as AlertViewHolder).binding

                    val textColor: Int
                    val backgroundColor: Int
                    if (isDarkMode) {
                        backgroundColor = ContextCompat.getColor(
                            (holder as AlertViewHolder).itemView.context, 2131099839
                        )
                        (binding.container as CardView).setCardBackgroundColor(backgroundColor)

                        binding.settingIcon.setBackgroundResource(2131230934)

                        textColor = ContextCompat.getColor(
                            (holder as AlertViewHolder).itemView.context, 2131099678
                        )
                        binding.title.setTextColor(textColor)
                    } else {
                        backgroundColor = ContextCompat.getColor(
                            (holder as AlertViewHolder).itemView.context, 2131100672
                        )
                        (binding.container as CardView).setCardBackgroundColor(backgroundColor)

                        binding.settingIcon.setBackgroundResource(2131230933)

                        textColor = ContextCompat.getColor(
                            (holder as AlertViewHolder).itemView.context, 2131099839
                        )
                        binding.title.setTextColor(textColor)
                    }

                    // The title view is hidden when item.title is empty. Its text is set in both
                    // cases, so a recycled holder never keeps the previous card's title; the other
                    // cards follow the same pattern.
                    binding.title.visibility =
                        if (item.title.isNotEmpty()) View.VISIBLE else View.GONE
                    binding.title.text = item.title

                    val suggestionItem = item.item as SuggestionItem
                    val launcher = Launcher.getLauncher((holder as AlertViewHolder).itemView.context)

                    // With item.showPreview, taps go to an ItemClickListener with code 8 that
                    // reports to the host callback. Otherwise the Launcher found from the view's
                    // context is the listener, which requires Launcher to implement
                    // View.OnClickListener.
                    val clickListener: View.OnClickListener = if (item.showPreview) {
                        (ItemClickListener(8, actionCallback, holder, item))
                    } else {
                        Launcher.getLauncher((holder as AlertViewHolder).itemView.context)
                    }
                    // At most eight apps are passed on. A list of 11 yields its first 8 through
                    // subList, a view backed by suggestionItem.appsInfo; a list of 8 or fewer is
                    // passed as it is.
                    val appsInfo =
                        if (suggestionItem.appsInfo.size > 8) suggestionItem.appsInfo.subList(
                            0, 8
                        ) else suggestionItem.appsInfo

                    // A new NestedAppAdapter is built and installed on every bind. It gets the
                    // launcher, the listener chosen above, the trimmed list and item.editMode.
                    val nestedAppAdapter =
                        NestedAppAdapter(
                            launcher,
                            clickListener, appsInfo, item.editMode
                        )

                    (binding.content as RecyclerView).adapter = nestedAppAdapter
                    // The settings button shows only in edit mode. Its AdAction, with code 9, the
                    // host callback, the holder and the item, is installed through
                    // ViewAnimations.setOnClickAction.
                    binding.settingButton.visibility = if (item.editMode) View.VISIBLE else View.GONE

                    setOnClickAction(binding.settingButton,
                        AdAction(
                            9, actionCallback, holder, item
                        )
                    )
                }
                // Battery card for BatteryItem (view type 1). It sets colours and icons for the
                // dark-mode state, formats the percentage, picks a progress bar, and shows the
                // charging icon only while charging. Taps report code 2 and the settings button
                // reports code 3.
                if (holder is HourlyViewHolder) {
                    val actionCallback = host as Function2<Any?, Any?, Any?>
                    val batteryModel = item.item as BatteryItem
                    // The percent value goes unchanged to both progress bars and is divided by 100
                    // only for the text. isCharging only toggles the charging icon.
                    val batteryPercent = batteryModel.batteryPercent
                    val isCharging = batteryModel.charging

                    Log.d(
                        "BANG",
                        "Bind BatterySquareViewHolder - percent = $batteryPercent - isCharging = $isCharging"
                    )
                    val isDarkMode =
                        ThemeHelper.themeEnabled && (ThemeHelper.savedTheme and 4) != 0
                    val binding = (holder as HourlyViewHolder).binding

                    val textColor: Int
                    val viewBgColor: Int
                    if (isDarkMode) {
                        textColor = ContextCompat.getColor(
                            (holder as HourlyViewHolder).itemView.context, 2131099678
                        )

                        viewBgColor = ContextCompat.getColor(
                            (holder as HourlyViewHolder).itemView.context, 2131099839
                        )
                        binding.container.setBackgroundColor(viewBgColor)

                        binding.batteryIcon.setImageResource(2131231073)
                        binding.chargingIcon.setImageResource(2131231042)

                        binding.settingIcon.setBackgroundResource(2131230934)
                    } else {
                        textColor = ContextCompat.getColor(
                            (holder as HourlyViewHolder).itemView.context, 2131099839
                        )

                        viewBgColor = ContextCompat.getColor(
                            (holder as HourlyViewHolder).itemView.context, 2131100672
                        )
                        binding.container.setBackgroundColor(viewBgColor)

                        binding.batteryIcon.setImageResource(2131231074)
                        binding.chargingIcon.setImageResource(2131231041)
                        binding.settingIcon.setBackgroundResource(2131230933)
                    }

                    // Set text colors
                    binding.title.setTextColor(textColor)
                    binding.percent.setTextColor(textColor)

                    // Battery percent text
                    val context = (holder as HourlyViewHolder).itemView.context
                    // The percentage is formatted with NumberFormat's percent style in the locale
                    // from LocaleUtils, after dividing by 100. A value of 45 becomes 0.45 and
                    // prints as "45%" in an English locale; other locales may place the sign or
                    // the spacing differently.
                    val locale: Locale? = LocaleUtils.getLocale(context)
                    val percentFormat = NumberFormat.getPercentInstance(locale)
                    val batteryPercentString = percentFormat.format(batteryPercent / 100.0)
                    (binding.percent).text = batteryPercentString

                    // Progress bars
                    val progressBarLow = (binding.lowProgressBar)
                    progressBarLow.progress = batteryPercent

                    val progressBarDefault = (binding.progressBar)
                    progressBarDefault.progress = batteryPercent

                    // Below 20 the low bar is shown and the default bar is made INVISIBLE. From 20
                    // up, the low bar is GONE and the default bar is VISIBLE. So 19 shows the low
                    // bar and 20 the default bar; both bars hold the same progress value whichever
                    // one is shown.
                    if (batteryPercent < 20) {
                        progressBarLow.visibility = View.VISIBLE
                        progressBarDefault.visibility = View.INVISIBLE
                    } else {
                        progressBarLow.visibility = View.GONE
                        progressBarDefault.visibility = View.VISIBLE
                    }

                    // Charge icon
                    binding.chargingIcon.visibility = if (isCharging) View.VISIBLE else View.GONE

                    // Title
                    binding.title.visibility =
                        if (item.title.isNotEmpty()) View.VISIBLE else View.GONE
                    binding.title.text = item.title
                    // Click action
                    binding.container.setOnClickListener(
                        ItemClickListener(
                            2,
                            item,
                            actionCallback,
                            holder
                        )
                    )

                    binding.settingButton.visibility = if (item.editMode) View.VISIBLE else View.GONE
                    setOnClickAction(binding.settingButton,
                        AdAction(
                            3, actionCallback, holder, item
                        )
                    )
                }
                // Square battery card for BatterySquareItem (view type 2). It runs the same steps
                // as the battery card above, but taps report code 1 and the settings button
                // reports code 2.
                if (holder is ForecastViewHolder) {
                    val actionCallback = host as Function2<Any?, Any?, Any?>
                    val batteryModel = item.item as BatterySquareItem
                    val batteryPercent = batteryModel.batteryPercent
                    val isCharging = batteryModel.charging

                    Log.d(
                        "BANG",
                        "Bind BatterySquareViewHolder - percent = $batteryPercent - isCharging = $isCharging"
                    )
                    val isDarkMode =
                        ThemeHelper.themeEnabled && (ThemeHelper.savedTheme and 4) != 0
                    val binding = (holder as ForecastViewHolder).binding

                    val textColor: Int
                    val viewBgColor: Int
                    if (isDarkMode) {
                        textColor = ContextCompat.getColor(
                            (holder as ForecastViewHolder).itemView.context, 2131099678
                        )

                        viewBgColor = ContextCompat.getColor(
                            (holder as ForecastViewHolder).itemView.context, 2131099839
                        )
                        binding.container.setBackgroundColor(viewBgColor)

                        binding.batteryIcon.setImageResource(2131231073)
                        binding.chargingIcon.setImageResource(2131231042)

                        binding.settingIcon.setBackgroundResource(2131230934)
                    } else {
                        textColor = ContextCompat.getColor(
                            (holder as ForecastViewHolder).itemView.context, 2131099839
                        )

                        viewBgColor = ContextCompat.getColor(
                            (holder as ForecastViewHolder).itemView.context, 2131100672
                        )
                        binding.container.setBackgroundColor(viewBgColor)

                        binding.batteryIcon.setImageResource(2131231074)
                        binding.chargingIcon.setImageResource(2131231041)
                        binding.settingIcon.setBackgroundResource(2131230933)
                    }

                    // Set text colors
                    binding.title.setTextColor(textColor)
                    binding.percent.setTextColor(textColor)

                    // Battery percent text
                    val context = (holder as ForecastViewHolder).itemView.context
                    val locale: Locale? = LocaleUtils.getLocale(context)
                    val percentFormat = NumberFormat.getPercentInstance(locale)
                    val batteryPercentString = percentFormat.format(batteryPercent / 100.0)
                    (binding.percent).text = batteryPercentString

                    // Progress bars
                    val progressBarLow = (binding.lowProgressBar)
                    progressBarLow.progress = batteryPercent

                    val progressBarDefault = (binding.progressBar)
                    progressBarDefault.progress = batteryPercent

                    if (batteryPercent < 20) {
                        progressBarLow.visibility = View.VISIBLE
                        progressBarDefault.visibility = View.INVISIBLE
                    } else {
                        progressBarLow.visibility = View.GONE
                        progressBarDefault.visibility = View.VISIBLE
                    }

                    // Charge icon
                    binding.chargingIcon.visibility = if (isCharging) View.VISIBLE else View.GONE

                    // Title
                    binding.title.visibility =
                        if (item.title.isNotEmpty()) View.VISIBLE else View.GONE
                    binding.title.text = item.title
                    // Click action
                    binding.container.setOnClickListener(
                        ItemClickListener(1, item, actionCallback, holder)
                    )

                    binding.settingButton.visibility = if (item.editMode) View.VISIBLE else View.GONE
                    setOnClickAction(binding.settingButton,
                        AdAction(
                            2, actionCallback, holder, item
                        )
                    )
                }
                // Square weather card for WeatherSquareItem (view type 3). It shows a no-data text
                // when location permission is missing. It then parses weatherModel.weatherData
                // from JSON and fills icon, background, place, temperature, description and
                // high/low. These come from the current conditions or from an hourly entry chosen
                // by weatherModel.currentTime.
                if (holder is YahooWeatherViewHolder) {
                    val actionCallback = host as Function2<Any?, Any?, Any?>
                    val weatherModel = item.item as WeatherSquareItem
                    val currentTime = weatherModel.currentTime
                    Log.d("BANG", "Bind WeatherSquareViewHolder - = $currentTime")
                    val isDarkMode =
                        ThemeHelper.themeEnabled && (ThemeHelper.savedTheme and 4) != 0
                    val binding = holder.binding

                    val textColor: Int
                    if (isDarkMode) {
                        (binding.settingIcon as ImageView).setBackgroundResource(2131230934)
                        textColor = ContextCompat.getColor(
                            (holder as YahooWeatherViewHolder).itemView.context, 2131099678
                        )
                        binding.title.setTextColor(textColor)
                    } else {
                        (binding.settingIcon as ImageView).setBackgroundResource(2131230933)
                        textColor = ContextCompat.getColor(
                            (holder as YahooWeatherViewHolder).itemView.context, 2131099839
                        )
                        binding.title.setTextColor(textColor)
                    }

                    binding.title.visibility =
                        if (item.title.isNotEmpty()) View.VISIBLE
                        else View.GONE
                    // weatherContent is hidden exactly when the no-data text is visible, so the
                    // two never show together. The JSON below is parsed whether or not permission
                    // is granted.
                    binding.title.text = item.title
                    (binding.noDataText as TvRobotoMedium).visibility =
                        if (ThemeUtils.hasLocationPermission((holder as YahooWeatherViewHolder).itemView.context)) View.GONE else View.VISIBLE
                    (binding.weatherContent as RelativeLayout).visibility =
                        if ((binding.noDataText as TvRobotoMedium).visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    // Any exception from parsing or from reading the parsed data lands in the
                    // catch below, which resets the card. That includes malformed JSON, a null
                    // field or an empty list.
                    try {
                        val weather =
                            Gson().fromJson(
                                weatherModel.weatherData,
                                LastWeatherData::class.java
                            )
                        val openWeatherModel = weather.openWeatherModel

                        // indexHourly ends at the last hourly entry whose start is not after
                        // currentTime. The start is stored in seconds and multiplied by 1000 to
                        // compare with milliseconds, and the loop stops at the first later entry.
                        // With entries at 10:00, 11:00 and 12:00 and currentTime at 11:30, it ends
                        // at 1. If currentTime is before the second entry, it stays 0.
                        var indexHourly = 0

                        for (i in openWeatherModel.hourly.indices) {
                            if (currentTime < 1000L * openWeatherModel.hourly[i].hour) {
                                break
                            } else {
                                indexHourly = i
                            }
                        }
                        // Index 0 uses the current conditions and daily[0]. A later index uses
                        // that hourly entry's weather and temperature, plus a daily entry chosen
                        // further down. The icon comes from the holder's iconProvider, with a
                        // fixed drawable when the weather list or its first element is null.
                        if (indexHourly == 0) {
                            val des = openWeatherModel.current.weather[0].description
                            val weatherIcon = if (openWeatherModel.current.weather != null && openWeatherModel.current.weather[0] != null) {
                                holder.iconProvider.getIcon(openWeatherModel.current.weather[0].icon)
                            } else {
                                2131231029
                            }

                            binding.weatherIcon.setImageResource(weatherIcon)
                            val iconName = openWeatherModel.current.weather[0].icon

                            // Both branches judge night from the current sunrise and sunset
                            // values. The widget background is then picked from the icon name and
                            // that night flag.
                            val night =
                                WeatherDetailActivity.isNight(
                                    openWeatherModel.current.sunrise.toLong(),
                                    openWeatherModel.current.sunset.toLong()
                                )
                            binding.background.setBackgroundResource(
                                holder.iconProvider.getWidgetBackground(
                                    iconName, night
                                )
                            )

                            (binding.location as TvRobotoMedium).text =
                                if (weather.city.isEmpty()) weather.subLocation else weather.city
                            (binding.temperature as TvRobotoLight).text =
                                String.format("%.0f%s", openWeatherModel.current.temp, Constants.TEMP)
                            // Temperatures are rounded with "%.0f" and followed by Constants.TEMP,
                            // so 21.6 prints as "22" plus that suffix; String.format uses the
                            // default locale. The high/low line formats the daily max and min the
                            // same way.
                            binding.description.text = ThemeUtils.capitalize(des)

                            (binding.highLow as TvRobotoRegular).text = String.format(
                                "H:%.0f%s L:%.0f%s",
                                openWeatherModel.daily[0].dailyTemp.max,
                                Constants.TEMP,
                                openWeatherModel.daily[0].dailyTemp.min,
                                Constants.TEMP
                            )
                        } else {
                            // When ThemeUtils.formatDateKey gives the same key for currentTime and
                            // for the first hourly entry, high and low are read from daily[0];
                            // when the keys differ, they are read from daily[1]. The daily list
                            // therefore needs at least two entries for the second case.
                            val dateCurrent = ThemeUtils.formatDateKey(currentTime)
                            val dateGMT = ThemeUtils.formatDateKey(1000L * openWeatherModel.hourly[0].hour)
                            val indexDaily: Int = if (dateCurrent == dateGMT) 0 else 1
                            val des = openWeatherModel.hourly[indexHourly].weather[0].description

                            val weatherIcon = if (openWeatherModel.hourly != null && openWeatherModel.hourly[indexHourly] != null &&
                                openWeatherModel.hourly[indexHourly].weather != null &&
                                openWeatherModel.hourly[indexHourly].weather[0] != null) {
                                holder.iconProvider.getIcon(openWeatherModel.hourly[indexHourly].weather[0].icon)
                            } else {
                                2131231029
                            }
                            binding.weatherIcon.setImageResource(weatherIcon)

                            val iconName = openWeatherModel.hourly[indexHourly].weather[0].icon
                            val night =
                                WeatherDetailActivity.isNight(
                                    openWeatherModel.current.sunrise.toLong(),
                                    openWeatherModel.current.sunset.toLong()
                                )
                            val background = holder.iconProvider.getWidgetBackground(
                                iconName,
                                night
                            )
                            binding.background.setBackgroundResource(background)

                            (binding.location as TvRobotoMedium).text =
                                if (weather.city.isEmpty()) weather.subLocation else weather.city
                            (binding.temperature as TvRobotoLight).text = String.format(
                                "%.0f%s",
                                openWeatherModel.hourly[indexHourly].temp,
                                Constants.TEMP
                            )
                            binding.description.text = ThemeUtils.capitalize(des)

                            (binding.highLow as TvRobotoRegular).text = String.format(
                                "H:%.0f%s L:%.0f%s",
                                openWeatherModel.daily[indexDaily].dailyTemp.max,
                                Constants.TEMP,
                                openWeatherModel.daily[indexDaily].dailyTemp.min,
                                Constants.TEMP
                            )
                        }
                    } catch (e: java.lang.Exception) {
                        // On failure, the icon falls back to the same fixed drawable used for
                        // missing weather and every text is cleared, so a recycled holder shows no
                        // stale values. The exception is only printed.
                        e.printStackTrace()
                        binding.weatherIcon.setImageResource(2131231029)
                        (binding.location as TvRobotoMedium).text = ""
                        (binding.temperature as TvRobotoLight).text = ""
                        binding.description.text = ""
                        (binding.highLow as TvRobotoRegular).text = ""
                    }
                    // The card background and the settings button each get a YahooWeatherAction.
                    // They are built through two constructors with the arguments in different
                    // orders: (item, callback, holder) for the background and (callback, holder,
                    // item) for the button.
                    setOnClickAction(binding.background,
                        YahooWeatherAction(
                            item, actionCallback, holder
                        )
                    )
                    binding.settingButton.visibility = if (item.editMode) View.VISIBLE else View.GONE

                    setOnClickAction(binding.settingButton,
                        YahooWeatherAction(
                            actionCallback, holder, item
                        )
                    )
                }

                // WeatherMediumViewHolder, CalendarEventSquareViewHolder,
                // CalendarEventMediumViewHolder and FavoriteContactMediumViewHolder bind
                // themselves from the item and the host, which must be a Function2.
                if (holder is WeatherMediumViewHolder) {
                    holder.bind(
                        item,
                        host as Function2<Any?, Any?, Any?>
                    )
                }
                // Month calendar card for CalendarSquareItem (view type 5). Colours follow the
                // dark-mode state, taps report code 5 and the settings button code 6. A
                // SmallMonthView is then set up for the model's year and month.
                if (holder is DailyViewHolder) {
                    val actionCallback = host as Function2<Any?, Any?, Any?>
                    val calendarModel = item.item as CalendarSquareItem
                    Log.d("BANG", "Bind CalendarSquareViewHolder")
                    val isDarkMode =
                        ThemeHelper.themeEnabled && (ThemeHelper.savedTheme and 4) != 0
                    val binding = (holder as DailyViewHolder).binding

                    val textColor: Int
                    if (isDarkMode) {
                        textColor = ContextCompat.getColor(
                            (holder as DailyViewHolder).itemView.context, 2131099678
                        )
                        (binding.container as ConstraintLayout).setBackgroundColor(
                            ContextCompat.getColor((holder as DailyViewHolder).itemView.context, 2131099861)
                        )
                        binding.settingIcon.setBackgroundResource(2131230934)
                    } else {
                        textColor = ContextCompat.getColor(
                            (holder as DailyViewHolder).itemView.context, 2131099839
                        )
                        (binding.container as ConstraintLayout).setBackgroundColor(
                            ContextCompat.getColor((holder as DailyViewHolder).itemView.context, 2131100668)
                        )
                        binding.settingIcon.setBackgroundResource(2131230933)
                    }

                    // Click listener
                    (binding.container as ConstraintLayout).setOnClickListener(
                        ItemClickListener(5, item, actionCallback, holder)
                    )

                    // TextView title
                    (binding.title).apply {
                        // Colour, visibility and text are all set inside apply, so the block
                        // replaces everything a recycled holder showed in the title.
                        setTextColor(textColor)
                        visibility = if (item.title.isNotEmpty()) View.VISIBLE else View.GONE
                        text = item.title
                    }

                    // Settings button
                    (binding.settingButton).apply {
                        visibility = if (item.editMode) View.VISIBLE else View.GONE
                        setOnClickAction(this, AdAction(6, actionCallback, holder, item))
                    }

                    // The month is built from a copy of now. Its year is replaced by
                    // calendarModel.year and its hour set to 12, then its month is replaced by
                    // calendarModel.month. Finally its day is set to 1, giving the first of that
                    // month for CalendarUtils.getFirstDayOfWeek.
                    val now = DateTime()
                    val yearField = now.chronology.year()
                    val nowMillis = now.millis
                    val withYear = now.withMillis(yearField.set(nowMillis, calendarModel.year))
                    val date = withYear.withMillis(withYear.chronology.hourOfDay().set(withYear.millis, 12))
                    val month = calendarModel.month
                    // Joda's withMonthOfYear lowers the day when the target month is shorter: day
                    // 31 moved to month 4 becomes 30. Setting the day to 1 afterwards makes that
                    // irrelevant for firstOfMonth.
                    val monthDate = date.withMonthOfYear(month)
                    val firstOfMonth = monthDate.withMillis(monthDate.chronology.dayOfMonth().set(monthDate.millis, 1))
                    val context = (holder as DailyViewHolder).itemView.context
                    val firstDay = CalendarUtils.getFirstDayOfWeek(context, firstOfMonth)

                    // SmallMonthView month
                    val smallMonthView = binding.content as SmallMonthView
                    // setFirstDay receives the weekday result for the first of the month.
                    // setTodaysId, setCurrentMonth and setDays then give the highlight, header and
                    // length.
                    smallMonthView.setFirstDay(firstDay)
                    val sameMonthDate = date.withMonthOfYear(month)
                    val dayField = sameMonthDate.chronology.dayOfMonth()
                    val property = sameMonthDate.dayOfMonth()
                    // days is the largest day-of-month for the model's month in the model's year.
                    // It is 29 for month 2 in a leap year and 30 for month 4.
                    val days: Int = property.maximumValue
                    // The highlighted day is the day-of-month of date. Only the year and hour of
                    // date were changed, so this is today's day number.
                    smallMonthView.setTodaysId(date.chronology.dayOfMonth().get(date.millis))
                    val locale = LocaleUtils.getLocale((holder as DailyViewHolder).itemView.context)
                    // The months array is zero-based, so month 1 reads index 0 and month 12 reads
                    // index 11; month 0 would read index -1 and throw. The name is upper-cased
                    // with the same locale, so that language's casing rules apply.
                    val monthName = DateFormatSymbols.getInstance(locale).months[calendarModel.month - 1]
                    smallMonthView.setCurrentMonth(monthName.uppercase(locale))
                    smallMonthView.setDays(days)
                }

                if (holder is CalendarEventSquareViewHolder) {
                    holder.bind(item, host as Function2<Any?, Any?, Any?>)
                }

                if (holder is CalendarEventMediumViewHolder) {
                    holder.bind(item, host as Function2<Any?, Any?, Any?>)
                }

                if (holder is FavoriteContactMediumViewHolder) {
                    holder.bind(item, host as Function2<Any?, Any?, Any?>)
                }

                // Clock card for ClockSquareItem (view type 10). Its container is transparent in
                // both themes. Taps report code 6, a long press goes to ForecastLongClickListener,
                // and the settings button, shown only in edit mode, reports code 7.
                if (holder is WeekViewHolder) {
                    val actionCallback = host as Function2<Any?, Any?, Any?>
                    Log.d("BANG", "Bind ClockSquareViewHolder")
                    val clockSquareModel = item.item as ClockSquareItem
                    val isDarkMode =
                        ThemeHelper.themeEnabled && (ThemeHelper.savedTheme and 4) != 0
                    val binding = (holder as WeekViewHolder).binding

                    // Text colors and setting icon background
                    val textColor: Int
                    if (isDarkMode) {
                        textColor = ContextCompat.getColor(holder.itemView.context, 2131099678)
                        binding.settingIcon.setBackgroundResource(2131230934)
                    } else {
                        textColor = ContextCompat.getColor(holder.itemView.context, 2131099839)
                        binding.settingIcon.setBackgroundResource(2131230933)
                    }

                    // Clock background
                    (binding.container as ConstraintLayout).setBackgroundColor(Color.TRANSPARENT)

                    // Title
                    (binding.title).apply {
                        val title = item.title
                        setTextColor(textColor)
                        visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
                        text = title
                    }

                    // IosStyleClockView
                    (binding.content as IosStyleClockView).apply {
                        // The clock view gets a null zone key for previews and -2 otherwise. The
                        // value is only passed on to setZoneKey.
                        val zoneKey = if (item.showPreview) null else Integer.valueOf(-2)
                        setZoneKey(zoneKey)

                        // For a running model, the view sets running, redraws at once and
                        // schedules its next tick. Otherwise running is cleared and any pending
                        // tickRunnable is removed from the view's queue, so a recycled holder
                        // stops ticking for a stopped model.
                        if (clockSquareModel.running) {
                            running = true
                            invalidate()
                            scheduleTick()
                        } else {
                            running = false
                            removeCallbacks(tickRunnable)
                        }
                    }

                    // ConstraintLayout clock
                    (binding.container as ConstraintLayout).apply {
                        // Handle click
                        setOnClickListener(
                            ItemClickListener(6, item, actionCallback, holder)
                        )

                        // Handle long click
                        setOnLongClickListener(
                            ForecastLongClickListener(item, holder)
                        )
                    }

                    // Settings button
                    binding.settingButton.apply {
                        visibility = if (item.editMode) View.VISIBLE else View.GONE
                        setOnClickAction(this, AdAction(7, actionCallback, holder, item))
                    }
                }

                // Shared tail for every card holder. If the view has an ivSetting group containing
                // an ivSetting2 child and blur is supported, that child gets a new
                // GlassBorderDrawable background. The dark flag uses the same test as the cards.
                val frame = holder.itemView.findViewById<ViewGroup?>(R.id.ivSetting)
                if (frame != null) {
                    val context = holder.itemView.context
                    if (FeatureUtils.isBlurSupported(context)) {
                        val view =
                            frame.findViewById<ImageView?>(R.id.ivSetting2)
                        if (view != null) {
                            val isDarkMode =
                                ThemeHelper.themeEnabled && (ThemeHelper.savedTheme and 4) != 0
                            // A new drawable with the parameter 12.5 and the dark flag is created
                            // on each bind. Without blur support, the child's background is left
                            // as the card bind set it.
                            view.background = (GlassBorderDrawable(context, 12.5f, isDarkMode))
                        }
                    }
                }

                // The wobble follows the editMode of the first item in the list, not of this row's
                // item. Every card bound while list[0].editMode is set wobbles with factor 1.03,
                // and every card bound while it is clear stops.
                val viewSettingDialogItemState = (list[0] as WidgetModel).editMode
                if (viewSettingDialogItemState) {
                    startWobble(holder.itemView, 1.03f)
                } else {
                    stopWobble(holder.itemView)
                }
            }

        }
    }

    //region CREATE VIEW HOLDER
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolderCustom: RecyclerView.ViewHolder
        // Chooses how holders are built for each mode. The viewType here is the value
        // getItemViewType returned for the same mode.
        when (mode) {
            0 -> {
                // Mode 0 ignores viewType and inflates through the themed inflater kept in extra,
                // so extra must be that LayoutInflater. The holder's view fields are looked up by
                // id and assigned after construction, and bindAppItem reads them.
                val view = (extra as LayoutInflater).inflate(
                    2131558568, parent, false
                )
                val viewHolderApp = AppItemViewHolder(view)
                viewHolderApp.iconLayout = view.findViewById(R.id.appIconLayout)
                viewHolderApp.title = view.findViewById(R.id.appTitle)
                viewHolderApp.iconText = view.findViewById(R.id.appIconText)
                viewHolderApp.iconImage = view.findViewById(R.id.appIconImg)
                viewHolderApp.openButton = view.findViewById(R.id.ivOpenApp)
                viewHolderApp.detailButton = view.findViewById(R.id.ivAppDetail)
                return viewHolderApp
            }
            1 -> {
                // Mode 1: view type 0 gets a LabelViewHolder and any other type an AppViewHolder.
                // Both receive this adapter and bind themselves in onBindViewHolder.
                viewHolderCustom = if (viewType == 0) {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(
                            2131558565, parent, false
                        )

                    LabelViewHolder(this, view)
                } else {
                    val inflater = LayoutInflater.from(parent.context)
                    val view = inflater.inflate(
                        2131558564, parent, false
                    )

                    AppViewHolder(this, view)
                }
            }
            // Mode 2: only view type 2, the spanCount -1 divider, gets a label holder, with
            // tvLabel assigned. Type 1 and any other value get a WidgetViewHolder on the same
            // layout.
            2 -> if (viewType != 1) {
                viewHolderCustom = if (viewType != 2) {
                    WidgetViewHolder(
                        LayoutInflater.from(parent.context)
                            .inflate(2131558578, parent, false)
                    )
                } else {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(2131558573, parent, false)
                    val labelViewHolder = WidgetLabelViewHolder(view)
                    labelViewHolder.label = view.findViewById(R.id.tvLabel)
                    labelViewHolder
                }
            } else {
                viewHolderCustom = WidgetViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(2131558578, parent, false)
                )
            }
            else -> {
               // Card mode inflates with the parent's context, not with the themed inflater kept
               // for mode 0.
               val inflater = LayoutInflater.from(parent.context)
               viewHolderCustom = createTypedViewHolder(inflater, parent, viewType)
            }
        }
        return viewHolderCustom
    }

    private fun createTypedViewHolder(
        inflater: LayoutInflater, parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        // Each view type inflates its own layout and looks up the children its binding needs with
        // Preconditions.findChildViewById. A missing child throws NullPointerException naming the
        // resource, and a root that is not a LinearLayout fails the cast. Some lookups are not
        // stored and only confirm that the child exists. The type numbers must match
        // getItemViewType in mode 3.
        when (viewType) {
            -1 -> {
                val view = inflater.inflate(
                    2131558737,
                    parent,
                    false
                )
                val btnEditMode =
                    Preconditions.findChildViewById(R.id.tvEditWidgetMode, view) as TvSettingRobotoBold?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvEditWidgetMode))
                        )
                val cardView =
                    Preconditions.findChildViewById(R.id.cardView, view) as CardView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.cardView))
                        )
                Preconditions.findChildViewById(2131363036, view) as TvRobotoRegular?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(view.resources.getResourceName(2131363036))
                    )
                val rootView = view as LinearLayout
                // Type -1 becomes a ContainerViewHolder. Its binding holds the edit text and the
                // card, which the bind code casts back as firstView and secondView.
                return ContainerViewHolder(
                    PairPanelBinding(
                        rootView,
                        btnEditMode,
                        cardView
                    )
                )
            }
            0 -> {
                val view = inflater.inflate(
                    2131558752,
                    parent,
                    false
                )
                val ivSetting =
                    Preconditions.findChildViewById(R.id.ivSetting, view) as FrameLayout?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ivSetting))
                        )
                val ivSetting2 =
                    Preconditions.findChildViewById(R.id.ivSetting2, view) as ImageView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ivSetting2))
                        )
                val rvAppList =
                    Preconditions.findChildViewById(R.id.rvAppList, view) as RecyclerView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.rvAppList))
                        )
                val tvTitle =
                    Preconditions.findChildViewById(R.id.tvTitle, view) as TvRobotoRegular?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvTitle))
                        )
                val cardView =
                    Preconditions.findChildViewById(2131363101, view) as CardView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(2131363101))
                        )
                val rootView = view as LinearLayout
                // Type 0 builds the suggestion card. Its ClockWidgetBinding carries the settings
                // frame and icon, the app RecyclerView, the title and the card, which the
                // suggestion bind reads back as content and container.
                return AlertViewHolder(
                    ClockWidgetBinding(
                        rootView,
                        ivSetting,
                        ivSetting2,
                        rvAppList,
                        tvTitle,
                        cardView
                    )
                )
            }
            1 -> {
                val view = inflater.inflate(
                    2131558722,
                    parent,
                    false
                )
                val ivBatteryCharge =
                    Preconditions.findChildViewById(R.id.ivBatteryCharge, view) as ImageView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ivBatteryCharge))
                        )
                val pbDefaultStatus =
                    Preconditions.findChildViewById(R.id.pbDefaultStatus, view) as ProgressBar?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.pbDefaultStatus))
                        )
                val pbMostLowStatus =
                    Preconditions.findChildViewById(R.id.pbMostLowStatus, view) as ProgressBar?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.pbMostLowStatus))
                        )
                val ivSetting =
                    Preconditions.findChildViewById(R.id.ivSetting, view) as FrameLayout?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ivSetting))
                        )
                // The four guidelines here and the four status rows below are only looked up to
                // confirm they exist; the binding does not keep them.
                Preconditions.findChildViewById(R.id.guideline7, view) as Guideline?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.guideline7))
                    )
                Preconditions.findChildViewById(R.id.guideline9, view) as Guideline?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.guideline9))
                    )
                Preconditions.findChildViewById(R.id.guideline10, view) as Guideline?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.guideline10))
                    )
                Preconditions.findChildViewById(R.id.guideline8, view) as Guideline?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.guideline8))
                    )
                val ivStatusCharging =
                    Preconditions.findChildViewById(R.id.ivStatusCharging, view) as ImageView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ivStatusCharging))
                        )
                val ivSetting2 =
                    Preconditions.findChildViewById(R.id.ivSetting2, view) as ImageView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ivSetting2))
                        )
                Preconditions.findChildViewById(R.id.llBatteryStatusNormal, view) as LinearLayoutCompat?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.llBatteryStatusNormal))
                    )
                Preconditions.findChildViewById(R.id.llBatteryStatusOK, view) as LinearLayoutCompat?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.llBatteryStatusOK))
                    )
                Preconditions.findChildViewById(R.id.llBatteryStatusChargingNormal, view) as LinearLayoutCompat?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.llBatteryStatusChargingNormal))
                    )
                Preconditions.findChildViewById(R.id.llBatteryStatusChargingStrong, view) as LinearLayoutCompat?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.llBatteryStatusChargingStrong))
                    )
                val title =
                    Preconditions.findChildViewById(R.id.tvTitle, view) as TvRobotoRegular?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvTitle))
                        )
                val percent =
                    Preconditions.findChildViewById(R.id.percent, view) as TvRobotoRegular?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.percent))
                        )
                val chargeIndicator =
                    Preconditions.findChildViewById(R.id.cl_root, view) as ConstraintLayout?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.cl_root))
                        )
                val rootView = view as LinearLayout
                // Type 1 builds HourlyViewHolder. Types 1 and 2 share LoadingCardBinding, with the
                // same children in the same order, so both battery binds can run the same steps.
                return HourlyViewHolder(
                    LoadingCardBinding(
                        rootView,
                        ivBatteryCharge,
                        pbDefaultStatus,
                        pbMostLowStatus,
                        ivSetting,
                        ivStatusCharging,
                        ivSetting2,
                        title,
                        percent,
                        chargeIndicator
                    )
                )
            }
            2 -> {
                val view = inflater.inflate(
                    2131558723,
                    parent,
                    false
                )
                val ivBatteryCharge =
                    Preconditions.findChildViewById(R.id.ivBatteryCharge, view) as ImageView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ivBatteryCharge))
                        )
                val pbDefaultStatus =
                    Preconditions.findChildViewById(R.id.pbDefaultStatus, view) as ProgressBar?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.pbDefaultStatus))
                        )
                val pbMostLowStatus =
                    Preconditions.findChildViewById(R.id.pbMostLowStatus, view) as ProgressBar?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.pbMostLowStatus))
                        )
                val ivSetting =
                    Preconditions.findChildViewById(R.id.ivSetting, view) as FrameLayout?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ivSetting))
                        )
                Preconditions.findChildViewById(R.id.guideline1, view) as Guideline?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.guideline1))
                    )
                Preconditions.findChildViewById(R.id.guideline2, view) as Guideline?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.guideline2))
                    )
                val ivStatusCharging =
                    Preconditions.findChildViewById(R.id.ivStatusCharging, view) as ImageView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ivStatusCharging))
                        )
                val ivSetting2 =
                    Preconditions.findChildViewById(R.id.ivSetting2, view) as ImageView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ivSetting2))
                        )
                val title =
                    Preconditions.findChildViewById(R.id.tvTitle, view) as TvRobotoRegular?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvTitle))
                        )
                val percent =
                    Preconditions.findChildViewById(R.id.percent, view) as TvRobotoRegular?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.percent))
                        )
                val chargeIndicator =
                    Preconditions.findChildViewById(R.id.cl_root, view) as ConstraintLayout?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.cl_root))
                        )
                val rootView = view as LinearLayout
                // Type 2 differs from type 1 in its layout and in its presence checks: two
                // guidelines instead of four and no status rows. The holder is ForecastViewHolder.
                return ForecastViewHolder(
                    LoadingCardBinding(
                        rootView,
                        ivBatteryCharge,
                        pbDefaultStatus,
                        pbMostLowStatus,
                        ivSetting,
                        ivStatusCharging,
                        ivSetting2,
                        title,
                        percent,
                        chargeIndicator
                    )
                )
            }
            3 -> {
                val view =
                    inflater.inflate(2131558754, parent, false)
                val ivSetting =
                    Preconditions.findChildViewById(R.id.ivSetting, view) as FrameLayout?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ivSetting))
                        )
                val ivWeatherIcon =
                    Preconditions.findChildViewById(R.id.ivWeatherIcon, view) as ImageView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ivWeatherIcon))
                        )
                val ivSetting2 =
                    Preconditions.findChildViewById(R.id.ivSetting2, view) as ImageView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ivSetting2))
                        )
                val tvTitle =
                    Preconditions.findChildViewById(R.id.tvTitle, view) as TvRobotoRegular?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvTitle))
                        )
                val degrees =
                    Preconditions.findChildViewById(R.id.degrees, view) as TvRobotoLight?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.degrees))
                        )
                val des =
                    Preconditions.findChildViewById(R.id.des, view) as TvRobotoRegular?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.des))
                        )
                val location =
                    Preconditions.findChildViewById(R.id.location, view) as TvRobotoMedium?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.location))
                        )
                val country =
                    Preconditions.findChildViewById(R.id.country, view) as TvRobotoMedium?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.country))
                        )
                val updateDate =
                    Preconditions.findChildViewById(R.id.updateDate, view) as TvRobotoRegular?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.updateDate))
                        )
                val noContent =
                    Preconditions.findChildViewById(R.id.no_contents_layout, view) as RelativeLayout?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.no_contents_layout))
                        )
                val llTodayWeather =
                    Preconditions.findChildViewById(R.id.cl_root, view) as ConstraintLayout?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.cl_root))
                        )
                val rootView = view as LinearLayout
                // Type 3, the square weather card, wraps its children in WeatherSquareBinding for
                // YahooWeatherViewHolder. Type 8 reuses the same binding class with different
                // children.
                return YahooWeatherViewHolder(
                    WeatherSquareBinding(
                        rootView,
                        ivSetting,
                        ivWeatherIcon,
                        ivSetting2,
                        tvTitle,
                        degrees,
                        des,
                        location,
                        country,
                        updateDate,
                        noContent,
                        llTodayWeather
                    )
                )
            }
            4 -> {
                val view = inflater.inflate(
                    2131558755,
                    parent,
                    false
                )
                val ivSetting =
                    Preconditions.findChildViewById(R.id.ivSetting, view) as FrameLayout?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ivSetting))
                        )
                val ivHourOne =
                    Preconditions.findChildViewById(R.id.ivHourOne, view) as ImageView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ivHourOne))
                        )
                val ivHourTwo =
                    Preconditions.findChildViewById(R.id.ivHourTwo, view) as ImageView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ivHourTwo))
                        )
                val ivHourThree =
                    Preconditions.findChildViewById(R.id.ivHourThree, view) as ImageView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ivHourThree))
                        )
                val ivHourFour =
                    Preconditions.findChildViewById(R.id.ivHourFour, view) as ImageView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ivHourFour))
                        )
                val ivHourFive =
                    Preconditions.findChildViewById(R.id.ivHourFive, view) as ImageView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ivHourFive))
                        )
                val ivHourSix =
                    Preconditions.findChildViewById(2131362330, view) as ImageView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(2131362330))
                        )
                val ivWeatherIcon =
                    Preconditions.findChildViewById(R.id.ivWeatherIcon, view) as ImageView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ivWeatherIcon))
                        )
                val ivSetting2 =
                    Preconditions.findChildViewById(R.id.ivSetting2, view) as ImageView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ivSetting2))
                        )
                Preconditions.findChildViewById(2131362453, view) as LinearLayout?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(view.resources.getResourceName(2131362453))
                    )
                val tvTitle =
                    Preconditions.findChildViewById(R.id.tvTitle, view) as TvRobotoRegular?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvTitle))
                        )
                val tvTempHourOne =
                    Preconditions.findChildViewById(R.id.tvTempHourOne, view) as TvRobotoRegular?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvTempHourOne))
                        )
                val tvTimeHourOne =
                    Preconditions.findChildViewById(R.id.tvTimeHourOne, view) as TvRobotoRegular?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvTimeHourOne))
                        )
                val tvTempHourTwo =
                    Preconditions.findChildViewById(R.id.tvTempHourTwo, view) as TvRobotoRegular?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvTempHourTwo))
                        )
                val tvTimeHourTwo =
                    Preconditions.findChildViewById(R.id.tvTimeHourTwo, view) as TvRobotoRegular?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvTimeHourTwo))
                        )
                val tvTempHourThree =
                    Preconditions.findChildViewById(R.id.tvTempHourThree, view) as TvRobotoRegular?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvTempHourThree))
                        )
                val tvTimeHourThree =
                    Preconditions.findChildViewById(R.id.tvTimeHourThree, view) as TvRobotoRegular?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvTimeHourThree))
                        )
                val tvTempHourFour =
                    Preconditions.findChildViewById(R.id.tvTempHourFour, view) as TvRobotoRegular?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvTempHourFour))
                        )
                val tvTimeHourFour =
                    Preconditions.findChildViewById(R.id.tvTimeHourFour, view) as TvRobotoRegular?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvTimeHourFour))
                        )
                val tvTempHourFive =
                    Preconditions.findChildViewById(R.id.tvTempHourFive, view) as TvRobotoRegular?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvTempHourFive))
                        )
                val tvTimeHourFive =
                    Preconditions.findChildViewById(R.id.tvTimeHourFive, view) as TvRobotoRegular?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvTimeHourFive))
                        )
                val tvTempHourSix =
                    Preconditions.findChildViewById(2131362979, view) as TvRobotoRegular?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(2131362979))
                        )
                val tvTimeHourSix =
                    Preconditions.findChildViewById(2131362980, view) as TvRobotoRegular?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(2131362980))
                        )
                val degrees =
                    Preconditions.findChildViewById(R.id.degrees, view) as TvRobotoLight?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.degrees))
                        )
                val des =
                    Preconditions.findChildViewById(R.id.des, view) as TvRobotoRegular?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.des))
                        )
                val location =
                    Preconditions.findChildViewById(R.id.location, view) as TvRobotoMedium?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.location))
                        )
                val country =
                    Preconditions.findChildViewById(R.id.country, view) as TvRobotoMedium?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.country))
                        )
                val updateDate =
                    Preconditions.findChildViewById(R.id.updateDate, view) as TvRobotoRegular?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.updateDate))
                        )
                val noResult =
                    Preconditions.findChildViewById(R.id.no_contents_layout, view) as RelativeLayout?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.no_contents_layout))
                        )
                val layoutRoot =
                    Preconditions.findChildViewById(R.id.cl_root, view) as ConstraintLayout?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.cl_root))
                        )
                val rootView = view as LinearLayout
                // Type 4, the medium weather card, collects six sets of hourly icon, temperature
                // and time views for WeatherMediumViewHolder, which binds them itself.
                return WeatherMediumViewHolder(
                    WeatherDetailBinding(
                        rootView,
                        ivSetting,
                        ivHourOne,
                        ivHourTwo,
                        ivHourThree,
                        ivHourFour,
                        ivHourFive,
                        ivHourSix,
                        ivWeatherIcon,
                        ivSetting2,
                        tvTitle,
                        tvTempHourOne,
                        tvTimeHourOne,
                        tvTempHourTwo,
                        tvTimeHourTwo,
                        tvTempHourThree,
                        tvTimeHourThree,
                        tvTempHourFour,
                        tvTimeHourFour,
                        tvTempHourFive,
                        tvTimeHourFive,
                        tvTempHourSix,
                        tvTimeHourSix,
                        degrees,
                        des,
                        location,
                        country,
                        updateDate,
                        noResult,
                        layoutRoot
                    )
                )
            }
            5 -> {
                val view = inflater.inflate(
                    2131558729,
                    parent,
                    false
                )
                val ivSetting =
                    Preconditions.findChildViewById(R.id.ivSetting, view) as FrameLayout?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ivSetting))
                        )
                val ivSetting2 =
                    Preconditions.findChildViewById(R.id.ivSetting2, view) as ImageView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ivSetting2))
                        )
                val calendarMonthView =
                    Preconditions.findChildViewById(R.id.calendarMonthView, view) as SmallMonthView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.calendarMonthView))
                        )
                val tvTitle =
                    Preconditions.findChildViewById(R.id.tvTitle, view) as TvRobotoRegular?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvTitle))
                        )
                val llDailyItem =
                    Preconditions.findChildViewById(R.id.cl_root, view) as ConstraintLayout?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.cl_root))
                        )
                val rootView = view as LinearLayout
                // Type 5 reuses ClockWidgetBinding with the SmallMonthView as content, for
                // DailyViewHolder. The month bind casts content back to SmallMonthView.
                return DailyViewHolder(
                    ClockWidgetBinding(
                        rootView,
                        ivSetting,
                        ivSetting2,
                        calendarMonthView,
                        tvTitle,
                        llDailyItem
                    )
                )
            }
            6 -> {
                val view = inflater.inflate(
                    2131558726,
                    parent,
                    false
                )
                val ivSetting =
                    Preconditions.findChildViewById(R.id.ivSetting, view) as FrameLayout?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ivSetting))
                        )
                val tvNumberOfRemainingEvents =
                    Preconditions.findChildViewById(R.id.tvNumberOfRemainingEvents, view) as TvRobotoRegular?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvNumberOfRemainingEvents))
                        )
                val containerEvents =
                    Preconditions.findChildViewById(R.id.containerEvents, view) as LinearLayout?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.containerEvents))
                        )
                val nativeAdContainer: View =
                    Preconditions.findChildViewById(R.id.nativeAdContainer, view)
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.nativeAdContainer))
                        )
                // The native ad container is wrapped in its own ActionRowBinding before it goes
                // into the card's binding; type 7 does the same.
                val nativeAdView = ActionRowBinding.bind(nativeAdContainer)
                val ivSetting2 =
                    Preconditions.findChildViewById(R.id.ivSetting2, view) as ImageView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ivSetting2))
                        )
                val tvDate =
                    Preconditions.findChildViewById(R.id.tvDate, view) as TvRobotoRegular?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvDate))
                        )
                val tvTitle =
                    Preconditions.findChildViewById(R.id.tvTitle, view) as TvRobotoRegular?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvTitle))
                        )
                val tvHeader =
                    Preconditions.findChildViewById(2131363082, view) as TvRobotoBold?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(2131363082))
                        )
                val clRoot =
                    Preconditions.findChildViewById(R.id.cl_root, view) as ConstraintLayout?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.cl_root))
                        )
                val rootView = view as LinearLayout
                return CalendarEventSquareViewHolder(
                    NativeAdBinding(
                        rootView,
                        ivSetting,
                        tvNumberOfRemainingEvents,
                        containerEvents,
                        nativeAdView,
                        ivSetting2,
                        tvDate,
                        tvTitle,
                        tvHeader,
                        clRoot
                    )
                )
            }
            7 -> {
                val view = inflater.inflate(
                    2131558725,
                    parent,
                    false
                )
                val ivSetting =
                    Preconditions.findChildViewById(R.id.ivSetting, view) as FrameLayout?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ivSetting))
                        )
                val tvNumberOfRemainingEvents =
                    Preconditions.findChildViewById(R.id.tvNumberOfRemainingEvents, view) as TvRobotoRegular?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvNumberOfRemainingEvents))
                        )
                val containerEvents =
                    Preconditions.findChildViewById(R.id.containerEvents, view) as LinearLayout?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.containerEvents))
                        )
                val nativeAdContainer: View =
                    Preconditions.findChildViewById(R.id.nativeAdContainer, view)
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.nativeAdContainer))
                        )
                val nativeAdView = ActionRowBinding.bind(nativeAdContainer)
                Preconditions.findChildViewById(R.id.guideline6, view) as Guideline?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.guideline6))
                    )
                val ivSetting2 =
                    Preconditions.findChildViewById(R.id.ivSetting2, view) as ImageView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ivSetting2))
                        )
                val tvDate =
                    Preconditions.findChildViewById(R.id.tvDate, view) as TvRobotoRegular?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvDate))
                        )
                val calendarMonthView =
                    Preconditions.findChildViewById(R.id.calendarMonthView, view) as SmallMonthView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.calendarMonthView))
                        )
                val tvTitle =
                    Preconditions.findChildViewById(R.id.tvTitle, view) as TvRobotoRegular?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvTitle))
                        )
                val tvHeader =
                    Preconditions.findChildViewById(2131363082, view) as TvRobotoBold?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(2131363082))
                        )
                val clRoot =
                    Preconditions.findChildViewById(R.id.cl_root, view) as ConstraintLayout?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.cl_root))
                        )
                val rootView = view as LinearLayout
                // Type 7 adds a SmallMonthView and a guideline check to the children of type 6. It
                // builds CalendarItemBinding for CalendarEventMediumViewHolder.
                return CalendarEventMediumViewHolder(
                    CalendarItemBinding(
                        rootView,
                        ivSetting,
                        tvNumberOfRemainingEvents,
                        containerEvents,
                        nativeAdView,
                        ivSetting2,
                        tvDate,
                        calendarMonthView,
                        tvTitle,
                        tvHeader,
                        clRoot
                    )
                )
            }
            8 -> {
                val view = inflater.inflate(
                    2131558734,
                    parent,
                    false
                )
                val ivSetting =
                    Preconditions.findChildViewById(R.id.ivSetting, view) as FrameLayout?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ivSetting))
                        )
                val ivContactOne: View =
                    Preconditions.findChildViewById(R.id.ivContactOne, view)
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ivContactOne))
                        )
                // Each of the four contact slot views is wrapped in DayCellBinding, so the holder
                // reaches each slot's children through that slot's own binding.
                val ivContactOneBinding = DayCellBinding.bind(ivContactOne)
                val ivContactTwo: View =
                    Preconditions.findChildViewById(R.id.ivContactTwo, view)
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ivContactTwo))
                        )
                val ivContactTwoBinding = DayCellBinding.bind(ivContactTwo)
                val ivContactThree: View =
                    Preconditions.findChildViewById(R.id.ivContactThree, view)
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ivContactThree))
                        )
                val ivContactThreeBinding = DayCellBinding.bind(ivContactThree)
                val ivContactFour: View =
                    Preconditions.findChildViewById(R.id.ivContactFour, view)
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ivContactFour))
                        )
                val ivContactFourBinding = DayCellBinding.bind(ivContactFour)
                val ivSetting2 =
                    Preconditions.findChildViewById(R.id.ivSetting2, view) as ImageView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ivSetting2))
                        )
                val contactsLayout =
                    Preconditions.findChildViewById(2131362456, view) as ConstraintLayout?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(2131362456))
                        )
                val llTip =
                    Preconditions.findChildViewById(R.id.llTip, view) as LinearLayout?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.llTip))
                        )
                val tvTitle =
                    Preconditions.findChildViewById(R.id.tvTitle, view) as TvRobotoRegular?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvTitle))
                        )
                val tvTipContent =
                    Preconditions.findChildViewById(R.id.tvTipContent, view) as TvRobotoRegular?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvTipContent))
                        )
                Preconditions.findChildViewById(2131363016, view) as TvRobotoRegular?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(view.resources.getResourceName(2131363016))
                    )
                // cardView4 becomes the binding's container. The cl_root lookup below only checks
                // that the view exists.
                val container =
                    Preconditions.findChildViewById(R.id.cardView4, view) as CardView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.cardView4))
                        )
                Preconditions.findChildViewById(R.id.cl_root, view) as ConstraintLayout?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.cl_root))
                    )
                val rootView = view as LinearLayout
                // Type 8 builds the favourite contacts card. Here WeatherSquareBinding takes the
                // four contact bindings, the contacts layout, the tip views, the title and the
                // card.
                return FavoriteContactMediumViewHolder(
                    WeatherSquareBinding(
                        rootView,
                        ivSetting,
                        ivContactOneBinding,
                        ivContactTwoBinding,
                        ivContactThreeBinding,
                        ivContactFourBinding,
                        ivSetting2,
                        contactsLayout,
                        llTip,
                        tvTitle,
                        tvTipContent,
                        container
                    )
                )
            }
            10 -> {
                val view = inflater.inflate(
                    2131558733,
                    parent,
                    false
                )
                val ivSetting =
                    Preconditions.findChildViewById(R.id.ivSetting, view) as FrameLayout?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ivSetting))
                        )
                val ivAnalogClock =
                    Preconditions.findChildViewById(R.id.ivAnalogClock, view) as IosStyleClockView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ivAnalogClock))
                        )
                val ivSetting2 =
                    Preconditions.findChildViewById(R.id.ivSetting2, view) as ImageView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ivSetting2))
                        )
                val tvTitle =
                    Preconditions.findChildViewById(R.id.tvTitle, view) as TvRobotoRegular?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvTitle))
                        )
                val llClock =
                    Preconditions.findChildViewById(R.id.cl_root, view) as ConstraintLayout?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.cl_root))
                        )
                val rootView = view as LinearLayout
                // Type 10 gives WeekViewHolder a ClockWidgetBinding with the IosStyleClockView as
                // content, which the clock bind casts back. Any type without a branch, such as 9,
                // throws IllegalArgumentException with a message built by StringUtils.withPrefix.
                return WeekViewHolder(
                    ClockWidgetBinding(
                        rootView,
                        ivSetting,
                        ivAnalogClock,
                        ivSetting2,
                        tvTitle,
                        llClock
                    )
                )
            }
            else -> throw IllegalArgumentException(
                StringUtils.withPrefix(viewType, "Unknown view type: ")
            )
        }
    }
    //endregion

}
