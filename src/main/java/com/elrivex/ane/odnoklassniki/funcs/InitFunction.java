/*
 * Initializes the Odnoklassniki SDK from four ActionScript arguments: app id, app key, a debug
 * flag and a debug tag. The debug settings are stored on OdnoklassnikiExtension before the first
 * log call. The SDK instance is then created against the AIR activity, and the outcome is reported
 * as an asynchronous status event: init_success, or init_error carrying the exception message.
 */
package com.elrivex.ane.odnoklassniki.funcs;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elrivex.ane.odnoklassniki.OdnoklassnikiExtension;

import ru.ok.android.sdk.Odnoklassniki;

public class InitFunction implements FREFunction {
    private static final String INIT_SUCCESS = "init_success";
    private static final String INIT_ERROR = "init_error";

    @Override
    public FREObject call(FREContext context, FREObject[] freObjects) {
        try {
            String appId = freObjects[0].getAsString();
            String appKey = freObjects[1].getAsString();
            Boolean debugMode = freObjects[2].getAsBool();
            String debugTag = freObjects[3].getAsString();

            OdnoklassnikiExtension.setDebugMode(debugMode);
            OdnoklassnikiExtension.setDebugTag(debugTag);

            OdnoklassnikiExtension.log(String.format("Init, appId: %s, appKey: %s", appId, appKey));

            Odnoklassniki.createInstance(context.getActivity(), appId, appKey);

            OdnoklassnikiExtension.log("Init success");

            // The empty string fills the event's code slot and the constant fills its level slot;
            // the error path below uses the exception message as the code.
            context.dispatchStatusEventAsync("", INIT_SUCCESS);
        } catch (Exception e) {
            OdnoklassnikiExtension.logError(String.format("Init error: %s", e));
            context.dispatchStatusEventAsync(e.getMessage(), INIT_ERROR);
        }

        return null;
    }
}
