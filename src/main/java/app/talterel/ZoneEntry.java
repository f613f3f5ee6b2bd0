/*
 * Holds one row of the zone list: a zone ID plus city, country and label text. City and country
 * must be non-null. A null zone ID is shown by ZoneListAdapter as the device's default zone.
 */
package app.talterel;

import kotlin.jvm.internal.Intrinsics;

public final class ZoneEntry {
    public final String city;
    public final String country;
    public final String label;
    public final String zoneId;

    public ZoneEntry(String zoneId, String city, String country, String label) {
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(country, "country");
        this.zoneId = zoneId;
        this.city = city;
        this.country = country;
        this.label = label;
    }
}
