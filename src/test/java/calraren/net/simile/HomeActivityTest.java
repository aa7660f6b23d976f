/*
 * Robolectric tests of HomeActivity's start-up download and its five home controls, run against a
 * local HardwareStatsApi HTTP server that serves a per-test copy of the data file. Each test
 * points the API_URL setting at that server and may preset both offline flags. It then launches
 * HomeActivity and uses AppFixtures.finishDownloads to wait for the queued downloads and their
 * main-thread completion. Assertions read the flags, the stored names, dialogs, toasts and started
 * intents. A missing path, null lists or a stopped server must leave the flags false and keep the
 * earlier tables.
 */
package calraren.net.simile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import example.hardwarestats.HardwareStatsApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Each test gets its own directory, so edits to the data file never touch
     * HardwareStatsApi.DATA_FILE.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Path dataFile;
    private HttpServer server;
    private String apiUrl;

    @Before
    public void startApi() throws Exception {
        dataFile = folder.getRoot().toPath().resolve("hardware-stats.json");
        Files.copy(HardwareStatsApi.DATA_FILE, dataFile);
        // Port 0 lets the OS choose a free port; the real port is read back from the server
        // address on the next line.
        server = HardwareStatsApi.start(0, dataFile);
        apiUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // commit() writes synchronously, so the URL is in place before HomeActivity reads it.
        AppFixtures.settings().edit().putString("API_URL", apiUrl).commit();
    }

    @After
    public void stopApi() {
        server.stop(0);
    }

    /**
     * Both flags take the same value; tests pass true to start from the state a completed download
     * leaves.
     */
    private static void setFlags(boolean offline) {
        AppFixtures.settings().edit()
                .putBoolean("IS_CPU_DATABASE_OFFLINE", offline)
                .putBoolean("IS_GPU_DATABASE_OFFLINE", offline)
                .commit();
    }

    private static HomeActivity launch() throws Exception {
        // setup() runs the activity up to resume. The downloads it queues are then finished before
        // the activity is returned, so callers see their results.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppFixtures.finishDownloads();
        return home;
    }

    private static String word(HomeActivity home, int id) {
        // Each home control is a container whose first child is its label TextView.
        return ((TextView) ((ViewGroup) home.findViewById(id)).getChildAt(0)).getText().toString();
    }

    private static List<String> cpuNames(List<CPU> cpus) {
        List<String> names = new ArrayList<>();
        for (CPU cpu : cpus) {
            names.add(cpu.getCpuName());
        }
        return names;
    }

    private static List<String> gpuNames(List<GPU> gpus) {
        List<String> names = new ArrayList<>();
        for (GPU gpu : gpus) {
            names.add(gpu.getGpuName());
        }
        return names;
    }

    /**
     * Stores the first CPU and GPU of the data file, as the tables that a failed download keeps.
     */
    private static void storeOldLists() throws Exception {
        // The subList views are copied into new ArrayLists because the store methods take
        // ArrayList.
        AppFixtures.storeCpus(new ArrayList<>(AppFixtures.cpus().subList(0, 1)));
        AppFixtures.storeGpus(new ArrayList<>(AppFixtures.gpus().subList(0, 1)));
    }

    private static void assertTheFlagsFalseAndTheOldListsKept() throws Exception {
        // The fallback of false means an unset flag also passes as false.
        assertFalse(AppFixtures.settings().getBoolean("IS_CPU_DATABASE_OFFLINE", false));
        assertFalse(AppFixtures.settings().getBoolean("IS_GPU_DATABASE_OFFLINE", false));
        assertEquals(cpuNames(AppFixtures.cpus().subList(0, 1)), AppFixtures.database().getAllCPUs());
        assertEquals(gpuNames(AppFixtures.gpus().subList(0, 1)), AppFixtures.database().getAllGPUs());
    }

    @Test
    public void startShowsTheFiveControlsAndAboutOpensAboutUs() throws Exception {
        setFlags(true);
        HomeActivity home = launch();

        assertEquals("Compare CPUs", word(home, R.id.compare_cpu_home_btn));
        assertEquals("Compare GPUs", word(home, R.id.compare_gpu_home_btn));
        assertEquals("Update database", word(home, R.id.update_database_home_btn));
        assertEquals("Gaming update", word(home, R.id.gaming_update_home_btn));
        assertEquals("About", word(home, R.id.aboutPage));

        home.findViewById(R.id.aboutPage).performClick();
        // Pops the intent Robolectric recorded for the click, so the test can build AboutUs from
        // it and check that it stays open.
        Intent about = shadowOf(home).getNextStartedActivity();
        assertEquals(AboutUs.class.getName(), about.getComponent().getClassName());
        assertFalse(Robolectric.buildActivity(AboutUs.class, about).setup().get().isFinishing());
    }

    @Test
    public void firstLaunchStoresBothListsAndSetsBothFlags() throws Exception {
        // Nothing is preset, so this launch must download both lists, store them in data-file
        // order and set both flags.
        launch();

        assertTrue(AppFixtures.settings().getBoolean("IS_CPU_DATABASE_OFFLINE", false));
        assertTrue(AppFixtures.settings().getBoolean("IS_GPU_DATABASE_OFFLINE", false));
        assertEquals(cpuNames(AppFixtures.cpus()), AppFixtures.database().getAllCPUs());
        assertEquals(gpuNames(AppFixtures.gpus()), AppFixtures.database().getAllGPUs());
        // A dialog must have been shown during the launch and be closed once the downloads are
        // done.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void notFoundKeepsTheFlagsFalseAndTheOldTablesAndComparingAsksForAnUpdate() throws Exception {
        storeOldLists();
        // The extra path segment sends every request to a path the server is expected to answer as
        // not found.
        AppFixtures.settings().edit().putString("API_URL", apiUrl + "missing/").commit();

        HomeActivity home = launch();

        assertTheFlagsFalseAndTheOldListsKept();

        for (int button : new int[]{R.id.compare_cpu_home_btn, R.id.compare_gpu_home_btn}) {
            // Dismisses the previous latest dialog, so the dialog read after the click belongs to
            // that click.
            ShadowDialog.getLatestDialog().dismiss();
            home.findViewById(button).performClick();
            Dialog shown = ShadowDialog.getLatestDialog();
            assertTrue(shown.isShowing());
            // The message is the first child of the dialog's content view.
            TextView message = (TextView) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals("Oops ! Please Try Updating Database", message.getText().toString());
            // With the flags false, neither compare button may start a select screen.
            assertNull(shadowOf(home).getNextStartedActivity());
        }
    }

    @Test
    public void anEmptyAnswerKeepsTheFlagsFalseAndTheOldTables() throws Exception {
        storeOldLists();
        // Both lists are served as null, and the one-item tables stored earlier must survive.
        Files.write(dataFile, "{\"get_cpu_data.php\": null, \"get_gpu_data.php\": null}".getBytes(StandardCharsets.UTF_8));

        launch();

        assertTheFlagsFalseAndTheOldListsKept();
    }

    @Test
    public void serverDownKeepsTheFlagsFalse() throws Exception {
        // Stopping the server before launch makes each download fail to connect.
        server.stop(0);

        launch();

        assertFalse(AppFixtures.settings().getBoolean("IS_CPU_DATABASE_OFFLINE", false));
        assertFalse(AppFixtures.settings().getBoolean("IS_GPU_DATABASE_OFFLINE", false));
    }

    @Test
    public void compareButtonsOpenTheSelectScreensOnceTheFlagsAreSet() throws Exception {
        setFlags(true);
        HomeActivity home = launch();

        home.findViewById(R.id.compare_cpu_home_btn).performClick();
        assertEquals(SelectCPUsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.compare_gpu_home_btn).performClick();
        assertEquals(SelectGPUsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void updateDatabaseDownloadsAgainWhenTheFlagsAreSet() throws Exception {
        setFlags(true);
        HomeActivity home = launch();
        // Renames one CPU and one GPU in the served file after the first download, so the second
        // download is visible in the tables.
        String changed = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)
                .replace("Intel Core i9-9900K", "Intel Core i9-9900KS")
                .replace("AMD Radeon RX 580", "AMD Radeon RX 590");
        Files.write(dataFile, changed.getBytes(StandardCharsets.UTF_8));

        home.findViewById(R.id.update_database_home_btn).performClick();
        AppFixtures.finishDownloads();

        // The GPU list keeps its order and only the renamed entry differs, so the update replaced
        // the whole table.
        assertEquals("Intel Core i9-9900KS", AppFixtures.database().getAllCPUs().get(0));
        assertEquals(Arrays.asList("NVIDIA GeForce RTX 2080", "NVIDIA GeForce GTX 1660", "AMD Radeon RX 5700 XT", "AMD Radeon RX 590"),
                AppFixtures.database().getAllGPUs());
    }

    @Test
    public void gamingUpdateShowsItsToast() throws Exception {
        setFlags(true);
        HomeActivity home = launch();

        home.findViewById(R.id.gaming_update_home_btn).performClick();

        // This button is expected only to show a toast.
        assertEquals("This feature is still in progress", ShadowToast.getTextOfLatestToast());
    }
}
