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
			// Returns the name of the first account whose type is com.google, ignoring case.
			// Accounts of other types are skipped.
			Account [] google_accounts = am.getAccounts();
			for (Account tmp_account: google_accounts) {
				if (tmp_account.type.equalsIgnoreCase("com.google")) {
					AndroidExtension.logInfo("GetAccountIdentity, result account name: " + tmp_account.name);
					objectResult = FREObject.newObject(tmp_account.name);
					break;
				}
			}
		}
		catch (Exception e) {
			String errorMessage = ("GetAccountIdentity: " + e.toString());
			AndroidExtension.logError(errorMessage);
			objectResult = null;
		}
		
		// No matching account, an empty account list or an exception all end here with null and a
		// warning.
		if (objectResult == null)
		 AndroidExtension.logWarn("GetAccountIdentity, account not found");
		
		return objectResult;
	}

}
