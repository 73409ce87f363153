/*
 * Native function that reads Settings.Secure.ANDROID_ID through the activity's content resolver
 * and returns it as a string. Any exception is logged and gives null.
 */
package com.solderix.extension.function;

import android.content.ContentResolver;
import android.provider.Settings.Secure;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.solderix.extension.AndroidExtension;

public class GetAndroidID  implements FREFunction {

	@Override
	public FREObject call(FREContext context, final FREObject[] argv) {	
		try {
			ContentResolver cr = context.getActivity().getContentResolver();
			// Secure.getString returns null when the setting is absent, and newObject then
			// receives a null string.
			String androidId = Secure.getString(cr, Secure.ANDROID_ID);
			return FREObject.newObject(androidId);
		}
		catch(Exception e) {
			AndroidExtension.logError("GetAndroidID: " + e.toString());
			return null;
		}
	}
}
