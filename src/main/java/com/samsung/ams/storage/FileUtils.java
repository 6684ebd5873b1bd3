package com.samsung.ams.storage;

import java.io.File;

/**
 * File helpers.
 */
public final class FileUtils {

    /**
     * Deletes the files under a directory, recursing into subdirectories.
     * The directory itself is kept.
     * @param file the directory to empty
     * @return false if the listing failed, true if there was nothing to delete,
     *         otherwise the result of the last file deletion at this level
     */
    public static boolean deleteRecursively(File file) {
        final int NO_FILES = 0;
        boolean b = true;
        // Nothing to do when the path does not exist
        if (file.exists()) {
            File[] files = file.listFiles();
            if (files == null) {
                // A null listing, for example when the path is a plain file, counts as failure.
                b = false;
            } else {
                int length = files.length;
                if (length > NO_FILES) {
                    b = false;
                    for (int i = 0; i < length; i++) {
                        if (files[i].isFile()) {
                            // Each deletion overwrites the flag, so an earlier failure can be
                            // masked by a later success.
                            b = files[i].delete();
                        } else {
                            // The result of the recursive call is ignored, and subdirectories are
                            // emptied but not removed.
                            deleteRecursively(files[i]);
                        }
                    }
                }
            }
        }
        return b;
    }
}
