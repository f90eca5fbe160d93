/*
 * List adapter for the payment method dialog: one row per icon name, each showing that icon and
 * the same product price. Rows are recycled through a ChargeViewHolder kept in the view tag, so
 * child views are looked up only when a row is first inflated.
 */
package cn.com.weldedor.charge;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.com.weldedor.utils.AstarUtility;

import io.github.alrerel.igniterast.R;

import java.util.List;

public class ChargeBaseAdapter extends BaseAdapter {

    private ChargeActivity chargeActivity;
    private List<String> iconsList;

    private String price;

    public ChargeBaseAdapter(ChargeActivity chargeActivity, List<String> iconsList, String price) {
        this.chargeActivity = chargeActivity;
        this.iconsList = iconsList;
        this.price = price;
    }

    @Override
    public int getCount() {
        return iconsList.size();
    }

    /**
     * getItem and getItemId return fixed values. ChargeActivity's click handler uses only the row
     * position.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChargeViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(chargeActivity, R.layout.activity_charge_type_item, null);
            holder = new ChargeViewHolder();
            holder.iv = convertView.findViewById(R.id.iv);
            holder.price = convertView.findViewById(R.id.type_price);
            convertView.setTag(holder);
        } else {
            holder = (ChargeViewHolder) convertView.getTag();
        }
        // The icon name is resolved to a drawable on every bind, because a recycled row may now
        // stand for a different position.
        Drawable resBankDrawable = AstarUtility.getResBankDrawable(chargeActivity, iconsList.get(position));
        holder.iv.setBackground(resBankDrawable);
        holder.price.setText(price);
        return convertView;
    }


}
