package com.samsung.ams.storage;

/**
 * Reference to a file on disk
 */
public final class FileRef {
    /**
     * Package-visible so FileCache can read it; a null path is skipped when files are deleted.
     */
    String path;
}
