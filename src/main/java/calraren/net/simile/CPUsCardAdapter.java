/*
 * Feeds a list with one row per compared spec, pairing a field label with the two cards' values at
 * the same index. The three sequences are parallel: getCount uses only the first list's size, so
 * the second list and the label array must be at least as long or getView throws. Rows are
 * recycled through a ViewHolder stored as the view's tag.
 */
package calraren.net.simile;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class CPUsCardAdapter extends BaseAdapter {

    private ArrayList<String> card1Info;
    private ArrayList<String> card2Info;
    private String fieldNames[];
    private Context context;

    public CPUsCardAdapter(Context context, ArrayList<String> card1Info, ArrayList<String> card2Info, String fieldNames[]) {
        this.context = context;
        this.card1Info = card1Info;
        this.card2Info = card2Info;
        this.fieldNames = fieldNames;
    }

    @Override
    public int getCount() {
        return card1Info.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        // Only a fresh inflate looks up the three TextViews; a recycled view already carries its
        // holder, which skips repeated findViewById calls.
        if (view == null) {
            view = View.inflate(context, R.layout.card_view_layout, null);

            TextView attrOne = view.findViewById(R.id.attr_one_value);
            TextView attrTwo = view.findViewById(R.id.attr_two_value);
            TextView attrFieldName = view.findViewById(R.id.attr_field_name);

            //Used for optimizing listView
            ViewHolder viewHolder = new ViewHolder(attrFieldName, attrOne, attrTwo);

            //Set viewHolder as a tag to the view
            view.setTag(viewHolder);
        }

        //Get the viewHolder from the tag.
        ViewHolder viewHolder = (ViewHolder) view.getTag();

        //Set the text on left and right attribute.
        viewHolder.attrFieldName.setText(fieldNames[position]);
        viewHolder.attrOne.setText(card1Info.get(position));
        viewHolder.attrTwo.setText(card2Info.get(position));

        // The fade-in is attached on every bind, recycled rows included, and is reloaded from
        // resources each time.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        view.setAnimation(animation);

        return view;
    }

    /**
     * Non-static inner class, so each holder also keeps a reference to its adapter.
     */
    private class ViewHolder {
        private TextView attrOne;
        private TextView attrTwo;
        private TextView attrFieldName;

        public ViewHolder(TextView attrFieldName, TextView attrOne, TextView attrTwo) {
            this.attrFieldName = attrFieldName;
            this.attrOne = attrOne;
            this.attrTwo = attrTwo;
        }
    }
}
