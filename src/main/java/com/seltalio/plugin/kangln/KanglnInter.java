/*
 * Carries three calls on the cart and prescription type across processes. A service implements
 * Stub's methods and hands the Stub out as its binder, and a client wraps the IBinder it receives
 * with Stub.asInterface. In another process the Proxy writes the descriptor and any argument into
 * a Parcel and transacts with the method's code. onTransact checks the descriptor, reads the
 * argument in the same order and runs the implementation. It then writes back a no-exception
 * marker and, for getShopingCar, the string.
 */
package com.seltalio.plugin.kangln;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the pharmacy plug-in ("kanglnInter"): its shopping cart, as JSON, and the
 * kind of prescription its screens open with.
 */
public interface KanglnInter extends IInterface {
    String getShopingCar() throws RemoteException;

    void setShopingCar(String shopingCar) throws RemoteException;

    void setPrescriptionType(int type) throws RemoteException;

    public static abstract class Stub extends Binder implements KanglnInter {
        /**
         * Codes follow declaration order from FIRST_CALL_TRANSACTION. Proxy and onTransact must
         * use the same numbering in both processes, so inserting a method shifts every later code.
         */
        static final int TRANSACTION_getShopingCar = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_setShopingCar = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_setPrescriptionType = IBinder.FIRST_CALL_TRANSACTION + 2;
        /**
         * Written by every Proxy call and checked by onTransact, so a mismatch is rejected before
         * any method runs.
         */
        private static final String DESCRIPTOR = "com.seltalio.plugin.kangln.KanglnInter";

        public Stub() {
            // Lets asInterface hand back this object itself when the caller is in the same
            // process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A binder from this same process is returned directly; otherwise calls go through a
         * Proxy.
         */
        public static KanglnInter asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface local = iBinder.queryLocalInterface(DESCRIPTOR);
            // In the same process, calls go straight to the implementation with no parceling.
            if (local instanceof KanglnInter) {
                return (KanglnInter) local;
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
                case TRANSACTION_getShopingCar:
                    data.enforceInterface(DESCRIPTOR);
                    String result = this.getShopingCar();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                case TRANSACTION_setShopingCar:
                    data.enforceInterface(DESCRIPTOR);
                    // readString gives back whatever the Proxy wrote, null included, so the
                    // implementation may receive null.
                    this.setShopingCar(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setPrescriptionType:
                    data.enforceInterface(DESCRIPTOR);
                    // The int arrives exactly as written; no range is checked here.
                    this.setPrescriptionType(data.readInt());
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements KanglnInter {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public String getShopingCar() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getShopingCar, data, reply, 0);
                    reply.readException();
                    // The no-exception marker was read just above, so this is the string
                    // onTransact wrote.
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setShopingCar(String shopingCar) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Written after the token, in the order onTransact reads them.
                    data.writeString(shopingCar);
                    mRemote.transact(TRANSACTION_setShopingCar, data, reply, 0);
                    // Nothing is read back but the exception marker, and a remote exception is
                    // rethrown here.
                    reply.readException();
                } finally {
                    // The parcels are recycled even when the call throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setPrescriptionType(int type) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(type);
                    mRemote.transact(TRANSACTION_setPrescriptionType, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
