/*
 * Remote action that hands its stored RequestParcel to a RequestService. execute needs the target
 * to be a RequestService and lets that service's RemoteException propagate.
 */
package unnamed;

import android.os.RemoteException;

public final class RequestExecutor implements RemoteAction {
    public final RequestParcel request;

    public RequestExecutor(RequestParcel request) {
        this.request = request;
    }

    @Override
    public final void execute(Object target) throws RemoteException {
        ((RequestService) target).handle(this.request);
    }
}
