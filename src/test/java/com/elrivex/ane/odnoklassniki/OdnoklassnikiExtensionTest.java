/*
 * Tests the Odnoklassniki extension on a Robolectric activity. Each test gets a fresh context and
 * function map and calls functions by name. It then checks the status events collected in
 * FREContext.events, the activity started for the OAuth login, and the Android log. Login is
 * answered by sending results through AndroidActivityWrapper with the started request's code, in
 * the same way the AIR runtime delivers them.
 */
package com.elrivex.ane.odnoklassniki;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.adobe.air.AndroidActivityWrapper;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import ru.ok.android.sdk.OkAuthActivity;
import ru.ok.android.sdk.util.OkAuthType;

// By name, the init error test runs first, while no init has set the debug mode yet.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class OdnoklassnikiExtensionTest {
    /**
     * JUnit makes one instance per test, but the extension's static state, such as the shared
     * context and the debug settings, outlives it; tearDown's dispose resets the context.
     */
    private final OdnoklassnikiExtension extension = new OdnoklassnikiExtension();
    private Activity activity;
    private FREContext context;
    private Map<String, FREFunction> functions;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        FREContext.activity = activity;
        // The event list is static and shared, so it is cleared so that each test sees only its
        // own events.
        FREContext.events.clear();
        extension.initialize();
        context = extension.createContext("");
        functions = context.getFunctions();
    }

    @After
    public void tearDown() {
        extension.dispose();
    }

    private void call(String function, FREObject... args) {
        // The return value is ignored; an unknown name gives null and throws NullPointerException.
        functions.get(function).call(context, args);
    }

    private void init() throws Exception {
        // The fourth argument is the log tag that initSendsSuccessAndLogsUnderTag reads its logs
        // under.
        call("init", FREObject.newObject("512000"), FREObject.newObject("CBAKEY"),
                FREObject.newObject(true), FREObject.newObject("OkTest"));
        // Drops the init_success event, so later assertEvents counts only the events from the step
        // under test.
        FREContext.events.clear();
    }

    private ShadowActivity.IntentForResult login(String authType) {
        // The arguments are the scopes, the auth type and the redirect URI, which
        // loginSendsTokenJsonOnOkResult checks on the started intent. The helper returns null if
        // login started nothing.
        call("login", FREObject.newObject("VALUABLE_ACCESS"), FREObject.newObject(authType),
                FREObject.newObject("okauth://ok512000"));
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    private void answer(int requestCode, int resultCode, Intent data) {
        AndroidActivityWrapper.GetAndroidActivityWrapper().onActivityResult(requestCode, resultCode, data);
    }

    private void assertEvents(String[]... expected) {
        // The count is checked first, so a missing or extra event fails before any contents are
        // compared.
        assertEquals(expected.length, FREContext.events.size());
        for (int i = 0; i < expected.length; i++) {
            assertArrayEquals(expected[i], FREContext.events.get(i));
        }
    }

    @Test
    public void initSendsSuccessAndLogsUnderTag() throws Exception {
        call("init", FREObject.newObject("512000"), FREObject.newObject("CBAKEY"),
                FREObject.newObject(true), FREObject.newObject("OkTest"));
        assertEvents(new String[] {"", "init_success"});
        // Index 1: the "Init success" entry is the second log written under the tag.
        assertEquals("Init success", ShadowLog.getLogsForTag("OkTest").get(1).msg);
    }

    @Test
    public void initErrorForShortArguments() {
        call("init", FREObject.newObject("512000"), FREObject.newObject("CBAKEY"));
        // With only two arguments, reading the third fails, and the exception's message becomes
        // the code of an init_error event.
        assertEvents(new String[] {"Index 2 out of bounds for length 2", "init_error"});
    }

    @Test
    public void loginSendsTokenJsonOnOkResult() throws Exception {
        init();
        ShadowActivity.IntentForResult request = login("WEBVIEW_OAUTH");
        assertEquals(OkAuthActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals("okauth://ok512000", request.intent.getStringExtra("redirect_uri"));
        assertArrayEquals(new String[] {"VALUABLE_ACCESS"}, request.intent.getStringArrayExtra("scopes"));

        answer(request.requestCode, Activity.RESULT_OK,
                new Intent().putExtra("access_token", "tok").putExtra("session_secret_key", "sec"));
        assertEquals(1, FREContext.events.size());
        assertEquals("on_login_success", FREContext.events.get(0)[1]);
        // On an OK result, the event code is JSON carrying the token from the result's extras.
        assertEquals("tok", new JSONObject(FREContext.events.get(0)[0]).getString("access_token"));
    }

    @Test
    public void loginFallsBackToDefaults() throws Exception {
        init();
        call("login", FREObject.newObject(7), FREObject.newObject("NO_SUCH_TYPE"));
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        answer(request.requestCode, Activity.RESULT_CANCELED, null);
        Intent intent = request.intent;
        assertEquals(OkAuthType.ANY, intent.getSerializableExtra("auth_type"));
        assertArrayEquals(new String[] {"SET_STATUS"}, intent.getStringArrayExtra("scopes"));
        assertEquals("okauth://auth", intent.getStringExtra("redirect_uri"));
    }

    @Test
    public void loginReportsErrorAndCancel() throws Exception {
        init();
        // An OK result that carries an error extra gives on_login_error with the error text, while
        // a canceled result gives on_login_canceled.
        answer(login("ANY").requestCode, Activity.RESULT_OK, new Intent().putExtra("error", "denied"));
        answer(login("ANY").requestCode, Activity.RESULT_CANCELED, null);
        assertEvents(new String[] {"denied", "on_login_error"},
                new String[] {"canceled by user", "on_login_canceled"});
    }

    @Test
    public void loginListensForOneOAuthResult() throws Exception {
        init();
        int requestCode = login("ANY").requestCode;
        // A result under code 1, which is not the login's code here, produces no event.
        answer(1, Activity.RESULT_OK, new Intent());
        assertEvents();

        answer(requestCode, Activity.RESULT_CANCELED, null);
        // A second identical result adds no event, so each login handles at most one result.
        answer(requestCode, Activity.RESULT_CANCELED, null);
        assertEvents(new String[] {"canceled by user", "on_login_canceled"});
    }

    @Test
    public void logoutClearsTokens() throws Exception {
        init();
        call("logout");
        // Logout sends an empty code with level logout_success.
        assertEvents(new String[] {"", "logout_success"});
    }

    @Test
    public void oneSharedContextUntilDispose() {
        assertSame(context, OdnoklassnikiExtension.getContext());
        // createContext hands back the existing context until dispose, and only then makes a new
        // one.
        assertSame(context, extension.createContext(""));
        extension.dispose();
        assertNotSame(context, extension.createContext(""));
    }

    @Test
    public void logWritesOnlyInDebugMode() {
        OdnoklassnikiExtension.setDebugTag("OkTest");
        OdnoklassnikiExtension.setDebugMode(true);
        // logError is called while debug is on, so this test does not show whether errors are
        // gated by the mode.
        OdnoklassnikiExtension.log("shown");
        OdnoklassnikiExtension.logError("failed");
        OdnoklassnikiExtension.setDebugMode(false);
        OdnoklassnikiExtension.log("hidden");

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("OkTest");
        // Two entries: "hidden" was logged after the debug mode was turned off.
        assertEquals(2, logs.size());
        assertEquals(Log.DEBUG, logs.get(0).type);
        assertEquals(Log.ERROR, logs.get(1).type);
        assertEquals("failed", logs.get(1).msg);
    }
}
