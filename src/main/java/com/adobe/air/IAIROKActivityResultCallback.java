/*
 * Declares no members of its own and only extends the activity-result callback interface from
 * AndroidActivityWrapper.
 */
package com.adobe.air;

public abstract interface IAIROKActivityResultCallback
  extends AndroidActivityWrapper.ActivityResultCallback {}
