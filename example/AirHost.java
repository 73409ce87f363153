/*
 * Runs a script of lines, from the file named by the system property "calls", against AIR native
 * extensions hosted on one Robolectric activity, and prints what each line causes. Each line is
 * split into tokens and dispatched: "device" lines set simulated device state, "result" lines send
 * an activity result to the registered result listeners, and any other line calls an extension
 * function by class and function name. Extension contexts and their function maps are created on
 * first use and kept for the rest of the run. After every executed line, report() prints and
 * drains the status events, started activities and any new toast, and it records the request code
 * that the next "result" line answers.
 */
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.adobe.air.AndroidActivityWrapper;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: does the AIR runtime's part for the extensions, on a Robolectric device, running the
 * lines of the file named by the system property "calls" (see README.md).
 */
@RunWith(RobolectricTestRunner.class)
public class AirHost {
    /**
     * A token is either a double-quoted run, kept with its quotes and possibly holding spaces, or
     * a run of non-space characters; for example, Ext showToast "hi there" 1 gives four tokens.
     */
    private static final Pattern TOKEN = Pattern.compile("\"[^\"]*\"|\\S+");

    /**
     * Keyed by extension class name, so each class gets one context for the whole run.
     */
    private final Map<String, FREContext> contexts = new HashMap<>();
    /**
     * Captured once, when the context is created; getFunctions is not called again for that class.
     */
    private final Map<String, Map<String, FREFunction>> functions = new HashMap<>();
    private Activity activity;
    /**
     * Set by report() to the request code of the last activity started for result; "result" lines
     * answer with it, and it is 0 before any such start.
     */
    private int lastRequestCode;
    /**
     * The number of toasts already printed, so that report() prints only when the shown count has
     * grown.
     */
    private int toastsSeen;

    @Test
    public void run() throws Exception {
        // Sends android.util.Log output to stdout, so extension logs appear between the printed
        // call results.
        ShadowLog.stream = System.out;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        FREContext.activity = activity;
        // The whole file is read up front; if the property is unset, Paths.get gets null and the
        // run fails before any line.
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            List<String> words = new ArrayList<>();
            Matcher matcher = TOKEN.matcher(line);
            while (matcher.find()) {
                words.add(matcher.group());
            }
            // Blank lines give no tokens; a first token starting with "#" marks a comment line.
            // Both skip report() as well.
            if (words.isEmpty() || words.get(0).startsWith("#")) {
                continue;
            } else if (words.get(0).equals("device")) {
                device(words.get(1), words.subList(2, words.size()));
            } else if (words.get(0).equals("result")) {
                result(words);
            } else {
                // Any other line is "<extension class> <function> [args...]"; a line with only one
                // token throws on get(1).
                call(words.get(0), words.get(1), words.subList(2, words.size()));
            }
            // Running after every line puts the line's events, started intents and toast directly
            // under its own output.
            report();
        }
    }

    /**
     * Quoted tokens become strings with the quotes removed, true or false become booleans, and
     * everything else must parse as an int. For example, "42" gives the string 42, 42 gives the
     * int 42, and an unquoted abc throws NumberFormatException, which ends the run.
     */
    private static FREObject argument(String word) throws Exception {
        if (word.startsWith("\"")) {
            return FREObject.newObject(word.substring(1, word.length() - 1));
        }
        if (word.equals("true") || word.equals("false")) {
            return FREObject.newObject(Boolean.parseBoolean(word));
        }
        return FREObject.newObject(Integer.parseInt(word));
    }

    private void call(String extensionClass, String function, List<String> words) throws Exception {
        if (!contexts.containsKey(extensionClass)) {
            // Needs a public no-argument constructor, and the class must implement FREExtension or
            // the cast throws.
            FREExtension extension = (FREExtension) Class.forName(extensionClass).getDeclaredConstructor().newInstance();
            extension.initialize();
            FREContext context = extension.createContext("");
            contexts.put(extensionClass, context);
            functions.put(extensionClass, context.getFunctions());
        }
        FREFunction target = functions.get(extensionClass).get(function);
        // An unknown function name prints a message and the script continues.
        if (target == null) {
            System.out.println(function + ": no such function");
        } else {
            FREObject[] args = new FREObject[words.size()];
            for (int i = 0; i < args.length; i++) {
                args[i] = argument(words.get(i));
            }
            // Concatenation prints a null result as "null"; otherwise it prints the held value.
            System.out.println(function + " -> " + target.call(contexts.get(extensionClass), args));
        }
    }

    private void result(List<String> words) {
        Intent data = new Intent();
        for (String pair : words.subList(2, words.size())) {
            // Limit 2 lets a value contain "="; a pair with no "=" gives a one-element array, and
            // keyValue[1] throws.
            String[] keyValue = pair.split("=", 2);
            // Values of digits only become long extras, and others stay strings: user_id=42 gives
            // the long 42, while -5 stays the string "-5".
            if (keyValue[1].matches("\\d+")) {
                data.putExtra(keyValue[0], Long.parseLong(keyValue[1]));
            } else {
                data.putExtra(keyValue[0], keyValue[1]);
            }
        }
        // Any word other than OK counts as canceled.
        int resultCode = words.get(1).equals("OK") ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
        // Goes to the wrapper's listeners, not to the activity, using the code that report() saw
        // last.
        AndroidActivityWrapper.GetAndroidActivityWrapper().onActivityResult(lastRequestCode, resultCode, data);
    }

    private void device(String state, List<String> values) {
        // An unknown state name falls through the switch and is silently ignored.
        switch (state) {
            case "account":
                shadowOf(AccountManager.get(activity)).addAccount(new Account(values.get(0), values.get(1)));
                break;
            case "imei":
                shadowOf(activity.getSystemService(TelephonyManager.class)).setImei(values.get(0));
                break;
            case "serial":
                ShadowBuild.setSerial(values.get(0));
                break;
            case "androidId":
                Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, values.get(0));
                break;
            case "music":
                // Only the exact word "on" turns music on; any other value turns it off.
                shadowOf(activity.getSystemService(AudioManager.class)).setIsMusicActive(values.get(0).equals("on"));
                break;
        }
    }

    private void report() {
        for (String[] event : FREContext.events) {
            // Events are stored as {code, level} but printed level first; clearing them afterwards
            // prints each event once.
            System.out.println("event " + event[1] + " " + event[0]);
        }
        FREContext.events.clear();
        ShadowActivity shadow = shadowOf(activity);
        // Drains every pending request, so if a line started several, only the last request code
        // is kept.
        for (ShadowActivity.IntentForResult request; (request = shadow.getNextStartedActivityForResult()) != null; ) {
            lastRequestCode = request.requestCode;
        }
        for (Intent intent; (intent = shadow.getNextStartedActivity()) != null; ) {
            System.out.println("started " + intent + " " + intent.getExtras());
        }
        // Prints only the latest toast's text, even if one line showed several.
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        }
    }
}
