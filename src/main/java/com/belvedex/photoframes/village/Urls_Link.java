package com.belvedex.photoframes.village;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Paths of the app-list server, relative to Dream_ApiClient's base URL.
 */
public interface Urls_Link {

    /**
     * This is a relative path, resolved against the base URL of the client that creates this
     * interface.
     */
    @GET("apps.xml")
    Call<Dream_More_Apps> getMoreApps();
}
