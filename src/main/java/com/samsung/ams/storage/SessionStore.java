package com.samsung.ams.storage;

import java.io.File;
import java.util.LinkedList;

/**
 * Session store that keeps its AMS working files in a timestamped directory
 * below a root directory.
 */
public final class SessionStore {

    private static int formatVersion = 1;
    private static int counter = 0;

    // Core fields
    private AmsCodec codec;
    private AmsEncoder encoder;
    private LinkedList pendingItems = null;
    private SlotState[] slotArray = null;
    private BackgroundState background;
    private EntryIndex entryIndex = null;
    private LinkedList fileLists = null;
    private FileStore fileStore;
    private FileCache fileCache;
    private SlotPool pool;

    // State fields
    private int state = 1;
    private int mode = 0;
    private int strokeWidth;
    private int opacity;
    private int frameCount = 0;
    private int pageIndex = 0;
    private String outputPath = null;
    private String label = null;
    private int canvasWidth = 0;
    private int canvasHeight = 0;
    private String sessionTitle = null;
    private String sessionCaption = null;
    private String author = null;
    private String authorTimestamp = null;
    private boolean modified = false;
    private long sessionStart = 0;
    private String sessionDir = null;
    private int mediaType = 0;
    private int zoomLevel = 0;
    private boolean readOnly = false;
    private int flags = 0;
    private String rootPath = null;

    // Path fields
    private String currentTimestamp = null;
    private String amsFilePath = null;

    private static String appName = "SAMM Sample Application";
    private static String sdkTag = "SDK";
    private String stickerFile = null;
    private String voiceFile = null;
    private String recordFile = null;
    private String authorFile = null;
    private String drawFile = null;

    /**
     * Creates a new session store.
     * @param root the base directory path
     */
    public SessionStore(String root) {
        rootPath = root;

        // Generate timestamp-based session directory
        currentTimestamp = Long.toString(System.currentTimeMillis());
        // The root path is concatenated directly, so it must already end with a separator. The
        // directory name is the creation time in milliseconds, which purgeOldSessions later parses
        // back as a number.
        amsFilePath = rootPath + currentTimestamp + "/";
        File sessionDirFile = new File(amsFilePath);
        // The mkdirs result is not checked, so construction proceeds even if the directory could
        // not be created.
        sessionDirFile.mkdirs();

        stickerFile = amsFilePath + "EmbedSticker";
        voiceFile = amsFilePath + "EmbedVoiceObject";
        recordFile = amsFilePath + "TempAMS.png";
        authorFile = amsFilePath + "TempAuthorImage.png";
        drawFile = amsFilePath + "TempUnrecordedObjectImage.png";

        codec = new AmsCodec();
        // The encoder is the one created inside this codec, so both refer to the same codec state.
        encoder = codec.getEncoder();
        pendingItems = new LinkedList();

        // Slots are built before the other helpers, and each one receives this partly constructed
        // store.
        initSlots();

        background = new BackgroundState(amsFilePath);
        // The file store is given both the root and the session directory.
        fileStore = new FileStore(rootPath, amsFilePath);
        fileCache = new FileCache(amsFilePath, currentTimestamp);
        pool = new SlotPool();

        entryIndex = new EntryIndex();
        fileLists = new LinkedList();

        state = 1;
        mode = 0;
        frameCount = 0;
        outputPath = null;
        label = null;
        pageIndex = 0;
    }

    /**
     * Removes session directories under the root that are at least one day old.
     * @return false if the root cannot be listed or a removal fails, true otherwise
     */
    public final boolean purgeOldSessions() {
        boolean result = false;
        long age = 0;
        // Session directories are named by a decimal timestamp; any other entry is skipped.
        String[] fileList = new File(rootPath).list();
        if (fileList != null) {
            final long ONE_DAY = 86400000L;
            for (int i = 0; i < fileList.length; i++) {
                File srcDir = new File(rootPath + fileList[i]);
                if (srcDir.isDirectory()) {
                    boolean removed = false;
                    long currentTime = System.currentTimeMillis();
                    long srcDirTime;
                    try {
                        srcDirTime = Long.parseLong(fileList[i]);
                    } catch (NumberFormatException e) {
                        continue;
                    }
                    age = currentTime - srcDirTime;
                    // For example, with a current time of 172800000 and a directory named
                    // 86400000, the age is exactly one day, so the directory is removed.
                    if (age >= ONE_DAY) {
                        String pathName = rootPath + fileList[i];
                        File sessionDir = new File(pathName);
                        // deleteRecursively empties the directory but keeps it, so the directory
                        // itself must then be deleted separately.
                        if (FileUtils.deleteRecursively(sessionDir)) {
                            if (sessionDir.delete()) {
                                removed = true;
                            }
                        }
                        if (!removed) {
                            // The first failed removal stops the scan and returns false, and later
                            // directories are left untouched.
                            return result;
                        }
                    }
                }
            }
            // A successful listing, including an empty root, returns true.
            return true;
        }
        return result;
    }

    /**
     * Initializes the slot array.
     */
    private void initSlots() {
        slotArray = null;
        // Fixed pool of 255 slots
        slotArray = new SlotState[255];
        for (int i = 0; i < 255; i++) {
            slotArray[i] = new SlotState(this);
        }
    }

    /**
     * Sets the stroke drawing width.
     * @param width the stroke width
     */
    public final void setStrokeWidth(int width) {
        this.strokeWidth = width;
    }

    /**
     * Sets the stroke drawing opacity.
     * @param opaqueness the opacity level
     */
    public final void setOpacity(int opaqueness) {
        this.opacity = opaqueness;
    }

    /**
     * Sets the background color.
     * @param color the ARGB color value
     */
    public final void setBackgroundColor(int color) {
        // Color components are split out and stored by BackgroundState.
        background.setArgb(color);
    }
}
