/*
 * Shows a side-by-side comparison of two GPUs named by intent extras. onCreate styles the headers
 * and looks up both GPU records through DatabaseManager on the app's private SQLite database. It
 * passes the records to loadDataToArrayList, which fills two graph lists and two card lists whose
 * indices line up with the local label arrays. A ViewPager with a page transformer shows the graph
 * pages, a ListView shows the cards, and loadIcons picks vendor logos from the lowercased names.
 * The database and the ad banner live in fields so onDestroy can release them; a failure during
 * loading shows a toast and finishes the screen.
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

public class CompareGPUsActivity extends AppCompatActivity {

    /**
     * Set in onCreate before loadIcons runs; loadIcons uses them without a null check.
     */
    private ImageView gpuOneIcon;
    private ImageView gpuTwoIcon;
    /**
     * Default used when the extras or their keys are absent; the database is still queried with
     * this value.
     */
    private String gpuOneName = "NONE";
    private String gpuTwoName = "NONE";
    private SQLiteDatabase database = null;
    private AdView adView = null;
    private DatabaseManager databaseManager = null;
    /**
     * Instance tag taken from the runtime class, so it is the fully qualified class name.
     */
    private final String TAG = this.getClass().getName();
    private GPU gpuOne = null;
    private GPU gpuTwo = null;
    /**
     * Filled by loadDataToArrayList; index i matches the label arrays declared in onCreate.
     */
    private ArrayList<String> graphDataCard1 = null;
    private ArrayList<String> graphDataCard2 = null;
    private ArrayList<String> listViewDataCard1 = null;
    private ArrayList<String> listViewDataCard2 = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compare_gpus);

        // Card row labels, paired by index with the 18 values loadDataToArrayList adds per card;
        // keep both orders in step.
        String[] gpuCardFieldNames = {
                "Architecture",
                "Release",
                "Memory Type",
                "Technology",
                "Max Resolution",
                "VGA Ports",
                "DVI Ports",
                "HDMI Ports",
                "Recommended PSU",
                "Direct X",
                "Shader Model",
                "OpenGL",
                "OpenCL",
                "Notebook GPU",
                "SLI OR CROSSFIRE",
                "DEDICATED",
                "Ray Tracing Cores",
                "Tensor Cores"};

        // Graph labels, paired by index with the 16 values added per card to the graph lists.
        String[] gpuGraphFieldNames = {
                "Clock Speed(MHz)",
                "Boost Clock(MHz)",
                "1080p",
                "4K",
                "Memory Speed(MHz)",
                "Memory Size(MB)",
                "Mem Bus (Bits)",
                "Mem Band(GB/s)",
                "L2 Cache (KB)",
                "Shader Processing Unit",
                "Actual Shader Performance (%)",
                "Texture Mapping Unit",
                "Texture Rate (Gtexel/s)",
                "Render Output Unit",
                "Max Power Out (Watt)",
                "Pixel Rate (Gpixel/s)"
        };

        // Capacities equal the label counts, 16 and 18; the lists still start empty.
        graphDataCard1 = new ArrayList<>(16);
        graphDataCard2 = new ArrayList<>(16);

        listViewDataCard1 = new ArrayList<>(18);
        listViewDataCard2 = new ArrayList<>(18);

        Typeface.createFromAsset(getAssets(), "sreg.ttf");
        Typeface sbold = Typeface.createFromAsset(getAssets(), "sbold.ttf");
        ViewPager gpuGraphsContainer = findViewById(R.id.gpu_compare_graphsContainer_viewpager);
        ListView gpuCardsListView = findViewById(R.id.gpu_compare_cards_list_view);
        TextView mGpu1Name = findViewById(R.id.compare_output_card1);
        TextView mGpu2Name = findViewById(R.id.compare_output_card2);
        gpuOneIcon = findViewById(R.id.card1_image);
        gpuTwoIcon = findViewById(R.id.card2_image);

        TextView mGpuOneTitle = findViewById(R.id.gpuCompareSectionTitleOne);
        TextView mGpuTwoTitle = findViewById(R.id.gpuCompareSectionTitleTwo);

        // Styling errors are only logged, so the comparison can still load.
        try {
            mGpuOneTitle.setTypeface(sbold);
            mGpuTwoTitle.setTypeface(sbold);
            mGpu1Name.setTypeface(sbold);
            mGpu2Name.setTypeface(sbold);

            // The light status bar flag needs API 23 (M); below that the default status bar is
            // kept.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }

        } catch (Exception e) {
            Log.e(TAG, "Some Error While Comparing GPU");
        }

        try {

            if (getSupportActionBar() != null) {
                getSupportActionBar().hide();
            }

            // Unlike the CPU screen, missing extras do not skip loading; both lookups then run
            // with "NONE".
            Bundle extras = getIntent().getExtras();

            if (extras != null) {
                gpuOneName = extras.getString("GPU_ONE_NAME", "NONE");
                gpuTwoName = extras.getString("GPU_TWO_NAME", "NONE");
                gpuOneName = gpuOneName.trim();
                gpuTwoName = gpuTwoName.trim();
            }

            // Kept in a field so onDestroy can close it.
            database = this.openOrCreateDatabase("APP_DB", MODE_PRIVATE, null);
            databaseManager = new DatabaseManager(database);

            gpuOne = databaseManager.getGPUDetails(gpuOneName);
            gpuTwo = databaseManager.getGPUDetails(gpuTwoName);

            // The header shows the name stored in the record, so the lookup result is used
            // directly. If getGPUDetails returned null, this call throws and the catch below
            // closes the screen.
            mGpu1Name.setText(gpuOne.getGpuName());
            mGpu2Name.setText(gpuTwo.getGpuName());

            // Must run before the adapters are built, because the adapters take these lists.
            loadDataToArrayList(gpuOne, gpuTwo);
            loadIcons();
            // This adapter takes the labels before the data lists, the reverse of the card adapter
            // below.
            GPUsGraphsAdapter gpusGraphsAdapter = new GPUsGraphsAdapter(this, gpuGraphFieldNames, graphDataCard1, graphDataCard2);
            gpuGraphsContainer.setAdapter(gpusGraphsAdapter);
            // The first argument asks for reverse drawing order, so pages are drawn from last to
            // first and earlier pages sit on top while the transformer animates them.
            gpuGraphsContainer.setPageTransformer(true, new GPUsGraphAdapterAnimator());
            // Two pages on each side stay alive. The 60 px padding with clipping off lets the
            // neighbouring pages peek in, 20 px apart.
            gpuGraphsContainer.setOffscreenPageLimit(2);
            gpuGraphsContainer.setClipToPadding(false);
            gpuGraphsContainer.setPadding(60, 0, 60, 0);
            gpuGraphsContainer.setPageMargin(20);
            gpuCardsListView.setAdapter(new GPUsCardAdapter(this, listViewDataCard1, listViewDataCard2, gpuCardFieldNames));

        } catch (Exception e) {
            // Any exception from the lookups, from a null record or from the adapters lands here,
            // and the screen closes after a short toast.
            Toast.makeText(this, "Oops Something Went Wrong", Toast.LENGTH_SHORT).show();
            this.finish();
        }

        // The banner is added whatever the outcome above; onDestroy destroys it.
        adView = new AdView(this, "YOUR_GPU_COMPARE_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.gpu_compare_ads_linear_layout);
        adContainer.addView(adView);
        adView.loadAd();

    }

    /**
     * Appends 16 graph values and 18 card values per card, in label order. Each call appends
     * rather than replaces, so one call per list set keeps the index pairing; onCreate makes that
     * single call. Neither GPU argument is null-checked, so a null one throws out to the caller,
     * which in onCreate is the catch that closes the screen.
     */
    public void loadDataToArrayList(GPU one, GPU two) {

        if (graphDataCard1 != null) {

            graphDataCard1.add(one.getCoreSpeed());
            graphDataCard1.add(one.getBoostClock());
            graphDataCard1.add(one.get_1080p());
            graphDataCard1.add(one.get_4k());
            graphDataCard1.add(one.getMemorySpeed());
            graphDataCard1.add(one.getGpuMemory());
            graphDataCard1.add(one.getMemoryBus());
            graphDataCard1.add(one.getMemoryBand());
            graphDataCard1.add(one.getL2Cache());
            graphDataCard1.add(one.getShaderProcessingUnit());
            graphDataCard1.add(one.getActualShaderPerformance());
            graphDataCard1.add(one.getTextureMappingUnits());
            graphDataCard1.add(one.getTextureRate());
            graphDataCard1.add(one.getRenderOutputUnit());
            graphDataCard1.add(one.getMaxPower());
            graphDataCard1.add(one.getPixelRate());
        }

        if (graphDataCard2 != null) {

            graphDataCard2.add(two.getCoreSpeed());
            graphDataCard2.add(two.getBoostClock());
            graphDataCard2.add(two.get_1080p());
            graphDataCard2.add(two.get_4k());
            graphDataCard2.add(two.getMemorySpeed());
            graphDataCard2.add(two.getGpuMemory());
            graphDataCard2.add(two.getMemoryBus());
            graphDataCard2.add(two.getMemoryBand());
            graphDataCard2.add(two.getL2Cache());
            graphDataCard2.add(two.getShaderProcessingUnit());
            graphDataCard2.add(two.getActualShaderPerformance());
            graphDataCard2.add(two.getTextureMappingUnits());
            graphDataCard2.add(two.getTextureRate());
            graphDataCard2.add(two.getRenderOutputUnit());
            graphDataCard2.add(two.getMaxPower());
            graphDataCard2.add(two.getPixelRate());
        }

        if (listViewDataCard1 != null) {

            listViewDataCard1.add(one.getArchitecture());
            listViewDataCard1.add(one.getReleaseDate());
            listViewDataCard1.add(one.getMemoryType());
            listViewDataCard1.add(one.getTechnology());
            listViewDataCard1.add(one.getMaxDigitalResolution());
            listViewDataCard1.add(one.getVga());
            listViewDataCard1.add(one.getDvi());
            listViewDataCard1.add(one.getHdmi());
            listViewDataCard1.add(one.getRecommendedPSU());
            listViewDataCard1.add(one.getDirectX12());
            listViewDataCard1.add(one.getShaderModel());
            listViewDataCard1.add(one.getOpenGL());
            listViewDataCard1.add(one.getOpenCL());
            listViewDataCard1.add(one.getNotebookGPU());
            listViewDataCard1.add(one.getSliOrCrossfire());
            listViewDataCard1.add(one.getDedicated());
            listViewDataCard1.add(one.getRayTracingCores());
            listViewDataCard1.add(one.getTensorCores());
        }

        if (listViewDataCard2 != null) {

            listViewDataCard2.add(two.getArchitecture());
            listViewDataCard2.add(two.getReleaseDate());
            listViewDataCard2.add(two.getMemoryType());
            listViewDataCard2.add(two.getTechnology());
            listViewDataCard2.add(two.getMaxDigitalResolution());
            listViewDataCard2.add(two.getVga());
            listViewDataCard2.add(two.getDvi());
            listViewDataCard2.add(two.getHdmi());
            listViewDataCard2.add(two.getRecommendedPSU());
            listViewDataCard2.add(two.getDirectX12());
            listViewDataCard2.add(two.getShaderModel());
            listViewDataCard2.add(two.getOpenGL());
            listViewDataCard2.add(two.getOpenCL());
            listViewDataCard2.add(two.getNotebookGPU());
            listViewDataCard2.add(two.getSliOrCrossfire());
            listViewDataCard2.add(two.getDedicated());
            listViewDataCard2.add(two.getRayTracingCores());
            listViewDataCard2.add(two.getTensorCores());
        }
    }

    /**
     * Chooses logos by substring match on the lowercased names; a name matching neither rule keeps
     * the layout's image. The name fields are not null here, since they start as "NONE" and are
     * only replaced by trimmed strings.
     */
    private void loadIcons() {
        if (gpuOneName != null && gpuTwoName != null) {
            String card1 = gpuOneName.toLowerCase();
            String card2 = gpuTwoName.toLowerCase();

            // Matches "gtx", "rtx" or "nvidia" anywhere in the name; for example "geforce rtx
            // 2060" matches through "rtx".
            if (card1.contains("gtx") || card1.contains("nvidia") || card1.contains("rtx")) {
                gpuOneIcon.setImageResource(R.drawable.nvidia);
            }

            // Checked after the NVIDIA rule, so "amd" wins when a name matches both.
            if (card1.contains("amd")) {
                gpuOneIcon.setImageResource(R.drawable.amd);
            }

            if (card2.contains("gtx") || card2.contains("nvidia") || card2.contains("rtx")) {
                gpuTwoIcon.setImageResource(R.drawable.nvidia);
            }

            if (card2.contains("amd")) {
                gpuTwoIcon.setImageResource(R.drawable.amd);
            }

        }
    }

    /**
     * Closes the database and destroys the banner if onCreate got far enough to create them; each
     * may still be null.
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
