/*
 * Performs a GET on a worker thread from a shared cached pool, parses the body with Gson into the
 * caller's Type, and hands either the result or the exception to the main looper. Each call builds
 * its URL by appending the path to the api_base_url string resource, adding no separator. Delivery
 * is skipped if the context is an Activity already destroyed when the posted runnable runs, so a
 * caller gets exactly one callback or none.
 */
package com.norvilix.shoppingguide.util.net;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dataoke.shoppingguide.app556321.R;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Gets the API's JSON (base URL from the api_base_url setting, plus a path) on a worker thread and
 * hands the parsed result, or the failure, to the main thread, unless the asking screen is gone.
 */
public class ApiClient {

    public interface Callback<T> {
        void onSuccess(T data);

        void onFailure(Exception e);
    }

    /**
     * Threads are created as needed and reused, so concurrent requests do not wait for one
     * another.
     */
    private static final ExecutorService WORKER = Executors.newCachedThreadPool();

    public static <T> void get(final Context context, String path, final Type type, final Callback<T> callback) {
        // Resolved on the calling thread before the worker starts; e.g. base "B/" and path "list"
        // give "B/list".
        final String url = context.getString(R.string.api_base_url) + path;
        // A Handler on the main looper, so callbacks run on the UI thread whatever thread called
        // get.
        final Handler main = new Handler(Looper.getMainLooper());
        WORKER.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final T data = fetch(url, type);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            // Checked on the main thread at delivery time, not when the request
                            // finished.
                            if (!screenGone(context)) {
                                callback.onSuccess(data);
                            }
                        }
                    });
                } catch (final Exception e) {
                    // Any exception from fetch reaches onFailure, including non-200 status errors,
                    // timeouts and Gson parse errors.
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!screenGone(context)) {
                                callback.onFailure(e);
                            }
                        }
                    });
                }
            }
        });
    }

    private static boolean screenGone(Context context) {
        // A context that is not an Activity, such as the application, never counts as gone, so its
        // callbacks always run.
        return context instanceof Activity && ((Activity) context).isDestroyed();
    }

    private static <T> T fetch(String url, Type type) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Ten-second limits for connecting and for each read; exceeding either throws a timeout
        // IOException.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            // Only status 200 is accepted; any other code, other 2xx codes included, becomes an
            // IOException naming the code and the URL.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                // Parsing uses the given Type, so generic targets such as a list keep their
                // element type.
                return new Gson().fromJson(reader, type);
            }
        } finally {
            // Runs after the reader is closed, whether parsing succeeded or threw.
            connection.disconnect();
        }
    }
}
