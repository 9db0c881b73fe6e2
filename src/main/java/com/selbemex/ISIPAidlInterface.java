/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.selbemex;

/**
 * Binder contract whose Stub unpacks incoming transactions into calls on the local implementation
 * and whose Proxy packs each method into a parcel for a remote IBinder; registerCallback and
 * unregisterCallback pass an ISIPAidlCallback as a binder so the other side can invoke it.
 */
public interface ISIPAidlInterface extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.selbemex.ISIPAidlInterface
  {
    /**
     * The Proxy writes this first into every request and enforceInterface checks it, so a client
     * sending any other string is rejected before its arguments are read.
     */
    private static final java.lang.String DESCRIPTOR = "com.selbemex.ISIPAidlInterface";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Ties this binder to the descriptor so that asInterface in the same process returns this
      // object directly.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.selbemex.ISIPAidlInterface interface,
     * generating a proxy if needed.
     */
    public static com.selbemex.ISIPAidlInterface asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // queryLocalInterface returns non-null only when the binder object lives in this process and
      // was attached under the same descriptor.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.selbemex.ISIPAidlInterface))) {
        return ((com.selbemex.ISIPAidlInterface)iin);
      }
      // A remote binder gets a new Proxy wrapper on each call to asInterface.
      return new com.selbemex.ISIPAidlInterface.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      // The descriptor query is handled in its own switch, ahead of the token checks in the method
      // cases.
      switch (code)
      {
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
      }
      switch (code)
      {
        case TRANSACTION_registerCallback:
        {
          data.enforceInterface(descriptor);
          com.selbemex.ISIPAidlCallback _arg0;
          // The callback arrives as a raw binder and is wrapped by
          // ISIPAidlCallback.Stub.asInterface: a callback from this process is the original
          // object, one from another process is a Proxy, and a null binder gives null.
          _arg0 = com.selbemex.ISIPAidlCallback.Stub.asInterface(data.readStrongBinder());
          this.registerCallback(_arg0);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_unregisterCallback:
        {
          data.enforceInterface(descriptor);
          com.selbemex.ISIPAidlCallback _arg0;
          // With a remote callback this yields a new Proxy object, different from the one passed
          // at registration, though its asBinder is the binder read here.
          _arg0 = com.selbemex.ISIPAidlCallback.Stub.asInterface(data.readStrongBinder());
          this.unregisterCallback(_arg0);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_makeCall:
        {
          data.enforceInterface(descriptor);
          String _arg0;
          // Arguments are read in the order the Proxy wrote them: the address first, then the SDP
          // string.
          _arg0 = data.readString();
          String _arg1;
          _arg1 = data.readString();
          this.makeCall(_arg0, _arg1);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_answerCall:
        {
          data.enforceInterface(descriptor);
          String _arg0;
          _arg0 = data.readString();
          this.answerCall(_arg0);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_endCall:
        {
          data.enforceInterface(descriptor);
          // endCall carries no arguments, so only the token is checked.
          this.endCall();
          reply.writeNoException();
          break;
        }
        case TRANSACTION_sendReinvite:
        {
          data.enforceInterface(descriptor);
          String _arg0;
          _arg0 = data.readString();
          this.sendReinvite(_arg0);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_sendFurRequest:
        {
          data.enforceInterface(descriptor);
          String _arg0;
          _arg0 = data.readString();
          this.sendFurRequest(_arg0);
          reply.writeNoException();
          break;
        }
        default:
        {
          // Unknown codes go to Binder's own handler, which reports them as unhandled.
          return super.onTransact(code, data, reply, flags);
        }
      }
      return true;
    }
    /**
     * Client-side wrapper around a remote binder; each method is a synchronous round trip, so
     * calling it on the main thread blocks until the other side replies.
     */
    private static class Proxy implements com.selbemex.ISIPAidlInterface
    {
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
      @Override public void registerCallback(com.selbemex.ISIPAidlCallback listener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // writeStrongInterface writes the listener's binder, or null for a null listener, and
          // the receiving Stub turns it back into an interface.
          _data.writeStrongInterface(listener);
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerCallback, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          // Recycling in finally returns both parcels to the pool even when transact or
          // readException throws.
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void unregisterCallback(com.selbemex.ISIPAidlCallback listener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongInterface(listener);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterCallback, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void makeCall(String address, String localSDP) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // This order must match the readString calls in onTransact; swapping them would deliver
          // the SDP as the address.
          _data.writeString(address);
          _data.writeString(localSDP);
          boolean _status = mRemote.transact(Stub.TRANSACTION_makeCall, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void answerCall(String localSDP) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(localSDP);
          boolean _status = mRemote.transact(Stub.TRANSACTION_answerCall, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void endCall() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_endCall, _data, _reply, 0);
          // Rethrows an exception reported by the remote side; there is no result to read after
          // it.
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void sendReinvite(String localsdp) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(localsdp);
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendReinvite, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void sendFurRequest(String callId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The call id is sent as a single string; a null string arrives as null.
          _data.writeString(callId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendFurRequest, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    /**
     * Each code is FIRST_CALL_TRANSACTION plus the method's position: with FIRST_CALL_TRANSACTION
     * at 1, registerCallback is 1 and sendFurRequest is 7, and inserting a method in the middle
     * shifts every later code.
     */
    static final int TRANSACTION_registerCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_unregisterCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_makeCall = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_answerCall = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_endCall = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_sendReinvite = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_sendFurRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
  }
  /**
   * The implementation receives whatever ISIPAidlCallback.Stub.asInterface produced, which may be
   * null.
   */
  public void registerCallback(com.selbemex.ISIPAidlCallback listener) throws android.os.RemoteException;
  public void unregisterCallback(com.selbemex.ISIPAidlCallback listener) throws android.os.RemoteException;
  public void makeCall(String address, String localSDP) throws android.os.RemoteException;
  public void answerCall(String localSDP) throws android.os.RemoteException;
  public void endCall() throws android.os.RemoteException;
  public void sendReinvite(String localsdp) throws android.os.RemoteException;
  public void sendFurRequest(String callId) throws android.os.RemoteException;
}
