// Stand-in for the EasyPhotos library's selection callback, written for this project.
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public abstract class SelectCallback {
    /**
     * The whole selection: the photos handed in as already selected, then the newly picked ones.
     * isOriginal is always false, since no photo is scaled on picking.
     */
    public abstract void onResult(ArrayList<Photo> photos, boolean isOriginal);

    public abstract void onCancel();
}
