/*
 * Lets the user pick installed apps for the shortcut blacklist, shown as a selectable list under a
 * toolbar whose title reflects the selection. onViewCreated sets the title from the stored
 * blacklist size, attaches a ShortcutBlacklistSelection adapter over the shared installedApps list
 * and then starts loadAppTask. loadAppTask fetches apps on the IO dispatcher, refills that same
 * list on the main thread, hides the progress bar and refreshes the adapter. Item clicks toggle
 * selection by package name. The back button saves the selection, reloads the launcher model and
 * navigates up.
 */
package com.android.launcher3.settings.ui.hideapp

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import app.tornedor.InstalledAppsLoader
import app.tornedor.ShortcutBlacklistFragmentBase
import app.tornedor.ShortcutBlacklistSelection
import com.android.launcher3.R
import com.android.launcher3.compat.LauncherActivityInfoCompat
import ui.binding.FragmentSelectableAppsBinding
import extensions.setOnClickAction
import app.util.AppInstanceHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.dispatch.LauncherApp
import androidx.navigation.fragment.NavHostFragment
import app.prefs.LauncherPrefs
import app.selectable.OnAppItemClickListener
import app.selectable.SelectableAppsAdapter
import app.util.CloseableUtils

class ShortcutBlacklistFragment: ShortcutBlacklistFragmentBase(), OnAppItemClickListener {

    /**
     * Stays null until onViewCreated, so clicks and the load task reach it only through safe
     * calls.
     */
    var adapter: SelectableAppsAdapter? = null
    val binding: FragmentSelectableAppsBinding by CloseableUtils.viewBinding(this, FragmentSelectableAppsBinding::bind)
    override fun onItemClicked(position: Int) {
        // The position indexes installedApps, the list the adapter was built over, and the title
        // shows whatever toggleSelection returns for that package.
        val title = binding.toolbar.title as AppCompatTextView
        title.text = adapter?.toggleSelection(position, installedApps[position].componentName.packageName)
    }
    /**
     * The adapter holds this same list object, so it is changed in place and never reassigned.
     */
    var installedApps: MutableList<LauncherActivityInfoCompat> = ArrayList()

    private  fun loadAppTask() {
        lifecycleScope.launch(Dispatchers.Main) {
            val apps = getAllInstalledApps()
            apps.apply {
                // Clearing and refilling keeps the adapter's reference valid; assigning a new list
                // here would leave the adapter showing the old, empty one.
                installedApps.clear()
                installedApps.addAll(this)
            }
            binding.progressBar.visibility = View.GONE
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        val launcherPrefs = AppInstanceHolder.launcherPrefs ?: LauncherPrefs(context)
        val shortcutBlacklist = launcherPrefs.shortcutBlacklist
        // With three stored entries, for example, the title is blacklist_x_apps formatted with 3.
        if (shortcutBlacklist.isNotEmpty()) {
            val title = binding.toolbar.title as AppCompatTextView
            title.text = getString(R.string.blacklist_x_apps).format(shortcutBlacklist.size)
        } else {
            val title = binding.toolbar.title as AppCompatTextView
            title.text = getString(R.string.hide_apps_from_shortcuts)
        }
        // Stays visible until loadAppTask finishes and hides it.
        binding.progressBar.visibility = View.VISIBLE
        adapter = ShortcutBlacklistSelection(this, installedApps)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapter
        (binding.toolbar.backButton as LinearLayout).setOnClickAction {
            // The selection is saved before the model reload and before leaving the screen.
            adapter?.saveSelection(requireActivity())
            LauncherApp.getInstance().model.reload()
            NavHostFragment.findNavController(this).navigateUp()
        }
        // Started after the adapter is attached, so the notifyDataSetChanged at the end of loading
        // reaches it.
        loadAppTask()
    }
    suspend fun getAllInstalledApps(): MutableList<LauncherActivityInfoCompat> {
        val installedApps = withContext(Dispatchers.IO) {
            // The loader runs on the IO dispatcher, and its result is cast to the list type
            // without a check.
            InstalledAppsLoader(this@ShortcutBlacklistFragment, null).invokeSuspend(Unit) as MutableList<LauncherActivityInfoCompat>
        }
        return installedApps
    }
}
