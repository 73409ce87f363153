/*
 * Native function that returns the running OS API level, Build.VERSION.SDK_INT, as an integer;
 * Android 9, for example, gives 28. On failure it prints the stack trace and returns null.
 */
package com.solderix.extension.function;

import android.os.Build;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class GetVersionCode implements FREFunction {
    public FREObject call(FREContext context, FREObject[] args) {
        FREObject objectResult = null;
        try {
            
            objectResult = FREObject.newObject(Build.VERSION.SDK_INT);

        } catch (Exception e) {
            e.printStackTrace();

            objectResult = null;
        }

        return objectResult;
    }
}
