package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

public final class AdTypesBundleSetter implements BundleWriter {
    public final ArrayList adTypes;

    public AdTypesBundleSetter(ArrayList arrayList) {
        this.adTypes = arrayList;
    }

    /**
     * The argument must be a Bundle; the list is stored under the key ad_types.
     */
    @Override
    public final void apply(Object obj) {
        ((Bundle) obj).putStringArrayList("ad_types", this.adTypes);
    }
}
