package calraren.net.simile;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import example.hardwarestats.HardwareStatsApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start, under Robolectric (README: mvn -q test -Dtest=StartApp; not one of the tests):
 * starts the hardware-stats API stand-in, points the "API_URL" setting at it, opens the manifest's
 * launcher activity, lets its first-launch downloads finish and prints what the screen shows and
 * what was stored.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 picks a free port; the served data is the data file as it is.
        HttpServer server = HardwareStatsApi.start(0, HardwareStatsApi.DATA_FILE);
        try {
            AppFixtures.settings().edit().putString("API_URL", "http://127.0.0.1:" + server.getAddress().getPort() + "/").commit();
            // The launcher comes from the manifest, so this prints whatever activity the manifest
            // launches.
            Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            // asSubclass throws ClassCastException if the launcher class is not an Activity.
            Class<? extends Activity> screen = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, launcher).setup().get();
            AppFixtures.finishDownloads();

            System.out.println(screen.getSimpleName() + " shows:");
            printTexts(activity.getWindow().getDecorView());
            System.out.println("settings: " + AppFixtures.settings().getAll());
            System.out.println("stored CPUs: " + AppFixtures.database().getAllCPUs());
            System.out.println("stored GPUs: " + AppFixtures.database().getAllGPUs());
        } finally {
            // Stops the server even when launching or printing throws.
            server.stop(0);
        }
    }

    private static void printTexts(View view) {
        // Hidden TextViews are skipped; Buttons and other TextView subclasses print their own
        // text.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
