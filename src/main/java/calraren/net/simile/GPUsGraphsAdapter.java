/*
 * Each pager page is a two-bar chart comparing card1Info and card2Info for the attribute
 * fieldNames[position]. The page count comes from card1Info. instantiateItem adds the inflated
 * layout to the container and returns it as the page key, which isViewFromObject matches by
 * identity and destroyItem removes.
 */
package calraren.net.simile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;

public class GPUsGraphsAdapter extends PagerAdapter {
    private Context context = null;
    private String[] fieldNames = null;
    private ArrayList<String> card1Info = null;
    private ArrayList<String> card2Info = null;
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    public GPUsGraphsAdapter(Context context, String[] fieldNames, ArrayList<String> card1Info, ArrayList<String> card2Info) {
        this.context = context;
        this.card1Info = card1Info;
        this.card2Info = card2Info;
        this.fieldNames = fieldNames;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View layout = LayoutInflater.from(context).inflate(R.layout.graph_view_layout, container, false);
        BarChart barChart = layout.findViewById(R.id.graph_view_bar_chart);

        barChart.getAxisLeft().setDrawGridLines(false);
        barChart.getXAxis().setDrawGridLines(false);
        Description description = new Description();
        description.setText("");
        barChart.setDescription(description);
        barChart.getXAxis().setDrawLabels(false);
        ArrayList<BarEntry> entries = new ArrayList<>();
        // Values are reduced to their first word before parsing. For example, " 1500 MHz " trims
        // to "1500 MHz" and then becomes "1500". The check is greater than 0 rather than -1
        // because the value is already trimmed, so a space can never be at index 0.
        String val1 = card1Info.get(position).trim();
        String val2 = card2Info.get(position).trim();
        if (val1.indexOf(" ") > 0) {
            val1 = val1.substring(0, val1.indexOf(" "));
        }
        if (val2.indexOf(" ") > 0) {
            val2 = val2.substring(0, val2.indexOf(" "));
        }
        // A dash becomes 0. Any other text that fails to parse, such as "N/A", also falls into the
        // catch below and is drawn as a zero bar, so a page never fails on bad data.
        if (val1.equals("-")) {
            val1 = "0";
        }
        if (val2.equals("-")) {
            val2 = "0";
        }

        try {
            entries.add(new BarEntry(1f, Float.parseFloat(val1)));
        } catch (Exception ex) {
            entries.add(new BarEntry(1f, 0));
        }
        try {
            entries.add(new BarEntry(2f, Float.parseFloat(val2), 1));
        } catch (Exception ex) {
            entries.add(new BarEntry(2f, 0, 1));
        }

        BarDataSet dataSet = new BarDataSet(entries, fieldNames[position]);
        barChart.animateY(300);
        BarData data = new BarData(dataSet);
        dataSet.setColors(BasicData.colorTemplateGraph);
        // The bars sit at x = 1 and x = 2, so a width of 0.90 leaves a gap of 0.10 between them.
        // Fit-bars pads the axis so neither bar is clipped at the edges.
        data.setBarWidth(0.90f);
        barChart.setData(data);
        // Highlighting is turned off so that tapping a bar does not mark it.
        barChart.getData().setHighlightEnabled(false);
        barChart.setFitBars(true);
        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return card1Info.size();
    }
}
