/*
 * Lists the result codes of the Bluetooth API, each with a fixed int from getCode and a
 * per-constant toString that returns user-facing Chinese text. Success is 0, and every failure
 * code begins with 0x6006.
 */
package com.zenlevex.bluetooth.model;

/**
 * 该枚举记录API使用过程中的一些结果错误码。
 */
public enum ResultCode {
    /**
     * 成功
     */
    FT_SUCCESS(0x0000_0000) {
        // Because each constant overrides toString, logging or concatenating one shows this
        // message rather than the constant name; use name() for the identifier.
        @Override
        public String toString() {
            return "成功";
        }
    },

    /**
     * 不支持传统蓝牙
     */
    FT_BT_NOT_SUPPORT(0x6006_1001) {
        @Override
        public String toString() {
            return "不支持蓝牙";
        }
    },
    /**
     * 不支持BLE
     */
    FT_BLE_NOT_SUPPORT(0x6006_1002) {
        @Override
        public String toString() {
            return "不支持BLE";
        }
    },
    /**
     * 未开启蓝牙
     */
    FT_BT_NOT_ENABLED(0x6006_1003) {
        @Override
        public String toString() {
            return "未开启蓝牙";
        }
    },
    /**
     * 该蓝牙未连接
     */
    FT_BT_NOT_CONNECTED(0x6006_1004) {
        @Override
        public String toString() {
            return "未连接";
        }
    },
    /**
     * 未搜索到设备
     */
    FT_FIND_DEVICE_FAILED(0x6006_1005) {
        @Override
        public String toString() {
            return "未发现设备";
        }
    },
    /**
     * 参数错误
     */
    FT_INVALID_PARAMETER(0x6006_1006) {
        @Override
        public String toString() {
            return "参数错误";
        }
    },
    /**
     * 配对失败
     */
    FT_BOND_FAIL(0x6006_1007) {
        @Override
        public String toString() {
            return "配对失败";
        }
    },
    /**
     * 打开监听失败
     */
    FT_OPEN_NOTIFY_FAIL(0x6006_1008) {
        @Override
        public String toString() {
            return "打开监听失败";
        }
    },
    /**
     * 数据发送失败
     */
    FT_SEND_DATA_FAIL(0x6006_1009) {
        @Override
        public String toString() {
            return "数据发送失败";
        }
    },
    /**
     * 开启蓝牙失败
     */
    FT_ENABLE_BT_FAIL(0x6006_1010) {
        @Override
        public String toString() {
            return "开启蓝牙失败";
        }
    },
    /**
     * 失败
     */
    FT_FAILED(0x6006_1020) {
        @Override
        public String toString() {
            return "失败";
        }
    },

    /**
     * 定位服务未开启
     */
    FT_LOCATION_UNAUTHORIZED(0x6006_1021) {
        @Override
        public String toString() {
            // The only message with extra guidance, telling the user that location services must
            // be on to use Bluetooth.
            return "您的定位服务未开启，安卓6.0系统使用蓝牙需要开启位置服务";
        }
    };

    /**
     * Set once by the constructor and never changed afterwards.
     */
    private int code;

    /**
     * Constants with bodies are anonymous subclasses, so getClass() is not ResultCode.class;
     * compare with == or use getDeclaringClass().
     */
    ResultCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
