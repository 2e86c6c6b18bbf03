/*
 * Lazily builds one shared Retrofit instance that decodes responses as XML through Simple XML,
 * taking its base URL from the dream.api.url system property or a fixed default.
 */
package com.belvedex.photoframes.village;

import retrofit2.Retrofit;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public class Dream_ApiClient {

    private static Retrofit retrofit = null;

    public static Retrofit getClient() {

        // The URL is read only on this first call, so changing the property afterwards has no
        // effect.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                      .baseUrl(System.getProperty("dream.api.url", "https://framesapi.example/"))
                     .addConverterFactory(
                            SimpleXmlConverterFactory.create())
                    .build();
        }

        return retrofit;
    }
}
