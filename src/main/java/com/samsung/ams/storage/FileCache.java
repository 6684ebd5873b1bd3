/*
 * Keeps a list of FileRef entries for one session directory. The constructor calls clearFiles
 * before any list exists, so that first call only creates an empty list.
 */
package com.samsung.ams.storage;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Tracks temporary files and deletes them when the list is reset.
 */
public final class FileCache {
    private LinkedList files = null;
    private String baseDir = null;
    private String sessionId = null;

    public FileCache(String dir, String session) {
        clearFiles();
        baseDir = dir;
        sessionId = session;
    }

    private void clearFiles() {
        if (files != null) {
            Iterator it = files.iterator();
            while (it.hasNext()) {
                FileRef ref = (FileRef) it.next();
                // When clearFiles runs with a list, each path that names a regular file is
                // deleted, and null or non-file paths are skipped. Failed deletions are ignored,
                // and the list is then emptied.
                if (ref.path != null) {
                    File f = new File(ref.path);
                    if (f.isFile()) {
                        f.delete();
                    }
                }
            }
            files.clear();
        } else {
            files = new LinkedList();
        }
    }
}
