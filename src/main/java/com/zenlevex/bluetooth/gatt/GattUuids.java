/*
 * Holds the UUIDs that select the GATT endpoints. GattConnection reads the service, notify
 * characteristic and descriptor to enable notifications, and the write service and characteristic
 * to send data.
 */
package com.zenlevex.bluetooth.gatt;

import java.util.UUID;

public class GattUuids {
    private UUID writeServiceUuid;
    private UUID readServiceUuid;
    private UUID serviceUuid;

    // 写
    private UUID writeCharUuid;
    //读
    private UUID readCharUuid;

    // 通知
    private UUID notifyCharUuid;

    /**
     * Descriptor on the notify characteristic that setNotification writes.
     */
    private UUID descriptorUuid;

    public UUID getWriteCharUuid() {
        return writeCharUuid;
    }

    /**
     * 写入指令的service Uuid
     */
    public UUID getWriteServiceUuid() {
        return writeServiceUuid;
    }

    /**
     * All values are stored as given, with no null checks, and no setters exist.
     */
    public GattUuids(UUID writeServiceUuid,
                     UUID readServiceUuid,
                     UUID serviceUuid, UUID writeCharUuid, UUID readCharUuid, UUID notifyCharUuid, UUID descriptorUuid) {
        this.writeServiceUuid = writeServiceUuid;
        this.readServiceUuid = readServiceUuid;
        this.serviceUuid = serviceUuid;
        this.writeCharUuid = writeCharUuid;
        this.readCharUuid = readCharUuid;
        this.notifyCharUuid = notifyCharUuid;
        this.descriptorUuid = descriptorUuid;
    }

    public UUID getNotifyCharUuid() {
        return notifyCharUuid;
    }

    public UUID getDescriptorUuid() {
        return descriptorUuid;
    }

    public UUID getServiceUuid() {
        return serviceUuid;
    }

}
