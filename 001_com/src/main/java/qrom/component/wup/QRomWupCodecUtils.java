/*
 * Hands data and key, in that order, to a new Codec's encodeTAF and returns its result.
 */
package qrom.component.wup;

import com.tencent.codec.Codec;

/**
 * Encrypts payloads that go inside a request with a 16-byte key (AES).
 */
public class QRomWupCodecUtils {
    public static byte[] codecEncode(byte[] key, byte[] data) {
        return new Codec().encodeTAF(data, key);
    }
}
