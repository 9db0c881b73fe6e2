/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.sysavio.decodercapatest;

/**
 * Callback interface carried over Binder, so one process can call basicTypes and onResponMessage
 * on an object living in another; the receiving side extends Stub, while the calling side holds
 * the Proxy that asInterface returns.
 */
public interface IHdmiAidlCallback extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.sysavio.decodercapatest.IHdmiAidlCallback
  {
    /**
     * The proxy writes this token first in every call and onTransact checks it with
     * enforceInterface, so both processes must use the same string.
     */
    private static final java.lang.String DESCRIPTOR = "com.sysavio.decodercapatest.IHdmiAidlCallback";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // attachInterface makes queryLocalInterface on this binder return the object itself, which
      // is what asInterface relies on for same-process calls.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.sysavio.decodercapatest.IHdmiAidlCallback interface,
     * generating a proxy if needed.
     */
    public static com.sysavio.decodercapatest.IHdmiAidlCallback asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // Within one process the binder already is the implementation and is returned without any
      // parceling; across processes a Proxy wraps it. A null binder gives null.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.sysavio.decodercapatest.IHdmiAidlCallback))) {
        return ((com.sysavio.decodercapatest.IHdmiAidlCallback)iin);
      }
      return new com.sysavio.decodercapatest.IHdmiAidlCallback.Stub.Proxy(obj);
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
        // The system's descriptor query is answered here without a token check, before the method
        // codes are matched.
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
          data.enforceInterface(descriptor);
          // Arguments are read in exactly the order and types the proxy writes them: int, long, a
          // boolean sent as an int where any nonzero value is true, float, double, then string.
          // Reordering either side shifts every later value.
          int _arg0;
          _arg0 = data.readInt();
          long _arg1;
          _arg1 = data.readLong();
          boolean _arg2;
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
        case TRANSACTION_onResponMessage:
        {
          data.enforceInterface(descriptor);
          String _arg0;
          _arg0 = data.readString();
          this.onResponMessage(_arg0);
          reply.writeNoException();
          break;
        }
        // Codes not listed fall through to Binder's default handling, which returns false for
        // calls it does not know.
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
      // Returning true tells Binder the call was handled and the reply parcel holds its result.
      return true;
    }
    private static class Proxy implements com.sysavio.decodercapatest.IHdmiAidlCallback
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
        // when transact throws. Flags 0 makes transact wait for the reply, and readException
        // rethrows any exception the remote implementation raised.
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
          boolean _status = mRemote.transact(Stub.TRANSACTION_basicTypes, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onResponMessage(String message) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(message);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onResponMessage, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    /**
     * Codes count up from FIRST_CALL_TRANSACTION in declaration order, and both processes must
     * agree on them, so inserting a method before the others renumbers every later call.
     */
    static final int TRANSACTION_basicTypes = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onResponMessage = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
  }
  public void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, String aString) throws android.os.RemoteException;
  public void onResponMessage(String message) throws android.os.RemoteException;
}
