/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.selbemex;

/**
 * Binder contract registered through ISIPAidlInterface.registerCallback: the Stub receives
 * incoming transactions and runs the local implementation, while the Proxy turns each method into
 * a parcel sent through a remote IBinder.
 */
public interface ISIPAidlCallback extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.selbemex.ISIPAidlCallback
  {
    /**
     * Both sides must use this exact string: the Proxy writes it as the interface token,
     * enforceInterface checks it in onTransact, and it is the key for the local-interface lookup.
     */
    private static final java.lang.String DESCRIPTOR = "com.selbemex.ISIPAidlCallback";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registering this object under the descriptor lets queryLocalInterface on the same binder
      // return it, so asInterface can skip parceling for callers in this process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.selbemex.ISIPAidlCallback interface,
     * generating a proxy if needed.
     */
    public static com.selbemex.ISIPAidlCallback asInterface(android.os.IBinder obj)
    {
      // A null binder, such as a null callback read from a parcel, maps to a null interface.
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.selbemex.ISIPAidlCallback))) {
        return ((com.selbemex.ISIPAidlCallback)iin);
      }
      // Otherwise the binder is treated as remote and each call is marshalled through a new Proxy.
      return new com.selbemex.ISIPAidlCallback.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        // INTERFACE_TRANSACTION is Binder's descriptor query and is answered with the descriptor
        // alone.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
      }
      switch (code)
      {
        case TRANSACTION_onDecline:
        {
          // enforceInterface reads the token the Proxy wrote first and throws SecurityException if
          // it differs from the descriptor, so arguments are read only after this check.
          data.enforceInterface(descriptor);
          String _arg0;
          _arg0 = data.readString();
          this.onDecline(_arg0);
          // Writes the success header that the Proxy's readException consumes before it reads any
          // result.
          reply.writeNoException();
          break;
        }
        case TRANSACTION_onCallDisconnect:
        {
          data.enforceInterface(descriptor);
          String _arg0;
          _arg0 = data.readString();
          this.onCallDisconnect(_arg0);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_onReInvite:
        {
          data.enforceInterface(descriptor);
          String _arg0;
          _arg0 = data.readString();
          // The returned string goes after the success header, matching the Proxy, which calls
          // readException and then readString.
          String _result = this.onReInvite(_arg0);
          reply.writeNoException();
          reply.writeString(_result);
          break;
        }
        case TRANSACTION_getLocalSDP:
        {
          data.enforceInterface(descriptor);
          String _result = this.getLocalSDP();
          reply.writeNoException();
          reply.writeString(_result);
          break;
        }
        case TRANSACTION_setRemoteSDP:
        {
          data.enforceInterface(descriptor);
          String _arg0;
          _arg0 = data.readString();
          boolean _arg1;
          // Booleans travel as ints: any nonzero value reads as true, and the Proxy writes 1 or 0.
          _arg1 = (0!=data.readInt());
          this.setRemoteSDP(_arg0, _arg1);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_requestKeyFrame:
        {
          data.enforceInterface(descriptor);
          boolean _arg0;
          _arg0 = (0!=data.readInt());
          this.requestKeyFrame(_arg0);
          reply.writeNoException();
          break;
        }
        default:
        {
          // Codes this interface does not define go to Binder's default handling.
          return super.onTransact(code, data, reply, flags);
        }
      }
      // Returning true reports that the code was handled.
      return true;
    }
    /**
     * Client-side implementation: every method obtains two pooled parcels, writes the token and
     * arguments in the order onTransact reads them, makes a blocking transact with flags 0, and
     * recycles both parcels in finally, even when the call throws.
     */
    private static class Proxy implements com.selbemex.ISIPAidlCallback
    {
      /**
       * The remote binder that all calls go to; asBinder returns it unchanged.
       */
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      @Override public void onDecline(String reason) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(reason);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onDecline, _data, _reply, 0);
          // Rethrows an exception the remote side reported in the reply; with no exception it just
          // consumes the header.
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onCallDisconnect(String reason) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(reason);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onCallDisconnect, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public String onReInvite(String remote_sdp) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(remote_sdp);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onReInvite, _data, _reply, 0);
          _reply.readException();
          // The result is read only after readException succeeds, from the place where the Stub
          // wrote it.
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Sends only the token, with no arguments; the reply carries one string.
       */
      @Override public String getLocalSDP() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getLocalSDP, _data, _reply, 0);
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void setRemoteSDP(String remote_sdp, boolean isack) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(remote_sdp);
          // isack becomes 1 or 0; for example true is sent as 1, and onTransact turns it back into
          // true because 0 != 1.
          _data.writeInt(((isack)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_setRemoteSDP, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void requestKeyFrame(boolean video) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(((video)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_requestKeyFrame, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    /**
     * Transaction codes count up from FIRST_CALL_TRANSACTION, which is 1, so onDecline is 1 and
     * requestKeyFrame is 6; the peer process must assign the same numbers in the same order.
     */
    static final int TRANSACTION_onDecline = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onCallDisconnect = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_onReInvite = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_getLocalSDP = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_setRemoteSDP = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_requestKeyFrame = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
  }
  /**
   * Each method throws RemoteException when a call to a remote implementation fails, for example
   * if the other process has died.
   */
  public void onDecline(String reason) throws android.os.RemoteException;
  public void onCallDisconnect(String reason) throws android.os.RemoteException;
  public String onReInvite(String remote_sdp) throws android.os.RemoteException;
  public String getLocalSDP() throws android.os.RemoteException;
  public void setRemoteSDP(String remote_sdp, boolean isack) throws android.os.RemoteException;
  public void requestKeyFrame(boolean video) throws android.os.RemoteException;
}
