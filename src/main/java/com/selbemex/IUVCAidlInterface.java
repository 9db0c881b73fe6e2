/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.selbemex;

/**
 * Binder contract whose Stub turns each incoming transaction into a call on the local
 * implementation and whose Proxy turns each method into a blocking transaction on a remote
 * IBinder. Arguments are ints, booleans sent as 1 or 0, and an IUVCAidlCallback passed as a
 * binder; results are a boolean, an int or nothing.
 */
public interface IUVCAidlInterface extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.selbemex.IUVCAidlInterface
  {
    /**
     * The interface token: the Proxy writes it first in every request, and each method case
     * enforces it before reading arguments.
     */
    private static final java.lang.String DESCRIPTOR = "com.selbemex.IUVCAidlInterface";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Attaching under the descriptor is what lets asInterface hand this object straight back to
      // callers in the same process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.selbemex.IUVCAidlInterface interface,
     * generating a proxy if needed.
     */
    public static com.selbemex.IUVCAidlInterface asInterface(android.os.IBinder obj)
    {
      // A null binder gives a null interface rather than a Proxy around null.
      if ((obj==null)) {
        return null;
      }
      // For a remote binder queryLocalInterface returns null, so the code falls through to
      // creating a Proxy.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.selbemex.IUVCAidlInterface))) {
        return ((com.selbemex.IUVCAidlInterface)iin);
      }
      return new com.selbemex.IUVCAidlInterface.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      // Binder's descriptor query is answered with the descriptor string before the method cases
      // run.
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
        case TRANSACTION_PTZControl:
        {
          // Each method case first verifies the token; a mismatch throws before any argument is
          // consumed.
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          int _arg1;
          _arg1 = data.readInt();
          // command and value are read in the order the Proxy wrote them, and the boolean result
          // goes back as 1 or 0.
          boolean _result = this.PTZControl(_arg0, _arg1);
          reply.writeNoException();
          // The result follows the success header; for example a false result is written as 0, and
          // the Proxy reads 0 != 0, which is false.
          reply.writeInt(((_result)?(1):(0)));
          break;
        }
        case TRANSACTION_PTZPreset:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          int _arg1;
          _arg1 = data.readInt();
          boolean _result = this.PTZPreset(_arg0, _arg1);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          break;
        }
        case TRANSACTION_Release:
        {
          data.enforceInterface(descriptor);
          // Release takes no arguments and returns nothing, so the reply holds only the success
          // header.
          this.Release();
          reply.writeNoException();
          break;
        }
        case TRANSACTION_Reset:
        {
          data.enforceInterface(descriptor);
          // Reset has no arguments but does return a boolean, written as 1 or 0 after the header.
          boolean _result = this.Reset();
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          break;
        }
        case TRANSACTION_Start:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          int _arg1;
          _arg1 = data.readInt();
          int _arg2;
          _arg2 = data.readInt();
          int _arg3;
          _arg3 = data.readInt();
          int _arg4;
          _arg4 = data.readInt();
          boolean _arg5;
          // Start reads five ints and then the codec flag, matching the Proxy's order of width,
          // height, framerates, bitrate, keyframe and ish265; for example width 1280 and height
          // 720 arrive as the first two ints, and an ish265 sent as 1 arrives as true.
          _arg5 = (0!=data.readInt());
          boolean _result = this.Start(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          break;
        }
        case TRANSACTION_Stop:
        {
          data.enforceInterface(descriptor);
          this.Stop();
          reply.writeNoException();
          break;
        }
        case TRANSACTION_registerCallback:
        {
          data.enforceInterface(descriptor);
          com.selbemex.IUVCAidlCallback _arg0;
          // The callback binder is wrapped with IUVCAidlCallback.Stub.asInterface: it is the
          // original object if it lives in this process, a Proxy otherwise, and null if none was
          // sent.
          _arg0 = com.selbemex.IUVCAidlCallback.Stub.asInterface(data.readStrongBinder());
          this.registerCallback(_arg0);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_unregisterCallback:
        {
          data.enforceInterface(descriptor);
          com.selbemex.IUVCAidlCallback _arg0;
          // A remote callback here becomes a new Proxy object, distinct from the one passed at
          // registration; its asBinder is the binder read from this parcel.
          _arg0 = com.selbemex.IUVCAidlCallback.Stub.asInterface(data.readStrongBinder());
          this.unregisterCallback(_arg0);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_change_bitrate:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          // The new bitrate is one int passed through unchanged; nothing beyond the header is
          // written back.
          this.change_bitrate(_arg0);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_change_resolution:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          int _arg1;
          _arg1 = data.readInt();
          // Width comes before height, because the Proxy writes w and then h.
          this.change_resolution(_arg0, _arg1);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_getPTZPosition:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          // Unlike the boolean results, the int returned here is written as it is.
          int _result = this.getPTZPosition(_arg0);
          reply.writeNoException();
          reply.writeInt(_result);
          break;
        }
        case TRANSACTION_request_keyframe:
        {
          data.enforceInterface(descriptor);
          boolean _arg0;
          // Any nonzero int means true for the keyframe flag.
          _arg0 = (0!=data.readInt());
          this.request_keyframe(_arg0);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_setPTZPosition:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          int _arg1;
          _arg1 = data.readInt();
          int _arg2;
          _arg2 = data.readInt();
          // Pan, tilt and zoom are read in that order; swapping them here or in the Proxy would
          // move the wrong axis.
          this.setPTZPosition(_arg0, _arg1, _arg2);
          reply.writeNoException();
          break;
        }
        default:
        {
          // Unrecognized codes go to Binder's own onTransact.
          return super.onTransact(code, data, reply, flags);
        }
      }
      // Returning true tells Binder the transaction was handled and the reply is complete.
      return true;
    }
    /**
     * Client-side wrapper used when the service binder is remote. Each method writes the token and
     * arguments, makes a transaction with flags 0 that waits for the reply, reads the exception
     * header and then any result, and recycles both parcels in finally.
     */
    private static class Proxy implements com.selbemex.IUVCAidlInterface
    {
      /**
       * The binder every transaction goes to; asBinder exposes it so the wrapper can be passed on
       * or compared.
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
      /**
       * Returns the local constant without a round trip to the remote side.
       */
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      @Override public boolean PTZControl(int command, int value) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(command);
          _data.writeInt(value);
          // transact blocks until the remote onTransact returns, so PTZControl's result is
          // available right after it.
          boolean _status = mRemote.transact(Stub.TRANSACTION_PTZControl, _data, _reply, 0);
          // Rethrows an exception the remote side wrote in place of the success header; the result
          // is read only if there was none.
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          // Recycling in finally returns both pooled parcels even if transact throws, for instance
          // when the remote process has died.
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public boolean PTZPreset(int type, int number) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(type);
          _data.writeInt(number);
          boolean _status = mRemote.transact(Stub.TRANSACTION_PTZPreset, _data, _reply, 0);
          _reply.readException();
          // The boolean result is decoded from an int, with nonzero meaning true.
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void Release() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_Release, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public boolean Reset() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Reset sends only the token; its reply carries the header and one int for the result.
          boolean _status = mRemote.transact(Stub.TRANSACTION_Reset, _data, _reply, 0);
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public boolean Start(int width, int height, int framerates, int bitrate, int keyframe, boolean ish265) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(width);
          _data.writeInt(height);
          _data.writeInt(framerates);
          _data.writeInt(bitrate);
          _data.writeInt(keyframe);
          // The codec flag goes last, as 1 or 0, after the five ints.
          _data.writeInt(((ish265)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_Start, _data, _reply, 0);
          _reply.readException();
          // Start's boolean result is read after the header, as PTZControl's is.
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void Stop() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_Stop, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void registerCallback(com.selbemex.IUVCAidlCallback callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // writeStrongInterface writes callback.asBinder(), or a null binder for a null callback;
          // for a Stub object this passes the callback itself, so the remote side can call into
          // this process.
          _data.writeStrongInterface(callback);
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerCallback, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void unregisterCallback(com.selbemex.IUVCAidlCallback callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Sends the callback's binder the same way registration does.
          _data.writeStrongInterface(callback);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterCallback, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void change_bitrate(int bitrate) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(bitrate);
          boolean _status = mRemote.transact(Stub.TRANSACTION_change_bitrate, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void change_resolution(int w, int h) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(w);
          // w is written before h, the order in which onTransact reads them.
          _data.writeInt(h);
          boolean _status = mRemote.transact(Stub.TRANSACTION_change_resolution, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public int getPTZPosition(int ptzDirection) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(ptzDirection);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getPTZPosition, _data, _reply, 0);
          _reply.readException();
          // The int result is returned as sent, with no conversion.
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void request_keyframe(boolean regen) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // A regen of true becomes 1, and the Stub reads 1 != 0 as true.
          _data.writeInt(((regen)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_request_keyframe, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void setPTZPosition(int pan, int tilt, int zoom) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(pan);
          _data.writeInt(tilt);
          // zoom is the last of three ints, after pan and tilt.
          _data.writeInt(zoom);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setPTZPosition, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    /**
     * Codes run from FIRST_CALL_TRANSACTION, which is 1: PTZControl is 1, Start is 5 and
     * setPTZPosition is 13. Reordering or inserting entries changes the codes and breaks a peer
     * built with the old numbering.
     */
    static final int TRANSACTION_PTZControl = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_PTZPreset = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_Release = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_Reset = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_Start = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_Stop = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_registerCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_unregisterCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_change_bitrate = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_change_resolution = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
    static final int TRANSACTION_getPTZPosition = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
    static final int TRANSACTION_request_keyframe = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
    static final int TRANSACTION_setPTZPosition = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
  }
  public boolean PTZControl(int command, int value) throws android.os.RemoteException;
  public boolean PTZPreset(int type, int number) throws android.os.RemoteException;
  public void Release() throws android.os.RemoteException;
  public boolean Reset() throws android.os.RemoteException;
  /**
   * The implementation decides the boolean Start returns, and the Proxy passes it back to the
   * caller unchanged after the round trip.
   */
  public boolean Start(int width, int height, int framerates, int bitrate, int keyframe, boolean ish265) throws android.os.RemoteException;
  public void Stop() throws android.os.RemoteException;
  public void registerCallback(com.selbemex.IUVCAidlCallback callback) throws android.os.RemoteException;
  public void unregisterCallback(com.selbemex.IUVCAidlCallback callback) throws android.os.RemoteException;
  public void change_bitrate(int bitrate) throws android.os.RemoteException;
  public void change_resolution(int w, int h) throws android.os.RemoteException;
  public int getPTZPosition(int ptzDirection) throws android.os.RemoteException;
  public void request_keyframe(boolean regen) throws android.os.RemoteException;
  public void setPTZPosition(int pan, int tilt, int zoom) throws android.os.RemoteException;
}
