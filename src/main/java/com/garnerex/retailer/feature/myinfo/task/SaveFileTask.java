/*
 * Hands a data string and a target file to Util.decodeAndSaveData on whatever thread runs call,
 * then passes that method's result to the given MyInfoNetworkProvider callback.
 */
package com.garnerex.retailer.feature.myinfo.task;

import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.myinfo.provider.MyInfoNetworkProvider;

import java.io.File;
import java.util.concurrent.Callable;

public class SaveFileTask implements Callable<Void> {
    private String mData;
    private MyInfoNetworkProvider.Callback mCallback;
    private File mFile;

    public SaveFileTask(String data, File file, MyInfoNetworkProvider.Callback callback) {
        mData = data;
        mFile = file;
        mCallback = callback;
    }

    @Override
    public Void call() {
        // The callback runs on the thread that runs this task, not on a thread chosen by the task;
        // if decodeAndSaveData throws, onResult is not called and the exception leaves call.
        mCallback.onResult(Util.decodeAndSaveData(mData, mFile));
        return null;
    }
}
