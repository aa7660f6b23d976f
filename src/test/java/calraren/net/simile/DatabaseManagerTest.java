/*
 * Robolectric tests of DatabaseManager on the app database. They check that stored lists come back
 * in stored order and as whole records, that unknown names give null, and that reading a kind
 * before its table exists throws.
 */
package calraren.net.simile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    @Test
    public void storedListsComeBackAsNamesAndAsFullRecords() throws Exception {
        ArrayList<CPU> cpus = AppFixtures.cpus();
        ArrayList<GPU> gpus = AppFixtures.gpus();
        AppFixtures.storeCpus(cpus);
        AppFixtures.storeGpus(gpus);
        DatabaseManager databaseManager = AppFixtures.database();

        // The names follow the data file's order because getNames sorts by rowid.
        assertEquals(Arrays.asList("Intel Core i9-9900K", "Intel Core i5-9400F", "AMD Ryzen 7 3700X", "AMD Ryzen 5 3500U"),
                databaseManager.getAllCPUs());
        assertEquals(Arrays.asList("NVIDIA GeForce RTX 2080", "NVIDIA GeForce GTX 1660", "AMD Radeon RX 5700 XT", "AMD Radeon RX 580"),
                databaseManager.getAllGPUs());
        // Serialising both the source record and the read-back record with Gson compares every
        // field at once, so any column lost or changed in the round trip shows up as a JSON
        // difference.
        Gson gson = new Gson();
        for (CPU cpu : cpus) {
            assertEquals(gson.toJson(cpu), gson.toJson(databaseManager.getCPUDetails(cpu.getCpuName())));
        }
        for (GPU gpu : gpus) {
            assertEquals(gson.toJson(gpu), gson.toJson(databaseManager.getGPUDetails(gpu.getGpuName())));
        }
    }

    @Test
    public void anUnknownNameGivesNull() throws Exception {
        AppFixtures.storeCpus(AppFixtures.cpus());
        AppFixtures.storeGpus(AppFixtures.gpus());

        assertNull(AppFixtures.database().getCPUDetails("Intel Core i9"));
        // This string would match every row if pasted into SQL text. getDetails passes it as a
        // bound argument, so it matches no name and null comes back.
        assertNull(AppFixtures.database().getGPUDetails("' OR '1'='1"));
    }

    @Test
    public void readingAKindWhoseTableWasNeverMadeThrows() {
        // Nothing is stored in this test, so each query has no table to read; any RuntimeException
        // passes.
        DatabaseManager databaseManager = AppFixtures.database();
        try {
            databaseManager.getAllCPUs();
            fail("no CPU table yet");
        } catch (RuntimeException expected) {
        }
        try {
            databaseManager.getAllGPUs();
            fail("no GPU table yet");
        } catch (RuntimeException expected) {
        }
    }
}
