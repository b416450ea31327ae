/*
 * Contract for building an ad object of type AdT from a transaction, a response, a view and a
 * component holder.
 */
package unnamed;

import android.view.View;

public interface AdCreator<AdT> {
    AdT createAd(TransactionInfo transaction, AdResponseInfo response, View view, AdComponentHolder holder);
}
