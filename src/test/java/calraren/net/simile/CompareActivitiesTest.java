/*
 * Robolectric tests of the two comparison screens. Before each test the full CPU and GPU lists
 * from the API data file are stored through AppFixtures. Each test then opens CompareCPUsActivity
 * or CompareGPUsActivity with an intent carrying two names, and checks the chart pager, the
 * attribute list, the header names, the brand icons and the ad banner. Helpers turn pager pages
 * into bar-height pairs and list rows into text triples, so each test can be read as expected
 * values. Unknown names are handled differently: the CPU screen stays open with empty lists, while
 * the GPU screen toasts and finishes.
 */
package calraren.net.simile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.AdView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CompareActivitiesTest {

    /**
     * Runs before every test, so each test reads tables that were just dropped, recreated and
     * refilled from the data file.
     */
    @Before
    public void storeBothLists() throws Exception {
        AppFixtures.storeCpus(AppFixtures.cpus());
        AppFixtures.storeGpus(AppFixtures.gpus());
    }

    /**
     * Puts the two names under the caller's extra keys. setup() drives the activity through
     * create, start and resume, so its views are filled before any assertion reads them.
     */
    private static <T extends Activity> T open(Class<T> screen, String oneKey, String one, String twoKey, String two) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra(oneKey, one)
                .putExtra(twoKey, two);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The two bar heights of every chart page, as the adapter hands them to BarChart, checking
     * each page's label and that card one's bar takes the first colour and card two's the second.
     */
    private static float[][] bars(ViewPager pager, String firstLabel) {
        PagerAdapter adapter = pager.getAdapter();
        // One slot per page the adapter reports; a zero count gives an empty outer array.
        float[][] bars = new float[adapter.getCount()][];
        for (int page = 0; page < bars.length; page++) {
            // Each page is built straight from the adapter rather than read from the pager's own
            // children, so every page is checked and not only those near the current item;
            // destroyItem below releases it again.
            View view = (View) adapter.instantiateItem(pager, page);
            BarDataSet dataSet = ((BarChart) view.findViewById(R.id.graph_view_bar_chart)).getData().getDataSetByIndex(0);
            // Data-set colours 0 and 1 must be the first two entries of
            // BasicData.colorTemplateGraph, so swapping the two cards' colours fails here.
            assertEquals(BasicData.colorTemplateGraph[0], dataSet.getColor(0));
            assertEquals(BasicData.colorTemplateGraph[1], dataSet.getColor(1));
            // Only the first page's label is compared, against the caller's firstLabel.
            if (page == 0) {
                assertEquals(firstLabel, dataSet.getLabel());
            }
            // Entry 0 is card one's bar and entry 1 is card two's, so every expected pair lists
            // card one first.
            bars[page] = new float[]{dataSet.getEntryForIndex(0).getY(), dataSet.getEntryForIndex(1).getY()};
            adapter.destroyItem(pager, page, view);
        }
        return bars;
    }

    private static void assertRow(ListView list, int row, String field, String one, String two) {
        // Asks for the row's view with no recycled view, then compares the field name and both
        // values as plain strings.
        View view = list.getAdapter().getView(row, null, list);
        assertEquals(field, ((TextView) view.findViewById(R.id.attr_field_name)).getText().toString());
        assertEquals(one, ((TextView) view.findViewById(R.id.attr_one_value)).getText().toString());
        assertEquals(two, ((TextView) view.findViewById(R.id.attr_two_value)).getText().toString());
    }

    private static int icon(Activity activity, int id) {
        // Reads, through Robolectric's shadow, the resource id the drawable was created from, so
        // icons are compared by drawable id.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static void assertBanner(Activity activity, int containerId) {
        LinearLayout ads = activity.findViewById(containerId);
        // The container must hold exactly one child, and that child must be an AdView.
        assertEquals(1, ads.getChildCount());
        assertTrue(ads.getChildAt(0) instanceof AdView);
    }

    @Test
    public void compareCpusShowsNineChartPagesFifteenRowsIconsAndTheBanner() {
        // The first name carries leading and trailing spaces. The test still expects nine chart
        // pages and a header showing the trimmed name, so the padded name must match the stored
        // record.
        Activity activity = open(CompareCPUsActivity.class, "CPU_ONE_NAME", " Intel Core i5-9400F ", "CPU_TWO_NAME", "AMD Ryzen 5 3500U");

        // One pair per page with card one first. assertArrayEquals compares these nested float
        // values exactly, with no tolerance.
        float[][] expected = {{2.9f, 2.1f}, {4.1f, 3.7f}, {6, 4}, {6, 8}, {9, 4}, {0, 1100}, {0, 0}, {128, 32}, {100, 105}};
        assertArrayEquals(expected, bars(activity.findViewById(R.id.cpu_compare_graphsContainer_viewpager), "CPU Speed"));
        ListView rows = activity.findViewById(R.id.cpu_compare_cards_list_view);
        // Fifteen attribute rows; only the first and the last are checked by content.
        assertEquals(15, rows.getAdapter().getCount());
        assertRow(rows, 0, "Memory Type", "DDR4-2666", "DDR4-2400");
        assertRow(rows, 14, "Hyper Threading Technology", "No", "Yes");
        assertEquals("Intel Core i5-9400F", ((TextView) activity.findViewById(R.id.compare_output_cpu1)).getText().toString());
        assertEquals("AMD Ryzen 5 3500U", ((TextView) activity.findViewById(R.id.compare_output_cpu2)).getText().toString());
        assertEquals(R.drawable.intel, icon(activity, R.id.cpu1_image));
        assertEquals(R.drawable.amd, icon(activity, R.id.cpu2_image));
        assertBanner(activity, R.id.cpu_compare_ads_linear_layout);
    }

    @Test
    public void compareCpusWithAnUnknownNameLeavesBothListsEmpty() {
        Activity activity = open(CompareCPUsActivity.class, "CPU_ONE_NAME", "Intel Core i9-9900K", "CPU_TWO_NAME", "Pentium 4");

        // With one unknown name, both adapters exist but hold nothing, and the screen must stay
        // open.
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.cpu_compare_graphsContainer_viewpager)).getAdapter().getCount());
        assertEquals(0, ((ListView) activity.findViewById(R.id.cpu_compare_cards_list_view)).getAdapter().getCount());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void compareGpusShowsSixteenChartPagesEighteenRowsIconsTitlesAndTheBanner() {
        // Here the second name carries the leading space, the reverse of the CPU test.
        Activity activity = open(CompareGPUsActivity.class, "GPU_ONE_NAME", "NVIDIA GeForce RTX 2080", "GPU_TWO_NAME", " AMD Radeon RX 580");

        ViewPager pager = activity.findViewById(R.id.gpu_compare_graphsContainer_viewpager);
        float[][] expected = {{1515, 1257}, {1710, 1340}, {142, 88}, {48, 0}, {1750, 2000}, {8192, 8192}, {256, 256}, {448, 256},
                {4096, 2048}, {2944, 2304}, {77, 48}, {184, 144}, {314.6f, 193}, {64, 32}, {215, 185}, {109.4f, 42.9f}};
        assertArrayEquals(expected, bars(pager, "Clock Speed(MHz)"));
        // Reads ViewPager's private mPageTransformer field by reflection, since the test needs to
        // see that GPUsGraphAdapterAnimator is the installed transformer.
        assertTrue(ReflectionHelpers.getField(pager, "mPageTransformer") instanceof GPUsGraphAdapterAnimator);
        ListView rows = activity.findViewById(R.id.gpu_compare_cards_list_view);
        assertEquals(18, rows.getAdapter().getCount());
        assertRow(rows, 0, "Architecture", "Turing TU104", "GCN 4.0 Polaris 20");
        // Card two shows "-" for this row.
        assertRow(rows, 17, "Tensor Cores", "368", "-");
        assertEquals("NVIDIA GeForce RTX 2080", ((TextView) activity.findViewById(R.id.compare_output_card1)).getText().toString());
        assertEquals("AMD Radeon RX 580", ((TextView) activity.findViewById(R.id.compare_output_card2)).getText().toString());
        assertEquals(R.drawable.nvidia, icon(activity, R.id.card1_image));
        assertEquals(R.drawable.amd, icon(activity, R.id.card2_image));
        assertBanner(activity, R.id.gpu_compare_ads_linear_layout);
    }

    @Test
    public void aGpuChartPageShowsAgainWhenSwipedBackIntoView() {
        Activity activity = open(CompareGPUsActivity.class, "GPU_ONE_NAME", "NVIDIA GeForce RTX 2080", "GPU_TWO_NAME", "AMD Radeon RX 580");
        ViewPager pager = activity.findViewById(R.id.gpu_compare_graphsContainer_viewpager);
        // Holds on to page 0's view so that its alpha can be read after the jumps.
        View first = pager.getChildAt(0);

        // A jump without smooth scrolling still runs the page transformer. Page 0 is expected at
        // alpha 0 when page 2 is current and back at 1 on return; delta 0 makes both checks exact.
        pager.setCurrentItem(2, false);
        assertEquals(0, first.getAlpha(), 0);
        pager.setCurrentItem(0, false);

        assertEquals(1, first.getAlpha(), 0);
    }

    @Test
    public void compareGpusWithAnUnknownNameToastsAndFinishes() {
        // Unlike the CPU screen, an unknown GPU name must show this toast and finish the activity.
        Activity activity = open(CompareGPUsActivity.class, "GPU_ONE_NAME", "NVIDIA GeForce RTX 2080", "GPU_TWO_NAME", "Voodoo 3");

        assertEquals("Oops Something Went Wrong", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
