package com.zalmevex.apblib.web;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.Log;

import java.io.File;
import java.util.Date;

public class CacheUtil {

    private static String TAG = "CacheUtil";

    /**
     * Clear the cache of the application, deleting all the cached files
     * older than a certain amount of days.
     *
     * @param context the application context
     * @param days    number of days a cached file is allowed to stay on the application cache.
     */
    public static void clearCache(final Context context, final int days) {
        Log.e(TAG, String.format("Starting cache prune, deleting files older than %d days", days));
        int numFilesDeleted = clearCacheFolder(context.getCacheDir(), days);
        Log.e(TAG, String.format("Cache pruning completed, %d files deleted", numFilesDeleted));
    }

    /**
     * Delete the files older than numDays days from the application cache
     *
     * @param dir     the dir to delete from
     * @param numDays keep files newer than numDays days
     * @return the number of deleted files
     */
    static int clearCacheFolder(final File dir, final int numDays) {

        int deletedFiles = 0;

        if (dir != null && dir.isDirectory()) {
            try {
                for (File child : dir.listFiles()) {

                    if (child.isDirectory()) {
                        deletedFiles += clearCacheFolder(child, numDays);
                    }

                    if (child.lastModified() < new Date().getTime() - numDays * DateUtils.DAY_IN_MILLIS) {
                        if (child.delete()) {
                            deletedFiles++;
                        }
                    }
                }

            } catch (Exception e) {
                Log.e(TAG, String.format("Failed to clean the cache, error %s", e.getMessage()));
            }
        }

        return deletedFiles;
    }

    public static void deleteCache(File dir){
        if (dir.exists()) {
            deleteDirectory(dir);
        }
    }
    public static void deleteCacheFiles(Context context){
        if(context != null) {
            deleteCache(context.getCacheDir());
        }
    }

    private static void deleteDirectory(File path) {
        if (path.exists()) {
            File[] files = path.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        deleteDirectory(file);
                    } else {
                        file.delete();
                    }
                }
            }
            path.delete();
        }
    }
}
