/*
 * Defines a one-method Binder interface that returns a domain string, with the stub and proxy that
 * carry it across processes. A service returns a Stub subclass that implements getDomain. A client
 * passes the binder it receives to asInterface and calls getDomain on the result. The Proxy writes
 * the interface token, sends TRANSACTION_getDomain, and reads back an exception flag and then the
 * string. onTransact reads and writes the same parcels in the same order.
 */
package com.evribex.app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface the host hands to plug-ins: the API domain they call.
 */
public interface AppConfig extends IInterface {
    String getDomain() throws RemoteException;

    public static abstract class Stub extends Binder implements AppConfig {
        /**
         * Proxy and Stub must agree on this code; it is the first code available to user
         * transactions.
         */
        static final int TRANSACTION_getDomain = IBinder.FIRST_CALL_TRANSACTION;
        /**
         * Written as the interface token by the Proxy, checked by enforceInterface, and used as
         * the key for local lookup.
         */
        private static final String DESCRIPTOR = "com.evribex.app.AppConfig";

        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface in the same process
            // finds it.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A binder from this same process is returned directly; otherwise calls go through a
         * Proxy.
         */
        public static AppConfig asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface local = iBinder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof AppConfig) {
                return (AppConfig) local;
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
                    // The standard interface query is answered with the descriptor.
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getDomain:
                    data.enforceInterface(DESCRIPTOR);
                    String result = this.getDomain();
                    // The no-exception marker comes before the result, matching the Proxy's
                    // readException followed by readString.
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                default:
                    // Unknown codes fall back to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements AppConfig {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public String getDomain() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 make a blocking call that waits for the reply.
                    mRemote.transact(TRANSACTION_getDomain, data, reply, 0);
                    // Rethrows an exception that the remote side wrote to the reply.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Both parcels go back to the pool even when the call throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
