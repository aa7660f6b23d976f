/*
 * Robolectric tests of SelectCPUsActivity and SelectGPUsActivity. After a list is stored, each
 * screen's two AutoCompleteTextView fields must offer the stored names in stored order. The screen
 * must refuse to compare while the second field is empty, then start the matching compare screen
 * with both names as extras. With no table, both screens must toast and finish. checkSelectScreen
 * holds the shared steps, taking view ids, toast text, target class and extra keys as parameters.
 */
package calraren.net.simile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SelectActivitiesTest {

    private static List<String> offered(Activity activity, int fieldId) {
        // Collects every adapter item in adapter order; the cast expects the adapter to hold
        // Strings.
        ListAdapter adapter = ((AutoCompleteTextView) activity.findViewById(fieldId)).getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add((String) adapter.getItem(i));
        }
        return names;
    }

    /**
     * Checks both fields' names, the refusal while a field is empty, and the intent once both are filled.
     */
    private static void checkSelectScreen(Activity activity, List<String> names, int oneId, int twoId, int compareId,
                                          String emptyToast, Class<?> compareScreen, String oneKey, String twoKey) {
        assertEquals(names, offered(activity, oneId));
        assertEquals(names, offered(activity, twoId));

        ((AutoCompleteTextView) activity.findViewById(oneId)).setText(names.get(0));
        // With only field one filled, the click must show emptyToast and start nothing.
        activity.findViewById(compareId).performClick();
        assertEquals(emptyToast, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((AutoCompleteTextView) activity.findViewById(twoId)).setText(names.get(2));
        // Names 0 and 2 are different stored entries, so a swap of the two extras would fail
        // below.
        activity.findViewById(compareId).performClick();
        Intent compare = shadowOf(activity).getNextStartedActivity();
        assertEquals(compareScreen.getName(), compare.getComponent().getClassName());
        assertEquals(names.get(0), compare.getStringExtra(oneKey));
        assertEquals(names.get(2), compare.getStringExtra(twoKey));
    }

    @Test
    public void selectCpusOffersTheStoredNamesAndOpensTheComparison() throws Exception {
        AppFixtures.storeCpus(AppFixtures.cpus());
        // Only the CPU table is stored, because this screen reads only CPU names.
        SelectCPUsActivity activity = Robolectric.buildActivity(SelectCPUsActivity.class).setup().get();

        // The expected names come back through getAllCPUs, so the fields are compared with what
        // DatabaseManager returns.
        checkSelectScreen(activity, AppFixtures.database().getAllCPUs(), R.id.select_cpu_autocomplete_view_one,
                R.id.select_cpu_autocomplete_view_two, R.id.select_cpus_page_compare_btn,
                "Please Select The CPUs To Compare", CompareCPUsActivity.class, "CPU_ONE_NAME", "CPU_TWO_NAME");
    }

    @Test
    public void selectGpusOffersTheStoredNamesAndOpensTheComparison() throws Exception {
        AppFixtures.storeGpus(AppFixtures.gpus());
        SelectGPUsActivity activity = Robolectric.buildActivity(SelectGPUsActivity.class).setup().get();

        checkSelectScreen(activity, AppFixtures.database().getAllGPUs(), R.id.select_gpu_autocomplete_view_one,
                R.id.select_gpu_autocomplete_view_two, R.id.select_gpus_page_compare_btn,
                "Please Select The GPUs To Compare", CompareGPUsActivity.class, "GPU_ONE_NAME", "GPU_TWO_NAME");
    }

    @Test
    public void withNoTableYetBothScreensAskForAnUpdateAndFinish() {
        // No store call here, so the screen finds no CPU table.
        SelectCPUsActivity cpus = Robolectric.buildActivity(SelectCPUsActivity.class).setup().get();
        assertEquals("Oops ! Please Try Updating Database", ShadowToast.getTextOfLatestToast());
        assertTrue(cpus.isFinishing());

        // Clears the CPU screen's toast, so the GPU check cannot pass on it.
        ShadowToast.reset();
        SelectGPUsActivity gpus = Robolectric.buildActivity(SelectGPUsActivity.class).setup().get();
        assertEquals("Oops ! Please Try Updating Database", ShadowToast.getTextOfLatestToast());
        assertTrue(gpus.isFinishing());
    }
}
