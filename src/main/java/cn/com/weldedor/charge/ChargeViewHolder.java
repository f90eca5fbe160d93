/*
 * Caches the row views that ChargeBaseAdapter stores in each recycled row's tag.
 */
package cn.com.weldedor.charge;

import android.widget.ImageView;
import android.widget.TextView;

public class ChargeViewHolder {

    TextView title;
    ImageView iv;
    TextView price;
}
