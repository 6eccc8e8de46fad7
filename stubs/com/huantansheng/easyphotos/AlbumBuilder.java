// Stand-in for the EasyPhotos library's album builder, written for this project.
package com.huantansheng.easyphotos;

import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public class AlbumBuilder {
    final FragmentActivity activity;
    int count = 1;
    boolean gif = true;
    final ArrayList<Photo> selectedPhotos = new ArrayList<>();

    AlbumBuilder(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Only a camera would use it, and the system picker has none. */
    public AlbumBuilder setFileProviderAuthority(String authority) {
        return this;
    }

    /** Most photos the whole selection may hold, the already selected ones included. */
    public AlbumBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    /** With false, picked GIF images are left out of the result. */
    public AlbumBuilder setGif(boolean gif) {
        // EasyPhotos leaves GIFs out of the album itself, while here the system picker still shows
        // them and they are dropped from the result after picking.
        this.gif = gif;
        return this;
    }

    /** Photos already chosen; the result starts with them. */
    public AlbumBuilder setSelectedPhotos(ArrayList<Photo> photos) {
        selectedPhotos.clear();
        if (photos != null) {
            selectedPhotos.addAll(photos);
        }
        return this;
    }

    /** Opens the system picker; the result comes back to callback on the main thread. */
    public void start(SelectCallback callback) {
        PickerFragment fragment = new PickerFragment();
        fragment.builder = this;
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, PickerFragment.TAG).commitNow();
        fragment.pick();
    }
}
