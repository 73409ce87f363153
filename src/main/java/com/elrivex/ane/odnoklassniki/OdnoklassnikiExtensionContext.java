/*
 * Maps the ActionScript function names init, login and logout to their function objects, which the
 * host looks up by these keys.
 */
package com.elrivex.ane.odnoklassniki;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.elrivex.ane.odnoklassniki.funcs.InitFunction;
import com.elrivex.ane.odnoklassniki.funcs.LoginFunction;
import com.elrivex.ane.odnoklassniki.funcs.LogoutFunction;

import java.util.HashMap;
import java.util.Map;

public class OdnoklassnikiExtensionContext extends FREContext
{
	@Override
	public Map<String, FREFunction> getFunctions()
	{
		// A new map with new function objects is built on each call.
		Map<String, FREFunction> functions = new HashMap<String, FREFunction>();

		functions.put("init", new InitFunction());
		functions.put("login", new LoginFunction());
		functions.put("logout", new LogoutFunction());

		return functions;
	}

	/**
	 * Does nothing; this class holds no resources of its own.
	 */
	@Override
	public void dispose()
	{
	}
}
