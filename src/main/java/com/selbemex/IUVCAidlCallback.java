/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.selbemex;

/**
 * Binder contract that carries byte buffers with int or boolean metadata between processes; the
 * Proxy copies each array into the parcel and the Stub builds a fresh array on its side.
 */
public interface IUVCAidlCallback extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.selbemex.IUVCAidlCallback
  {
    /**
     * This token is checked by enforceInterface before either array is read.
     */
    private static final java.lang.String DESCRIPTOR = "com.selbemex.IUVCAidlCallback";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.selbemex.IUVCAidlCallback interface,
     * generating a proxy if needed.
     */
    public static com.selbemex.IUVCAidlCallback asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      // For a local binder the caller's own object is returned, so calls skip parceling and arrays
      // are passed by reference.
      if (((iin!=null)&&(iin instanceof com.selbemex.IUVCAidlCallback))) {
        return ((com.selbemex.IUVCAidlCallback)iin);
      }
      return new com.selbemex.IUVCAidlCallback.Stub.Proxy(obj);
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
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
      }
      switch (code)
      {
        case TRANSACTION_OnCameraCapturedData:
        {
          data.enforceInterface(descriptor);
          byte[] _arg0;
          // createByteArray allocates a new array sized from the length the Proxy wrote; a null
          // array written by the Proxy comes back as null.
          _arg0 = data.createByteArray();
          int _arg1;
          // len and format follow the array in the parcel and are passed on unchanged.
          _arg1 = data.readInt();
          int _arg2;
          _arg2 = data.readInt();
          this.OnCameraCapturedData(_arg0, _arg1, _arg2);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_OnH264Nal:
        {
          data.enforceInterface(descriptor);
          byte[] _arg0;
          _arg0 = data.createByteArray();
          boolean _arg1;
          // isKey arrives as an int and is true for any nonzero value.
          _arg1 = (0!=data.readInt());
          this.OnH264Nal(_arg0, _arg1);
          reply.writeNoException();
          break;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
      return true;
    }
    private static class Proxy implements com.selbemex.IUVCAidlCallback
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
      /**
       * Each call copies the whole buffer into the parcel and blocks until the receiver's method
       * has returned, since the transact flags are 0.
       */
      @Override public void OnCameraCapturedData(byte[] bytes, int len, int format) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // writeByteArray records the length and then the bytes; createByteArray on the Stub side
          // depends on that layout.
          _data.writeByteArray(bytes);
          _data.writeInt(len);
          _data.writeInt(format);
          boolean _status = mRemote.transact(Stub.TRANSACTION_OnCameraCapturedData, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void OnH264Nal(byte[] nalBytes, boolean isKey) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeByteArray(nalBytes);
          // true is sent as 1 and false as 0.
          _data.writeInt(((isKey)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_OnH264Nal, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    /**
     * OnCameraCapturedData is code 1 and OnH264Nal is code 2, because FIRST_CALL_TRANSACTION is 1.
     */
    static final int TRANSACTION_OnCameraCapturedData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_OnH264Nal = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
  }
  /**
   * Callers on the proxy side get a RemoteException if the receiving process is gone.
   */
  public void OnCameraCapturedData(byte[] bytes, int len, int format) throws android.os.RemoteException;
  public void OnH264Nal(byte[] nalBytes, boolean isKey) throws android.os.RemoteException;
}
