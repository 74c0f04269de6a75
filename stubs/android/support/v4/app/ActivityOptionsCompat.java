/*
 * Stand-in for the support library's ActivityOptionsCompat (android.support.v4, which this AndroidX
 * app doesn't have): the type ARouter 1.5.2's Postcard takes for transition options, holding
 * AndroidX's options.
 */
package android.support.v4.app;

import android.os.Bundle;

public class ActivityOptionsCompat {

    private final androidx.core.app.ActivityOptionsCompat options;

    public ActivityOptionsCompat(androidx.core.app.ActivityOptionsCompat options) {
        this.options = options;
    }

    public Bundle toBundle() {
        return options == null ? null : options.toBundle();
    }
}
