/*
 * Caches a raw resource as a file named by its entry name in the app's files directory; later
 * calls find the non-empty file and skip the copy.
 */
package com.megvii.faceidiol.sdk.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Copies a raw resource (the quality model) to the app's files, once, and gives its path. */
public class FileUtils {

    /** The file's path, or null when the resource cannot be copied. */
    public static String getResourcePath(Context context, int rawId) {
        File file = new File(context.getFilesDir(), context.getResources().getResourceEntryName(rawId));
        // An empty file counts as missing and is written over.
        if (file.isFile() && file.length() > 0) {
            return file.getAbsolutePath();
        }
        try (InputStream in = context.getResources().openRawResource(rawId);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies 8 KB at a time until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | RuntimeException e) {
            LogUtil.log("getResourcePath", String.valueOf(e));
            // A partly written file is removed so the next call copies again instead of using it.
            file.delete();
            return null;
        }
        return file.getAbsolutePath();
    }
}
