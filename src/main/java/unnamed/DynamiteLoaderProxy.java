/*
 * Client-side Binder proxy for a remote dynamite loader service: each method writes its arguments
 * into a Parcel from obtainParcel, sends it with transact under a fixed code, reads one result
 * from the reply and recycles the reply. The write order in each method must match the order in
 * which the service reads for that code. The codes are 2 loadModule, 3 queryRemoteVersion, 4
 * createModule, 5 queryLocalVersion and 6 getVersion.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DynamiteLoaderProxy extends RemoteProxy implements DynamiteLoader {
    public DynamiteLoaderProxy(IBinder iBinder) {
        // The interface descriptor is handed to RemoteProxy together with the binder.
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    @Override
    public final int queryRemoteVersion(ObjectWrapper objectWrapper, String module, boolean flag) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelWriter.write(data, objectWrapper);
        data.writeString(module);
        // The boolean goes through ParcelWriter rather than a Parcel method, so its wire form is
        // whatever that helper writes.
        ParcelWriter.write(data, flag);
        Parcel reply = transact(3, data);
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public final ObjectWrapper loadModule(ObjectWrapper objectWrapper, String module, int version) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelWriter.write(data, objectWrapper);
        data.writeString(module);
        data.writeInt(version);
        Parcel reply = transact(2, data);
        // The reply carries a binder, which the Stub wraps back into an ObjectWrapper.
        ObjectWrapper result = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final int getVersion() throws RemoteException {
        // There are no arguments, so the parcel from obtainParcel is sent unchanged.
        Parcel reply = transact(6, obtainParcel());
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public final ObjectWrapper createModule(ObjectWrapper objectWrapper, String module, int version) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelWriter.write(data, objectWrapper);
        data.writeString(module);
        data.writeInt(version);
        Parcel reply = transact(4, data);
        ObjectWrapper result = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final int queryLocalVersion(ObjectWrapper objectWrapper, String module, boolean flag) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelWriter.write(data, objectWrapper);
        data.writeString(module);
        ParcelWriter.write(data, flag);
        Parcel reply = transact(5, data);
        int result = reply.readInt();
        reply.recycle();
        return result;
    }
}
