/*
 * Reports whether any network that the ConnectivityManager lists is in the CONNECTED state, using
 * the context given at construction.
 */
package com.belvedex.photoframes.village.photoframes.screens;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Mi_Dream_connection {
    ConnectivityManager cm;
    NetworkInfo[] info;
    private Context context;

    public Mi_Dream_connection(Context con) {
        this.context = con;
    }

    public boolean isConnected() {
        cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or a null network list counts as offline, and the loop returns on the
        // first connected network.
        if (!(cm == null || (info = cm.getAllNetworkInfo()) == null)) {
            for (int i = 0; i < info.length; i++) {
                if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }
}
