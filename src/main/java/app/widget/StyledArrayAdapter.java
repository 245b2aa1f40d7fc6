/*
 * Array adapter whose kind picks one of four behaviours. Kinds 0, 1 and 2 style rows for
 * ListViewLevelSensor, ListViewNews and ListViewRegionalData with left and vertical padding and
 * black and navy text on alternate rows, taking the colours from those classes' static fields;
 * kind 3 keeps the default rows but reports stable ids; any other kind behaves as a plain
 * ArrayAdapter.
 */
package app.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import it.lanletix.meteofa.ListViewLevelSensor;
import it.lanletix.meteofa.ListViewNews;
import it.lanletix.meteofa.ListViewRegionalData;
import it.lanletix.meteofa.R;

public final class StyledArrayAdapter extends ArrayAdapter {

    public final int kind;

    public StyledArrayAdapter(Context context, int resource, int textViewResourceId, Object[] objects, int kind) {
        super(context, resource, textViewResourceId, objects);
        this.kind = kind;
    }

    @Override
    public long getItemId(int position) {
        // Kind 3 returns the position itself as the id, paired with hasStableIds returning true
        // below.
        switch (this.kind) {
            case 3:
                return position;
            default:
                return super.getItemId(position);
        }
    }

    @Override
    public boolean hasStableIds() {
        switch (this.kind) {
            case 3:
                return true;
            default:
                return super.hasStableIds();
        }
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        switch (this.kind) {
            case 0:
                // Even positions get the black colour and odd ones navy, so row 0 is black and row
                // 1 navy. Each row's layout must contain a textNews view, or findViewById returns
                // null.
                View view2 = super.getView(position, view, viewGroup);
                view2.setPadding(8, 12, 0, 12);
                TextView textView = view2.findViewById(R.id.textNews);
                if (position % 2 == 0) {
                    textView.setTextColor(ListViewLevelSensor.colorBlack);
                } else {
                    textView.setTextColor(ListViewLevelSensor.colorNavy);
                }
                return view2;
            case 1:
                View view3 = super.getView(position, view, viewGroup);
                // The news list uses 18 pixels of vertical padding against 12 for the other two
                // styled kinds.
                view3.setPadding(8, 18, 0, 18);
                TextView textView2 = view3.findViewById(R.id.textNews);
                if (position % 2 == 0) {
                    textView2.setTextColor(ListViewNews.colorBlack);
                } else {
                    textView2.setTextColor(ListViewNews.colorNavy);
                }
                return view3;
            case 2:
                View view4 = super.getView(position, view, viewGroup);
                view4.setPadding(8, 12, 0, 12);
                TextView textView3 = view4.findViewById(R.id.textNews);
                if (position % 2 == 0) {
                    textView3.setTextColor(ListViewRegionalData.colorBlack);
                } else {
                    textView3.setTextColor(ListViewRegionalData.colorNavy);
                }
                return view4;
            default:
                return super.getView(position, view, viewGroup);
        }
    }
}
