package calraren.net.simile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;

/**
 * Shows one bar chart page per field, comparing the numeric part of the two cards' values.
 */
public class CPUsGraphsAdapter extends PagerAdapter {

    private Context context = null;
    private ArrayList<String> card1Info = null;
    private ArrayList<String> card2Info = null;
    private String[] fieldNames;

    public CPUsGraphsAdapter(Context context, ArrayList<String> card1Info, ArrayList<String> card2Info, String fieldNames[]) {
        this.context = context;
        this.card1Info = card1Info;
        this.card2Info = card2Info;
        this.fieldNames = fieldNames;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        //Creates view which is used to display the graph view.
        View graphViewLayout = LayoutInflater.from(context).inflate(R.layout.graph_view_layout, container, false);

        //Initialize the barChart from view.
        BarChart barChart = graphViewLayout.findViewById(R.id.graph_view_bar_chart);

        //Hide the grid lines of the left axis and the x axis.
        barChart.getAxisLeft().setDrawGridLines(false);
        barChart.getXAxis().setDrawGridLines(false);

        //Remove the description from the chart.
        Description description = new Description();
        description.setText("");
        barChart.setDescription(description);

        //Remove x Label from the chart.
        XAxis xAxis = barChart.getXAxis();
        xAxis.setDrawLabels(false);

        //Data which is being passed to barChart.
        ArrayList<BarEntry> barEntryArrayList = new ArrayList<>();

        //Get the values of both cards at this position.
        String dataCardOne = card1Info.get(position).trim();
        // Throws on a null entry; both lists must hold a string at every page index.
        String dataCardTwo = card2Info.get(position).trim();

        //Remove the specific units from the data.
        if(dataCardOne.indexOf(" ")>0) {
            dataCardOne = dataCardOne.substring(0, dataCardOne.indexOf(" "));
        }

        if(dataCardTwo.indexOf(" ")>0) {
            dataCardTwo = dataCardTwo.substring(0,dataCardTwo.indexOf(" "));
        }

        // A "-" value means no data and is drawn as a zero-height bar.
        if(dataCardOne.equals("-")) {
            dataCardOne="0";
        }

        if(dataCardTwo.equals("-")) {
            dataCardTwo="0";
        }

        //Entry for first card.
        try {
            // Text that does not parse, such as "Yes" or "DDR4", falls back to a bar of 0 rather
            // than failing the page.
            barEntryArrayList.add(new BarEntry(1f, Float.parseFloat(dataCardOne)));
        } catch (Exception e) {
            barEntryArrayList.add(new BarEntry(1f, 0f));
        }

        //Entry for second card.
        try {
            // The trailing 1 is passed as the entry's data object; only card two's entry carries
            // it.
            barEntryArrayList.add(new BarEntry(2f, Float.parseFloat(dataCardTwo),1));
        } catch (Exception e) {
            barEntryArrayList.add(new BarEntry(2f, 0f,1));
        }

        //Dynamic binding of values from arrayList.
        BarDataSet barDataSet = new BarDataSet(barEntryArrayList, fieldNames[position]);

        //Animate on Y axis.
        barChart.animateY(300);

        //Get color values from BasicData class
        BarData barData = new BarData(barDataSet);
        // The two colors apply per entry in order, so card one's bar takes the first color and
        // card two's bar takes the second.
        barDataSet.setColors(BasicData.colorTemplateGraph);
        barData.setBarWidth(0.9f);
        barChart.setData(barData);

        //Disable the highlight on any of the bars.
        barChart.getData().setHighlightEnabled(false);

        //Fit the bars within the x axis range.
        barChart.setFitBars(true);

        //Add the graph view to ViewPager.
        container.addView(graphViewLayout);
        return graphViewLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Every page is added to the container in instantiateItem, so it must be removed here.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Page count follows card1Info only, and every page reads fieldNames and card2Info at the
        // same index.
        return card1Info.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view as its key, so identity comparison is enough.
        return view == object;
    }
}
