/*
 * Client-side binder proxy that asks a remote loader for module objects. Both methods write the
 * same arguments in the same order: caller wrapper, module name, version, extra wrapper. They
 * differ only in the transaction code, 3 for loadModuleContext and 2 for loadModule. The reply
 * carries one strong binder, which is turned back into an ObjectWrapper.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DynamiteLoaderProxy2 extends BaseProxy implements DynamiteLoader {
    public DynamiteLoaderProxy2(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    @Override
    public final ObjectWrapper loadModuleContext(ObjectWrapper objectWrapper, String moduleName, int version, ObjectWrapper extra) throws RemoteException {
        // The write order must match the order the remote side reads; swapping moduleName and
        // version would make it read mismatched values.
        Parcel data = obtainData();
        ParcelHelper.writeInterface(data, objectWrapper);
        data.writeString(moduleName);
        data.writeInt(version);
        ParcelHelper.writeInterface(data, extra);
        Parcel reply = transact(3, data);
        ObjectWrapper result = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        // The reply is recycled only after the binder has been read from it.
        reply.recycle();
        return result;
    }

    @Override
    public final ObjectWrapper loadModule(ObjectWrapper objectWrapper, String moduleName, int version, ObjectWrapper extra) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeInterface(data, objectWrapper);
        data.writeString(moduleName);
        data.writeInt(version);
        ParcelHelper.writeInterface(data, extra);
        Parcel reply = transact(2, data);
        ObjectWrapper result = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
