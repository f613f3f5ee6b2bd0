package app.backup;

import app.text.StringMatchKt;
import app.text.StringSearchKt;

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
				return StringSearchKt.substringAfterLast('.', name, "").equals("shed");
			default:
				String name2 = file.getName();
				if (!StringMatchKt.endsWith(name2, ".jpg", false)) {
					return false;
				}
				String name3 = file.getName();
				return !StringMatchKt.startsWith(name3, "t_", false);
		}
	}
}
