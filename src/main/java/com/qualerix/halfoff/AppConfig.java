/*
 * Holds the download directory path: a ttwz/download folder under external storage, ending in a
 * separator.
 */
package com.qualerix.halfoff;

import android.os.Environment;

import java.io.File;

public class AppConfig {

    public static final String DEFAULT_SAVE_FILE_PATH = Environment.getExternalStorageDirectory()
            + File.separator + "ttwz" + File.separator + "download" + File.separator;

}
