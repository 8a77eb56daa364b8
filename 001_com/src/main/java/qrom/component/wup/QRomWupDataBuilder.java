/*
 * Static helpers around UniPacket and the Jce streams for WUP callers. Requests are built with an
 * optional charset name. Replies are decoded by getuniPacket, which every reading method goes
 * through and which turns null data or any decode failure into null. The int result methods fold
 * that null into RESULT_DECODE_FAILED, while the other methods return null to their caller.
 * Methods marked V3 or UTF8 fix the charset to UTF-8, which must match what the server used.
 */
package qrom.component.wup;

import com.qq.jce.wup.UniPacket;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import qrom.component.log.QRomLog;

/**
 * Builds request packets and reads replies: a request is a UniPacket of servant, function and
 * one named value; a reply holds the servant's return code under "" and its result under a name.
 */
public class QRomWupDataBuilder {
    private static final String TAG = "QRomWupDataBuilder";
    private static final String UTF_8 = "UTF-8";
    /** Result code given when a reply cannot be decoded. */
    public static final int RESULT_DECODE_FAILED = -99;

    public static UniPacket createReqUnipackage(String servantName, String funcName, String reqName, JceStruct req) {
        return createReqUnipackage(servantName, funcName, reqName, req, null);
    }

    public static UniPacket createReqUnipackage(String servantName, String funcName, String reqName, Object req, String encodeName) {
        UniPacket packet = new UniPacket();
        // Without a name the packet keeps its default charset.
        if (encodeName != null) {
            packet.setEncodeName(encodeName);
        }
        packet.setServantName(servantName);
        packet.setFuncName(funcName);
        packet.put(reqName, req);
        return packet;
    }

    /** Same as createReqUnipackage with the packet's strings in UTF-8. */
    public static UniPacket createReqUnipackageV3(String servantName, String funcName, String reqName, JceStruct req) {
        return createReqUnipackage(servantName, funcName, reqName, req, UTF_8);
    }

    public static byte[] parseWupUnipackage2Bytes(UniPacket packet) {
        return packet == null ? null : packet.encode();
    }

    public static UniPacket getuniPacket(byte[] data, String encodeName) {
        if (data == null) {
            return null;
        }
        try {
            UniPacket packet = new UniPacket();
            if (encodeName != null) {
                packet.setEncodeName(encodeName);
            }
            // The charset set above decides how strings in the reply are read, so it must match
            // the sender's.
            packet.decode(data);
            return packet;
        } catch (Exception e) {
            QRomLog.w(TAG, "decode reply failed", e);
            return null;
        }
    }

    public static Integer getuniPacketResultCode(byte[] data, String encodeName) {
        UniPacket packet = getuniPacket(data, encodeName);
        if (packet == null) {
            return null;
        }
        try {
            // The Integer prototype tells getByClass which type to read from the "" entry; any
            // exception from that read gives null.
            return packet.getByClass("", Integer.valueOf(0));
        } catch (Exception e) {
            return null;
        }
    }

    public static int getuniPacketResult(byte[] data) {
        Integer code = getuniPacketResultCode(data, null);
        // For example, null data gives -99, and a reply whose code is -2 gives -2.
        return code == null ? RESULT_DECODE_FAILED : code.intValue();
    }

    public static int getuniPacketResultUTF8(byte[] data) {
        Integer code = getuniPacketResultCode(data, UTF_8);
        return code == null ? RESULT_DECODE_FAILED : code.intValue();
    }

    public static JceStruct parseWupResponseByFlg(byte[] data, String name, String encodeName) {
        UniPacket packet = getuniPacket(data, encodeName);
        if (packet == null) {
            return null;
        }
        try {
            // An exception from the lookup, or a value that is not a JceStruct, is caught and
            // gives null.
            return (JceStruct) packet.get(name);
        } catch (Exception e) {
            QRomLog.w(TAG, "no " + name + " in reply", e);
            return null;
        }
    }

    public static <T extends JceStruct> T parseWupResponseByFlgV3(byte[] data, String name, T proto) {
        UniPacket packet = getuniPacket(data, UTF_8);
        if (packet == null) {
            return null;
        }
        try {
            // proto tells getByClass which type to decode into, and the charset is always UTF-8
            // here.
            return packet.getByClass(name, proto);
        } catch (Exception e) {
            QRomLog.w(TAG, "no " + name + " in reply", e);
            return null;
        }
    }

    /** The named result of a reply whose return code is 0 or more, else null. */
    public static JceStruct parseWupResponseWithResultMore0(byte[] data, String name) {
        Integer code = getuniPacketResultCode(data, null);
        // The bytes are decoded twice, once for the code and once for the result; a code of -1
        // gives null, and a code of 0 gives the result.
        if (code == null || code.intValue() < 0) {
            return null;
        }
        return parseWupResponseByFlg(data, name, null);
    }

    public static JceStruct parseBytesToJceStruct(byte[] data, JceStruct struct) {
        return parseBytesToJceStruct(data, struct, null);
    }

    public static JceStruct parseBytesToJceStruct(byte[] data, JceStruct struct, String encodeName) {
        if (data == null || struct == null) {
            return null;
        }
        try {
            JceInputStream in = new JceInputStream(data);
            if (encodeName != null) {
                in.setServerEncoding(encodeName);
            }
            // struct is filled in place and returned, so callers pass a fresh instance. After a
            // failure it may already hold some fields that were read, even though null is
            // returned.
            struct.readFrom(in);
            return struct;
        } catch (Exception e) {
            QRomLog.w(TAG, "decode " + struct.getClass().getSimpleName() + " failed", e);
            return null;
        }
    }

    public static JceStruct parseBytesToJceStructInUTF_8(byte[] data, JceStruct struct) {
        return parseBytesToJceStruct(data, struct, UTF_8);
    }

    public static byte[] parseJceStructToBytesInUTF_8(JceStruct struct) {
        JceOutputStream out = new JceOutputStream();
        // struct must not be null; the charset is UTF-8 to match the reading methods named for
        // UTF-8.
        out.setServerEncoding(UTF_8);
        struct.writeTo(out);
        return out.toByteArray();
    }

    /** A GUID is 32 hex digits and not all of them zero. */
    public static boolean isGuidValidate(String guid) {
        // For example, 32 zeros give false, and a string of any other length fails at once.
        // Upper-case and lower-case hex letters both pass, because Character.digit accepts either.
        if (guid == null || guid.length() != 32) {
            return false;
        }
        boolean allZero = true;
        for (int i = 0; i < guid.length(); i++) {
            char c = guid.charAt(i);
            if (Character.digit(c, 16) < 0) {
                return false;
            }
            if (c != '0') {
                allZero = false;
            }
        }
        return !allZero;
    }

    /** DES with the first 8 bytes of the key: mode 1 encrypts, 0 decrypts; null on failure. */
    public static byte[] encodeDesEncrypt(byte[] key, byte[] data, int mode) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            // Any mode other than 1 decrypts. A key shorter than 8 bytes makes SecretKeySpec
            // throw, which is caught and gives null. With PKCS5 padding, a 5-byte input encrypts
            // to 8 bytes.
            cipher.init(mode == 1 ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, new SecretKeySpec(key, 0, 8, "DES"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            QRomLog.w(TAG, "des failed", e);
            return null;
        }
    }
}
