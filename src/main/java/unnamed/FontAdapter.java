/*
 * Adapter that backs a grid of font choices. Position, item and id all map straight to an index in
 * the given array of asset paths.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * One grid cell for each font asset, in the array's order, showing a sample in that typeface.
 */
public class FontAdapter extends BaseAdapter {

    private final Context context;
    private final String[] fontFiles;

    public FontAdapter(Context context, String[] fontFiles) {
        this.context = context;
        this.fontFiles = fontFiles;
    }

    @Override
    public int getCount() {
        return fontFiles.length;
    }

    @Override
    public Object getItem(int position) {
        return fontFiles[position];
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids change if the array order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells are reused and fully restyled, so a cell never keeps the previous font's
        // typeface.
        TextView cell = convertView != null ? (TextView) convertView : new TextView(context);
        cell.setText("Abc");
        cell.setTextSize(24);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, 24, 0, 24);
        // Loads the typeface from assets again each time a cell is bound. There is no cache.
        cell.setTypeface(Typeface.createFromAsset(context.getAssets(), fontFiles[position]));
        return cell;
    }
}
