/*
 * Shows a side-by-side comparison of two CPUs whose names arrive as intent extras. onCreate styles
 * the header views and opens the app's private SQLite database. It looks up both CPUs through
 * DatabaseManager, then loadArrayListData copies each CPU's values into four string lists. Those
 * lists feed a paging graph adapter and a card list adapter, each paired by index with a fixed
 * array of row labels, and loadIcons picks a vendor logo from the lowercased names. The database
 * handle and the ad banner are kept in fields so onDestroy can release both; any failure while
 * loading data shows a toast and finishes the screen.
 */
package calraren.net.simile;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;

public class CompareCPUsActivity extends AppCompatActivity {

    private static final String TAG = "CompareCPUsActivity";
    private String cpuOneName = "NONE";
    private String cpuTwoName = "NONE";
    private CPU cpuOne = null;
    private CPU cpuTwo = null;
    private DatabaseManager databaseManager = null;
    private SQLiteDatabase database = null;
    private AdView adView = null;
    /**
     * Labels for the graph pages (9 entries). Index i names the value loadArrayListData adds i-th
     * to each graph list, so reordering here needs the same reordering there.
     */
    private String[] cpuGraphFieldNames = {
            "CPU Speed",
            "Turbo Speed",
            "Physical Cores",
            "Threads",
            "Cache",
            "Graphics Base Frequency",
            "Turbo 3.0 Frequency",
            "Max Memory",
            "Max Temperature"
    };

    /**
     * Labels for the card rows (15 entries), paired by index with the values added to each
     * list-view list; keep both in the same order.
     */
    private String[] cpuCardFieldNames = {
            "Memory Type",
            "Thermal Design Power",
            "Lithography",
            "CPU Socket",
            "Turbo Boost Max Technology 3.0",
            "Bit Width",
            "Memory Channel",
            "Processor GPU",
            "Notebook CPU",
            "Unlocked Multiplier",
            "Rating",
            "Approx Price",
            "Intel Speed Step",
            "Virtualization Technology (VT-x)",
            "Hyper Threading Technology"};

