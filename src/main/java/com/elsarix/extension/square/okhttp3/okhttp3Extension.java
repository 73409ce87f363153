/*
 * Entry point for the extension that builds a new okhttp3Context on each createContext call and
 * keeps the latest one in the public static context field.
 */
package com.elsarix.extension.square.okhttp3;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class okhttp3Extension implements FREExtension
{
	
	public static String							ID = "com.elsarix.okhttp3";
	public static okhttp3Context							context;
	
	
	@Override
	public void initialize()
	{
	}

	@Override
	public FREContext createContext(String extId)
	{
		context = new okhttp3Context();
		return context;
	}

	@Override
	public void dispose()
	{
		// Only drops the reference; the context's own dispose is not called here.
		context = null;
	}

}
