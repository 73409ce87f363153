/*
 * Native function that returns the name of the first account whose type equals "com.google",
 * ignoring case, in the order AccountManager lists accounts. It returns null when no such account
 * exists or when any step throws, and it logs a warning whenever the result is null.
 */
package com.solderix.extension.function;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.solderix.extension.AndroidExtension;

public class GetAccountIdentity implements FREFunction {
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
	    AndroidExtension.logError("GetAccountIdentity execute");
		FREObject objectResult = null;
		
		try {
			AccountManager am = AccountManager.get(context.getActivity());
			Account [] accounts = am.getAccounts();
			// The break keeps the first match, so any later matching accounts are ignored.
			for (Account account: accounts) {
				if (account.type.equalsIgnoreCase("com.google")) {
					AndroidExtension.logInfo("GetAccountIdentity, result account name: " + account.name);
					objectResult = FREObject.newObject(account.name);
					break;
				}
			}
		}
		catch (Exception e) {
			AndroidExtension.logError("GetAccountIdentity: " + e.toString());
			objectResult = null;
		}
		
		// Covers both the not-found path and the exception path, so a failure logs an error
		// followed by this warning.
		if (objectResult == null)
		 AndroidExtension.logWarn("GetAccountIdentity, account not found");
		
		return objectResult;
	}

}
