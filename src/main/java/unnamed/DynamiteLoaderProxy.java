package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * This is a binder proxy for the named Dynamite loader interface. Each method writes its arguments
 * in a fixed order and sends a fixed transaction code, and both must match what the service
 * expects.
 */
public final class DynamiteLoaderProxy extends RemoteProxy implements DynamiteLoader {
    public DynamiteLoaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    @Override
    public final int queryRemoteVersion(ObjectWrapper objectWrapper, String str, boolean flag) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelWriter.write(obtainParcel, objectWrapper);
        obtainParcel.writeString(str);
        ParcelWriter.write(obtainParcel, flag);
        // The reply parcel is recycled after it is read. The request parcel is assumed to be
        // handled by transact in RemoteProxy.
        Parcel transact = transact(3, obtainParcel);
        int readInt = transact.readInt();
        transact.recycle();
        return readInt;
    }

    @Override
    public final ObjectWrapper loadModule(ObjectWrapper objectWrapper, String str, int i) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelWriter.write(obtainParcel, objectWrapper);
        obtainParcel.writeString(str);
        obtainParcel.writeInt(i);
        Parcel transact = transact(2, obtainParcel);
        ObjectWrapper asInterface = ObjectWrapper.Stub.asInterface(transact.readStrongBinder());
        transact.recycle();
        return asInterface;
    }

    @Override
    public final int getVersion() throws RemoteException {
        // The request carries only the interface header, with no arguments.
        Parcel transact = transact(6, obtainParcel());
        int readInt = transact.readInt();
        transact.recycle();
        return readInt;
    }

    @Override
    public final ObjectWrapper createModule(ObjectWrapper objectWrapper, String str, int i) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelWriter.write(obtainParcel, objectWrapper);
        obtainParcel.writeString(str);
        obtainParcel.writeInt(i);
        Parcel transact = transact(4, obtainParcel);
        ObjectWrapper asInterface = ObjectWrapper.Stub.asInterface(transact.readStrongBinder());
        transact.recycle();
        return asInterface;
    }

    @Override
    public final int queryLocalVersion(ObjectWrapper objectWrapper, String str, boolean flag) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelWriter.write(obtainParcel, objectWrapper);
        obtainParcel.writeString(str);
        ParcelWriter.write(obtainParcel, flag);
        Parcel transact = transact(5, obtainParcel);
        int readInt = transact.readInt();
        transact.recycle();
        return readInt;
    }
}
