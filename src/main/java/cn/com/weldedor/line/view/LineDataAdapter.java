/*
 * Renders each LineData in the list as a row. The inflated binding is kept as the row view's tag,
 * so a recycled row skips inflation and only rebinds values. Row ids are list positions, and a
 * null list shows as empty.
 */
package cn.com.weldedor.line.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import io.github.alrerel.igniterast.databinding.AstarLineItemBinding;

import java.util.List;

/**
 * Rows of the line list (layout astar_line_item): flag, name, sign ("Premium" or ""), measured
 * time and whether the line is the current one.
 */
public class LineDataAdapter extends BaseAdapter {
    private final List<LineData> data;
    private final LayoutInflater inflater;

    public LineDataAdapter(List<LineData> data, Context context) {
        this.data = data;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView asks for no rows and getItem/getView are
        // never reached with it.
        return data == null ? 0 : data.size();
    }

    @Override
    public LineData getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so ids shift when rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AstarLineItemBinding binding;
        // A null convertView means the ListView has no row to recycle, so a new binding is made
        // and stored as the view's tag for later reuse.
        if (convertView == null) {
            binding = AstarLineItemBinding.inflate(inflater, parent, false);
            // The check box only shows the state: it must not take the row's clicks.
            binding.lineChecked.setClickable(false);
            binding.lineChecked.setFocusable(false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (AstarLineItemBinding) convertView.getTag();
        }
        // Every field is set on each call, because a recycled row still shows the values of the
        // line it had before.
        LineData lineData = data.get(position);
        binding.lineDataImg.setImageDrawable(lineData.getImg());
        binding.lineDataName.setText(lineData.getName());
        binding.lineDataSign.setText(lineData.getSign());
        binding.lineDataTime.setText(lineData.getTime());
        // Only 1 counts as current, matching the 0/1 flag that LineData carries.
        binding.lineChecked.setChecked(lineData.getChecked() == 1);
        return convertView;
    }
}
