/*
 * Copies a file's bytes to another path by streaming them through copy in 8 KB chunks, creating
 * missing parent folders first; an IOException is printed and turned into a false result instead
 * of being thrown.
 */
package app.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File copies for backup and restore.
 */
public final class FileHelper {

    private FileHelper() {}

    /**
     * Copies from over to (creating its folder). Returns false when the copy fails.
     */
    public static boolean copyFile(File from, File to) {
        File parent = to.getParentFile();
        // The mkdirs result is not checked; if the folder still does not exist, opening the output
        // stream throws and the method returns false.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        // Only the bytes actually read are written, so a short final read of 100 bytes writes just
        // 100.
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
