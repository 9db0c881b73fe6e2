/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.sysavio.decodercapatest;

/**
 * Binder interface with eight calls. They carry a single string, no argument at all, the primitive
 * set of basicTypes, or an IHdmiAidlCallback binder through which the serving process can call
 * back. A client holds the Proxy returned by asInterface, and the serving process extends Stub.
 */
public interface IHdmiAidlInterface extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.sysavio.decodercapatest.IHdmiAidlInterface
  {
    /**
     * This token differs from the one in IHdmiAidlCallback, so enforceInterface rejects a call
     * sent to the wrong kind of binder. Every proxy method writes it first.
     */
    private static final java.lang.String DESCRIPTOR = "com.sysavio.decodercapatest.IHdmiAidlInterface";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // attachInterface lets queryLocalInterface on this binder return the object itself, so
      // same-process callers skip the Proxy.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.sysavio.decodercapatest.IHdmiAidlInterface interface,
     * generating a proxy if needed.
     */
    public static com.sysavio.decodercapatest.IHdmiAidlInterface asInterface(android.os.IBinder obj)
    {
      // A null binder gives null. A binder from the same process is cast and returned directly. A
      // remote binder is wrapped in a new Proxy on each call.
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.sysavio.decodercapatest.IHdmiAidlInterface))) {
        return ((com.sysavio.decodercapatest.IHdmiAidlInterface)iin);
      }
      return new com.sysavio.decodercapatest.IHdmiAidlInterface.Stub.Proxy(obj);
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
        // The descriptor query is answered without checking a token.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
      }
      switch (code)
      {
        case TRANSACTION_basicTypes:
        {
          // enforceInterface throws SecurityException when the token differs, before any argument
          // is read.
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          long _arg1;
          _arg1 = data.readLong();
          boolean _arg2;
          // The proxy sends the boolean as 1 or 0; any nonzero int reads back as true.
          _arg2 = (0!=data.readInt());
          float _arg3;
          _arg3 = data.readFloat();
          double _arg4;
          _arg4 = data.readDouble();
          String _arg5;
          _arg5 = data.readString();
          this.basicTypes(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_changeCodec:
        {
          // changeCodec and changeCodecParam each read a single string; a null written by the
          // proxy arrives as null.
          data.enforceInterface(descriptor);
          String _arg0;
          _arg0 = data.readString();
          this.changeCodec(_arg0);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_changeCodecParam:
        {
          data.enforceInterface(descriptor);
          String _arg0;
          _arg0 = data.readString();
          this.changeCodecParam(_arg0);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_registerCallback:
        {
          // The callback arrives as a binder. asInterface turns it into a Proxy back to the
          // caller's Stub when the caller is another process, or into the caller's own object
          // within one process. A null callback arrives as null.
          data.enforceInterface(descriptor);
          com.sysavio.decodercapatest.IHdmiAidlCallback _arg0;
          _arg0 = com.sysavio.decodercapatest.IHdmiAidlCallback.Stub.asInterface(data.readStrongBinder());
          this.registerCallback(_arg0);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_unregisterCallback:
        {
          // Across processes each call builds a new Proxy, so the object passed here is not the
          // one that was given to registerCallback; only their asBinder() values match.
          data.enforceInterface(descriptor);
          com.sysavio.decodercapatest.IHdmiAidlCallback _arg0;
          _arg0 = com.sysavio.decodercapatest.IHdmiAidlCallback.Stub.asInterface(data.readStrongBinder());
          this.unregisterCallback(_arg0);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_sendMessage:
        {
          data.enforceInterface(descriptor);
          String _arg0;
          _arg0 = data.readString();
          this.sendMessage(_arg0);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_createHdmiContext:
        {
          data.enforceInterface(descriptor);
          String _arg0;
          _arg0 = data.readString();
          this.createHdmiContext(_arg0);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_destoryHdmiContext:
        {
          // destoryHdmiContext carries no arguments; only the token is checked.
          data.enforceInterface(descriptor);
          this.destoryHdmiContext();
          reply.writeNoException();
          break;
        }
        // Unknown codes go to Binder's default handling, which returns false for them.
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
      // true marks the call as handled, with its reply already written.
      return true;
    }
    private static class Proxy implements com.sysavio.decodercapatest.IHdmiAidlInterface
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
      @Override public void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, String aString) throws android.os.RemoteException
      {
        // Each call obtains a request parcel and a reply parcel and recycles both in finally, even
        // when transact throws.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(anInt);
          _data.writeLong(aLong);
          _data.writeInt(((aBoolean)?(1):(0)));
          _data.writeFloat(aFloat);
          _data.writeDouble(aDouble);
          _data.writeString(aString);
          // Flags 0 makes the call synchronous, so the caller blocks until the remote
          // implementation returns.
          boolean _status = mRemote.transact(Stub.TRANSACTION_basicTypes, _data, _reply, 0);
          // readException rethrows on this side any exception the remote implementation reported
          // in the reply.
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void changeCodec(String msg) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(msg);
          boolean _status = mRemote.transact(Stub.TRANSACTION_changeCodec, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void changeCodecParam(String msg) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(msg);
          boolean _status = mRemote.transact(Stub.TRANSACTION_changeCodecParam, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void registerCallback(com.sysavio.decodercapatest.IHdmiAidlCallback callBack) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // writeStrongInterface writes the callback's binder, or null for a null callback, giving
          // the other process a binder it can call onResponMessage through.
          _data.writeStrongInterface(callBack);
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerCallback, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void unregisterCallback(com.sysavio.decodercapatest.IHdmiAidlCallback callBack) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The same binder as in registerCallback is sent, so the serving side can match it
          // against the one it registered.
          _data.writeStrongInterface(callBack);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterCallback, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void sendMessage(String mgs) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(mgs);
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendMessage, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void createHdmiContext(String msg) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(msg);
          boolean _status = mRemote.transact(Stub.TRANSACTION_createHdmiContext, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void destoryHdmiContext() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          // Only the token is written, since this call has no arguments.
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_destoryHdmiContext, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    /**
     * Codes run from FIRST_CALL_TRANSACTION plus 0 to plus 7 in declaration order. onTransact and
     * the Proxy share them, and a peer built with a different numbering would run the wrong
     * method.
     */
    static final int TRANSACTION_basicTypes = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_changeCodec = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_changeCodecParam = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_registerCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_unregisterCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_sendMessage = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_createHdmiContext = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_destoryHdmiContext = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
  }
  /**
   * Sends one value of each primitive type plus a string; IHdmiAidlCallback declares the same
   * method under the same code.
   */
  public void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, String aString) throws android.os.RemoteException;
  public void changeCodec(String msg) throws android.os.RemoteException;
  public void changeCodecParam(String msg) throws android.os.RemoteException;
  /**
   * The caller passes an object whose asBinder gives a binder, such as its own
   * IHdmiAidlCallback.Stub subclass; the other process can then call it back across the process
   * boundary.
   */
  public void registerCallback(com.sysavio.decodercapatest.IHdmiAidlCallback callBack) throws android.os.RemoteException;
  public void unregisterCallback(com.sysavio.decodercapatest.IHdmiAidlCallback callBack) throws android.os.RemoteException;
  public void sendMessage(String mgs) throws android.os.RemoteException;
  /**
   * createHdmiContext takes one string, while destoryHdmiContext takes none.
   */
  public void createHdmiContext(String msg) throws android.os.RemoteException;
  public void destoryHdmiContext() throws android.os.RemoteException;
}
