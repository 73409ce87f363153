/*
 * Starts an Odnoklassniki OAuth login from ActionScript and reports the outcome once the SDK's
 * auth activity returns. call reads the scope, auth type and redirect URI, and each one falls back
 * to a default if its argument cannot be read. It then registers this object as an AIR
 * activity-result listener and asks the SDK to open authorization. onActivityResult turns the
 * result into on_login_success with the JSON response, on_login_error with the SDK error, or
 * on_login_canceled, and then unregisters itself.
 */
package com.elrivex.ane.odnoklassniki.funcs;

import android.app.Activity;
import android.content.Intent;

import com.adobe.air.AndroidActivityWrapper;
import com.adobe.air.IAIROKActivityResultCallback;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elrivex.ane.odnoklassniki.OdnoklassnikiExtension;

import org.json.JSONObject;

import ru.ok.android.sdk.Odnoklassniki;
import ru.ok.android.sdk.OkListener;
import ru.ok.android.sdk.util.OkAuthType;

public class LoginFunction implements FREFunction, IAIROKActivityResultCallback {
    private static final String ON_LOGIN_SUCCESS = "on_login_success";
    private static final String ON_LOGIN_ERROR = "on_login_error";
    private static final String ON_LOGIN_CANCELED = "on_login_canceled";

    /**
     * Uses the context kept by OdnoklassnikiExtension because onActivityResult and the OkListener
     * callbacks receive no FREContext; message becomes the event code and status becomes its
     * level.
     */
    private void complete(String status, String message){
        FREContext context = OdnoklassnikiExtension.getContext();
        context.dispatchStatusEventAsync(message, status);
    }


    @Override
    public FREObject call(FREContext context, FREObject[] freObjects) {
        String scope;
        OkAuthType authType;
        String redirectUri;

        try {
            scope = freObjects[0].getAsString();
        } catch (Exception e){
            scope = "SET_STATUS";
            OdnoklassnikiExtension.logError(String.format("Login scopes invalid: %s", e));
        }

        try {
            // valueOf needs the exact enum constant name, so "ANY" parses while "any" or a missing
            // argument throws and falls back to OkAuthType.ANY.
            authType = OkAuthType.valueOf(freObjects[1].getAsString());
        } catch (Exception e){
            authType = OkAuthType.ANY;
            OdnoklassnikiExtension.logError(String.format("Login type invalid: %s", e));

        }

        try {
            redirectUri = freObjects[2].getAsString();
        } catch (Exception e){
            redirectUri = "okauth://auth";
            OdnoklassnikiExtension.logError(String.format("Login redirectUri invalid: %s", e));
        }

        OdnoklassnikiExtension.log(String.format("Login, redirectUri: %s, authType: %s, scopes: %s", redirectUri, authType, scope));

        AndroidActivityWrapper wrapper = AndroidActivityWrapper.GetAndroidActivityWrapper();
        // Added on every call and removed only when an OAuth result is handled, so the listener
        // stays registered while authorization is pending.
        wrapper.addActivityResultListener(this);

        Odnoklassniki.getInstance().requestAuthorization(context.getActivity(), redirectUri, authType, scope);
        return null;
    }

    @Override
    public void onActivityResult(int reqCode, int resCode, Intent data) {
        // Only results for the SDK's OAuth request are handled here; any other request code goes
        // to the wrapper's onActivityResult.
        if (Odnoklassniki.getInstance().isActivityRequestOAuth(reqCode)) {
            // Any result code other than RESULT_OK, RESULT_CANCELED included, is reported as a
            // user cancel without passing the data to the SDK.
            if (resCode == Activity.RESULT_OK) {
                Odnoklassniki.getInstance().onAuthActivityResult(reqCode, resCode, data, new OkListener() {
                    @Override
                    public void onSuccess(JSONObject json) {
                        OdnoklassnikiExtension.log(String.format("Login, result: %s", json.toString()));
                        complete(ON_LOGIN_SUCCESS, json.toString());
                    }

                    @Override
                    public void onError(String error) {
                        OdnoklassnikiExtension.logError(String.format("Login, error: %s", error));
                        complete(ON_LOGIN_ERROR, error);
                    }
                });
            } else {
                OdnoklassnikiExtension.log(String.format("Login, resultCode: %s", resCode));
                complete(ON_LOGIN_CANCELED,"canceled by user");
            }

            AndroidActivityWrapper wrapper = AndroidActivityWrapper.GetAndroidActivityWrapper();
            wrapper.removeActivityResultListener(this);
        } else {
            AndroidActivityWrapper.GetAndroidActivityWrapper().onActivityResult(reqCode, resCode, data);
        }
    }
}
