/*
 * Maps the names callable from ActionScript to new FREFunction instances. getFunctions builds a
 * fresh map of nine entries on each call. These keys are the exact strings the ActionScript side
 * passes, so renaming one breaks its caller. dispose has no state to release.
 */
package com.solderix.extension;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.solderix.ane.funcs.GetSerialNumber;
import com.solderix.extension.function.GetAccountIdentity;
import com.solderix.extension.function.GetAndroidID;
import com.solderix.extension.function.GetDeviceImei;
import com.solderix.extension.function.GetVersionCode;
import com.solderix.extension.function.IsMusicActive;
import com.solderix.extension.function.LogFunction;
import com.solderix.extension.function.OpenMarket;
import com.solderix.extension.function.ShowToast;

import java.util.HashMap;
import java.util.Map;

public class AndroidExtensionContext extends FREContext {
	
	@Override
	public Map<String, FREFunction> getFunctions() {
		Map<String, FREFunction> functions = new HashMap<String, FREFunction>();

        // callLog sends ActionScript messages to AndroidExtension.logDebug.
        functions.put("callLog", new LogFunction());
        // Despite its key, this function returns the OS API level from Build.VERSION.SDK_INT, not
        // the app's version code.
        functions.put("getVersionCode", new GetVersionCode());
		functions.put("getAndroidID", new GetAndroidID());
        functions.put("getAccountIdentity", new GetAccountIdentity());
        functions.put("getDeviceImei", new GetDeviceImei());
        functions.put("isMusicActive", new IsMusicActive());
        functions.put("openMarket", new OpenMarket());
        functions.put("showToast", new ShowToast());
        functions.put("getSerialNumber", new GetSerialNumber());
		
		return functions;
	}

	@Override
	public void dispose() {
		
	}
}
