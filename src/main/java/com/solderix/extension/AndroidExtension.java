/*
 * Entry point for the device-info functions, plus the logging they share. createContext returns
 * one lazily created AndroidExtensionContext whatever the extension id is. dispose disposes it and
 * clears the field, and getIsExtensionContextAvailable and getResourceId read that same field. The
 * four log methods write under logTag only while logEnabled is true, which is the default.
 */
package com.solderix.extension;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class AndroidExtension implements FREExtension {

	private static FREContext extContext;
	private static String logTag = "AndroidExtension";
	private static Boolean logEnabled = true;
	
	@Override
	public FREContext createContext(String extId) {
		if (extContext == null) {
			extContext = new AndroidExtensionContext();
		}
		return extContext;
	}

	@Override
	public void dispose() {
		if (extContext != null) {
			extContext.dispose();
			extContext = null;
		}
	}

	@Override
	public void initialize() {
		
	}
	
	public static void logDebug(String message) {
		// logEnabled is unboxed, so after setLogEnabled(null) every log call would throw a
		// NullPointerException.
		if (logEnabled)
			Log.d(logTag, message);
	}

	public static void logInfo(String message) {
        if (logEnabled)
        Log.i(logTag, message);
    }

	public static void logWarn(String message) {
		if (logEnabled)
			Log.w(logTag, message);
	}

    public static void logError(String message) {
        if (logEnabled)
            Log.e(logTag, message);
    }
	
	public static void setLogTag(String tag) {
		logTag = tag;
	}
	
	public static void setLogEnabled(Boolean enabled) {
		logEnabled = enabled;
	}
	
	public static Boolean getIsExtensionContextAvailable() {
		return (extContext != null);
	}
	
	/**
	 * Returns 0 before the first createContext or after dispose; otherwise it defers to the
	 * context's lookup by name.
	 */
	public static int getResourceId(String name) {
		int id = 0;
		
		if (extContext != null) {
			id = extContext.getResourceId(name);
		}
		
		return id;
	}
}
