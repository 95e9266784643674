/*
 * Backs the frame list with the photo screen's mainIds array. The count, the items and the views
 * all index that one array, so adding an entry there adds a thumbnail.
 */
package com.dordador.pip.locker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * One thumbnail of each frame's picture for the frame list.
 */
class ThumbnailAdapter extends BaseAdapter {

    final FgWallpaperPhoto photo;

    ThumbnailAdapter(FgWallpaperPhoto photo) {
        this.photo = photo;
    }

    public int getCount() {
        return photo.mainIds.length;
    }

    public Object getItem(int position) {
        return photo.mainIds[position];
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * HorizontialListView's addChild always passes null for convertView, so in that list each call
     * builds a new holder and a new view, a quarter of the screen wide.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageHolder holder;
        if (convertView == null) {
            holder = new ImageHolder(photo);
            holder.imageView = new ImageView(photo);
            holder.imageView.setLayoutParams(new ViewGroup.LayoutParams(photo.screenWidth / 4,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            holder.imageView.setTag(holder);
        } else {
            holder = (ImageHolder) convertView.getTag();
        }
        // position indexes mainIds directly, so it must be below getCount.
        holder.imageView.setImageResource(photo.mainIds[position]);
        return holder.imageView;
    }
}
