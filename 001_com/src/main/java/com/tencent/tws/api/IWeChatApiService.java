/*
 * Declares a Binder interface of seven calls, each sending a caller package name, four of them
 * also one Parcelable request object, and each returning a WeChatApiResult or null. Stub is the
 * service side: a subclass implements the seven methods and onTransact dispatches each incoming
 * code to one of them. Proxy is the client side: each method packs the arguments, sends them to
 * the remote IBinder and unpacks the reply. Both sides must use the same layout: interface token,
 * package string, then for request-bearing calls an int marker and the object's fields; the reply
 * holds exception status, an int marker and the result fields.
 */
package com.tencent.tws.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IWeChatApiService extends IInterface {
    /**
     * Proxy calls transact with flags 0 rather than FLAG_ONEWAY, so every method, including those
     * whose names start with async, blocks the caller until the service writes its reply.
     */
    WeChatApiResult asyncGetCurrentAccount(String packageName) throws RemoteException;

    WeChatApiResult asyncGetHeadIcon(String packageName, WeChatHeadIconReq weChatHeadIconReq) throws RemoteException;

    WeChatApiResult asyncMsgSetReaded(String packageName, WeChatMsgSetReaded weChatMsgSetReaded) throws RemoteException;

    WeChatApiResult registRecvMsg(String packageName) throws RemoteException;

    WeChatApiResult sendTextMsg(String packageName, WeChatTextMsg weChatTextMsg) throws RemoteException;

    WeChatApiResult sendVoiceMsg(String packageName, WeChatVoiceMsg weChatVoiceMsg) throws RemoteException;

    WeChatApiResult unRegistRecvMsg(String packageName) throws RemoteException;

    public static abstract class Stub extends Binder implements IWeChatApiService {
        private static final String DESCRIPTOR = "com.tencent.tws.api.IWeChatApiService";
        /**
         * Codes do not follow declaration order: registRecvMsg is 1 and asyncMsgSetReaded is 7.
         * onTransact matches literal labels rather than these constants, so a value changed here
         * alone sends calls to the wrong method.
         */
        static final int TRANSACTION_asyncGetCurrentAccount = 3;
        static final int TRANSACTION_asyncGetHeadIcon = 6;
        static final int TRANSACTION_asyncMsgSetReaded = 7;
        static final int TRANSACTION_registRecvMsg = 1;
        static final int TRANSACTION_sendTextMsg = 4;
        static final int TRANSACTION_sendVoiceMsg = 5;
        static final int TRANSACTION_unRegistRecvMsg = 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IWeChatApiService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // When the object is local its methods are called directly, with no Parcel copying, so
            // request objects reach the implementation by reference rather than as copies.
            if (localInterface == null || !(localInterface instanceof IWeChatApiService)) {
                return new Proxy(iBinder);
            }
            return (IWeChatApiService) localInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Declared outside the switch because all cases share one scope; result serves cases
            // 1, 2, 3 and 5, msgResult cases 4, 6 and 7, and each case writes its value before
            // returning.
            WeChatApiResult result;
            WeChatApiResult msgResult;
            switch (code) {
                case 1:
                    // Cases 1 to 3 read nothing after the token but the package name string,
                    // matching the three Proxy methods that send only that.
                    data.enforceInterface(DESCRIPTOR);
                    result = registRecvMsg(data.readString());
                    reply.writeNoException();
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 2:
                    data.enforceInterface(DESCRIPTOR);
                    result = unRegistRecvMsg(data.readString());
                    reply.writeNoException();
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 3:
                    data.enforceInterface(DESCRIPTOR);
                    result = asyncGetCurrentAccount(data.readString());
                    reply.writeNoException();
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 4:
                    WeChatTextMsg textMsg;
                    data.enforceInterface(DESCRIPTOR);
                    String textPackage = data.readString();
                    // The marker says whether the Proxy wrote an object; 0 gives a null argument,
                    // so sendTextMsg("pkg", null) from a client reaches the implementation with
                    // textMsg null.
                    if (data.readInt() != 0) {
                        // CREATOR must read exactly the fields WeChatTextMsg.writeToParcel wrote;
                        // any drift misaligns every later read from this Parcel.
                        textMsg = WeChatTextMsg.CREATOR.createFromParcel(data);
                    } else {
                        textMsg = null;
                    }
                    msgResult = sendTextMsg(textPackage, textMsg);
                    // The status goes first because the Proxy calls readException before it reads
                    // the result marker.
                    reply.writeNoException();
                    if (msgResult != null) {
                        reply.writeInt(1);
                        // Flag 1 is PARCELABLE_WRITE_RETURN_VALUE, telling the object it is being
                        // written as a return value rather than an argument.
                        msgResult.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 5:
                    WeChatVoiceMsg voiceMsg;
                    data.enforceInterface(DESCRIPTOR);
                    String voicePackage = data.readString();
                    // Same marker layout as the text case: 0 gives a null voice message to
                    // sendVoiceMsg.
                    if (data.readInt() != 0) {
                        voiceMsg = WeChatVoiceMsg.CREATOR.createFromParcel(data);
                    } else {
                        voiceMsg = null;
                    }
                    result = sendVoiceMsg(voicePackage, voiceMsg);
                    reply.writeNoException();
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 6:
                    WeChatHeadIconReq headIconReq;
                    data.enforceInterface(DESCRIPTOR);
                    String headIconPackage = data.readString();
                    // A 0 marker passes a null request to asyncGetHeadIcon.
                    if (data.readInt() != 0) {
                        headIconReq = WeChatHeadIconReq.CREATOR.createFromParcel(data);
                    } else {
                        headIconReq = null;
                    }
                    msgResult = asyncGetHeadIcon(headIconPackage, headIconReq);
                    reply.writeNoException();
                    if (msgResult != null) {
                        reply.writeInt(1);
                        msgResult.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 7:
                    WeChatMsgSetReaded msgSetReaded;
                    data.enforceInterface(DESCRIPTOR);
                    String readedPackage = data.readString();
                    // A 0 marker passes a null WeChatMsgSetReaded to asyncMsgSetReaded.
                    if (data.readInt() != 0) {
                        msgSetReaded = WeChatMsgSetReaded.CREATOR.createFromParcel(data);
                    } else {
                        msgSetReaded = null;
                    }
                    msgResult = asyncMsgSetReaded(readedPackage, msgSetReaded);
                    reply.writeNoException();
                    if (msgResult != null) {
                        reply.writeInt(1);
                        msgResult.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // INTERFACE_TRANSACTION: answer with the interface descriptor
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Codes other than 1 to 7 and INTERFACE_TRANSACTION go to Binder.onTransact,
                    // which handles system codes such as dump and returns false for unknown ones.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        static class Proxy implements IWeChatApiService {
            /**
             * The remote Binder that all seven methods send through; asBinder hands it out to
             * callers that need the underlying IBinder.
             */
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            public WeChatApiResult registRecvMsg(String packageName) throws RemoteException {
                WeChatApiResult weChatApiResult = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // After the token only the package name is written, which case 1 of onTransact
                    // reads back with readString.
                    data.writeString(packageName);
                    this.mRemote.transact(Stub.TRANSACTION_registRecvMsg, data, reply, 0);
                    // Rethrows any exception the service reported before the marker is read; a
                    // failure of the transport itself surfaces from transact as RemoteException.
                    reply.readException();
                    // A 0 marker means the service returned null, so this method returns null
                    // without calling CREATOR.
                    if (reply.readInt() != 0) {
                        weChatApiResult = WeChatApiResult.CREATOR.createFromParcel(reply);
                    }
                    return weChatApiResult;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public WeChatApiResult unRegistRecvMsg(String packageName) throws RemoteException {
                WeChatApiResult weChatApiResult = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(packageName);
                    // Code 2, matched by case 2 in onTransact.
                    this.mRemote.transact(Stub.TRANSACTION_unRegistRecvMsg, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        weChatApiResult = WeChatApiResult.CREATOR.createFromParcel(reply);
                    }
                    return weChatApiResult;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public WeChatApiResult asyncGetCurrentAccount(String packageName) throws RemoteException {
                WeChatApiResult weChatApiResult = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(packageName);
                    // Code 3; despite the name the call waits for the reply like the others.
                    this.mRemote.transact(Stub.TRANSACTION_asyncGetCurrentAccount, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        weChatApiResult = WeChatApiResult.CREATOR.createFromParcel(reply);
                    }
                    return weChatApiResult;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public WeChatApiResult sendTextMsg(String packageName, WeChatTextMsg weChatTextMsg) throws RemoteException {
                WeChatApiResult weChatApiResult = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(packageName);
                    // The marker lets the Stub tell a null message from one with fields; the
                    // object is written with flag 0 because it is an argument, not a return value.
                    if (weChatTextMsg != null) {
                        data.writeInt(1);
                        weChatTextMsg.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 4; the Stub reads the string, the marker, then the WeChatTextMsg fields
                    // in this order.
                    this.mRemote.transact(Stub.TRANSACTION_sendTextMsg, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        weChatApiResult = WeChatApiResult.CREATOR.createFromParcel(reply);
                    }
                    return weChatApiResult;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public WeChatApiResult sendVoiceMsg(String packageName, WeChatVoiceMsg weChatVoiceMsg) throws RemoteException {
                WeChatApiResult weChatApiResult = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(packageName);
                    // Null voice message is sent as marker 0 with no fields and arrives at the
                    // service as null.
                    if (weChatVoiceMsg != null) {
                        data.writeInt(1);
                        weChatVoiceMsg.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 5, matched by case 5 in onTransact.
                    this.mRemote.transact(Stub.TRANSACTION_sendVoiceMsg, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        weChatApiResult = WeChatApiResult.CREATOR.createFromParcel(reply);
                    }
                    return weChatApiResult;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public WeChatApiResult asyncGetHeadIcon(String packageName, WeChatHeadIconReq weChatHeadIconReq) throws RemoteException {
                WeChatApiResult weChatApiResult = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(packageName);
                    // Null head icon request is sent as marker 0 with no fields.
                    if (weChatHeadIconReq != null) {
                        data.writeInt(1);
                        weChatHeadIconReq.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 6, matched by case 6 in onTransact.
                    this.mRemote.transact(Stub.TRANSACTION_asyncGetHeadIcon, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        weChatApiResult = WeChatApiResult.CREATOR.createFromParcel(reply);
                    }
                    return weChatApiResult;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public WeChatApiResult asyncMsgSetReaded(String packageName, WeChatMsgSetReaded weChatMsgSetReaded) throws RemoteException {
                WeChatApiResult weChatApiResult = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(packageName);
                    // Null WeChatMsgSetReaded is sent as marker 0 with no fields.
                    if (weChatMsgSetReaded != null) {
                        data.writeInt(1);
                        weChatMsgSetReaded.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 7, the highest code, matched by case 7 in onTransact.
                    this.mRemote.transact(Stub.TRANSACTION_asyncMsgSetReaded, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        weChatApiResult = WeChatApiResult.CREATOR.createFromParcel(reply);
                    }
                    return weChatApiResult;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
