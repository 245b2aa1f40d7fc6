/*
 * Adapter that shows each drawable id in images as a square ImageView of imageSize pixels, reusing
 * recycled views; activity and images must be set before it is used.
 */
package app.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import it.lanletix.meteofa.MainActivity;

public final class ImageAdapter extends BaseAdapter {

    public MainActivity activity;
    public Integer[] images;
    public int imageSize;

    @Override
    public final int getCount() {
        return this.images.length;
    }

    @Override
    public final Object getItem(int position) {
        return this.images[position];
    }

    @Override
    public final long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell rows apart.
        return 0L;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        ImageView imageView;
        // Only a freshly made view gets size and scale type; a recycled one already has them and
        // just receives the new image.
        if (view == null) {
            imageView = new ImageView(this.activity);
            imageView.setLayoutParams(new AbsListView.LayoutParams(this.imageSize, this.imageSize));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            imageView = (ImageView) view;
        }
        imageView.setImageResource(this.images[position].intValue());
        return imageView;
    }
}
