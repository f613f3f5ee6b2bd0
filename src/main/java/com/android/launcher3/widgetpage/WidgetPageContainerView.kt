/*
 * Shows a two-column, reorderable grid of cards whose models live in `items`, a list the
 * WidgetPageAdapter shares, and stores the card order as a JSON int array of type ids in the
 * default shared preferences under KEY_WIDGET_ITEM. onFinishInflate styles the page, wires the
 * RecyclerView and then calls reloadItems, which rebuilds the list from the saved ids through
 * addItem. addItem inserts each card before the last element, notifies the adapter, starts any
 * async load through loadCardData and rewrites the saved order; onItemRemove rewrites it after a
 * removal. setPredictedApps, refreshDateItems, updateToggleItem and reloadContacts refresh cards
 * already in the list, and the first three swap a model only when its stable key changes.
 */
package com.android.launcher3.widgetpage

import app.ads.ActionRunner
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import launcher.wallpaper.CardShape
import launcher.wallpaper.FeatureUtils
import launcher.wallpaper.GlassBorderDrawable
import app.actions.CallbackDispatcher
import com.android.launcher3.AppInfo
import com.android.launcher3.DeleteDropTarget
import com.android.launcher3.Launcher
import com.android.launcher3.allapps.AllAppsBackground
import com.android.launcher3.applibrary.AppLibraryRecyclerView
import com.android.launcher3.folder.Folder
import com.android.launcher3.weatherapp.WeatherManager
import com.google.gson.Gson
import app.dispatch.WallpaperChangeListener as BlurChangeCallback
import app.dispatch.Composition
import app.dispatch.DragObject
import app.dispatch.DragSource
import core.Insettable
import app.dispatch.ThemeUtils
import app.dispatch.ShortcutDialog
import app.util.DeviceStatus
import dialog.PredictionDialog
import app.widgets.ItemDragCallback
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import app.events.EventSource
import widgetpage.ShowErrorDialog
import widgetpage.WidgetPageLoader
import widgetpage.WidgetSelectionCallback
import app.allapps.SpanSizeProvider
import app.allapps.WidgetPageAdapter
import widgetpage.PageContainerClickListener
import widgetpage.WidgetPageTouchListener
import asynctask.ComponentEntry
import androidx.preference.PreferenceManager
import app.theme3.ThemeHelper
import androidx.recyclerview.widget.ItemTouchHelper
import app.ui5.ViewAnimations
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

/**
 * Acts as a drag source that turns down fling-to-delete, the delete drop target and the app-info
 * drop target, and receives insets to pad its grid.
 */
class WidgetPageContainerView : Composition, DragSource, View.OnLongClickListener, Insettable {
    @JvmField var allAppsBackground: AllAppsBackground? = null
    @JvmField var topCard: CardView? =null
    @JvmField var bottomCard:CardView?=null
    /**
     * Resolved from the view's context while the view is constructed, so the context must belong
     * to a Launcher.
     */
    @JvmField val launcher: Launcher = Launcher.getLauncher(context)
    /**
     * Registered with the launcher's blur manager only while the view is attached, in
     * onAttachedToWindow and onDetachedFromWindow.
     */
    @JvmField val stateListener = BlurChangeCallback(this,3)
    /**
     * The same list object is handed to the adapter, so each add, remove or replace below must be
     * followed by a matching adapter notification, or the grid and the list drift apart.
     */
    @JvmField val items = ArrayList<WidgetModel>()
    /**
     * Receives setEditing as its edit-mode callback; the third argument names onItemRemove, which
     * updates the list and the saved order when a card is removed.
     */
    @JvmField val adapter: WidgetPageAdapter = WidgetPageAdapter(
        items as MutableList<Any?>,
        ::setEditing,
        ShowErrorDialog(2, this, WidgetPageContainerView::class.java, "onItemRemove", "onItemRemove(ILapp/widget/model/WidgetModel;)V", 0), 3
    )
    @JvmField var appLibraryRecyclerView: AppLibraryRecyclerView? = null


