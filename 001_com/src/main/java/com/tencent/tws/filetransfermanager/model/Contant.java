/*
 * Holds the file-transfer module's shared constants: storage paths resolved from Android external
 * storage, string keys, packet type codes, string and numeric message identifiers, response and
 * error codes, and free-space parameters. Several numeric groups reuse the same values, so a
 * number only has meaning together with the group it is compared against.
 */
package com.tencent.tws.filetransfermanager.model;

import android.os.Environment;

import java.io.File;

public class Contant {
	/**
	 * Resolved once when the class is initialized, from Environment's external storage directory,
	 * and ends with the separator so a file name can be appended directly.
	 */
	public static final String SDCARD_DIR = Environment.getExternalStorageDirectory().getPath().toString() + File.separator;
	public static final String SAVE_DIR = "twsReceived";
	/**
	 * Built from the same storage root plus SAVE_DIR and a trailing separator; for a root of
	 * /storage/emulated/0 it yields /storage/emulated/0/twsReceived/.
	 */
	public static final String SAVE_PATH = Environment.getExternalStorageDirectory().getPath().toString() + File.separator + SAVE_DIR + File.separator;

	public static final String KEY_FILE_PATH = "file_path";
	public static final String KEY_FILE_NAME = "file_name";
	public static final String KEY_REQUEST_ID = "request_id";
	public static final String KEY_PROGRESS = "progress";

	/**
	 * Negative sentinel, outside the non-negative range that every other result and error code in
	 * this class uses.
	 */
	public static final int INVALID_FILE_PATH = -1;

	public static final int CONTRUCT_REQUEST_OK          = 0;

	/**
	 * Packet type codes; the invalid marker is -1, so it cannot collide with the valid types 1
	 * through 7.
	 */
	public final static int TWM_FT_TYPE_INVALID_TYPE     = -1;
	public final static int TWM_FT_TYPE_FILEDATA         = 1;
	public final static int TWM_FT_TYPE_PPROGRESS_RESPONSE  = 2;
	public final static int TWM_FT_TYPE_REQUEST          = 3;
	public final static int TWM_FT_TYPE_RESPONSE         = 4;
	public final static int TWM_FT_TYPE_SETUPREQUEST     = 5;
	public final static int TWM_FT_TYPE_STATUS           = 6;
	public final static int TWM_FT_TYPE_SETUP_RESPONSE   = 7;

	/**
	 * String message identifiers; the numeric TWM_FT_MSG_* codes below are a separate set of
	 * literals and are not derived from these strings.
	 */
	public final static String TWM_FT_MSGID_RECEIVE_PROGRESS  = "filetransfer-receive-progress";
	public final static String TWM_FT_MSGID_SETUP_REQ         = "filetransfer-setup-req";
	public final static String TWM_FT_MSGID_SETUP_RSP         = "filetransfer-setup-rsp";
	public final static String TWM_FT_MSGID_CANCEL_REQ        = "filetransfer-cancel-req";
	public final static String TWM_FT_MSGID_CANCEL_RSP        = "filetransfer-cancel-rsp";
	public final static String TWM_FT_MSGID_FILE_TRANS_ERR    = "file-transfer-error";
	public final static String TWM_FT_MSGID_COMPLETE_REQ      = "filetransfer-complete-req";
	public final static String TWM_FT_MSGID_COMPLETE_RSP      = "filetransfer-complete-rsp";
	public final static String TWM_FT_MSGID_FILE_CHUCK_DATA   = "file-chunk-data";
	public final static String TWM_FT_MSGID_APPALIVE_REQ      = "filetransfer-appalive-req";
	public final static String TWM_FT_MSGID_APPALIVE_RSP      = "filetransfer-appalive-rsp";
	public final static String TWM_FT_MSGID_PAUSE_REQ         = "filetransfer-pause-req";
	public final static String TWM_FT_MSGID_PAUSE_RSP         = "filetransfer-pause-rsp";

	/**
	 * Shares the value 12 with TWM_FT_MSG_CANCEL_REQ and ERROR_RECV, so a 12 read as a packet type
	 * must not be compared against message or error codes.
	 */
	public final static int TWM_FT_TYPE_FILE_CHUCK_DATA   = 12;

	/**
	 * Numeric message codes run from 10 to 17; 16 and 17 coincide with ERROR_USER_PAUSE and
	 * ERROR_FILE_SIZE_NOTMATCHED.
	 */
	public static final int TWM_FT_MSG_SETUP_REQ          = 10; // setup transfer
	public static final int TWM_FT_MSG_SETUP_RSP          = 11;
	public static final int TWM_FT_MSG_CANCEL_REQ         = 12; // cancel to  transfer
	public static final int TWM_FT_MSG_CANCEL_RSP         = 13;
	public static final int TWM_FT_MSG_COMPLETE_REQ       = 14; // file send completed
	public static final int TWM_FT_MSG_COMPLETE_RSP       = 15;
	public static final int TWM_FT_MSG_RECEIVE_PROGRESS   = 16; // file transfer progress package
	public static final int TWM_FT_MSG_TRANSFER_ERR       = 17; // file transfer err package , not include IPC transfer err, just includle transfer error, like file receive failure

	/**
	 * Transfer-level error codes continue numbering after the IPC error codes below, which stop at
	 * 15.
	 */
	public static final int ERROR_USER_PAUSE              = 16;        // user pause transmission
	public static final int ERROR_FILE_SIZE_NOTMATCHED    = 17;        // filesize not matched in file check
	public static final int ERROR_FT_TIMEOUT              = 18;        // file transfer timeout

	/**
	 * Response result flag; success shares 0 with RESULT_SUCCESS and CONTRUCT_REQUEST_OK.
	 */
	public final static int TWM_FT_RSP_RESULT_SUCCESS = 0;
	public final static int TWM_FT_RSP_RESULT_FAILED  = 1;

	/**
	 *error code of IPC transfer errors
	 */
	public static final int ERROR_CHANNEL_IO              = 1;
	public static final int ERROR_FILE_IO                 = 2;
	public static final int ERROR_CMD_DROPPED             = 3;
	public static final int ERROR_ACTION_TIMEOUT          = 4;        //The IPC transmission timeout
	public static final int ERROR_SERVICE_CONN_FAILED     = 5;
	public static final int ERROR_FILE_NOT_FOUND          = 6;
	public static final int ERROR_PROVIDER_BUSY           = 7;
	public static final int ERROR_PEER_AGENT_BUSY         = 8;
	public static final int ERROR_USER_CANCELLED          = 9;
	public static final int ERROR_FT_SERVICE_BUSY         = 10;       //transfering task reach max parallel client or data sending error
	public static final int ERROR_FT_SPACE_NOT_AVAILABLE  = 11;
	public static final int ERROR_RECV                    = 12;
	public static final int ERROR_APP_VERSION_LOWER       = 14;
	public static final int ERROR_APP_CERT_NOT_MATCHED    = 15;

	public static final int CURRENT_STATUS_IDLE           = 0;
	public static final int CURRENT_STATUS_BUSY           = 1;

	/**
	 * 反馈结果码， 0 : 成功
	 */
	public static final int RESULT_SUCCESS              = 0;

	public static final int SPACE_COEFFICIENT           = 5; //参考系数
	/**
	 * Evaluates to 10,485,760 bytes (10 MiB), computed as an int constant well within int range.
	 */
	public static final int SPACE_RESERVE               = 10*1024*1024; //空间预留值，单位byte
}
