/*
 * Native function that returns the device serial number as a string. API 28 and up use
 * Build.getSerial(), API 9 to 27 read Build.SERIAL, and older versions leave serial null. Any
 * exception is logged through AndroidExtension and gives a null result.
 */
package com.solderix.ane.funcs;

import android.os.Build;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.solderix.extension.AndroidExtension;

public class GetSerialNumber implements FREFunction {

    public FREObject call(FREContext context, FREObject[] args) {
        FREObject objectResult = null;
        try {
            String serial = null;
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P)
            {
                // Build.getSerial() throws a SecurityException without the required permission;
                // the catch below turns that into a null return.
                serial= Build.getSerial();
            }
            else if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.GINGERBREAD)
            {
                serial =Build.SERIAL;
            }

            objectResult = FREObject.newObject(serial);
        } catch (Exception e) {
            AndroidExtension.logError("GetSerialNumber: " + e.toString());
            objectResult = null;
        }

        return objectResult;
    }
}
