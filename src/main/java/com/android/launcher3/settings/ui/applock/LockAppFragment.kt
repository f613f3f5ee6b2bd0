/*
 * Gates an app-lock list behind a passcode screen, and only one of the two containers is visible
 * at a time. onViewCreated builds the code input view, the list adapter and the search listeners,
 * then opens the passcode screen in VERIFY mode if an "app_lock" passcode hash is stored, or in
 * CREATE mode if not. showAppList reloads the locked package set from preferences and loads the
 * installed apps once in the background. updateAppList then rebuilds the sectioned rows and
 * refreshes the recycler. Back handling depends on which container is showing.
 */
package com.android.launcher3.settings.ui.applock

import androidx.activity.OnBackPressedCallback
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.actions.CallbackDispatcher
import app.ads.ActionHandler
import app.binding.HiltFragmentBase
import app.dispatch.ThemeUtils
import app.helpers.Preconditions
import app.util.CloseableUtils
import app.codeinput.CodeInputView
import app.prefs.LauncherPrefs
import app.settings.ui.AppListAdapter
import app.settings.ui.AppListLoader
import app.settings.ui.BiometricHeader
import app.settings.ui.AppEntry
import app.settings.ui.LockAppAction
import app.settings.ui.LockAppClickListener
import app.settings.ui.LockAppRunnable
import app.settings.ui.PasscodeCompositionMode
import app.settings.ui.SearchEditorActionListener
import app.settings.ui.SearchTextWatcher
import app.settings.ui.TitleItem
import app.ui5.ViewAnimations
import com.android.launcher3.R
import com.android.launcher3.compat.LauncherActivityInfoCompat
import ui.binding.FragmentLockAppBinding
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * App lock settings page: a passcode screen and a searchable list of locked and unlocked apps.
 *
 * The passcode screen is shown as a child of passcodeContainer.
 * The app list is shown in appListContainer.
 * Only one is visible at a time.
 */
class LockAppFragment : HiltFragmentBase(2) {
    val binding: FragmentLockAppBinding by CloseableUtils.viewBinding(this, FragmentLockAppBinding::bind)
    /**
     * Created in onViewCreated before the first showPasscode call, which depends on it.
     */
    lateinit var passcode: CodeInputView
    @JvmField var mode = PasscodeCompositionMode.VERIFY
    var savedQuery: String = ""

    /**
     * handleBack shows the app list instead of leaving the passcode screen only when this is true
     * and a passcode hash is stored.
     */
    @JvmField var passcodeSet = false
    @JvmField var pendingRefresh = false
    var listLoaded = false

    /**
     * Filled once by the background load in showAppList; updateAppList filters this full list
     * without changing it.
     */
    val allApps = ArrayList<LauncherActivityInfoCompat>()
    @JvmField val rows = ArrayList<Any>()
    /**
     * Replaced with a fresh copy of the stored set each time showAppList runs.
     */
    @JvmField var lockedPackages: HashSet<String> = hashSetOf()
    @JvmField var searchQuery: String = ""

    @JvmField var cache: Map<String, Any> = emptyMap()

