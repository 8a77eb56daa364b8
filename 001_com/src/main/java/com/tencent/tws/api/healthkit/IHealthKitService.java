/*
 * Defines a Binder IPC contract for a health-kit service that covers pedometer queries, heart-rate
 * start and stop, broadcast registration and a pedometer multiple setting. On the service side, a
 * subclass of Stub implements the abstract methods, and onTransact turns each incoming transaction
 * code into a call on them. On the client side, asInterface hands back either the local Stub
 * itself or a Proxy, which packs the arguments into a Parcel, calls transact and unpacks the
 * reply. Both sides share one wire format: the interface token, then the arguments in declared
 * order. The reply is an exception header, then for result-returning calls an int flag (1 or 0)
 * followed by the RequestHealthResult only when the flag is 1.
 */
package com.tencent.tws.api.healthkit;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IHealthKitService extends IInterface
{

    abstract class Stub extends Binder
            implements IHealthKitService
    {

        /**
         * Token that every Proxy call writes first and every onTransact case checks with
         * enforceInterface. The same string also appears as a literal throughout the file, so a
         * rename must change every copy or calls fail the interface check.
         */
        private static final String DESCRIPTOR = "com.tencent.tws.api.healthkit.IHealthKitService";
        /**
         * Transaction codes that Proxy and onTransact must agree on. Most methods pass the bare
         * numbers 1 to 6 instead of these constants, so changing a value here alone would put the
         * two sides out of step.
         */
        static final int TRANSACTION_getPedometerHistory = 2;
        static final int TRANSACTION_getPedometerPeriod = 1;
        static final int TRANSACTION_registerBroadcast = 3;
        static final int TRANSACTION_setPedometerMultiple = 7;
        static final int TRANSACTION_startHeartRateBPM = 5;
        static final int TRANSACTION_stopHeartRateBPM = 6;
        static final int TRANSACTION_unregisterBroadcast = 4;

        /**
         * Client-side implementation used when the service lives in another process; every method
         * is a blocking round trip through mRemote.
         */
        static class Proxy
                implements IHealthKitService
        {

            /**
             * Remote binder given by asInterface; all transactions go through it.
             */
            private IBinder mRemote;

            public IBinder asBinder()
            {
                return mRemote;
            }

            @Override
            public RequestHealthResult getPedometerHistory(String packageName, long startTime, long endTime)
                    throws RemoteException
            {
                // Both parcels come from Android's pool and are returned in the finally block, so
                // an exception from transact or readException cannot leak them.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                RequestHealthResult requestHealthResult;
                try
                {
                    data.writeInterfaceToken("com.tencent.tws.api.healthkit.IHealthKitService");
                    data.writeString(packageName);
                    data.writeLong(startTime);
                    data.writeLong(endTime);
                    // Code 2 with flags 0 makes a synchronous call that blocks until the service
                    // writes its reply.
                    mRemote.transact(2, data, reply, 0);
                    // Rethrows, in this process, any exception the service reported through the
                    // reply header before the payload is read.
                    reply.readException();
                    // A flag of 0 means the service returned null, and nothing follows; any other
                    // value means a RequestHealthResult is parceled next.
                    if(reply.readInt() != 0)
                    {
                        requestHealthResult = RequestHealthResult.CREATOR.createFromParcel(reply);
                    } else
                    {
                        requestHealthResult = null;
                    }
                }
                finally
                {
                    // Recycling happens before the return below, which is safe because the result
                    // was already built from the reply.
                    reply.recycle();
                    data.recycle();
                }
                return requestHealthResult;
            }

            @Override
            public RequestHealthResult getPedometerPeriod(String packageName, int period)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                RequestHealthResult requestHealthResult;
                try
                {
                    data.writeInterfaceToken("com.tencent.tws.api.healthkit.IHealthKitService");
                    data.writeString(packageName);
                    // The period int goes after packageName; onTransact case 1 reads them back in
                    // that order.
                    data.writeInt(period);
                    mRemote.transact(1, data, reply, 0);
                    reply.readException();
                    if(reply.readInt() != 0)
                    {
                        requestHealthResult = RequestHealthResult.CREATOR.createFromParcel(reply);
                    } else
                    {
                        requestHealthResult = null;
                    }
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
                return requestHealthResult;
            }

            public String getInterfaceDescriptor()
            {
                return "com.tencent.tws.api.healthkit.IHealthKitService";
            }

            @Override
            public RequestHealthResult registerBroadcast()
                    throws RemoteException
            {
                // Registration sends only the interface token and reads the same flag-plus-result
                // reply as the other calls.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                RequestHealthResult requestHealthResult;
                try
                {
                    data.writeInterfaceToken("com.tencent.tws.api.healthkit.IHealthKitService");
                    mRemote.transact(3, data, reply, 0);
                    reply.readException();
                    if(reply.readInt() != 0)
                    {
                        requestHealthResult = RequestHealthResult.CREATOR.createFromParcel(reply);
                    } else
                    {
                        requestHealthResult = null;
                    }
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
                return requestHealthResult;
            }

            @Override
            public void setPedometerMultiple(int multiple)
                    throws RemoteException
            {
                // Takes the same round-trip path as the other calls, except the reply holds only
                // the exception header, since the method returns nothing.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.tencent.tws.api.healthkit.IHealthKitService");
                    data.writeInt(multiple);
                    // Unlike the other methods, this one uses its named constant, which equals 7.
                    mRemote.transact(TRANSACTION_setPedometerMultiple, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public RequestHealthResult startHeartRateBPM(String packageName)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                RequestHealthResult requestHealthResult;
                try
                {
                    data.writeInterfaceToken("com.tencent.tws.api.healthkit.IHealthKitService");
                    // Only the package name follows the token; onTransact case 5 reads a single
                    // string.
                    data.writeString(packageName);
                    mRemote.transact(5, data, reply, 0);
                    reply.readException();
                    if(reply.readInt() != 0)
                    {
                        requestHealthResult = RequestHealthResult.CREATOR.createFromParcel(reply);
                    } else
                    {
                        requestHealthResult = null;
                    }
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
                return requestHealthResult;
            }

            @Override
            public RequestHealthResult stopHeartRateBPM(String packageName)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                RequestHealthResult requestHealthResult;
                try
                {
                    data.writeInterfaceToken("com.tencent.tws.api.healthkit.IHealthKitService");
                    // Mirrors startHeartRateBPM but uses code 6, so the service tells the two
                    // apart only by transaction code.
                    data.writeString(packageName);
                    mRemote.transact(6, data, reply, 0);
                    reply.readException();
                    if(reply.readInt() != 0)
                    {
                        requestHealthResult = RequestHealthResult.CREATOR.createFromParcel(reply);
                    } else
                    {
                        requestHealthResult = null;
                    }
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
                return requestHealthResult;
            }

            @Override
            public RequestHealthResult unregisterBroadcast()
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                RequestHealthResult requestHealthResult;
                try
                {
                    data.writeInterfaceToken("com.tencent.tws.api.healthkit.IHealthKitService");
                    // Code 4 carries no arguments, like registerBroadcast, which uses code 3.
                    mRemote.transact(4, data, reply, 0);
                    reply.readException();
                    if(reply.readInt() != 0)
                    {
                        requestHealthResult = RequestHealthResult.CREATOR.createFromParcel(reply);
                    } else
                    {
                        requestHealthResult = null;
                    }
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
                return requestHealthResult;
            }

            /**
             * Package-private; in the shown code only asInterface creates it.
             */
            Proxy(IBinder remote)
            {
                mRemote = remote;
            }
        }


        public Stub()
        {
            // Registers this object under the descriptor, so queryLocalInterface in the same
            // process returns it directly.
            attachInterface(this, "com.tencent.tws.api.healthkit.IHealthKitService");
        }

        /**
         * Chooses how a client talks to the service. A null binder gives null. A binder from this
         * process whose local interface is an IHealthKitService is cast and called directly, with
         * no parceling. Any other binder is wrapped in a new Proxy.
         */
        public static IHealthKitService asInterface(IBinder binder)
        {
            if(binder == null)
            {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.tencent.tws.api.healthkit.IHealthKitService");
            if(localInterface != null && (localInterface instanceof IHealthKitService))
            {
                return (IHealthKitService)localInterface;
            } else
            {
                return new Proxy(binder);
            }
        }

        public IBinder asBinder()
        {
            return this;
        }

        /**
         * Runs in the service process and decodes a call by its code. Each case checks the token,
         * reads arguments in the order the Proxy wrote them, invokes the implementation and writes
         * the reply. enforceInterface throws SecurityException when the token does not match.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException
        {
            boolean handled;
            handled = true;
            switch(code)
            {
                case 1:
                    data.enforceInterface("com.tencent.tws.api.healthkit.IHealthKitService");
                    // Java evaluates arguments left to right, so readString runs before readInt,
                    // matching the Proxy's write order.
                    RequestHealthResult periodResult = getPedometerPeriod(data.readString(), data.readInt());
                    // The exception header must come before the flag, because Proxy calls
                    // readException before readInt.
                    reply.writeNoException();
                    if(periodResult != null)
                    {
                        reply.writeInt(1);
                        // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the object
                        // as a return value.
                        periodResult.writeToParcel(reply, 1);
                    } else
                    {
                        reply.writeInt(0);
                    }
                    return handled;

                case 2:
                    data.enforceInterface("com.tencent.tws.api.healthkit.IHealthKitService");
                    // The two readLong calls yield startTime and then endTime, in argument order.
                    RequestHealthResult historyResult = getPedometerHistory(data.readString(), data.readLong(), data.readLong());
                    reply.writeNoException();
                    if(historyResult != null)
                    {
                        reply.writeInt(1);
                        historyResult.writeToParcel(reply, 1);
                    } else
                    {
                        reply.writeInt(0);
                    }
                    return handled;

                case 3:
                    data.enforceInterface("com.tencent.tws.api.healthkit.IHealthKitService");
                    // Codes 3 and 4 carry no arguments, so only the token is checked before the
                    // call.
                    RequestHealthResult registerResult = registerBroadcast();
                    reply.writeNoException();
                    if(registerResult != null)
                    {
                        reply.writeInt(1);
                        registerResult.writeToParcel(reply, 1);
                    } else
                    {
                        reply.writeInt(0);
                    }
                    return handled;

                case 4:
                    data.enforceInterface("com.tencent.tws.api.healthkit.IHealthKitService");
                    RequestHealthResult unregisterResult = unregisterBroadcast();
                    reply.writeNoException();
                    if(unregisterResult != null)
                    {
                        reply.writeInt(1);
                        unregisterResult.writeToParcel(reply, 1);
                    } else
                    {
                        reply.writeInt(0);
                    }
                    return handled;

                case 5:
                    data.enforceInterface("com.tencent.tws.api.healthkit.IHealthKitService");
                    // Both heart-rate cases read one string each and differ only in which method
                    // they call.
                    RequestHealthResult startResult = startHeartRateBPM(data.readString());
                    reply.writeNoException();
                    if(startResult != null)
                    {
                        reply.writeInt(1);
                        startResult.writeToParcel(reply, 1);
                    } else
                    {
                        reply.writeInt(0);
                    }
                    return handled;

                case 6:
                    data.enforceInterface("com.tencent.tws.api.healthkit.IHealthKitService");
                    RequestHealthResult stopResult = stopHeartRateBPM(data.readString());
                    reply.writeNoException();
                    if(stopResult != null)
                    {
                        reply.writeInt(1);
                        stopResult.writeToParcel(reply, 1);
                    } else
                    {
                        reply.writeInt(0);
                    }
                    return handled;
                case TRANSACTION_setPedometerMultiple:
                    data.enforceInterface(DESCRIPTOR);
                    // No flag or object is written after the header, which matches the void Proxy
                    // method that reads nothing more.
                    setPedometerMultiple(data.readInt());
                    reply.writeNoException();
                    return true;
                // interface transaction: reply with the descriptor
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.tencent.tws.api.healthkit.IHealthKitService");
                    return true;


            }
            // Every code not matched above goes to Binder's default handling.
            return super.onTransact(code, data, reply, flags);

        }

    }


    /**
     * Implementations in the service receive startTime and endTime exactly as the client sent
     * them; through a Proxy, a null result reaches the caller as null.
     */
    RequestHealthResult getPedometerHistory(String packageName, long startTime, long endTime)
            throws RemoteException;

    RequestHealthResult getPedometerPeriod(String packageName, int period)
            throws RemoteException;

    RequestHealthResult registerBroadcast()
            throws RemoteException;

    /**
     * The only call with no result object; a remote failure surfaces only as a RemoteException or
     * a rethrown service exception.
     */
    void setPedometerMultiple(int multiple)
            throws RemoteException;
    RequestHealthResult startHeartRateBPM(String packageName)
            throws RemoteException;

    RequestHealthResult stopHeartRateBPM(String packageName)
            throws RemoteException;

    RequestHealthResult unregisterBroadcast()
            throws RemoteException;
}
