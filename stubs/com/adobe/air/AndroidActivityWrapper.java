package com.adobe.air;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AIR runtime's AndroidActivityWrapper: hands the app's activity results to the
 * listeners registered. A result handed back while one is being delivered reaches no listener again.
 */
public class AndroidActivityWrapper {
    public interface ActivityResultCallback {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    private static final AndroidActivityWrapper wrapper = new AndroidActivityWrapper();
    private final List<ActivityResultCallback> listeners = new ArrayList<>();
    private boolean delivering;

    public static AndroidActivityWrapper GetAndroidActivityWrapper() {
        return wrapper;
    }

    public void addActivityResultListener(ActivityResultCallback listener) {
        listeners.add(listener);
    }

    public void removeActivityResultListener(ActivityResultCallback listener) {
        listeners.remove(listener);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (delivering) {
            return;
        }
        delivering = true;
        try {
            for (ActivityResultCallback listener : new ArrayList<>(listeners)) {
                listener.onActivityResult(requestCode, resultCode, data);
            }
        } finally {
            delivering = false;
        }
    }
}
