/*
 * Declares a Binder interface with one call that sends a package name string and gets back an
 * ApiVersionResult or null. Stub is the receiving side: a service subclasses it, implements
 * getTwsApiVersion, and onTransact unpacks each incoming Parcel and writes the answer into the
 * reply. Proxy is the calling side: it packs the interface token and string, sends them to the
 * remote IBinder under code 1 and rebuilds the result. asInterface picks between them, using a
 * same-process object directly and wrapping anything else in a Proxy.
 */
package com.tencent.tws.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ITwsVersionService extends IInterface {
    ApiVersionResult getTwsApiVersion(String packageName) throws RemoteException;

    public static abstract class Stub extends Binder implements ITwsVersionService {
        private static final String DESCRIPTOR = "com.tencent.tws.api.ITwsVersionService";
        /**
         * Proxy sends this code and onTransact matches it with the literal case 1, so the two must
         * stay equal or calls fall to the default branch.
         */
        static final int TRANSACTION_getTwsApiVersion = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ITwsVersionService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // queryLocalInterface yields an object only for a Binder in this process attached
            // under the same descriptor; the instanceof check keeps a different type registered
            // under that string from being cast.
            if (localInterface == null || !(localInterface instanceof ITwsVersionService)) {
                return new Proxy(iBinder);
            }
            return (ITwsVersionService) localInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    // enforceInterface reads the token from writeInterfaceToken and throws
                    // SecurityException on a mismatch, so a Parcel meant for another interface is
                    // rejected before its string is read.
                    data.enforceInterface(DESCRIPTOR);
                    ApiVersionResult twsApiVersion = getTwsApiVersion(data.readString());
                    reply.writeNoException();
                    if (twsApiVersion != null) {
                        // The int tells Proxy whether result fields follow: 1 means present, 0
                        // means null. Flag 1 is PARCELABLE_WRITE_RETURN_VALUE.
                        reply.writeInt(1);
                        twsApiVersion.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // INTERFACE_TRANSACTION: answer with the interface descriptor
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        static class Proxy implements ITwsVersionService {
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

            public ApiVersionResult getTwsApiVersion(String packageName) throws RemoteException {
                ApiVersionResult apiVersionResult = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(packageName);
                    this.mRemote.transact(Stub.TRANSACTION_getTwsApiVersion, data, reply, 0);
                    // This must come before readInt, because the Stub writes the exception status
                    // first; a reported remote exception is rethrown here.
                    reply.readException();
                    if (reply.readInt() != 0) {
                        apiVersionResult = ApiVersionResult.CREATOR.createFromParcel(reply);
                    }
                    return apiVersionResult;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
