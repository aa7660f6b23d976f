package calraren.net.simile;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import example.hardwarestats.HardwareStatsApi;

import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * What the tests share: the CPU and GPU lists of the web API stand-in's data file, the app's
 * database and settings, and a wait for the downloads that HomeActivity starts.
 */
final class AppFixtures {

    private AppFixtures() {
    }

    static ArrayList<CPU> cpus() throws Exception {
        return new Gson().fromJson(data().get("get_cpu_data.php"), new TypeToken<ArrayList<CPU>>() {
        }.getType());
    }

    static ArrayList<GPU> gpus() throws Exception {
        return new Gson().fromJson(data().get("get_gpu_data.php"), new TypeToken<ArrayList<GPU>>() {
        }.getType());
    }

    private static JsonObject data() throws Exception {
        // Each key names an endpoint and holds that endpoint's list, read from the same file the
        // tests' server is started on.
        return new Gson().fromJson(new String(Files.readAllBytes(HardwareStatsApi.DATA_FILE), "UTF-8"), JsonObject.class);
    }

    /**
     * The app's database, as the activities and the fetch classes open it.
     */
    static DatabaseManager database() {
        // The name must match the one the app opens; otherwise the tests read a separate, empty
        // database.
        return new DatabaseManager(RuntimeEnvironment.getApplication().openOrCreateDatabase("APP_DB", Context.MODE_PRIVATE, null));
    }

    static void storeCpus(ArrayList<CPU> cpus) {
        DatabaseManager databaseManager = database();
        // Dropping first means the table holds only this list, under the current columns.
        databaseManager.dropCpuTable();
        databaseManager.createCpuTable();
        databaseManager.insertIntoCPUs(cpus);
    }

    static void storeGpus(ArrayList<GPU> gpus) {
        DatabaseManager databaseManager = database();
        databaseManager.dropGpuTable();
        databaseManager.createGpuTable();
        databaseManager.insertIntoGPUs(gpus);
    }

    static SharedPreferences settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("APP_SETTINGS", Context.MODE_PRIVATE);
    }

    /**
     * Waits until the downloads queued on AsyncTask's serial executor are done, then runs their
     * onPostExecute on the main looper.
     */
    static void finishDownloads() throws Exception {
        // An empty task queued behind the downloads. The serial executor runs tasks one at a time
        // in order, so once this one is done, every earlier one is too.
        FutureTask<Void> lastInQueue = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(lastInQueue);
        // A stuck download fails the test with TimeoutException instead of hanging it.
        lastInQueue.get(60, TimeUnit.SECONDS);
        // onPostExecute is posted to the main looper; idling runs it only after the background
        // work has ended.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