    /**
     * Filled once in onCreate by loadArrayListData; index i of each list lines up with the label
     * array of the same kind.
     */
    private ArrayList<String> graphDataCPU1 = null;
    private ArrayList<String> graphDataCPU2 = null;
    private ArrayList<String> listViewDataCPU1 = null;
    private ArrayList<String> listViewDataCPU2 = null;
    private ImageView cpuOneIcon = null;
    private ImageView cpuTwoIcon = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compare_cpus);
        Bundle extras = getIntent().getExtras();

        // Bold face loaded from the app assets and applied to the four header text views below.
        Typeface sbold = Typeface.createFromAsset(getAssets(), "sbold.ttf");

        ViewPager cpuGraphCardContainer = findViewById(R.id.cpu_compare_graphsContainer_viewpager);
        ListView cpuCardsListView = findViewById(R.id.cpu_compare_cards_list_view);
        TextView mCpu1Name = findViewById(R.id.compare_output_cpu1);
        TextView mCpu2Name = findViewById(R.id.compare_output_cpu2);
        TextView mCpuOneTitle = findViewById(R.id.cpuCompareSectionTitleOne);
        TextView mCpuTwoTitle = findViewById(R.id.cpuCompareSectionTitleTwo);
        cpuOneIcon = findViewById(R.id.cpu1_image);
        cpuTwoIcon = findViewById(R.id.cpu2_image);

        // Capacities match the label counts, 9 and 15; they only presize the lists, which start
        // empty.
        graphDataCPU1 = new ArrayList<>(cpuGraphFieldNames.length);
        graphDataCPU2 = new ArrayList<>(cpuGraphFieldNames.length);
        listViewDataCPU1 = new ArrayList<>(cpuCardFieldNames.length);
        listViewDataCPU2 = new ArrayList<>(cpuCardFieldNames.length);

        // Styling failures are only logged, so the comparison below still loads.
        try {

            mCpuOneTitle.setTypeface(sbold);
            mCpuTwoTitle.setTypeface(sbold);
            mCpu1Name.setTypeface(sbold);
            mCpu2Name.setTypeface(sbold);

            // The light status bar flag exists from API 23 (M) onward and makes the status bar
            // icons dark; older devices keep the default look.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }

            if (getSupportActionBar() != null) {
                getSupportActionBar().hide();
            }

        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }

        // Without extras nothing is loaded: the names stay "NONE", the lists stay empty and no
        // adapter is set, but the ad banner below is still added.
        if (extras != null) {
            try {
                cpuOneName = extras.getString("CPU_ONE_NAME", "NONE");
                cpuTwoName = extras.getString("CPU_TWO_NAME", "NONE");
                cpuOneName = cpuOneName.trim();
                cpuTwoName = cpuTwoName.trim();

                // The handle is kept in a field so onDestroy can close it.
                database = this.openOrCreateDatabase("APP_DB", MODE_PRIVATE, null);
                databaseManager = new DatabaseManager(database);
                cpuOne = databaseManager.getCPUDetails(cpuOneName.trim());
                cpuTwo = databaseManager.getCPUDetails(cpuTwoName.trim());

                // The header shows the names as passed in, trimmed, rather than as stored in the
                // database.
                mCpu1Name.setText(cpuOneName);
                mCpu2Name.setText(cpuTwoName);
                // Must run before the adapters are built, since the adapters receive these lists.
                loadArrayListData();
                loadIcons();

                // Both CPU adapters take the two data lists first and the labels last; the GPU
                // screen's graph adapter takes its labels first instead.
                CPUsCardAdapter cpusCardAdapter = new CPUsCardAdapter(this, listViewDataCPU1, listViewDataCPU2, cpuCardFieldNames);
                CPUsGraphsAdapter cpusGraphsAdapter = new CPUsGraphsAdapter(this, graphDataCPU1, graphDataCPU2, cpuGraphFieldNames);

                cpuGraphCardContainer.setAdapter(cpusGraphsAdapter);
                // Keeps two pages on each side of the current one alive. With clipping off and 60
                // px side padding, the neighbouring graph pages show at the edges, spaced 20 px
                // apart.
                cpuGraphCardContainer.setOffscreenPageLimit(2);
                cpuGraphCardContainer.setClipToPadding(false);
                cpuGraphCardContainer.setPadding(60, 0, 60, 0);
                cpuGraphCardContainer.setPageMargin(20);

                cpuCardsListView.setAdapter(cpusCardAdapter);

            } catch (Exception e) {
                // Any exception from the lookup or the adapter setup ends up here, and the screen
                // closes after a short toast.
                Toast.makeText(this, "Oops Something Went Wrong", Toast.LENGTH_SHORT).show();
                this.finish();
            }
        }

        // The banner is added whatever happened above; onDestroy destroys it.
        adView = new AdView(this, "YOUR_CPU_COMPARE_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.cpu_compare_ads_linear_layout);
        adContainer.addView(adView);
        adView.loadAd();

    }

    /**
     * Copies nine graph values and fifteen card values from each CPU into the lists, in the order
     * of the label arrays. If either CPU lookup returned null, nothing is added to any list, so
     * both adapters receive empty lists rather than one-sided data.
     */
    private void loadArrayListData() {
        if (cpuOne != null && cpuTwo != null) {

            if (graphDataCPU1 != null) {
                graphDataCPU1.add(this.cpuOne.getCpuSpeed());
                graphDataCPU1.add(this.cpuOne.getTurboSpeed());
                graphDataCPU1.add(this.cpuOne.getPhysicalCores());
                graphDataCPU1.add(this.cpuOne.getThreads());
                graphDataCPU1.add(this.cpuOne.getCache());
                graphDataCPU1.add(this.cpuOne.getGraphicsBaseFreq());
                graphDataCPU1.add(this.cpuOne.getMaxTurboFreq3());
                graphDataCPU1.add(this.cpuOne.getMaxMemory());
                graphDataCPU1.add(this.cpuOne.getMaxTemp());
            }

            if (graphDataCPU2 != null) {
                graphDataCPU2.add(this.cpuTwo.getCpuSpeed());
                graphDataCPU2.add(this.cpuTwo.getTurboSpeed());
                graphDataCPU2.add(this.cpuTwo.getPhysicalCores());
                graphDataCPU2.add(this.cpuTwo.getThreads());
                graphDataCPU2.add(this.cpuTwo.getCache());
                graphDataCPU2.add(this.cpuTwo.getGraphicsBaseFreq());
                graphDataCPU2.add(this.cpuTwo.getMaxTurboFreq3());
                graphDataCPU2.add(this.cpuTwo.getMaxMemory());
                graphDataCPU2.add(this.cpuTwo.getMaxTemp());
            }

            if (listViewDataCPU1 != null) {
                listViewDataCPU1.add(this.cpuOne.getMemoryType());
                listViewDataCPU1.add(this.cpuOne.getTdp());
                listViewDataCPU1.add(this.cpuOne.getLithography());
                listViewDataCPU1.add(this.cpuOne.getCpuSocket());
                listViewDataCPU1.add(this.cpuOne.getTurboBoostTechnology3());
                listViewDataCPU1.add(this.cpuOne.getBitWidth());
                listViewDataCPU1.add(this.cpuOne.getMemoryChannels());
                listViewDataCPU1.add(this.cpuOne.getProcessorGPU());
                listViewDataCPU1.add(this.cpuOne.getNotebookCPU());
                listViewDataCPU1.add(this.cpuOne.getUnlockedMultiplier());
                listViewDataCPU1.add(this.cpuOne.getRating());
                listViewDataCPU1.add(this.cpuOne.getApproxPrice());
                listViewDataCPU1.add(this.cpuOne.getIntelSpeedStep());
                listViewDataCPU1.add(this.cpuOne.getVirtualizationTechnology());
                listViewDataCPU1.add(this.cpuOne.getHyperThreadingTechnology());
            }

            if (listViewDataCPU2 != null) {
                listViewDataCPU2.add(this.cpuTwo.getMemoryType());
                listViewDataCPU2.add(this.cpuTwo.getTdp());
                listViewDataCPU2.add(this.cpuTwo.getLithography());
                listViewDataCPU2.add(this.cpuTwo.getCpuSocket());
                listViewDataCPU2.add(this.cpuTwo.getTurboBoostTechnology3());
                listViewDataCPU2.add(this.cpuTwo.getBitWidth());
                listViewDataCPU2.add(this.cpuTwo.getMemoryChannels());
                listViewDataCPU2.add(this.cpuTwo.getProcessorGPU());
                listViewDataCPU2.add(this.cpuTwo.getNotebookCPU());
                listViewDataCPU2.add(this.cpuTwo.getUnlockedMultiplier());
                listViewDataCPU2.add(this.cpuTwo.getRating());
                listViewDataCPU2.add(this.cpuTwo.getApproxPrice());
                listViewDataCPU2.add(this.cpuTwo.getIntelSpeedStep());
                listViewDataCPU2.add(this.cpuTwo.getVirtualizationTechnology());
                listViewDataCPU2.add(this.cpuTwo.getHyperThreadingTechnology());
            }
        }
    }

    /**
     * Chooses a vendor logo by substring match on the lowercased names; a name that matches
     * neither rule keeps whatever image the layout gives it. The checks run in sequence, so a name
     * containing both "i7" and "amd" ends up with the AMD logo.
     */
    private void loadIcons() {
        if (cpuOneIcon != null && cpuTwoIcon != null) {
            String cpu1Name = cpuOneName.toLowerCase();
            String cpu2Name = cpuTwoName.toLowerCase();

            // Matches "intel" or any of i3, i5, i7, i9 anywhere in the name; for example "core
            // i7-9700k" matches through "i7".
            if (cpu1Name.contains("intel") || cpu1Name.contains("i9") || cpu1Name.contains("i7") || cpu1Name.contains("i5") || cpu1Name.contains("i3")) {
                cpuOneIcon.setImageResource(R.drawable.intel);
            }

            // Runs after the Intel check, so it overrides that check when both match.
            if (cpu1Name.contains("amd")) {
                cpuOneIcon.setImageResource(R.drawable.amd);
            }

            if (cpu2Name.contains("intel") || cpu2Name.contains("i9") || cpu2Name.contains("i7") || cpu2Name.contains("i5") || cpu2Name.contains("i3")) {
                cpuTwoIcon.setImageResource(R.drawable.intel);
            }

            if (cpu2Name.contains("amd")) {
                cpuTwoIcon.setImageResource(R.drawable.amd);
            }
        }
    }

    /**
     * Releases what onCreate acquired: the database opened in the extras branch and the ad banner.
     * Each is null-checked because either one may never have been created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (database != null) {
            database.close();
        }
        if (adView != null) {
            adView.destroy();
        }
    }
}
