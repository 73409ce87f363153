/*
 * Native function that returns the device IMEI as a string and picks the TelephonyManager call by
 * API level: getImei() from API 26, getDeviceId() below that. It logs the API level and the
 * result. It returns null if any step throws, including a permission error.
 */
package com.solderix.extension.function;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.solderix.extension.AndroidExtension;

public class GetDeviceImei  implements FREFunction {

	@Override
	public FREObject call(FREContext context, final FREObject[] argv) {	
		try {
			// getSystemService can return null where no telephony service exists; the
			// NullPointerException that follows is caught below.
			TelephonyManager manager = (TelephonyManager)context.getActivity().getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);

            AndroidExtension.logInfo("GetDeviceImei: Build.VERSION.SDK_INT: " + Build.VERSION.SDK_INT);

            String imei = null;
            // getDeviceId is deprecated from API 26, so newer devices take the getImei path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                imei = manager.getImei();}
            else
            {
                imei = manager.getDeviceId();
            }
            AndroidExtension.logInfo("GetDeviceImei: result " + imei);

			return FREObject.newObject(imei);
		}
		catch(Exception e) {
            AndroidExtension.logError("GetDeviceImei: " + e.toString());
			return null;
		}
	}
}
