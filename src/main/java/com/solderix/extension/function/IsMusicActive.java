/*
 * Native function that reports through AudioManager.isMusicActive whether audio is playing, and
 * returns the answer as an ActionScript Boolean.
 */
package com.solderix.extension.function;

import android.content.Context;
import android.media.AudioManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.solderix.extension.AndroidExtension;

public class IsMusicActive implements FREFunction{

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        FREObject objectResult = null;

        // This lookup sits outside the try, so an exception here propagates to the caller instead
        // of producing null.
        AudioManager am = (AudioManager) context.getActivity().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        boolean isMusicActive = am.isMusicActive();

        try {

            objectResult = FREObject.newObject(isMusicActive);
            
        } catch (FREWrongThreadException e) {
            AndroidExtension.logError("IsMusicActive: " + e.toString());

            objectResult = null;
        }

        return objectResult;
    }

}
