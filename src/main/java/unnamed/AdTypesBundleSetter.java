/*
 * Writes a stored list of ad types into a Bundle under the key "ad_types"; apply needs a Bundle
 * argument or the cast throws ClassCastException.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

public final class AdTypesBundleSetter implements BundleWriter {
    public final ArrayList adTypes;

    public AdTypesBundleSetter(ArrayList adTypes) {
        this.adTypes = adTypes;
    }

    @Override
    public final void apply(Object target) {
        ((Bundle) target).putStringArrayList("ad_types", this.adTypes);
    }
}
