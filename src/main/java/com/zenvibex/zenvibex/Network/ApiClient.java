package com.zenvibex.zenvibex.Network;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for the shop's server. The base URL is the system property
 * api.base.url when it is set, else the server on this machine.
 */
public class ApiClient {

    public static Retrofit getRetrofitClient() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", "http://localhost:8080/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
