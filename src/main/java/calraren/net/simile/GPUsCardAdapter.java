/*
 * Backs a list in which row i shows the label fieldNames[i] beside cardInfo1[i] and cardInfo2[i],
 * so the two cards can be compared attribute by attribute. Rows are recycled through a ViewHolder
 * kept in each view's tag.
 */
package calraren.net.simile;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class GPUsCardAdapter extends BaseAdapter {

    private ArrayList<String> cardInfo1 = null;
    private ArrayList<String> cardInfo2 = null;
    private String[] fieldNames = null;
    private Context context = null;
    public GPUsCardAdapter(Context context, ArrayList<String> cardInfo1, ArrayList<String> cardInfo2, String[] fieldNames) {
        this.context = context;
        this.cardInfo1 = cardInfo1;
        this.cardInfo2 = cardInfo2;
        this.fieldNames = fieldNames;
    }

    @Override
    public int getCount() {
        // The row count comes from cardInfo1 alone, so cardInfo2 and fieldNames must be at least
        // as long.
        return cardInfo1.size();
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            view = View.inflate(context, R.layout.card_view_layout, null);
            TextView gpuOneValue = view.findViewById(R.id.attr_one_value);
            TextView gpuTwoValue = view.findViewById(R.id.attr_two_value);
            TextView attrFieldName = view.findViewById(R.id.attr_field_name);
            viewHolder = new ViewHolder(gpuOneValue, gpuTwoValue, attrFieldName);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // If an index is out of range, the exception is only logged and the row keeps its earlier
        // text. For example, with five values and four names, row 4 gets both values but keeps its
        // old label, which may belong to another row if the view was recycled.
        try {
            viewHolder.attrValueOne.setText(cardInfo1.get(i));
            viewHolder.attrValueTwo.setText(cardInfo2.get(i));
            viewHolder.attrFieldName.setText(fieldNames[i]);
        } catch (Exception ex) {
            Log.e("", "Error Setting Value in Graphics Card ListView");
        }
        // The fade is attached on every bind, so recycled rows fade in again as they scroll back
        // into view.
        view.setAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in));
        return view;
    }

    public class ViewHolder {
        public TextView attrValueOne;
        public TextView attrValueTwo;
        public TextView attrFieldName;

        public ViewHolder(TextView attrValueOne, TextView attrValueTwo, TextView attrFieldName) {
            this.attrFieldName = attrFieldName;
            this.attrValueOne = attrValueOne;
            this.attrValueTwo = attrValueTwo;
        }
    }
}
