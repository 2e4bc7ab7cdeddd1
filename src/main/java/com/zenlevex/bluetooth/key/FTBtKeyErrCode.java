/*
 * Lists the key API's result codes. Each constant holds an int from getValue and overrides
 * toString to return a Chinese display message instead of its name. mapErrorCode translates codes
 * from a separate numeric range into these constants.
 */
package com.zenlevex.bluetooth.key;

import androidx.annotation.Keep;

@Keep
public enum FTBtKeyErrCode {
    /**
     * 无错误，成功
     */
    FT_BTKey_SUCCESS(0x0) {
        // toString returns the message, so use name() when the constant identifier is needed;
        // valueOf(toString()) does not round-trip.
        public String toString() {
            return "成功";
        }
    },
    /**
     * 未开启蓝牙
     */
    FT_BTkey_BT_NOT_ENABLED(0x81000001) {
        @Override
        public String toString() {
            return "未开启蓝牙";
        }
    },

    /**
     * 不支持蓝牙
     */
    FT_BTkey_BT_NOT_SUPPORT(0x81000002) {
        @Override
        public String toString() {
            return "不支持蓝牙";
        }
    },
    FT_BTkey_CONNECT_FAILED(0x81000003) {
        @Override
        public String toString() {
            return "连接失败";
        }
    },
    FT_BTkey_BOND_FAILED(0x81000004) {
        @Override
        public String toString() {
            return "配对失败";
        }
    },
    FT_BTkey_LOCATION_UNAUTHORIZE(0x81000005) {
        @Override
        public String toString() {
            return "需要开启定位权限";
        }
    },
    /**
     * 其他错误
     */
    FT_BTkey_OTHER_ERROR(0x81000006) {
        @Override
        public String toString() {
            return "未知错误";
        }
    },
    /**
     * 不支持BLE
     */
    FT_BTkey_BLE_NOT_SUPPORT(0x81000007) {
        @Override
        public String toString() {
            return "不支持BLE";
        }
    },
    FT_BTkey_NOT_CONNECTED(0x81000008) {
        @Override
        public String toString() {
            return "未连接";
        }
    },
    FT_BTkey_FIND_DEVICE_FAILED(0x81000009) {
        @Override
        public String toString() {
            return "未发现设备";
        }
    },
    /**
     * The values are hexadecimal, so this follows 0x81000009 by skipping 0x8100000A through
     * 0x8100000F.
     */
    FT_BTkey_PARA_ERR(0x81000010) {
        @Override
        public String toString() {
            return "参数错误";
        }
    },
    FT_BTkey_SEND_DATA_FAILED(0x81000011) {
        @Override
        public String toString() {
            return "数据发送失败";
        }
    },
    FT_BTKey_RECV_BUF_SMALL(0x81000012) {
        @Override
        public String toString() {
            return "接收数据的缓存太小";
        }
    },
    FT_BTKey_ALREADY_CONNECTED(0x81000013) {
        @Override
        public String toString() {
            return "已经连接";
        }
    },

    FT_BTKey_ENABLE_BT_FAIL(0x81000014) {
        @Override
        public String toString() {
            return "开启系统蓝牙失败";
        }
    },
    FT_BTkey_RECV_DATA_ERR(0x81000015) {
        @Override
        public String toString() {
            return "接收到的数据出错，此处指协议上的错误";
        }
    },
    FT_BTkey_RECV_DATA_TIMEOUT(0x81000016) {
        @Override
        public String toString() {
            return "接收超时（在指定的时间内未收到数据或收到的数据不完整）";
        }
    },
    FT_BTkey_CONCURRENT_EXCEPTION(0x81000017) {
        @Override
        public String toString() {
            return "并发异常";
        }
    },
    FT_BTkey_MATCH_UUID_FAIL(0x81000018) {
        @Override
        public String toString() {
            return "UUID 匹配失败";
        }
    },

    FT_BTkey_REMOVE_BOND(0x81000019) {
        @Override
        public String toString() {
            return "请手动删除手机系统设置里该Key的配对信息";
        }
    },

    FT_BTkey_CONNECTION_BROKEN(0x81000020) {
        @Override
        public String toString() {
            return "连接断开";
        }
    },
    FT_BTkey_CONNECT_CANCELED(0x81000021) {
        @Override
        public String toString() {
            return "连接取消";
        }
    },
    FT_BTkey_FAILED(0x81000022) {
        @Override
        public String toString() {
            return "失败";
        }
    },
    /**
     * The semicolon ends the constant list before the fields and methods.
     */
    ;

    /**
     * The high bit is set in every nonzero value, so getValue returns a negative int; for example,
     * 0x81000001 is -2130706431.
     */
    private int value;

    FTBtKeyErrCode(int value) {
        this.value = value;
    }

    /**
     * Only the listed codes are translated. 0x60061001 and 0x60061002 both map to BT_NOT_SUPPORT,
     * while any unlisted code, such as 0x60061004, yields FT_BTkey_OTHER_ERROR.
     */
    public static FTBtKeyErrCode mapErrorCode(int errcode) {
        FTBtKeyErrCode result = FT_BTkey_OTHER_ERROR;
        switch (errcode) {
            case 0:
                result = FT_BTKey_SUCCESS;
                break;
            case 0x60061001:
            case 0x60061002:
                result = FT_BTkey_BT_NOT_SUPPORT;
                break;
            case 0x60061003:
                result = FT_BTkey_BT_NOT_ENABLED;
                break;
            case 0x60061007:
                result = FT_BTkey_BOND_FAILED;
                break;
            case 0x60061021:
                result = FT_BTkey_LOCATION_UNAUTHORIZE;
                break;
            // Leaves the initial FT_BTkey_OTHER_ERROR in place.
            default:
        }
        return result;
    }

    public int getValue() {
        return value;
    }

}
