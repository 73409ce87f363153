/*
 * Native function that opens the URI in its first argument with an ACTION_VIEW intent. It shows a
 * long "Open market error" toast if the argument can't be read or the intent can't be started. The
 * function returns nothing to the caller.
 */
package com.solderix.extension.function;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.solderix.extension.AndroidExtension;

public class OpenMarket implements FREFunction {

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        String marketUri = null;
        try {
            marketUri = args[0].getAsString();
        } catch (Exception e) {
            Toast.makeText(context.getActivity(), "Open market error", Toast.LENGTH_LONG).show();
        }

        // A failed read leaves marketUri null, so no launch is tried after the first toast.
        if (marketUri != null) {
            AndroidExtension.logInfo("Open market link: " + marketUri);
            try {
                context.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUri)));
            } catch (Exception e) {
                Toast.makeText(context.getActivity(), "Open market error", Toast.LENGTH_LONG).show();
            }
        }

        return null;
    }
}
