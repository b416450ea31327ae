// Stand-ins for the binder plumbing (object wrapper, loader interface, proxy bases, parcel writers) that DynamiteLoaderProxy and DynamiteLoaderProxy2 use.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** A binder-backed handle to an object in another process. */
interface ObjectWrapper extends IInterface {
    final class Stub {
        static ObjectWrapper asInterface(IBinder binder) {
            return binder == null ? null : () -> binder;
        }
    }
}

/** The loader's calls; each proxy version answers its own, the rest are not supported. */
interface DynamiteLoader extends IInterface {
    default int getVersion() throws RemoteException { throw new UnsupportedOperationException(); }
    default int queryRemoteVersion(ObjectWrapper context, String module, boolean flag) throws RemoteException { throw new UnsupportedOperationException(); }
    default int queryLocalVersion(ObjectWrapper context, String module, boolean flag) throws RemoteException { throw new UnsupportedOperationException(); }
    default ObjectWrapper loadModule(ObjectWrapper context, String module, int version) throws RemoteException { throw new UnsupportedOperationException(); }
    default ObjectWrapper createModule(ObjectWrapper context, String module, int version) throws RemoteException { throw new UnsupportedOperationException(); }
    default ObjectWrapper loadModule(ObjectWrapper context, String module, int version, ObjectWrapper extra) throws RemoteException { throw new UnsupportedOperationException(); }
    default ObjectWrapper loadModuleContext(ObjectWrapper context, String module, int version, ObjectWrapper extra) throws RemoteException { throw new UnsupportedOperationException(); }
}

/** Client side of a binder interface: requests start with the interface token; transact recycles the request and returns the reply after reading its exception header. */
class RemoteProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    RemoteProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public IBinder asBinder() { return remote; }

    Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    Parcel transact(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}

class BaseProxy extends RemoteProxy {
    BaseProxy(IBinder remote, String descriptor) { super(remote, descriptor); }
    Parcel obtainData() { return obtainParcel(); }
}

final class ParcelWriter {
    static void write(Parcel parcel, IInterface value) { parcel.writeStrongBinder(value == null ? null : value.asBinder()); }
    static void write(Parcel parcel, boolean value) { parcel.writeInt(value ? 1 : 0); }
}

final class ParcelHelper { static void writeInterface(Parcel parcel, IInterface value) { ParcelWriter.write(parcel, value); } }
