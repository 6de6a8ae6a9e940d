/*
 * Adapter that shows each string of an array as one text row, reusing row views through a view
 * holder. getView inflates a row only when no recycled view is passed. It keeps the row's text
 * view in the view's tag, then sets the text and a fixed height of 40 dp converted to pixels.
 */
package app.ui.spinner.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytalia.uicommon.R;

import ads.lottie.util.AdUtils;

public class SpinnerAdapter extends BaseAdapter {

    /**
     * Must be non-null before the list asks for its count, since getCount reads the length
     * directly.
     */
    public String[] items = null;

    public Context context;

    public LayoutInflater inflater;

    public SpinnerAdapter(Context context, String[] items) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is tagged with its holder, and a recycled row returns it through getTag, so
        // findViewById runs once per row view.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.spiner_text_item, null);
            holder = new ViewHolder();
            holder.nameText = convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.nameText.setText(items[position]);

        try {
            // The height is reapplied on each bind; if building the params throws, the exception
            // is dropped and the row keeps its earlier params.
            holder.nameText.setLayoutParams(new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, AdUtils.dp2px(context, 40.0)));
        } catch (Exception e) {
        }

        return convertView;
    }

    public class ViewHolder {
        public TextView nameText;
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids match items only while the array stays the same.
        return position;
    }

}