    /**
     * Filled by setApps with each AppInfo keyed by its component key; setPredictedApps looks up
     * predicted components here and drops those it cannot find.
     */
    @JvmField val appsByKey = HashMap<Any, AppInfo>()
    /**
     * The last resolved prediction list, at most 8 apps; addItem uses it when a suggestion card is
     * added outside a reload.
     */
    @JvmField var predictedApps = ArrayList<AppInfo>()

    /**
     * Both scopes dispatch on the main thread, and because each has a SupervisorJob, one failed
     * child leaves the scope and its other children running.
     */
    @JvmField val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    @JvmField val defaultScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)



    @JvmField var weatherManager: WeatherManager? = null

    /**
     * Copied into each new WidgetModel that addItem builds, so cards added during editing appear
     * in edit state.
     */
    @JvmField var editMode = false
    @JvmField var contentGroup: View? = null
    /**
     * Set once applyBlur has installed the glass border, so later attaches do not apply the bar
     * blur again.
     */
    @JvmField var backgroundApplied = false
    @JvmField var pickerDialog: PredictionDialog? = null
    @JvmField var scrollEnabled: Boolean = false
    @JvmField var itemDialog: ShortcutDialog? = null
    @JvmField var hasPendingChanges = false
    @JvmField var stateScope: Job? = null
    @JvmField var renderScope: Job? = null
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onFinishInflate() {
        super.onFinishInflate()

        getRevealView().visibility = View.VISIBLE

        getContentView().visibility = View.VISIBLE

        // Clears the content view's own background, leaving the reveal view's drawable to show
        // through.
        contentView.background = null
        // The cast throws if the reveal view is not an AllAppsBackground; the layout must provide
        // one.
        val background = revealView as AllAppsBackground
        allAppsBackground = background
        baseDrawable = background.baseDrawable
        weatherManager = WeatherManager(launcher, true, CallbackDispatcher(27, this))

        contentGroup = findViewById(2131362742)

        // With a light wallpaper and the bit-4 theme not active, the title text and the bar icon
        // get fixed colours.
        if (FeatureUtils.hasLightWallpaper(context) && (!ThemeHelper.themeEnabled || (ThemeHelper.savedTheme and 4) == 0)) {
            findViewById<TextView?>(2131362738)?.setTextColor(-14935010)
            val bar = findViewById<ImageView?>(2131362356)
            bar?.setColorFilter(-12829629, PorterDuff.Mode.SRC_IN)
        }
        topCard = findViewById(2131361985)

         bottomCard = findViewById(2131361994)

    // Uses the same theme test that applyBlur passes as its dark-theme flag; it picks one of two
    // pairs of group background and card colour.
    if (ThemeHelper.themeEnabled && (ThemeHelper.savedTheme and 4) != 0) {
        contentGroup?.setBackgroundResource(2131230898)
        bottomCard?.setCardBackgroundColor(context.getColor(2131099822))
        topCard?.setCardBackgroundColor(context.getColor(2131099822))
    } else {
        contentGroup?.setBackgroundResource(2131230899)
        bottomCard?.setCardBackgroundColor(context.getColor(2131100706))
        topCard?.setCardBackgroundColor(context.getColor(2131100706))
    }


        contentGroup?.let { group ->
            ViewAnimations.setOnClickAction(group, ActionRunner(20, this))
        }

        this.appLibraryRecyclerView = findViewById(2131361935)



        this.appLibraryRecyclerView?.adapter = this.adapter
        // Lets cards be dragged to new positions through the adapter's drag callback.
        ItemTouchHelper(ItemDragCallback(this.adapter)).attachToRecyclerView(this.appLibraryRecyclerView)
        this.appLibraryRecyclerView?.addOnItemTouchListener(
            WidgetPageTouchListener(this))
        // Two columns; SpanSizeProvider decides for each position whether a card takes one column
        // or both.
        val grid = GridLayoutManager(context, 2)
        grid.spanSizeLookup = SpanSizeProvider(1,this)
        this.appLibraryRecyclerView?.layoutManager = grid
        // Runs only after the adapter and the layout manager are attached, so the inserts that
        // reloadItems reports reach a ready RecyclerView.
        reloadItems()



        // The same listener class serves both cards; 0 or 1 tells it which card was tapped.
        topCard?.setOnClickListener(PageContainerClickListener(this, 0))
        bottomCard?.setOnClickListener(PageContainerClickListener(this, 1))


    }

    /** Builds the cards from the saved list: at inflation, and after the widget settings save it. */
    fun reloadItems() {
        // The edit card goes in first, so each later addItem inserts at size - 1, before it.
        // Example: [Edit] → addItem(2) inserts at 0 → [Battery, Edit] → addItem(5) inserts at 1 →
        // [Battery, Calendar, Edit].
        items.clear()
        items.add(WidgetModel(EditItem.INSTANCE))
        adapter.notifyItemInserted(items.size - 1)

        val savedelements = getPageItems()


        // isUpdate is true here, so suggestion cards start empty and clocks get false, and no
        // prediction request is made per card.
        savedelements.forEach { addItem(it, true) }
        // A full rebind after the batch, on top of the per-item inserts already reported.
        adapter.notifyDataSetChanged()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        launcher.blurManager?.addListener(stateListener)
        applyBlur()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        launcher.blurManager?.removeListener(stateListener)
        // Running work is cancelled; the scopes stay active, so they accept new coroutines when
        // the view is attached again.
        ioScope.coroutineContext.cancelChildren()
        defaultScope.coroutineContext.cancelChildren()
    }

    fun applyBlur() {
        val darkTheme = ThemeHelper.themeEnabled && (ThemeHelper.savedTheme and 4) != 0
        // The card blur radius grows with screen density, for example 15 × 2.75 = 41.25 px.
        val radius = resources.displayMetrics.density * 15.0f
        for (card in listOf(topCard, bottomCard)) {
            // A card's fill colour is cleared only when applyCardBlur reports success, so the blur
            // shows through; otherwise the themed colour from onFinishInflate stays.
            if (card != null && FeatureUtils.applyCardBlur(launcher, card, radius, darkTheme)) {
                card.setCardBackgroundColor(0)
            }
        }
        val group = contentGroup as? ViewGroup
        // The bar blur uses an 18 dp-based radius and runs only while backgroundApplied is false
        // and applyBarBlur returns a non-null result.
        if (group != null && !backgroundApplied && FeatureUtils.applyBarBlur(
                launcher,
                group,
                resources.displayMetrics.density * 18.0f,
                CardShape.BAR,
                ThemeHelper.themeEnabled && (ThemeHelper.savedTheme and 4) != 0
            ) != null
        ) {
            backgroundApplied = true
            // Replaces the group's themed background resource with a GlassBorderDrawable, using
            // the same theme flag as the blur.
            group.background = GlassBorderDrawable(
                context,
                18.0f,
                ThemeHelper.themeEnabled && (ThemeHelper.savedTheme and 4) != 0
            )
        }
    }

    /**
     * Removes by equality and then notifies the adapter at the index it passed in, so both must
     * refer to the same card.
     */
    private fun onItemRemove(index: Int, model: WidgetModel) {
        items.remove(model)
        adapter.notifyItemRemoved(index)
        val pref = PreferenceManager.getDefaultSharedPreferences(launcher)
        pref.getInt(
            "com.android.launcher3.THEME", 0
        )
        pref.getInt(
            "com.android.launcher3.FORCE_DAY_NIGHT",
            if ((launcher.resources.configuration.uiMode and 0x30) == 32) 2 else 1
        )
        pref.getBoolean("com.android.launcher3.SHOW_INTRO_COMPLETED", true)
        pref.getBoolean("com.android.launcher3.SHOW_BLUR_EFFECT_WARNING", true)
        pref.getBoolean("com.android.launcher3.SHOW_RATE", false)
        pref.getBoolean("com.android.launcher3.RATE_USER_DONE", false)
        pref.getLong("com.android.launcher3.RATE_USER_REMIND_LATER_TIME", 0)
        pref.getString("com.android.launcher3.KEY_WIDGET_ITEM", null)



        // Saves the remaining types in list order and leaves out any -1. Example: cards of types
        // 2, 5 and 10, with 2 removed, save "[5,10]" plus the type of any other card still in the
        // list.
        val all = Gson()
        val keys = items.map { it.viewType }.filter { it != -1 }
        pref.edit().putString("com.android.launcher3.KEY_WIDGET_ITEM", all.toJson(keys)).apply()

    }

    /**
     * Returns the saved type ids in display order, up to the -1 after which the widget settings list
     * the cards not added. With nothing saved the default is [2, 5], which addItem turns into a
     * battery square and a calendar square. A saved value that is not a JSON int array makes Gson throw.
     */
    private fun getPageItems(): List<Int> {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        preferences.getInt(
            "com.android.launcher3.THEME", 0
        )
        preferences.getInt(
            "com.android.launcher3.FORCE_DAY_NIGHT",
            if ((context.resources.configuration.uiMode and 0x30) == 32) 2 else 1
        )
        preferences.getBoolean("com.android.launcher3.SHOW_INTRO_COMPLETED", true)
        preferences.getBoolean("com.android.launcher3.SHOW_BLUR_EFFECT_WARNING", true)
        preferences.getBoolean("com.android.launcher3.SHOW_RATE", false)
        preferences.getBoolean("com.android.launcher3.RATE_USER_DONE", false)
        preferences.getLong("com.android.launcher3.RATE_USER_REMIND_LATER_TIME", 0)

        // With no saved string the default [2, 5] is returned; otherwise the parsed ids are cut at
        // the first -1. Example: "[3,0,-1,5,7]" → [3, 0].
        val saveData = preferences.getString("com.android.launcher3.KEY_WIDGET_ITEM", null)
        val gson = Gson()

        return if (preferences.getString(
                "com.android.launcher3.KEY_WIDGET_ITEM",
                null
            ) != null
        ) {
            gson.fromJson(
                saveData,
                Array<Int>::class.java
            ).asList().takeWhile { it != -1 }
        } else {

            listOf(2, 5)
        }


    }
    /**
     * Inserts one card of type itemId before the last element, loads its data, scrolls to it and
     * saves the new order. isUpdate is true while reloadItems rebuilds from the saved list and
     * false when a single card is added.
     */
    fun addItem(itemId: Int, isUpdate: Boolean) {
        // Clamped so an empty list inserts at 0; with 3 items the card goes in at 2, ahead of the
        // last one.
        val insertAt = (items.size - 1).coerceAtLeast(0)
        val existing = items.firstOrNull { it.viewType == itemId }
        val launcher = launcher


        // A type already on the page gets a new WidgetModel that wraps the same item object and
        // copies its editMode, showPreview and title, so both cards show the same data.
        if (existing != null) {
            items.add(
                insertAt,

                    WidgetModel(
                        existing.item,
                        existing.editMode,
                        existing.showPreview,
                        existing.title
                    )
                )

        } else {
            when (itemId) {
                0 -> {
                    // A reload starts the suggestion card empty, and the predictions fill it later
                    // through setPredictedApps; a single add reuses the last prediction list.
                    val data = if (isUpdate) SuggestionItem(
                        emptyList<AppInfo>()
                    ) else SuggestionItem(predictedApps)
                    items.add(
                        insertAt,
                        WidgetModel(data, editMode)
                    )
                }
                // Battery level and charging state are read once here; refreshDateItems updates
                // them later.
                1 -> {
                    items.add(
                        insertAt,
                        WidgetModel(

                            BatteryItem(
                                DeviceStatus.getBatteryLevel(
                                    launcher
                                ),
                                DeviceStatus.isCharging(
                                   launcher
                                )
                            ), editMode
                        )
                    )
                }
                2 -> {
                    items.add(
                        insertAt,
                        WidgetModel(
                            BatterySquareItem(
                                DeviceStatus.getBatteryLevel(
                                    launcher
                                ),
                                DeviceStatus.isCharging(
                                    launcher
                                )
                            ), editMode
                        )
                    )
                }
                // Both weather sizes start from the last saved weather data and do not fetch new
                // data here.
                3 -> {
                    items.add(
                        insertAt,
                        WidgetModel(
                            WeatherSquareItem(ThemeUtils.getSettings(launcher).getLastWeatherData()),
                            editMode)
                    )
                }
                4 -> {
                    items.add(
                        insertAt,
                        WidgetModel(
                            WeatherMediumItem(ThemeUtils.getSettings(launcher).getLastWeatherData()),
                            editMode)
                    )
                }
                // Calendar.MONTH counts from 0, so 1 is added; March gives 2 + 1 = 3. The year and
                // day come from the same date.
                5 -> {
                    items.add(
                        insertAt,
                        WidgetModel(
                            CalendarSquareItem(
                                Calendar.getInstance()[Calendar.MONTH] + 1,
                                Calendar.getInstance()[Calendar.YEAR],
                                Calendar.getInstance()[Calendar.DAY_OF_MONTH]
                            ), editMode)
                    )
                }
                6 -> {
                    items.add(
                        insertAt,
                        WidgetModel(
                            CalendarEventSquareItem(
                                Calendar.getInstance()[Calendar.MONTH] + 1,
                                Calendar.getInstance()[Calendar.YEAR],
                                Calendar.getInstance()[Calendar.DAY_OF_MONTH]
                            ), editMode)
                    )
                }
                7 -> {
                    items.add(
                        insertAt,
                        WidgetModel(
                            CalendarEventMediumItem(
                                Calendar.getInstance()[Calendar.MONTH] + 1,
                                Calendar.getInstance()[Calendar.YEAR],
                                Calendar.getInstance()[Calendar.DAY_OF_MONTH]
                            ), editMode)
                    )
                }
                else -> {
                    // The clock card's flag is the inverse of isUpdate, so it is true only for a
                    // single add. Any type id with no branch here adds no model.
                    if (itemId == 10) {
                        items.add(
                            insertAt,
                            WidgetModel(
                                ClockSquareItem(
                                    !isUpdate
                                ), editMode)
                        )
                    } else if (itemId == 8) {
                        // The contacts card starts with no contacts; loadCardData fills it when
                        // the permission has been granted.
                        items.add(
                            insertAt,
                            WidgetModel(
                                FavoriteContactMediumItem(emptyList<Any>()), editMode)
                        )
                    }
                }
            }
        }
        // Reports the insert before the async load starts, so the load's result lands on a card
        // the adapter already knows.
        adapter.notifyItemInserted(insertAt)
        loadCardData(itemId)

        // Posted, so the scroll runs after the layout pass that includes the new card.
        appLibraryRecyclerView?.post { appLibraryRecyclerView?.smoothScrollToPosition(insertAt) }

        val firstPref = PreferenceManager.getDefaultSharedPreferences(launcher)
        firstPref.getInt("com.android.launcher3.THEME", 0)
        firstPref.getInt(
            "com.android.launcher3.FORCE_DAY_NIGHT",
            if ((launcher.resources.configuration.uiMode and 0x30) == 32) 2 else 1
        )
        firstPref.getBoolean("com.android.launcher3.SHOW_INTRO_COMPLETED", true)
        firstPref.getBoolean("com.android.launcher3.SHOW_BLUR_EFFECT_WARNING", true)
        firstPref.getBoolean("com.android.launcher3.SHOW_RATE", false)
        firstPref.getBoolean("com.android.launcher3.RATE_USER_DONE", false)
        firstPref.getLong("com.android.launcher3.RATE_USER_REMIND_LATER_TIME", 0)
        firstPref.getString("com.android.launcher3.KEY_WIDGET_ITEM", null)

        // Collects each card's type in list order, skipping -1. During reloadItems every call
        // saves the partial list built so far, and the last call saves the full one.
        val key = arrayListOf<Int>().apply {
            val keys = items.map { it.viewType }
            for (k in keys) {
                if (k != -1) this.add(k)
            }
        }

        val gson = Gson()

        val pref = PreferenceManager.getDefaultSharedPreferences(launcher)
        pref.getInt(
            "com.android.launcher3.THEME", 0
        )
        pref.getInt(
            "com.android.launcher3.FORCE_DAY_NIGHT",

            if ((launcher.resources.configuration.uiMode and 0x30) == 32) 2 else 1
        )
        pref.getBoolean("com.android.launcher3.SHOW_INTRO_COMPLETED", true)
        pref.getBoolean(
            "com.android.launcher3.SHOW_BLUR_EFFECT_WARNING",
            true
        )
        pref.getBoolean("com.android.launcher3.SHOW_RATE", false)
        pref.getBoolean("com.android.launcher3.RATE_USER_DONE", false)
        pref.getLong("com.android.launcher3.RATE_USER_REMIND_LATER_TIME", 0)
        pref.getString("com.android.launcher3.KEY_WIDGET_ITEM", null)

        val saveData = gson.toJson(key)

        // apply() updates the in-memory preferences at once and writes to disk in the background.
        pref.edit().putString(
                "com.android.launcher3.KEY_WIDGET_ITEM",
                saveData
            ).apply()

        // Only a single add of a suggestion card asks for predictions; the answer comes back
        // through setPredictedApps.
        if (itemId == 0 && !isUpdate) {
            launcher.requestPredictions()
        }

    }
    /**
     * Fills a contacts card with the starred contacts (WidgetPageLoader; without the permission the
     * card shows its own prompt) and an events card with today's events (EventSource).
     */
    private fun loadCardData(itemId: Int) {
        if (itemId == 8 && ThemeUtils.hasContactsPermission(context)) {
            // Without the contacts permission nothing is launched, and the card keeps showing its
            // permission prompt.
            defaultScope.launch(block = WidgetPageLoader(this, null) as suspend CoroutineScope.() -> Unit)
        } else if (itemId == 6 || itemId == 7) {
            // Both event card sizes load through the same call, and the result is delivered to a
            // WidgetSelectionCallback. Detaching cancels the job through cancelChildren.
            defaultScope.launch { EventSource(context).loadEvents(WidgetSelectionCallback(this@WidgetPageContainerView, 2)) }
        }
    }

    override fun onLongClick(v: View): Boolean {
        if (launcher.isDragEnabled() && !launcher.workspace.switchingState && !launcher.workspaceLocked) {
            // Only requires the drag controller to exist; no drag is started from here.
            launcher.dragController!!
        }
        // Returning false leaves the long click unconsumed.
        return false
    }


    override fun onDropCompleted(
        target: View,
        dragObject: DragObject,
        isFlingToDelete: Boolean,
        success: Boolean
    ) {
        // Kotlin gives && higher precedence than ||: drag mode ends after 500 ms on a
        // fling-to-delete, on a failed drop, or when the target is none of workspace,
        // DeleteDropTarget or Folder.
        if (isFlingToDelete || !success ||
            target != launcher.workspace && target !is DeleteDropTarget && target !is Folder
        ) {
            launcher.exitDragModeDelayed(true, 500, null)
        }

        if (!success) {
            // A failed drop turns off deferred cleanup for the drag object, so its cleanup is not
            // postponed.
            dragObject.deferCleanup = false
        }
    }

    override fun onFlingToDeleteCompleted() {}

    fun setBlurOpacity(alpha: Int) {
        allAppsBackground?.setBlurOpacity(alpha)
    }
    fun setBlurView(blurView: View){
        allAppsBackground?.setBlurView(blurView)
    }
    override fun setRevealDrawableColor(color: Int) {
        allAppsBackground?.setBackgroundColor(color)
    }

    fun setWallpaperTranslation(yTranslation: Float) {
        // Adds this view's top edge, so the background's wallpaper offset follows where the page
        // sits in its parent.
        allAppsBackground?.setWallpaperTranslation(yTranslation + top)
    }

    fun setStatusBarHeight(statusBarHeight: Float) {
        allAppsBackground?.setStatusBarHeight(statusBarHeight)
    }

    private fun setEditMode(showEditMode: Boolean) {
        this.editMode = showEditMode
        // INVISIBLE rather than GONE keeps the cards' space, so the layout does not shift when
        // edit mode changes.
        topCard?.visibility= if (showEditMode) View.VISIBLE else View.INVISIBLE
        bottomCard?.visibility= if (showEditMode) View.VISIBLE else View.INVISIBLE

    }

    /**
     * The adapter calls this to enter or leave editing; each model is flagged, and a full rebind
     * redraws every card in the new state.
     */
    fun setEditing(enabled: Boolean) {
        setEditMode(enabled)
        for (item in items) {
            item.editMode = enabled
        }

        adapter.notifyDataSetChanged()
    }

    override fun supportsFlingToDelete(): Boolean {
        return false
    }

    /**
     * Rebuilds the lookup from scratch, then posts a prediction request so it runs after the
     * current message; the results arrive in setPredictedApps.
     */
    fun setApps(apps: List<AppInfo>) {
        appsByKey.clear()
        for (info in apps) {
            appsByKey.put(info.toComponentKey(), info)
        }
        post { launcher.requestPredictions() }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return super.dispatchKeyEvent(event)
    }
    override fun supportsDeleteDropTarget(): Boolean {
        return false
    }

    override fun supportsAppInfoDropTarget(): Boolean {
        return false
    }

    override fun setInsets(insets: Rect) {
        val deviceProfile = launcher.deviceProfile
        // The bottom inset becomes the grid's bottom padding, so the last cards can scroll clear
        // of the bottom inset.
        appLibraryRecyclerView?.setPadding(
            appLibraryRecyclerView!!.paddingLeft, appLibraryRecyclerView!!.paddingTop, appLibraryRecyclerView!!.paddingRight, insets.bottom

        )
        // With a vertical bar layout the insets become this view's margins, and the cast throws if
        // the parent's params are not MarginLayoutParams.
        if (deviceProfile.isVerticalBarLayout()) {
            val lp = layoutParams as ViewGroup.MarginLayoutParams
            lp.marginStart = insets.left

            lp.topMargin = insets.top
            lp.rightMargin = insets.right

            layoutParams = lp
        } else {
            val view = findViewById<View>(2131362579)!!


            val mlp = view.layoutParams

            // Otherwise a spacer view takes the bottom inset as its height.
            mlp.height = insets.bottom

            view.layoutParams = mlp

            val recyclerView = findViewById<View?>(2131362505)
            if (recyclerView != null) {
                // The top padding is 40 dp, plus topPaddingPx − topOffsetPx when the navigation
                // bar is not hidden. Example: density 2 gives 80 px; with 100 and 20 it becomes
                // 160 px.
                var topPadding =
                    ThemeUtils.dpToPx(context, 40)

                if(!ThemeUtils.getSettings(
                        deviceProfile.appContext
                    ).isHideNavigationBar()) {

                    topPadding += deviceProfile.topPaddingPx - deviceProfile.topOffsetPx
                }
                recyclerView.setPadding(
                    recyclerView.paddingLeft,
                    topPadding,
                    recyclerView.paddingRight,
                    recyclerView.paddingBottom
                )
            }
        }
    }
    val touchDelegateTargetView: View?
        get() {
            return appLibraryRecyclerView
        }

    val backgroundView: View?
        get() {
            return null
        }

    override fun getIntrinsicIconScaleFactor(): Float {
        val profile=launcher.deviceProfile

        // Ratio of the all-apps icon size to the workspace icon size, for example 120 / 150 = 0.8.
        return profile.allAppsIconSizePx.toFloat() / profile.iconSizePx
    }
    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        // Each time the page becomes visible, the blur is refreshed and the contacts cards are
        // rebound and reloaded.
        if (isVisible) {
            FeatureUtils.refreshBlur(this)
            reloadContacts()
        }
    }

    /** The contacts cards, rebound (the prompt or the list) and filled again: on each opening and after the permission's answer. */
    fun reloadContacts() {
        // Every contacts card is rebound, then one load serves all of them, and no load runs when
        // the page has no contacts card.
        val cards = items.indices.filter { items[it].viewType == 8 }
        cards.forEach { adapter.notifyItemChanged(it) }
        if (cards.isNotEmpty()) loadCardData(8)
    }
    fun setPredictedApps(apps: List<ComponentEntry>) {
        Log.d("BANG", "setPredictedApps for WidgetPage")
        // Keeps prediction order, skips components missing from appsByKey and stops at 8. Example:
        // with 12 entries and entries 2 and 5 unknown, it keeps 1, 3, 4, 6, 7, 8, 9 and 10. With
        // an empty map the result is empty and predictedApps is left as it was.
        val resolved: List<AppInfo> = if (appsByKey.isNotEmpty()) {
            val filtered = mutableListOf<AppInfo>()

            for (key in apps) {
                val app = appsByKey[key.componentKey]

                if (app != null) filtered.add(app)

                if (filtered.size == 8) break
            }

            predictedApps = ArrayList(filtered)
            filtered
        } else emptyList()

        val model = WidgetModel(SuggestionItem(resolved))
        // Leaves early when the page has no suggestion card.
        if (items.isEmpty()) return

        val index = items.indexOfFirst { it.viewType == 0 }
        if (index == -1) return

        run {
            items.forEachIndexed { i, it ->
                if (it.item is SuggestionItem) {
                    // Each suggestion card is replaced only when its stable key differs from the
                    // new model's, so unchanged predictions cause no rebind.
                    if (it.getStableKey() != model.getStableKey()) {
                        items[i] = model
                        adapter.notifyItemChanged(i)
                    }
                }
            }
        }
    }
    fun refreshDateItems() {
        if (items.isEmpty()) return

        // Runs only when a type 1 or type 2 card exists, and refreshes battery cards, not dates.
        // Each battery card is rebuilt from the current level and charging state and swapped in
        // only when its stable key changes.
        if (items.any { it.viewType == 1 || it.viewType == 2 }) {
            for (index in items.indices) {
    run {
                    val current = items[index]
                    when (current.item) {
                        is BatteryItem -> {
                            val updated = WidgetModel(BatteryItem(
                                DeviceStatus.getBatteryLevel(launcher),
                                DeviceStatus.isCharging(launcher)
                            ))
                            if (current.getStableKey() != updated.getStableKey()) {
                                items[index] = updated
                                adapter.notifyItemChanged(index)
                            }
                        }

                        is BatterySquareItem -> {
                            val updated = WidgetModel(BatterySquareItem(
                                DeviceStatus.getBatteryLevel(launcher),
                                DeviceStatus.isCharging(launcher)
                            ))
                            if (current.getStableKey() != updated.getStableKey()) {
                                items[index] = updated
                                adapter.notifyItemChanged(index)
                            }
                        }
                    }
                }
            }
        }
    }

    fun updateToggleItem(isOn: Boolean) {
        if (items.isEmpty()) return

        // Every clock card is rebuilt with the given flag and rebound only when its stable key
        // changes.
        if (items.any { it.viewType == 10 }) {
            for (index in items.indices) {
                run {
                    val current = items[index]
                    when (current.item) {
                        is ClockSquareItem -> {
                            val updated = WidgetModel(ClockSquareItem(isOn))
                            if (current.getStableKey() != updated.getStableKey()) {
                                items[index] = updated
                                adapter.notifyItemChanged(index)
                            }
                        }
                    }
                }
            }
        }
    }
    companion object {
        const val ZERO = 0
    }


}
