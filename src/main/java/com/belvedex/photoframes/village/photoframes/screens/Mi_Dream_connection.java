package com.belvedex.photoframes.village.photoframes.screens;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Mi_Dream_connection {
    ConnectivityManager Mi_Dream_cm;
    NetworkInfo[] Mi_Dream_info;
    private Context Mi_Dream_connection_con;

    public Mi_Dream_connection(Context con) {
        this.Mi_Dream_connection_con = con;
    }

    /**
     * Returns true if any network reports CONNECTED; returns false when the connectivity service
     * or its network list is null.
     */
    public boolean Mi_Dream_connection_Processing() {
        Mi_Dream_cm = (ConnectivityManager) Mi_Dream_connection_con.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!(Mi_Dream_cm == null || (Mi_Dream_info = Mi_Dream_cm.getAllNetworkInfo()) == null)) {
            for (int i = 0; i < Mi_Dream_info.length; i++) {
                if (Mi_Dream_info[i].getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }
}
