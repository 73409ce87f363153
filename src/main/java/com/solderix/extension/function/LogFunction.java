/*
 * Native function behind callLog that forwards its first argument to AndroidExtension.logDebug and
 * returns nothing.
 */
package com.solderix.extension.function;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.solderix.extension.AndroidExtension;

public class LogFunction implements FREFunction {
		
	public FREObject call(FREContext context, FREObject[] args) {
		String message = null;

		try {
			message = args[0].getAsString();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		// Still runs when reading the argument failed, and then logs a null message.
		AndroidExtension.logDebug(message);

		return null;
	}
}
