/*
 * Collects a device's response bytes from the Bluetooth data callback and hands them to a waiting
 * caller as a Future. Each onDataReceived call appends the chunk to one growing ReceiveBuffer and
 * asks the native analyzer whether the bytes so far form a complete reply. The one-count latch is
 * released on completion, on a data error, on buffer overflow, on a broken connection, or on
 * cancel(true). get blocks on that latch and then returns the shared buffer, whose errCode records
 * which outcome released it.
 */
package com.zenlevex.bluetooth.key;

import com.zenlevex.bluetooth.core.device.DataListener;
import com.zenlevex.bluetooth.core.device.BaseDevice;
import com.zenlevex.bluetooth.key.jkey.FTBtJKeyNativeApi;
import com.zenlevex.bluetooth.util.BtLog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class FTBtKeyRecvSyncHelper implements DataListener, Future<FTBtKeyRecvSyncHelper.ReceiveBuffer> {
    /**
     * 接收buff最大容量以bytes字节为单位
     */
    private static final int MAX_RECEIVE_CAPACITY= 10*1024;//10k


    private volatile boolean cancelled;
    private volatile ReceiveBuffer result;
    /**
     * Count of one: once it reaches zero, isDone is true and both get methods return at once.
     */
    private final CountDownLatch doneLatch;


    public FTBtKeyRecvSyncHelper() {
        cancelled = false;
        result = null;
        doneLatch = new CountDownLatch(1);
        result = new ReceiveBuffer();
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        if (mayInterruptIfRunning){
            if (isDone()) {
                return false;
            } else {
                doneLatch.countDown();
                cancelled = true;
                return !isDone();
            }

        }
        return false;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public boolean isDone() {
        return doneLatch.getCount() == 0;
    }

    @Override
    public ReceiveBuffer get() throws InterruptedException {
        doneLatch.await();
        return result;
    }

    @Override
    public ReceiveBuffer get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        if (!doneLatch.await(timeout, unit)){
            throw new TimeoutException();
        }
        return result;
    }

    @Override
    public void onConnectionBroken(BaseDevice device) {
        // 连接异常
        BtLog.logError("FTBtKeyRecvSyncHelper","onConnectionBroken enter");
        result.errCode = FTBtKeyErrCode.FT_BTkey_NOT_CONNECTED;
        if (!isDone()) {
            doneLatch.countDown();
        }
    }

    @Override
    public synchronized void onDataReceived(BaseDevice device, byte[] data, int length) {
        // Chunks arriving after the latch is released are dropped, so the buffer a reader got is
        // not changed afterwards.
        if (isDone()) {
            // 判断是否已接收完毕
            return;
        }

        // 若数据接收未完成，则需要缓存直到数据接收完毕
        if (!result.append(data,length)) {
            result.errCode = FTBtKeyErrCode.FT_BTKey_RECV_BUF_SMALL;
            doneLatch.countDown();
            return;
        }

        // The analyzer sees the whole accumulated buffer each time, not just the new chunk; 0
        // marks success, 2 a data error, and any other value leaves the latch open to wait for
        // more chunks.
        int analyzeResult = analyzeData(result.data, result.length);
        switch (analyzeResult) {
            case 0:
                result.errCode = FTBtKeyErrCode.FT_BTKey_SUCCESS;
                doneLatch.countDown();
                break;
            case 2:
                result.errCode = FTBtKeyErrCode.FT_BTkey_RECV_DATA_ERR;
                doneLatch.countDown();
                break;
            default:
                break;

        }
    }

    private int analyzeData(byte[] buff, int validLen){
        return FTBtJKeyNativeApi.native_dataAnalyzer(buff, validLen);
    }

    public final class ReceiveBuffer{
        private final int capacity = MAX_RECEIVE_CAPACITY;

        private byte[] data = new byte[256];
        private int length = 0;
        private FTBtKeyErrCode errCode;

        public ReceiveBuffer(){
            errCode = FTBtKeyErrCode.FT_BTKey_SUCCESS;
        }

        /**
         * 在现有的数据后面追加数据
         * @param extra 追加的数据
         * @param length 追加数据的长度
         * @return 是否成功
         */
        public boolean append(byte[] extra,int length){
            int totalLen = this.length + length;
            int originCapacity = data.length ;
            // Example: 200 bytes held in 256 with 100 arriving gives 300, so capacity doubles to
            // 512; with 8000 held in 8192 and 500 arriving, doubling gives 16384, above the limit,
            // so append returns false without copying.
            if (originCapacity < totalLen) {
                // 数组容量不足，动态扩展满足当前拼接数据所需的空间
                int newCapacity = originCapacity;
                do {
                    newCapacity *= 2;
                } while (newCapacity < totalLen);
                if (newCapacity > capacity) {
                    return false;
                }
                byte[] newData = new byte[newCapacity];
                System.arraycopy(this.data, 0, newData, 0, this.length);
                this.data = newData;
            }
            System.arraycopy(extra, 0, data, this.length, length);
            this.length += length;
            return true;
        }

        public byte[] getData() {
            return data;
        }

        public int getLength() {
            return length;
        }

        public FTBtKeyErrCode getErrCode() {
            return errCode;
        }
    }
}
