package com.velsavex.jni;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.velsavex.common.Tools;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Scanner;

public class AdParamUtil {

    public interface RequestListener {
        void onSuccess(String result);

        void onFail(int errorCode);
    }

    /**
     * The ad parameters that ship with the app, in assets/AdParams.json; null when they cannot be
     * read, which JNIHelper.putAll skips.
     */
    public static JSONObject getConfigParam(Context context) {
        try {
            return new JSONObject(Tools.getFromAssets(context, "AdParams.json"));
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Puts the shipped ad parameters into JNIHelper's config, for a game that got no server config.
     */
    public static void initAdConfig(Context context) {
        JSONObject params = getConfigParam(context);
        if (params == null) {
            return;
        }
        for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
            String key = keys.next();
            JNIHelper.setLocalConfigStr(key, params.optString(key));
        }
    }

    /**
     * Posts the ID number and name to the config's real_name_url off the main thread. The answer
     * comes back on the main thread: the body on HTTP 200, else the status, or -1 with no answer.
     */
    public static void realNameAuthRequest(Context context, String idNumber, String name, RequestListener listener) {
        String url = JNIHelper.getLocalConfigStr("real_name_url");
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            int status = -1;
            String body = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                String form = "id_number=" + URLEncoder.encode(idNumber, "UTF-8") + "&name=" + URLEncoder.encode(name, "UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
                status = connection.getResponseCode();
                if (status == HttpURLConnection.HTTP_OK) {
                    try (InputStream in = connection.getInputStream()) {
                        Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
                        body = scanner.hasNext() ? scanner.next() : "";
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            final int errorCode = status;
            final String result = body;
            mainHandler.post(() -> {
                if (result != null) {
                    listener.onSuccess(result);
                } else {
                    listener.onFail(errorCode);
                }
            });
        }).start();
    }
}
