/*
 * Tests AndroidExtension's functions on a Robolectric activity, where device state such as
 * accounts, IMEI, serial, Android ID, audio and toasts is set or read through shadows. setUp
 * creates the context that each test calls functions on by name. tearDown disposes the extension
 * and puts back the static log settings, because these outlive the test instance.
 */
package com.solderix.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AndroidExtensionTest {
    private final AndroidExtension extension = new AndroidExtension();
    private Activity activity;
    private FREContext context;
    private Map<String, FREFunction> functions;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        FREContext.activity = activity;
        extension.initialize();
        context = extension.createContext("");
        functions = context.getFunctions();
    }

    @After
    public void tearDown() {
        extension.dispose();
        // The log switch and tag are static, so without this a disabled log or changed tag would
        // carry into later tests.
        AndroidExtension.setLogEnabled(true);
        AndroidExtension.setLogTag("AndroidExtension");
    }

    private FREObject call(String function, FREObject... args) {
        // An unknown function name gives null and throws NullPointerException.
        return functions.get(function).call(context, args);
    }

    @Test
    public void callLogWritesDebugUnderTagUntilDisabled() {
        AndroidExtension.setLogTag("Game");
        call("callLog", FREObject.newObject("hello"));
        AndroidExtension.setLogEnabled(false);
        // With logging off, this call writes nothing, leaving one entry under Game.
        call("callLog", FREObject.newObject("quiet"));

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Game");
        assertEquals(1, logs.size());
        assertEquals(Log.DEBUG, logs.get(0).type);
        assertEquals("hello", logs.get(0).msg);
    }

    @Test
    public void getVersionCodeGivesApiLevel() {
        assertEquals(35, call("getVersionCode").getAsInt());
    }

    @Test
    public void getAndroidIDReadsSecureSetting() {
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals("a1b2c3", call("getAndroidID").getAsString());
    }

    @Test
    public void getAccountIdentitySkipsOtherTypes() {
        AccountManager accounts = AccountManager.get(activity);
        shadowOf(accounts).addAccount(new Account("me@work", "com.work"));
        // The account of type COM.Google is returned, while com.work is skipped even though it was
        // added first.
        shadowOf(accounts).addAccount(new Account("me@gmail.com", "COM.Google"));
        assertEquals("me@gmail.com", call("getAccountIdentity").getAsString());
    }

    @Test
    public void getAccountIdentityIsNullWithoutGoogleAccount() {
        shadowOf(AccountManager.get(activity)).addAccount(new Account("me@work", "com.work"));
        // The function itself returns null, not an object holding null.
        assertNull(call("getAccountIdentity"));
    }

    @Test
    public void getDeviceImeiReadsTelephony() {
        shadowOf(activity.getSystemService(TelephonyManager.class)).setImei("490154203237518");
        assertEquals("490154203237518", call("getDeviceImei").getAsString());
    }

    @Test
    public void isMusicActiveFollowsAudioManager() {
        assertFalse(call("isMusicActive").getAsBool());
        shadowOf(activity.getSystemService(AudioManager.class)).setIsMusicActive(true);
        assertTrue(call("isMusicActive").getAsBool());
    }

    @Test
    public void openMarketViewsUri() {
        call("openMarket", FREObject.newObject("market://details?id=com.example"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("market://details?id=com.example", started.getDataString());
        // A successful start shows no toast.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void openMarketErrorToast() {
        // Without the URI argument, no activity starts and the error toast is shown instead.
        call("openMarket");
        assertEquals("Open market error", ShadowToast.getTextOfLatestToast());

        // Makes startActivity fail when nothing resolves the intent, so the same URI now takes the
        // error path: a second toast appears and no activity starts.
        shadowOf(activity.getApplication()).checkActivities(true);
        call("openMarket", FREObject.newObject("market://details?id=com.example"));
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void showToastShowsMessage() {
        call("showToast", FREObject.newObject("saved"), FREObject.newObject(Toast.LENGTH_LONG));
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void showToastWithoutDurationShowsNone() {
        call("showToast", FREObject.newObject("saved"));
        // Without the duration argument, nothing is shown, and no exception escapes call.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void getSerialNumberReadsBuild() {
        ShadowBuild.setSerial("R58M123ABC");
        assertEquals("R58M123ABC", call("getSerialNumber").getAsString());
    }

    @Test
    public void oneSharedContextUntilDispose() {
        assertSame(context, extension.createContext(""));
        assertTrue(AndroidExtension.getIsExtensionContextAvailable());

        extension.dispose();
        assertFalse(AndroidExtension.getIsExtensionContextAvailable());
        // With no context left after dispose, the resource lookup gives 0.
        assertEquals(0, AndroidExtension.getResourceId("string.app_name"));
        assertNotSame(context, extension.createContext(""));
    }
}
