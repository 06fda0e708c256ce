/*
 * Robolectric tests of the start-up helpers: App.isNetworkAvailable against the
 * ConnectivityManager shadow, Splash.isInstalledFromStore against the package's installer name,
 * and the no-internet dialog and its two buttons. Splash is built with get() and never set up, so
 * its onCreate does not run and each helper is called on its own.
 */
package evtarex.videocall.recorder.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void networkIsAvailableOnlyWhenConnected() {
        // Robolectric's default active network counts as connected; setting it to null is how "no
        // connection" is modelled.
        assertTrue(App.isNetworkAvailable(context));
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertFalse(App.isNetworkAvailable(context));
    }

    @Test
    public void installedFromStoreOnlyByTheTwoStoreInstallers() {
        Splash splash = Robolectric.buildActivity(Splash.class).get();
        // With no installer name recorded, the check is false.
        assertFalse(splash.isInstalledFromStore(context));
        // The first two installer names must give true and the third false, so only those two
        // names count as the store.
        for (String installer : new String[]{"com.android.vending", "com.google.android.feedback", "org.example.other"}) {
            context.getPackageManager().setInstallerPackageName(context.getPackageName(), installer);
            assertEquals(!installer.equals("org.example.other"), splash.isInstalledFromStore(context));
        }
    }

    @Test
    public void noInternetDialogOpensWirelessSettingsOrJustEndsTheTask() {
        // Each button gets a fresh Splash, so the finishing state and started intents of one press
        // do not carry into the other.
        for (int button : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            Splash splash = Robolectric.buildActivity(Splash.class).get();
            splash.showNoInternetDialog();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("No Internet connection",
                    ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
            // A dialog that cannot be cancelled can be left only through its buttons, not by back
            // or an outside touch.
            assertFalse(shadowOf(dialog).isCancelable());

            dialog.getButton(button).performClick();
            // Idling runs the work the click posted, such as the dismissal, before the checks.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertTrue(splash.isFinishing());
            assertFalse(dialog.isShowing());
            // Both buttons finish the activity; only the positive one also starts the
            // wireless-settings screen, and the negative one starts nothing.
            String opened = button == DialogInterface.BUTTON_POSITIVE ? Settings.ACTION_WIRELESS_SETTINGS : null;
            android.content.Intent next = shadowOf(splash).getNextStartedActivity();
            assertEquals(opened, next == null ? null : next.getAction());
        }
    }
}
