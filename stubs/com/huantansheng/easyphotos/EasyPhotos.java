// Stand-in for the EasyPhotos library's entry point, written for this project.
package com.huantansheng.easyphotos;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.engine.ImageEngine;

import java.io.File;

/**
 * Lets a person pick images through Android's own picker (ACTION_GET_CONTENT). Picked images are
 * copied into the app's cache, so each result carries a plain file path.
 */
public class EasyPhotos {

    /** Makes the folder picked images are copied into, so the first pick need not. */
    public static void preLoad(Context context) {
        // The library's preLoad loads the album's photo list ahead of time, while this stub only
        // makes the copy folder.
        photoDir(context);
    }

    /**
     * The system picker has no camera button and draws its own thumbnails, so isShowCamera, useWidth
     * and imageEngine change nothing here.
     */
    public static AlbumBuilder createAlbum(FragmentActivity activity, boolean isShowCamera, boolean useWidth, ImageEngine imageEngine) {
        return new AlbumBuilder(activity);
    }

    static File photoDir(Context context) {
        File dir = new File(context.getCacheDir(), "easyphotos");
        dir.mkdirs();
        return dir;
    }
}
