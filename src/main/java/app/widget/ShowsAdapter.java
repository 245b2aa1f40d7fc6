/*
 * Row adapter for ListViewShows that centres each row's text vertically inside the activity's
 * itemHeight and alternates blue and red text. Each getView call writes the row's text view and
 * the computed spacing back into the activity's fields.
 */
package app.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import it.lanletix.meteofa.ListViewShows;
import it.lanletix.meteofa.R;

public final class ShowsAdapter extends ArrayAdapter {

    public final ListViewShows shows;

    public ShowsAdapter(ListViewShows shows, ListViewShows context, String[] items) {
        super(context, R.layout.activity_list, R.id.textNews, items);
        this.shows = shows;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        View view2 = super.getView(position, view, viewGroup);
        ListViewShows listViewShows = this.shows;
        listViewShows.titleView = view2.findViewById(R.id.textNews);
        ListViewShows listViewShows2 = this.shows;
        // Measuring with spec 0 (unspecified) gives the text's natural height. For example,
        // itemHeight 120 and a measured height of 40 give a spacing of 40 above and below, plus a
        // fixed 32-pixel left padding.
        listViewShows2.titleView.measure(0, 0);
        listViewShows2.titleView.getMeasuredHeight();
        // Vertical padding that centres the text in the row height
        listViewShows2.itemSpacing = (listViewShows2.itemHeight - listViewShows2.titleView.getMeasuredHeight()) / 2;
        int padding = listViewShows2.itemSpacing;
        view2.setPadding(32, padding, 0, padding);
        if (position % 2 == 0) {
            listViewShows2.titleView.setTextColor(ListViewShows.colorBlue);
        } else {
            listViewShows2.titleView.setTextColor(ListViewShows.colorRed);
        }
        return view2;
    }
}
