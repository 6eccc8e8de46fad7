/*
 * Backs a grid of square photo tiles and reports taps on them to a single listener. Server photos
 * are loaded by joining a fixed host with their relative path, local ones by their own file path,
 * and both go through the image engine from PathUtil. The count and the add tile follow editable,
 * maxPhotos and the current list; setPhotos and resetPhotos swap the list and redraw.
 */
package com.evsatix.ningxia.eyesight.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.entity.NewPhoto;
import com.evsatix.ningxia.eyesight.util.PathUtil;

import java.util.List;

/**
 * Photo tiles, server photos and local ones alike, each with a delete mark while editable. While
 * editable and below maxPhotos, a last "add" tile follows; its clicks report position -1.
 */
public class PhotoGridAdapter extends BaseAdapter {
    private static final String IMAGE_HOST = "https://vision-health.example/visionHealthCtlCS";

    private Context context;
    private List<NewPhoto> photos;
    private int maxPhotos;
    private int tileSize;
    private boolean editable = true;
    private OnPhotoActionListener listener;

    /**
     * tileSizeRes is a dimension resource: the side of each square tile.
     */
    public PhotoGridAdapter(Context context, List<NewPhoto> photos, int maxPhotos, int tileSizeRes) {
        this.context = context;
        this.photos = photos;
        this.maxPhotos = maxPhotos;
        // Converted to whole pixels once here, so each bind only copies the number into the layout
        // params.
        this.tileSize = context.getResources().getDimensionPixelSize(tileSizeRes);
    }

    public void setOnItemClickListener(OnPhotoActionListener listener) {
        this.listener = listener;
    }

    public void setPhotos(List<NewPhoto> photos) {
        this.photos = photos;
        notifyDataSetChanged();
    }

    /**
     * With editable false the grid only shows: no add tile and no delete marks.
     */
    public void resetPhotos(boolean editable, List<NewPhoto> photos, int maxPhotos) {
        this.editable = editable;
        this.maxPhotos = maxPhotos;
        setPhotos(photos);
    }

    /**
     * Example: editable with 3 photos and maxPhotos 9 gives an add tile and a count of 4; with 9
     * photos, or with editable false, there is no add tile and the count equals the number of
     * photos.
     */
    private boolean hasAddTile() {
        return editable && photos.size() < maxPhotos;
    }

    @Override
    public int getCount() {
        return hasAddTile() ? photos.size() + 1 : photos.size();
    }

    @Override
    public Object getItem(int position) {
        // The add tile's position has no photo behind it, so it yields null.
        return position < photos.size() ? photos.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_photo_grid, parent, false);
        }
        ImageView imgPhoto = convertView.findViewById(R.id.img_photo);
        View imgDelete = convertView.findViewById(R.id.img_delete);
        imgPhoto.getLayoutParams().width = tileSize;
        imgPhoto.getLayoutParams().height = tileSize;

        // Only the add tile can sit at index photos.size(), since without it getCount stops one
        // short of that index.
        if (position == photos.size()) {
            // A recycled tile may still be loading a photo, which would cover the add icon.
            Glide.with(context).clear(imgPhoto);
            imgPhoto.setImageResource(R.drawable.ic_add_photo);
            imgDelete.setVisibility(View.GONE);
            imgPhoto.setOnClickListener(v -> notifyAction(v, -1));
        } else {
            NewPhoto photo = photos.get(position);
            // Server photos join the host with their relative path; local ones use the path of the
            // picked photo.
            String path = photo.isNetImg() ? IMAGE_HOST + photo.getNetImgPath() : photo.getPhoto().path;
            PathUtil.getImageEngine().loadPhoto(context, path, imgPhoto);
            imgDelete.setVisibility(editable ? View.VISIBLE : View.GONE);
            // Each bind sets fresh click handlers holding this position, so a recycled tile
            // reports its current index; photo and delete taps give the same index, and the
            // listener tells them apart by the view passed.
            imgPhoto.setOnClickListener(v -> notifyAction(v, position));
            imgDelete.setOnClickListener(v -> notifyAction(v, position));
        }
        return convertView;
    }

    /**
     * Taps are dropped until a listener is set.
     */
    private void notifyAction(View view, int position) {
        if (listener != null) {
            listener.onPhotoGridClick(view, position);
        }
    }

    public interface OnPhotoActionListener {
        /**
         * view is the tile's img_photo or img_delete; position is the photo's index, -1 for the add
         * tile.
         */
        void onPhotoGridClick(View view, int position);
    }
}
