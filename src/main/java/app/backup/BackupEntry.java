/*
 * Value object for one backup: a name, a bitmask of the included parts and a date string, with
 * field-based equality and a JSON array text form.
 */
package app.backup;

import app.ads2.StringUtils;

import org.json.JSONArray;

import java.util.Objects;

public final class BackupEntry {

	public final String name;
	public final int flags;
	public final String date;

	public BackupEntry(String name, int flags, String date) {
		this.name = name;
		this.flags = flags;
		this.date = date;
	}

	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof BackupEntry)) {
			return false;
		}
		BackupEntry backupEntry = (BackupEntry) obj;
		if (!Objects.equals(this.name, backupEntry.name) || this.flags != backupEntry.flags || !Objects.equals(this.date, backupEntry.date)) {
			return false;
		}
		return true;
	}

	public final int hashCode() {
		// hashCode dereferences name and date, so both must be non-null even though equals
		// tolerates nulls.
		int iHashCode = this.name.hashCode();
		return this.date.hashCode() + StringUtils.combine(this.flags, iHashCode * 31, 31);
	}

	public final String toString() {
		JSONArray jSONArray = new JSONArray();
		// toString writes a constant 1 first, then name, flags and date in that order.
		jSONArray.put(1);
		jSONArray.put(this.name);
		jSONArray.put(this.flags);
		jSONArray.put(this.date);
		return jSONArray.toString();
	}
}
