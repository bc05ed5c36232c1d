/*
 * Carries one string-returning call across processes. A service implements Stub.getLastTokey and
 * hands the Stub out as its binder, and a client passes the IBinder it receives to
 * Stub.asInterface. Across processes the Proxy writes the descriptor into a Parcel and transacts;
 * onTransact runs the implementation and writes back the string.
 */
package com.seltalio.plugin.data;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the data plug-in: the token the user last signed in with.
 */
public interface Tokey extends IInterface {
    String getLastTokey() throws RemoteException;

    public static abstract class Stub extends Binder implements Tokey {
        /**
         * The code the Proxy sends and onTransact dispatches on, so both sides must agree on it.
         */
        static final int TRANSACTION_getLastTokey = IBinder.FIRST_CALL_TRANSACTION;
        /**
         * Written by the Proxy and checked by onTransact, so both processes must use the same
         * string.
         */
        private static final String DESCRIPTOR = "com.seltalio.plugin.data.Tokey";

        public Stub() {
            // Registers this object under DESCRIPTOR, which lets queryLocalInterface in
            // asInterface find it when the caller shares the process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A binder from this same process is returned directly; otherwise calls go through a
         * Proxy.
         */
        public static Tokey asInterface(IBinder iBinder) {
            if (iBinder == null) {
                // No binder gives no interface, so callers must check for null.
                return null;
            }
            IInterface local = iBinder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof Tokey) {
                return (Tokey) local;
            }
            return new Proxy(iBinder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getLastTokey:
                    // Throws SecurityException when the caller's token differs from DESCRIPTOR,
                    // before the implementation runs.
                    data.enforceInterface(DESCRIPTOR);
                    String result = this.getLastTokey();
                    // The reply holds the no-exception marker first and then the string, the order
                    // in which the Proxy reads them.
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements Tokey {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public String getLastTokey() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 makes a two-way call, which waits for the remote onTransact to
                    // finish.
                    mRemote.transact(TRANSACTION_getLastTokey, data, reply, 0);
                    // Rethrows an exception that the remote side wrote into the reply, instead of
                    // reading a string.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Runs even when transact or readException throws, returning both parcels to
                    // the pool, so neither may be used afterwards.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
