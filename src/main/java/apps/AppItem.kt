package apps

import android.content.ComponentName

/**
 * One app row of WidgetPageAdapter's app mode (mode 0): its label, its icon (anything Glide can
 * load; null shows the initials instead) and the activity it opens.
 */
class AppItem(
    @JvmField val label: String,
    @JvmField val icon: Any?,
    @JvmField val component: ComponentName? = null
)
