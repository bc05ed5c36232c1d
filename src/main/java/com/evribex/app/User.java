/*
 * Defines a three-method Binder interface that reads a token, a user and a phone as strings, in
 * the usual AIDL shape. Stub is the receiving side: onTransact decodes transaction codes and calls
 * the subclass's methods. Proxy is the calling side: each method writes the descriptor, sends the
 * matching code through transact and reads back an exception marker and a string. asInterface
 * chooses between the local object and a Proxy, and Default returns null everywhere.
 */
package com.evribex.app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface User extends IInterface {
    String getToken() throws RemoteException;

    String getUser() throws RemoteException;

    String getPhone() throws RemoteException;

    /**
     * Returns null for every call, asBinder included, so no Binder stands behind it; it can be
     * passed to setDefaultImpl as a fallback.
     */
    public static class Default implements User {
        @Override
        public String getToken() throws RemoteException {
            return null;
        }

        @Override
        public String getUser() throws RemoteException {
            return null;
        }

        @Override
        public String getPhone() throws RemoteException {
            return null;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    public static abstract class Stub extends Binder implements User {
        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION and must match on both sides: getToken is
         * +0, getUser +1, getPhone +2; changing one side alone would run the wrong method.
         */
        static final int TRANSACTION_getToken = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_getUser = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_getPhone = (IBinder.FIRST_CALL_TRANSACTION + 2);
        /**
         * Both sides write and check this name, so caller and callee must use the identical
         * string.
         */
        private static final String DESCRIPTOR = "com.evribex.app.User";

        public Stub() {
            // Registers this object under DESCRIPTOR so queryLocalInterface in asInterface finds
            // it within the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder from this process returns the Stub itself, so calls
         * are direct; any other binder is wrapped in a new Proxy that marshals each call.
         */
        public static User asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (localInterface != null && localInterface instanceof User) {
                return (User) localInterface;
            }
            return new Proxy(iBinder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String _result;
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getToken: {
                    data.enforceInterface(DESCRIPTOR);
                    _result = this.getToken();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getUser: {
                    data.enforceInterface(DESCRIPTOR);
                    _result = this.getUser();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getPhone:{
                    data.enforceInterface(DESCRIPTOR);
                    _result = this.getPhone();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);

            }
        }

        public static boolean setDefaultImpl(User impl) {
            // Only one user of this interface can use this function
            // at a time. This is a heuristic to detect if two different
            // users in the same process use this function.
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            // A null impl returns false and leaves the slot empty, so a later call may still set
            // it.
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static User getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements User {
            /**
             * Static and shared by every Proxy; consulted only when transact returns false.
             */
            public static User sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public String getToken() throws RemoteException {
                // Parcels come from a pool and are recycled in finally, whether the call returns,
                // throws or falls back.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getToken, _data, _reply, 0);
                    // A false result means the call was not handled; the default impl answers if
                    // one is set, otherwise the reply is read as usual.
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getToken();
                    }
                    // Rethrows any exception the remote side wrote, before the string is read.
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getUser() throws RemoteException {
                // Same marshalling as getToken, with the getUser code.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getUser, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getUser();
                    }
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getPhone() throws RemoteException {
                // Same marshalling as getToken, with the getPhone code.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getPhone, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getPhone();
                    }
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