    /** The first entry of a new passcode, until its confirmation (ActionHandler 3). */
    var firstCode: String? = null
    var isChangingPasscode = false
    var isResetting = false

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment is started.
     */
    @JvmField val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackDispatcher(1, this) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>)

    fun updateAppList() {
        val context = requireContext()
        val query = searchQuery.trim()
        var apps: List<LauncherActivityInfoCompat> = allApps
        // An app matches when its alias key or its label contains the trimmed query, ignoring
        // case. For example, a search of " cam " becomes "cam" and matches a label "Camera".
        apps = if (query.isEmpty()) {
            apps
        } else {
            apps.filter { app ->
                val key = buildAppKey(context, app)
                key.contains(query, ignoreCase = true) ||
                    app.label.toString().contains(query, ignoreCase = true)
            }
        }

        // Split into locked / unlocked apps
        val lockedApps = apps
            .filter { lockedPackages.contains(it.componentName.packageName) }

        // Locking is by package name, so every activity of a locked package falls in the locked
        // section.
        val unlockedApps = apps
            .filter { !lockedPackages.contains(it.componentName.packageName) }

        rows.clear()
        if (query.isEmpty()) {
            rows += BiometricHeader.INSTANCE
        }
        val sections = listOf(
            2132017242 to lockedApps,
            2132017243 to unlockedApps,
        )
        // Empty sections get no title. Each entry is flagged as first and/or last within its
        // section. For example, locked [A, B] gives Title, AppEntry(A, true, false), AppEntry(B,
        // false, true), and a section with one app gets both flags true.
        for (section in sections) {
            val titleRes = section.first
            val appList = section.second
            if (appList.isEmpty()) continue
            rows += TitleItem(titleRes)
            appList.forEachIndexed { i, app ->
                rows += AppEntry(
                    app,
                    (i == 0),
                    (i == appList.size - 1),
                )
            }
        }

        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * With the list showing, back leaves the page. On the passcode screen, back leaves unless a
     * passcode is set and its hash is stored, in which case the list is shown.
     */
    fun handleBack() {
        if (binding.appListContainer.visibility == View.VISIBLE) {
            findNavController().navigateUp()
        } else {
            if (passcodeSet) {
                val prefs = requireContext().applicationContext
                    .getSharedPreferences("app_lock", Context.MODE_PRIVATE)
                if (prefs.contains("passcode_hash")) {
                    showAppList()
                    return
                }
            }
            findNavController().navigateUp()
        }
    }

    /**
     * Inflated with no parent, so the root's layout params are not applied. The four string
     * resources go in order to tvTitle, tvMessage, tvEmailLabel and tvSubmitReport.
     */
    fun inflateInfoView(
        iconRes: Int, titleRes: Int, subtitleRes: Int, descRes: Int,
    ): View {
        val v = LayoutInflater.from(requireContext())
            .inflate(2131558516, null, false)
        v.findViewById<TextView>(R.id.tvTitle)!!.setText(iconRes)
        v.findViewById<TextView>(R.id.tvMessage)!!.setText(titleRes)
        v.findViewById<TextView>(R.id.tvEmailLabel)!!.setText(subtitleRes)
        v.findViewById<TextView>(R.id.tvSubmitReport)!!.setText(descRes)
        return v
    }

    fun showAppList() {
        ViewAnimations.cancellationSignal?.cancel()
        ViewAnimations.cancellationSignal = null

        binding.passcodeContainer.visibility = View.GONE
        binding.appListContainer.visibility = View.VISIBLE

        val prefs = requireContext().applicationContext
            .getSharedPreferences("app_lock", Context.MODE_PRIVATE)
        val stringSet = prefs.getStringSet("locked_packages", emptySet())!!
        // Copied into a new HashSet because the set returned by getStringSet must not be modified.
        lockedPackages = HashSet(stringSet.toList())
        // After the first load, later calls only re-filter the cached apps against the fresh
        // locked set.
        if (listLoaded) {
            updateAppList()
            return
        }

        // First time: load the app list in the background, then fill the rows
        binding.loadingView.visibility = View.VISIBLE
        // The load runs on the IO dispatcher, while the rest of the block resumes on
        // lifecycleScope's main thread, where the views and rows are touched.
        lifecycleScope.launch {
            val apps = withContext(Dispatchers.IO) { AppListLoader.load(requireContext()) }
            allApps.clear()
            allApps.addAll(apps)
            listLoaded = true
            binding.loadingView.visibility = View.GONE
            updateAppList()
        }
    }

    fun showPasscode(newMode: PasscodeCompositionMode, extraMsg: String?, error: Boolean)
    {
        mode = newMode

        binding.appListContainer.visibility = View.GONE
        binding.passcodeContainer.visibility = View.VISIBLE

        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)
            as InputMethodManager
        // Clears any typed digits and hides the keyboard so every switch of mode starts from an
        // empty entry.
        imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
        with(passcode) {
            enteredDigits.setLength(0)
            refreshDigits()
            val titleRes = when (newMode) {
                PasscodeCompositionMode.VERIFY      -> 2132017223
                PasscodeCompositionMode.CREATE      -> 2132017220
                PasscodeCompositionMode.CONFIRM     -> 2132017229
            }
            setTitle(getString(titleRes))
            showMessage(extraMsg, error)
            setOnForgot(
                if (newMode == PasscodeCompositionMode.VERIFY)
                    LockAppAction(this@LockAppFragment, 1)
                else null
            )
        }

        // Enable biometric on the passcode screen when in VERIFY mode and fingerprint is available
        val ctx = requireContext()
        // The biometric button, and the prompt auto-started 300 ms later, are offered only in
        // VERIFY mode when biometrics are available; the forgot action is likewise VERIFY-only.
        with(passcode) {
            setOnBiometric(
                if (newMode == PasscodeCompositionMode.VERIFY && Preconditions.isBiometricAvailable(ctx))
                    LockAppAction(this@LockAppFragment, 2)
                else
                    null
            )
        }

        // Start the biometric prompt right away when verifying
        if (newMode == PasscodeCompositionMode.VERIFY && Preconditions.isBiometricAvailable(ctx)) {
            binding.root.postDelayed(LockAppRunnable(this, 2), 300)
        }
    }

    override fun onDestroyView() {
        // Cancelled before the view is torn down so no pending animation keeps acting on the
        // destroyed views.
        ViewAnimations.cancellationSignal?.cancel()
        ViewAnimations.cancellationSignal = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.title.text = getString(2132017244)

        binding.toolbar.actionLayout.visibility = View.GONE

        binding.toolbar.backButton.setOnClickListener(LockAppClickListener(this, 0))

        // Tied to viewLifecycleOwner so the callback is removed along with the view.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) { override fun handleOnBackPressed() = handleBack() })

        // A new input view is built for each view creation and added centred in passcodeContainer.
        passcode = CodeInputView(requireContext(), false, null)
        with(passcode) {
            setOnComplete(ActionHandler(3, this@LockAppFragment))
            setOnCancel(LockAppAction(this@LockAppFragment, 0))
        }
        (binding.passcodeContainer as ViewGroup).addView(passcode,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER,
            ))

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = AppListAdapter(0, this)

        binding.searchInput.addTextChangedListener(SearchTextWatcher(0, this))
        binding.searchInput.setOnEditorActionListener(SearchEditorActionListener(this, 0))

        // Guard: if no passcode is set, force them to create one first
        val prefs = requireContext().applicationContext
            .getSharedPreferences("app_lock", Context.MODE_PRIVATE)
        if (prefs.contains("passcode_hash")) {
            showPasscode(PasscodeCompositionMode.VERIFY, null, false)
        } else {
            showPasscode(PasscodeCompositionMode.CREATE, getString(2132017222), false)
        }
    }

    companion object Statics {
        @JvmField
        val bindingProperties: Array<kotlin.reflect.KProperty<*>> = arrayOf(LockAppFragment::binding)


        @JvmStatic
        fun buildAppKey(context: Context, app: LauncherActivityInfoCompat): String {
            val prefs = ThemeUtils.getPrefs(context)
            val componentName: String = app.componentName.flattenToString()
            val label: String = app.label.toString()
            return (prefs as LauncherPrefs).getAlias(componentName, label)
        }
    }
}
