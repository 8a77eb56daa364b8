/*
 * Gathers static constants in a final class: seven single-byte commands holding 0 through 6, three
 * UUIDs parsed from literal strings, and aliases that re-export BluetoothConstantUtils fields
 * under other names.
 */
package com.tencent.tws.pipe.utils;

import java.util.UUID;

public final class PipeConstants {
    public static final byte[] commandZero = {0};
    public static final byte[] commandOne = {1};
    public static final byte[] commandTwo = {2};
    public static final byte[] commandThree = {3};
    public static final byte[] commandFour = {4};
    public static final byte[] commandFive = {5};
    public static final byte[] commandSix = {6};

    /**
     * UUID.fromString runs when the class is initialised; a malformed literal would throw there,
     * and the class could not be used.
     */
    public static final UUID serviceUuid = UUID.fromString("0cc9a8e6-c728-4045-bfaf-e54957de511c");
    public static final UUID writeCharacteristicUuid = UUID.fromString("02f408cc-54a8-4a1b-ad51-f0e7eb2bc4e6");
    public static final UUID notifyCharacteristicUuid = UUID.fromString("ae78b6a6-0f6d-47ac-a421-2864dc01f68a");

    /**
     * Frame types and control payloads of PipeHelper's pipes; the same bytes that MasterPipe and
     * SlavePipe write (BluetoothConstantUtils).
     */
    public static final byte[] TYPE_DATA = BluetoothConstantUtils.NORMALDATA_TYPE;
    /**
     * Each alias holds the same array object as its BluetoothConstantUtils field, not a copy, so
     * reference comparisons succeed under either name.
     */
    public static final byte[] TYPE_CONTROL = BluetoothConstantUtils.PRIVATECOMMAND_TYPE;
    public static final byte[] END_FLAG = BluetoothConstantUtils.OVER_FLAG;
    public static final byte[] startCommand = BluetoothConstantUtils.RECONNECT_FLAG;
    public static final byte[] DISCONNECT_REQUEST = BluetoothConstantUtils.ACTIVE_CLOSE_FLAG;
    public static final byte[] HANDSHAKE_REQUEST = BluetoothConstantUtils.MASTER_SendReqTo_SLAVE;
    public static final byte[] HANDSHAKE_RESPONSE = BluetoothConstantUtils.SLAVE_SendAnsTo_MASTER;

    /**
     * These UUID aliases point to the same objects as the BluetoothConstantUtils fields they name.
     */
    public static final UUID commandPipeUuid = BluetoothConstantUtils.UUID_COMMAND_MASTER;
    public static final UUID bigDataPipeUuid = BluetoothConstantUtils.UUID_BIGDATA_MASTER;
    public static final UUID connectorUuid = BluetoothConstantUtils.UUID_SHORT_CONNECT_WEAR;
}
