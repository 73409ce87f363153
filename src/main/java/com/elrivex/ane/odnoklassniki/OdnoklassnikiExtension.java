/*
 * Entry point for the AIR extension that hands the runtime one shared, lazily created
 * OdnoklassnikiExtensionContext and offers debug logging behind a static flag. createContext
 * ignores the extension id and returns the same static context on every call. dispose disposes
 * that context and clears the field, so the next getContext call builds a new one.
 */
package com.elrivex.ane.odnoklassniki;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class OdnoklassnikiExtension implements FREExtension
{
	private static FREContext	extContext;
	/**
	 * Off by default, so log and logError print nothing until setDebugMode(true) is called.
	 */
	private static Boolean		debugMode = false;
	/**
	 * Has no default value; setDebugTag should run before debug mode is enabled.
	 */
	private static String		debugTag;
	
	public OdnoklassnikiExtension()
	{
	}

    public static FREContext getContext()
    {
        if (extContext == null)
		{
			extContext = new OdnoklassnikiExtensionContext();
		}
		
		return extContext;
    }
	
	public static Boolean getDebugMode()
	{
		return debugMode;
	}

    public static void log(String message)
    {
        // debugMode is unboxed here, so active must not be null when passed to setDebugMode.
        if (debugMode)
		{
			Log.d(debugTag, message);
		}
    }

    public static void logError(String error)
    {
        if (debugMode)
		{
			Log.e(debugTag, error);
		}
    }
	
	public static void setDebugMode(Boolean active)
	{
		debugMode = active;
	}
	
	public static void setDebugTag(String tag)
	{
		debugTag = tag;
	}
	
	@Override
	public FREContext createContext(String extId)
	{
		return getContext();
	}

	@Override
	public void dispose()
	{
		if (extContext != null)
		{
			extContext.dispose();
			extContext = null;
		}
	}

	@Override
	public void initialize()
	{		
	}
}
