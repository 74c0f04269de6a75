/*
 * Stand-in for the support library's Fragment (android.support.v4, which this AndroidX app doesn't
 * have): ARouter 1.5.2 checks a built fragment against this type to hand it the route's extras.
 * The app's fragments are AndroidX ones, which ARouter returns as they are.
 */
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {

    private Bundle arguments;

    public void setArguments(Bundle args) {
        this.arguments = args;
    }

    public Bundle getArguments() {
        return arguments;
    }
}
