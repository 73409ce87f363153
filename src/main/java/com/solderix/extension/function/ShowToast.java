/*
 * Native function that shows a toast with the message from argument 0 and the duration from
 * argument 1. Any error, including missing arguments, prints a stack trace, and no toast is shown.
 */
package com.solderix.extension.function;

import android.widget.Toast;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class ShowToast implements FREFunction {
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
				
		try {
		    String message = args[0].getAsString();
		    // Passed straight to Toast, so it should be Toast.LENGTH_SHORT (0) or
		    // Toast.LENGTH_LONG (1).
		    int duration = args[1].getAsInt();
			Toast.makeText(context.getActivity(), message, duration).show();
		} catch (Exception e) {
			e.printStackTrace();			
		}
		
		return null;
	}
}
