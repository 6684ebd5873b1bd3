package com.samsung.ams.storage;

import java.io.File;

/**
 * File helpers.
 */
public final class FileUtils {

    /**
     * Deletes the files and subdirectories under a directory, recursing into subdirectories.
     * The directory itself is kept.
     * @param file the directory to empty
     * @return false if the listing or any deletion below the directory failed, true otherwise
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
                    for (int i = 0; i < length; i++) {
                        if (files[i].isFile()) {
                            // Any failed deletion leaves the flag false.
                            b &= files[i].delete();
                        } else {
                            // Subdirectories are emptied, then removed.
                            b &= deleteRecursively(files[i]) && files[i].delete();
                        }
                    }
                }
            }
        }
        return b;
    }
}
