/*
 * Binder interface for a remote creator of ad views. The view, flag targets and modules cross the
 * process boundary wrapped as ObjectWrapper, and modules are registered and fetched by name. Every
 * call declares RemoteException for a failed transaction.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdViewCreator extends IInterface {
    ObjectWrapper getCreatedModule(String name) throws RemoteException;

    void registerModule(String name, ObjectWrapper objectWrapper) throws RemoteException;

    void setAdView(ObjectWrapper objectWrapper) throws RemoteException;

    void setFlags(ObjectWrapper objectWrapper, int flags) throws RemoteException;

    void setListener(CreatorListener listener) throws RemoteException;

    void destroy() throws RemoteException;

    void pauseAd(ObjectWrapper objectWrapper) throws RemoteException;

    void resumeAd(ObjectWrapper objectWrapper) throws RemoteException;

    void showAd(ObjectWrapper objectWrapper) throws RemoteException;
}
