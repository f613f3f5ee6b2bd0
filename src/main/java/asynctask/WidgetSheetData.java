package asynctask;

import android.os.UserHandle;

import java.util.Objects;

/** A package of one user: the key of an app's widgets sheet and of its notification badge. */
public class WidgetSheetData {
    public final String packageName;
    public final UserHandle user;

    public WidgetSheetData(String packageName, UserHandle user) {
        this.packageName = packageName;
        this.user = user;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof WidgetSheetData)) {
            return false;
        }
        WidgetSheetData other = (WidgetSheetData) o;
        return Objects.equals(packageName, other.packageName) && Objects.equals(user, other.user);
    }

    @Override
    public int hashCode() {
        return Objects.hash(packageName, user);
    }
}
