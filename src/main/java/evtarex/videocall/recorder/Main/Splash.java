/*
 * Runs the launch screen. It starts the ad SDKs, animates a loading label, and after a delay
 * either opens MainActivity when a network is available or shows a no-internet dialog. On each
 * resume it creates a Play Core update manager, registers installListener and asks for update
 * info. An available flexible update starts the update flow with request code 11, while an already
 * downloaded one shows the install snackbar. onStop unregisters the listener again, so it stays
 * attached only between onResume and onStop.
 */
package evtarex.videocall.recorder.Main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import app.recording.IronSourceAds;
import app.recording.TapdaqAds;

import evtarex.videocall.recorder.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import util.StringCipher;

public class Splash extends AppCompatActivity {


    /**
     * Null until the first onResume, which is why the listener, the snackbar action and onStop
     * each check it before use.
     */
    private AppUpdateManager updateManager;
    TapdaqAds tapdaqAds;

    TextView loadingText;
    // Every runnable this screen posts goes through this handler, so onDestroy can remove them all.
    final Handler mainHandler = new Handler();


    /**
     * Reacts to install progress: DOWNLOADED offers the install snackbar, and INSTALLED
     * unregisters this listener.
     */
    InstallStateUpdatedListener installListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(InstallState state) {
            Log.e("rec", "InstallStateUpdatedListener: state: " + state.installStatus());
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                showUpdateReadySnackbar();
            } else if (state.installStatus() == InstallStatus.INSTALLED) {
                if (updateManager != null) {
                    updateManager.unregisterListener(installListener);
                }
            } else {
                Log.e("rec", "InstallStateUpdatedListener: state: " + state.installStatus());
            }
        }
    };

    /**
     * Finishing here takes the splash off the back stack, so Back from MainActivity does not
     * return to it.
     */
    private void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * The snackbar is indefinite, so it stays until the user taps Install, which calls
     * updateManager.completeUpdate().
     */
    private void showUpdateReadySnackbar() {
        Snackbar snackbar = Snackbar.make(findViewById(R.id.splash), "New app is ready!", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("Install", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (updateManager != null) {
                    updateManager.completeUpdate();
                }
            }
        });
        snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));
        snackbar.show();
    }

    /**
     * Returns true only when the package manager names one of the two listed installer packages. A
     * null installer gives false.
     */
    public boolean isInstalledFromStore(
            final Context context) {
        final List<String> validInstallers = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));
        final String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installer != null && validInstallers.contains(installer);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 11 is the request code passed to startUpdateFlowForResult in onResume, so this only sees results
        // of the update flow.
        if (requestCode == 11) {
            if (resultCode != RESULT_OK) {
                Log.e("rec", " app download failed");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The fullscreen flag and the splash layout are applied only when both checks pass. The ad
        // setup and the timers below run in either case.
        if (isInstalledFromStore(this) && StringCipher.decrypt("F5j1JpsUPL4xUdsJo9B5DU+XhNM4CVtVgBJD1t3bgqA=").equals(getPackageName())) {
            super.onCreate(savedInstanceState);
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
            setContentView(R.layout.activity_splash);
        }
        // The Tapdaq instance is kept in a field, and the three enable calls come after
        // initializeWithReload on that same instance.
        IronSourceAds.initAds(this);
        tapdaqAds = new TapdaqAds(this);
        tapdaqAds.initializeWithReload();
        tapdaqAds.enableHomeInterstitial();
        tapdaqAds.enableRecInterstitial();
        tapdaqAds.enableSendInterstitial();

        // With a network, the main screen opens after 6 s. Without one, the no-internet dialog
        // appears after 1 s and the splash never advances on its own. onDestroy cancels either one
        // that has not run yet.
        if (App.isNetworkAvailable(this)) {
            Runnable runn = new Runnable() {
                @Override
                public void run() {
                    openMainActivity();
                    finish();
                }
            };
            mainHandler.postDelayed(runn, 6000);
        } else {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    showNoInternetDialog();

                }
            };
            mainHandler.postDelayed(runnable, 1000);
        }
        // The dot runnable below is posted with delay 0, so it first runs on a later pass of the
        // main loop, after onCreate has returned and loadingText is set.
        loadingText = findViewById(R.id.txt_load);
        // Cycles the label through one, two and three dots, one step every 500 ms. The step resets
        // to 0 after 3, so the cycle repeats until onDestroy removes the runnable.
        mainHandler.postDelayed(new Runnable() {
            int step = 0;

            @Override
            public void run() {

                // Trace: step goes 0 to 1 for "Loading.", then 2 for "Loading..", then 3 for
                // "Loading...". It is then reset to 0, so the next run shows "Loading." again.
                if (++step == 1) {
                    loadingText.setText("Loading.");
                } else if (step == 2) {
                    loadingText.setText("Loading..");
                } else if (step == 3) {
                    loadingText.setText("Loading...");

                }

                if (step == 3) {
                    step = 0;
                }
                mainHandler.postDelayed(this, 500);

            }
        }, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A new manager is created on every resume. The listener registered with it is removed in
        // onStop, or earlier when the install reaches INSTALLED.
        updateManager = AppUpdateManagerFactory.create(this);

        Log.e("rec", "onResume");

        updateManager.registerListener(installListener);

        updateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                Log.e("rec", "onSuccess");

                // Starts the update flow only when an update is available and a flexible update is
                // allowed. Its outcome returns through onActivityResult with request code 11.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                        && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    try {

                        // A SendIntentException is only printed. The splash timers keep running,
                        // and the app goes on without the update flow.
                        updateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, Splash.this, 11);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }

                } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    // Reached when no new flow is started but a download has already finished, so
                    // the user is offered the install again.
                    showUpdateReadySnackbar();
                } else {
                    Log.e("rec", "available");
                }

            }
        });

    }

    @Override
    protected void onDestroy() {
        // Passing null removes every runnable and message on this handler. This includes the
        // self-reposting dot loop and the pending navigation or dialog runnable.
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (updateManager != null) {
            updateManager.unregisterListener(installListener);
        }
    }

    /**
     * Both buttons end with finishAffinity, which closes this activity and those below it in the
     * same task. The app does not stay on the splash after the dialog.
     */
    public void showNoInternetDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(Splash.this);
        builder.setTitle("No Internet connection");
        // Not cancelable, so Back and a tap outside do not dismiss the dialog. The user must pick
        // one of the two buttons.
        builder.setCancelable(false);
        builder.setMessage("Make sure that Wi-Fi or mobile data is turned on, then try again.");

        builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The wireless settings screen is started first, and the app's activities are
                // finished right after.
                Intent in = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                startActivity(in);
                finishAffinity();
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finishAffinity();

            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

}
