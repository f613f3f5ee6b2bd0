package nested

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.launcher3.AppInfo
import com.android.launcher3.BubbleTextView
import com.android.launcher3.Launcher

/**
 * The app icons inside the widget page's suggestions card: one launcher icon per predicted app.
 * A tap goes to clickListener (the launcher itself, which starts the icon's app from its tag, or
 * the card's preview listener); in edit mode the icons take no taps, so the card can be moved.
 */
class NestedAppAdapter(
    @JvmField val launcher: Launcher,
    @JvmField val clickListener: View.OnClickListener,
    @JvmField val apps: List<*>,
    @JvmField val editMode: Boolean
) : RecyclerView.Adapter<NestedAppAdapter.IconHolder>() {

    class IconHolder(@JvmField val icon: BubbleTextView) : RecyclerView.ViewHolder(icon)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconHolder {
        val icon = BubbleTextView(parent.context)
        icon.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return IconHolder(icon)
    }

    override fun onBindViewHolder(holder: IconHolder, position: Int) {
        val info = apps[position] as AppInfo
        holder.icon.applyFromApplicationInfo(info, false)
        holder.icon.setOnClickListener(if (editMode) null else clickListener)
        holder.icon.isClickable = !editMode
    }

    override fun getItemCount(): Int = apps.size
}
