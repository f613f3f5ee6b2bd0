package notification;

import java.util.Objects;

/** One notification counted in an app's badge: its key, and the count it adds (at least 1). */
public class CountedItem {
    public final String notificationKey;
    public int count;

    public CountedItem(String notificationKey, int count) {
        this.notificationKey = notificationKey;
        this.count = Math.max(1, count);
    }

    /** Equal when the notification is the same, whatever its count. */
    @Override
    public boolean equals(Object o) {
        return o instanceof CountedItem && Objects.equals(notificationKey, ((CountedItem) o).notificationKey);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(notificationKey);
    }
}
