package com.zenvibex.zenvibex;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import com.squareup.picasso.Picasso;
import com.sun.net.httpserver.HttpServer;
import com.zenvibex.zenvibex.Network.ApiClient;
import com.zenvibex.zenvibex.Network.ApiInterface;
import com.zenvibex.zenvibex.NetworkModel.OTPModel.UserData;
import com.zenvibex.zenvibex.Utils.AppPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

import retrofit2.Call;
import stubserver.ShopServer;

/**
 * Base of the app's tests: starts the shop server stand-in on a free port and points the app at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTest {

    protected ShopServer server;
    protected ApiInterface api;
    protected HttpServer failing;

    @Before
    public void startServer() throws Exception {
        server = ShopServer.start(0);
        System.setProperty("api.base.url", "http://localhost:" + server.port() + "/");
        api = ApiClient.getRetrofitClient().create(ApiInterface.class);
        // Robolectric stops Picasso's dispatcher thread after each test, so each test gets a new one.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
    }

    @After
    public void stopServer() {
        server.stop();
        if (failing != null) failing.stop(0);
    }

    /** Stops the stand-in and answers every call on its port with this HTTP status and no body, as a failing server does. */
    protected void serverAnswers(int status) {
        int port = server.port();
        server.stop();
        try {
            failing = HttpServer.create(new InetSocketAddress(port), 0);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        failing.createContext("/", ex -> {
            ex.sendResponseHeaders(status, -1);
            ex.close();
        });
        failing.start();
    }

    /** Idles the main looper, where the app's Retrofit callbacks run, until the condition holds. */
    public static void idleUntil(BooleanSupplier condition) {
        for (int i = 0; i < 1000; i++) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not reached");
    }

    /** Runs a call to the server directly, as a fixture step. */
    public static <T> T call(Call<T> call) {
        try {
            return call.execute().body();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Registers a user on the server, verifies its code and saves it as the app's signed-in user. */
    protected String signIn(String name, String phone) {
        call(api.userRegistration("test", "", name, phone, name.toLowerCase().replace(' ', '.') + "@mail.com"));
        UserData user = call(api.userVerifyOtp("test", phone, server.lastOtp(phone))).getUserData();
        AppPreference preference = new AppPreference(RuntimeEnvironment.getApplication());
        preference.saveUserID(user.getUserId());
        preference.saveUserName(user.getUserName());
        preference.saveUserEmail(user.getUserEmail());
        preference.saveUserPhone(user.getUserPhone());
        return user.getUserId();
    }
}
