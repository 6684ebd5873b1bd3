package com.samsung.ams.storage;

/**
 * Keeps the root directory and the session directory of a SessionStore.
 */
public final class FileStore {
    private String rootDir;
    private String sessionDir;

    /**
     * Both paths are stored as given, with no check for null or empty.
     */
    public FileStore(String root, String session) {
        rootDir = root;
        sessionDir = session;
    }
}
