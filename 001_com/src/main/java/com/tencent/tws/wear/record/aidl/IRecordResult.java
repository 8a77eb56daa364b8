/*
 * Defines a Binder callback with six methods that report an error code, a volume, a record state,
 * a status value, result bytes with text, and recorded bytes with an offset and length. Stub is
 * the receiving side: onTransact checks the interface token, unpacks arguments in the order Proxy
 * packs them, and calls the matching abstract method. Proxy is the sending side for a remote
 * binder, and each call blocks in transact until the receiver returns, then rethrows any exception
 * written to the reply. asInterface chooses between a local Stub and a new Proxy.
 */
package com.tencent.tws.wear.record.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 获取语音
 */
public interface IRecordResult extends IInterface {
    void onGetError(int errCode) throws RemoteException;

    void onVolumeChanged(int nVolume) throws RemoteException;

    void onGetVoiceRecordState(int nState) throws RemoteException;

    void onGetDmStatus(int nStatus) throws RemoteException;

    void onGetResult(byte[] recordedData, String text, boolean bEnd) throws RemoteException;

    void onGetRecordData(byte[] recordedData, int offset, int length, boolean bEnd) throws RemoteException;

    abstract class Stub extends Binder implements IRecordResult {
        /**
         * Interface token that every Proxy call writes first and each Stub case checks with
         * enforceInterface. Both sides must use the same string, or the check throws.
         */
        private static final String DESCRIPTOR = "com.tencent.tws.wear.record.aidl.IRecordResult";

        /**
         * Codes start at FIRST_CALL_TRANSACTION and follow method order. Proxy and Stub share
         * them, so renumbering one breaks callers built against the other.
         */
        static final int TRANSACTION_onGetError = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_onVolumeChanged = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onGetVoiceRecordState = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_onGetDmStatus = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_onGetResult = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_onGetRecordData = IBinder.FIRST_CALL_TRANSACTION + 5;

        /**
         * Registers this object as the local implementation for DESCRIPTOR, which is what lets
         * asInterface return it directly instead of a Proxy.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, or the object itself when the binder is local and
         * implements IRecordResult. Otherwise it wraps the binder in a Proxy so calls go through
         * transact.
         */
        public static IRecordResult asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IRecordResult) {
                return (IRecordResult) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                // Answers the framework's descriptor query by writing DESCRIPTOR into the reply.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onGetError: {
                    data.enforceInterface(DESCRIPTOR);
                    int errCode = data.readInt();
                    onGetError(errCode);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onVolumeChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    int nVolume = data.readInt();
                    onVolumeChanged(nVolume);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onGetVoiceRecordState: {
                    data.enforceInterface(DESCRIPTOR);
                    int nState = data.readInt();
                    onGetVoiceRecordState(nState);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onGetDmStatus: {
                    data.enforceInterface(DESCRIPTOR);
                    int nStatus = data.readInt();
                    onGetDmStatus(nStatus);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onGetResult: {
                    data.enforceInterface(DESCRIPTOR);
                    // createByteArray returns null when the sender wrote a null array, so
                    // onGetResult may receive null data.
                    byte[] recordedData = data.createByteArray();
                    String text = data.readString();
                    // Booleans travel as ints: Proxy writes 1 or 0, and any nonzero value reads as
                    // true.
                    boolean bEnd = (0 != data.readInt());
                    onGetResult(recordedData, text, bEnd);
                    reply.writeNoException();
                    return true;
                }
                // Reads the array, offset, length and end flag in the order Proxy.onGetRecordData
                // writes them. Offset and length are passed on to the implementation as received.
                case TRANSACTION_onGetRecordData: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] recordedData = data.createByteArray();
                    int offset = data.readInt();
                    int length = data.readInt();
                    boolean bEnd = (0 != data.readInt());
                    onGetRecordData(recordedData, offset, length, bEnd);
                    reply.writeNoException();
                    return true;
                }
                // Codes not listed above fall through to Binder's own handling.
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client-side object used when asInterface is given a binder that is not a local
         * IRecordResult. It holds no state besides that binder.
         */
        private static class Proxy implements IRecordResult {

            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * Not part of IRecordResult, and returns the same token that each call writes.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onGetError(int errCode) throws RemoteException {
                // Both parcels come from the pool and are recycled in finally, even when transact
                // or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(errCode);
                    // Flag 0 makes the call synchronous, so this thread waits until the receiver's
                    // onGetError returns.
                    mRemote.transact(TRANSACTION_onGetError, data, reply, 0);
                    // Rethrows an exception that the Stub side recorded in the reply. After
                    // writeNoException it reads nothing further and returns normally.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onVolumeChanged(int nVolume) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(nVolume);
                    mRemote.transact(TRANSACTION_onVolumeChanged, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onGetVoiceRecordState(int nState) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(nState);
                    mRemote.transact(TRANSACTION_onGetVoiceRecordState, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onGetDmStatus(int nStatus) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(nStatus);
                    mRemote.transact(TRANSACTION_onGetDmStatus, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onGetResult(byte[] recordedData, String text, boolean bEnd)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null array is allowed here and arrives as null on the Stub side.
                    data.writeByteArray(recordedData);
                    data.writeString(text);
                    data.writeInt((bEnd ? 1 : 0));
                    mRemote.transact(TRANSACTION_onGetResult, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onGetRecordData(byte[] recordedData, int offset, int length, boolean bEnd)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The whole array is sent, not only the offset-to-length slice. For a 100-byte
                    // array with offset 20 and length 30, all 100 bytes cross the binder, followed
                    // by 20 and 30.
                    data.writeByteArray(recordedData);
                    data.writeInt(offset);
                    data.writeInt(length);
                    data.writeInt((bEnd ? 1 : 0));
                    mRemote.transact(TRANSACTION_onGetRecordData, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
