package asynctask

import android.content.Context
import android.widget.Toast

/** Short messages of the wallpaper screens, shown as a toast. */
object MessageHelper {
    @JvmStatic
    fun showMessage(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
