package com.tencent.tws.pipe;

/**
 * PipeHelper's name for one of its two pipes: a BluetoothPipe2.
 */
final class PipeChannel extends BluetoothPipe2 {
}
