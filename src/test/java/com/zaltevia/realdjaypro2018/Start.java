package com.zaltevia.realdjaypro2018;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltevia.realdjaypro2018.helper.Helper_class_ads;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The app's start under Robolectric, the host here; not part of the normal test run. It does the
 * launcher's part: starts the MAIN/LAUNCHER activity, or the registered activity that -Dactivity
 * names, and prints the text of every view the screen shows. The host's device storage is the
 * folder -Dstorage names, and -Ddata_url (by default the stand-in preset server on port 8080) is
 * saved as the app's "data_url" setting.
 * Run: mvn -q test -Dtest=Start [-Dactivity=Activity_info] [-Dstorage=DIR] [-Ddata_url=URL]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Without -Dstorage, storage stays as Robolectric sets it.
        if (System.getProperty("storage") != null) {
            ShadowEnvironment.setExternalStorageDirectory(Paths.get(System.getProperty("storage")).toAbsolutePath());
        }
        // Runs here never call the fixed preset address: by default they ask the stand-in server.
        Helper_class_ads.setData(context,
                System.getProperty("data_url", "http://127.0.0.1:8080/index.php?start=0&total=40"), "data_url");
        String name = System.getProperty("activity");
        // Without -Dactivity, the package's launch intent picks the MAIN/LAUNCHER activity.
        // Otherwise the name is relative to the package: Activity_info becomes
        // com.zaltevia.realdjaypro2018.Activity_info.
        Intent intent = name == null
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent().setClassName(context, context.getPackageName() + "." + name);
        // Both ways of choosing end in the intent's component. A named class that is not an
        // Activity throws here.
        Class<? extends Activity> activity =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(activity, intent).setup().get();
        // Gives what the screen loads in the background a moment to arrive.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Hidden views and everything under them are skipped.
        if (!view.isShown()) {
            return;
        }
        // Text views with empty text are not printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
