/*
 * An extension context that offers no functions: each getFunctions call returns a new empty map,
 * and dispose does nothing.
 */
package com.elsarix.extension.square.okhttp3;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class okhttp3Context extends FREContext
{
	@Override
	public Map<String, FREFunction> getFunctions()
	{
		return new HashMap<String, FREFunction>();
	}

	@Override
	public void dispose()
	{
	}
}
