package com.adobe.fre;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the AIR runtime's FREContext. The host sets the app's activity and reads the status
 * events, as {code, level}, in the order they were sent.
 */
public abstract class FREContext {
    public static Activity activity;
    public static final List<String[]> events = new ArrayList<>();

    public abstract Map<String, FREFunction> getFunctions();

    public abstract void dispose();

    public Activity getActivity() {
        return activity;
    }

    public void dispatchStatusEventAsync(String code, String level) {
        events.add(new String[] {code, level});
    }

    /** Looks up "type.name" in the running app's resources; 0 when it has none of that name. */
    public int getResourceId(String resourceName) {
        String[] typeAndName = resourceName.split("\\.", 2);
        return activity.getResources().getIdentifier(typeAndName[1], typeAndName[0], activity.getPackageName());
    }
}
