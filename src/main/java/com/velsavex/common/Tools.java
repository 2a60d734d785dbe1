package com.velsavex.common;

import android.content.Context;
import android.os.Vibrator;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

public class Tools {
    /**
     * A string resource of the app, looked up by its name.
     */
    public static String getAppString(Context context, String name) {
        return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }

    /**
     * The whole text of an asset file; "" when it cannot be read.
     */
    public static String getFromAssets(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
            return scanner.hasNext() ? scanner.next() : "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void vibrations(Context context, long milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(milliseconds);
    }
}
