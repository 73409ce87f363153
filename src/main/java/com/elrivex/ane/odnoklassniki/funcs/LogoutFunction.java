/*
 * Clears the Odnoklassniki SDK's stored tokens when called from ActionScript and reports
 * logout_success. If anything in the try block throws, it reports logout_error with the exception
 * message instead; the function returns null either way.
 */
package com.elrivex.ane.odnoklassniki.funcs;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elrivex.ane.odnoklassniki.OdnoklassnikiExtension;

import ru.ok.android.sdk.Odnoklassniki;

public class LogoutFunction implements FREFunction {
    private static final String LOGOUT_SUCCESS = "logout_success";
    private static final String LOGOUT_ERROR = "logout_error";

    @Override
    public FREObject call(FREContext context, FREObject[] freObjects) {
        try {
            Odnoklassniki.getInstance().clearTokens();
            OdnoklassnikiExtension.log("Logout success");
            // The empty string is sent as the event code and the constant as its level.
            context.dispatchStatusEventAsync("", LOGOUT_SUCCESS);
        } catch(Exception e) {
            OdnoklassnikiExtension.logError(String.format("Logout, error: %s", e));
            context.dispatchStatusEventAsync(e.getMessage(), LOGOUT_ERROR);
        }

        return null;
    }
}
