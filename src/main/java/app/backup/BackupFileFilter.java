/*
 * File filter with two modes chosen by kind: 0 accepts names whose last extension is exactly
 * "shed", and any other kind accepts .jpg files whose names don't start with "t_".
 */
package app.backup;

import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

import java.io.File;
import java.io.FileFilter;

public final class BackupFileFilter implements FileFilter {

	public final int kind;

	public BackupFileFilter(int i) {
		this.kind = i;
	}

	@Override
	public final boolean accept(File file) {
		switch (kind) {
			case 0:
				String name = file.getName();
				// A name with no dot yields the empty default and is rejected.
				return StringsKt.substringAfterLast(name, '.', "").equals("shed");
			default:
				String name2 = file.getName();
				// The false argument makes these checks case-sensitive.
				if (!StringsKt.endsWith(name2, ".jpg", false)) {
					return false;
				}
				String name3 = file.getName();
				return !StringsKt.startsWith(name3, "t_", false);
		}
	}
}
