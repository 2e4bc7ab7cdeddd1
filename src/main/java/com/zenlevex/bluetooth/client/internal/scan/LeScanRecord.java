/*
 * Parses a raw BLE advertisement into its device name, service UUIDs, manufacturer data, service
 * data, flags and TX power. parse walks the bytes one length/type/value record at a time and fills
 * local collections. parseUuids and extractBytes read values without moving parse's cursor, and
 * parseUuid widens 2- and 4-byte UUIDs using BASE_UUID. The collected values go to the private
 * constructor once at the end. A malformed buffer that throws during the walk still produces an
 * instance, holding only the raw bytes.
 */
package com.zenlevex.bluetooth.client.internal.scan;

import android.os.ParcelUuid;
import android.util.ArrayMap;
import android.util.SparseArray;

import com.zenlevex.bluetooth.util.BtLog;
import com.zenlevex.bluetooth.util.HexUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class LeScanRecord {
    private final String deviceName;
    /**
     * Base UUID that parseUuid adds 16- and 32-bit short UUIDs into, in the upper 32 bits of its
     * most significant half.
     */
    public static final ParcelUuid BASE_UUID = ParcelUuid.fromString("00000000-0000-1000-8000-00805F9B34FB");
    /**
     * Stays -1 when the advertisement has no flags record.
     */
    private final int advertiseFlags;

    /**
     * Null rather than empty when no UUID record was found, so callers of getServiceUuids must
     * check for null.
     */
    private final List<ParcelUuid> serviceUuids;
    private final SparseArray<byte[]> manufacturerData;
    private final Map<ParcelUuid, byte[]> serviceData;
    /**
     * Integer.MIN_VALUE when no TX power record was present; otherwise a signed value in
     * -128..127.
     */
    private final int txPowerLevel;
    private final byte[] scanRecordBytes;

    // Parses advertising data made of length / type / value records
    public static LeScanRecord parse(byte[] scanRecord) {
        // Null input gives null, not an empty record.
        if (scanRecord == null) {
            return null;
        }
        int currentPos;
        int advertiseFlags = -1;
        List<ParcelUuid> serviceUuids = new ArrayList<ParcelUuid>();
        String localName = null;
        int txPowerLevel = Integer.MIN_VALUE;

        SparseArray<byte[]> manufacturerData = new SparseArray<byte[]>();
        Map<ParcelUuid, byte[]> serviceData = new ArrayMap<ParcelUuid, byte[]>();

        try {
            currentPos = 0;
            while (currentPos < scanRecord.length) {
                // The length byte counts the type byte plus the value. For example, 02 01 06 gives
                // length 2, type 0x01 and a one-byte value 0x06, and the next record starts three
                // bytes on. A zero length marks trailing padding and ends the walk.
                int length = scanRecord[currentPos++] & 0xFF;
                if (length == 0) {
                    break;
                }
                int dataLength = length - 1;
                int fieldCode = scanRecord[currentPos++] & 0xFF;
                switch (fieldCode) {
                    case 0x01:
                        advertiseFlags = scanRecord[currentPos] & 0xFF;
                        break;
                    case 0x02:
                    case 0x03:
                        // Incomplete and complete lists share one path. 0x02/0x03 carry 2-byte
                        // UUIDs, 0x04/0x05 carry 4-byte UUIDs and 0x06/0x07 carry 16-byte UUIDs.
                        parseUuids(scanRecord, currentPos, dataLength, 2, serviceUuids);
                        break;
                    case 0x04:
                    case 0x05:
                        parseUuids(scanRecord, currentPos, dataLength, 4, serviceUuids);
                        break;
                    case 0x06:
                    case 0x07:
                        parseUuids(scanRecord, currentPos, dataLength, 16, serviceUuids);
                        break;

                    case 0x08:
                    case 0x09:
                        // Decoded with the platform default charset and trimmed. When both short
                        // and complete name records appear, the later one wins.
                        localName = new String(extractBytes(scanRecord, currentPos, dataLength)).trim();
                        BtLog.logDebug("LeBluetoothParsedScanRecord", localName.trim());
                        break;
                    case 0x0A:
                        // Kept signed on purpose: byte 0xF4 becomes -12.
                        txPowerLevel = scanRecord[currentPos];
                        break;
                    case 0x16:
                        // The first two value bytes are a 16-bit service UUID, and the remaining
                        // length - 3 bytes (the value minus the UUID) are its data.
                        byte[] serviceUuidBytes = extractBytes(scanRecord, currentPos, 2);
                        ParcelUuid serviceUuid = parseUuid(serviceUuidBytes);
                        byte[] serviceDataBytes = extractBytes(scanRecord, currentPos + 2, length - 3);
                        serviceData.put(serviceUuid, serviceDataBytes);
                        break;
                    case 0xFF:
                        // The ID is little-endian: value bytes 34 12 give 0x1234, and the data is
                        // whatever follows those two bytes.
                        int manufacturerId = ((scanRecord[currentPos + 1] & 0xFF) << 8) + (scanRecord[currentPos] & 0xFF);
                        byte[] manufacturerDataBytes = extractBytes(scanRecord, currentPos + 2, length - 3);
                        manufacturerData.put(manufacturerId, manufacturerDataBytes);
                        break;
                    default:
                        break;
                }
                // The only place the cursor skips the value, because the helpers above never move
                // currentPos.
                currentPos += dataLength;
            }
            if (serviceUuids.isEmpty()) {
                serviceUuids = null;
            }
            return new LeScanRecord(serviceUuids, manufacturerData, serviceData, advertiseFlags, txPowerLevel, localName,
                    scanRecord);
        } catch (Exception e) {
            // Any exception, such as an index past the end of a truncated record, ends parsing.
            // The result keeps only the raw bytes, with null collections and the "absent"
            // sentinels.
            return new LeScanRecord(null, null, null, -1, Integer.MIN_VALUE, null, scanRecord);
        }
    }

    private static byte[] extractBytes(byte[] scanRecord, int start, int length) {
        byte[] bytes = new byte[length];
        System.arraycopy(scanRecord, start, bytes, 0, length);
        return bytes;
    }

    /**
     * Accepts only 2, 4 or 16 bytes, all little-endian as sent over the air.
     */
    public static ParcelUuid parseUuid(byte[] uuidBytes) {
        if (uuidBytes == null) {
            throw new IllegalArgumentException("uuidBytes cannot be null");
        }
        int length = uuidBytes.length;
        if (length != 2 && length != 4 && length != 16) {
            throw new IllegalArgumentException("uuidBytes length invalid - " + length);
        }
        if (length == 16) {
            // Reading bytes 8..15 and 0..7 as little-endian longs reverses all 16 bytes into
            // normal UUID order.
            ByteBuffer buf = ByteBuffer.wrap(uuidBytes).order(ByteOrder.LITTLE_ENDIAN);
            long mostSigBits = buf.getLong(8);
            long leastSigBits = buf.getLong(0);
            return new ParcelUuid(new UUID(mostSigBits, leastSigBits));
        }
        long shortUuid;
        if (length == 2) {
            shortUuid = uuidBytes[0] & 0xFF;
            shortUuid += (uuidBytes[1] & 0xFF) << 8;
        } else {
            shortUuid = uuidBytes[0] & 0xFF;
            shortUuid += (uuidBytes[1] & 0xFF) << 8;
            shortUuid += (uuidBytes[2] & 0xFF) << 16;
            shortUuid += (uuidBytes[3] & 0xFF) << 24;
        }
        // Bytes 0D 18 give shortUuid 0x180D. Shifted left by 32 and added to the base, this yields
        // 0000180d-0000-1000-8000-00805f9b34fb.
        long msb = BASE_UUID.getUuid().getMostSignificantBits() + (shortUuid << 32);
        long lsb = BASE_UUID.getUuid().getLeastSignificantBits();
        return new ParcelUuid(new UUID(msb, lsb));
    }

    /**
     * Returns null when no data was recorded for that ID.
     */
    public byte[] getManufacturerSpecificData(int manufacturerId) {
        return manufacturerData.get(manufacturerId);
    }

    public String getDeviceName() {
        return deviceName;
    }

    public List<ParcelUuid> getServiceUuids() {
        return serviceUuids;
    }

    private LeScanRecord(List<ParcelUuid> serviceUuids,
                         SparseArray<byte[]> manufacturerData,
                         Map<ParcelUuid, byte[]> serviceData,
                         int advertiseFlags, int txPowerLevel,
                         String localName, byte[] scanRecordBytes) {
        this.serviceUuids = serviceUuids;
        this.manufacturerData = manufacturerData;
        this.serviceData = serviceData;
        this.deviceName = localName;
        this.advertiseFlags = advertiseFlags;
        this.txPowerLevel = txPowerLevel;
        this.scanRecordBytes = scanRecordBytes;
    }

    /**
     * Reads consecutive UUIDs of uuidLength bytes until dataLength is used up. For example,
     * dataLength 4 with uuidLength 2 adds two UUIDs.
     */
    private static int parseUuids(byte[] scanRecord, int currentPos, int dataLength, int uuidLength,
                                  List<ParcelUuid> serviceUuids) {
        while (dataLength > 0) {
            byte[] uuidBytes = extractBytes(scanRecord, currentPos, uuidLength);
            serviceUuids.add(parseUuid(uuidBytes));
            dataLength -= uuidLength;
            currentPos += uuidLength;
        }
        return currentPos;
    }

    @Override
    public String toString() {
        return "ScanRecord [mAdvertiseFlags=" + advertiseFlags
                + ", mServiceUuids=" + serviceUuids
                + ", mManufacturerSpecificData=" + HexUtils.sparseArrayToString(manufacturerData)
                + ", mServiceData=" + HexUtils.mapToString(serviceData)
                + ", mTxPowerLevel=" + txPowerLevel + ", mDeviceName=" + deviceName + "]";
    }
}
