/*
 * Throwable that carries a numeric error id with its text. Both message getters format them as
 * "[id] text" in the UK locale, so errorID 5 with "boom" gives "[5] boom".
 */
package com.elsarix.extension.firebase.crashlytics;

import java.util.Locale;

public class AIRError extends Throwable
{

    public final String TAG = AIRError.class.getSimpleName();

    public int    errorID;
    public String message;
    public String stackTrace;


    /**
     * Throwable's no-argument constructor runs implicitly, so its own message stays null and only
     * the overrides below expose the text.
     */
    public AIRError( String message, int errorID )
    {
        this.errorID = errorID;
        this.message = message;
    }
    
    
    @Override
    public String getMessage()
    {
        return String.format(Locale.UK, "[%d] %s", errorID, message);
    }
    
    
    @Override
    public String getLocalizedMessage()
    {
        return String.format(Locale.UK, "[%d] %s", errorID, message);
    }

}
