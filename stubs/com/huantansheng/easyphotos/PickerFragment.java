// Stand-in for the EasyPhotos library's hidden result receiver, written for this project.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.result.Result;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A view-less fragment that starts the system picker and receives its answer, so the caller's
 * activity needs no onActivityResult of its own.
 */
public class PickerFragment extends Fragment {
    static final String TAG = "easyphotos.picker";
    private static final int REQUEST_PICK = 0x1e5;

    AlbumBuilder builder;
    SelectCallback callback;

    void pick() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, builder.count - builder.selectedPhotos.size() > 1);
        startActivityForResult(intent, REQUEST_PICK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        // After the activity was recreated the builder and callback are gone; nothing to answer.
        if (callback != null) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                ArrayList<Photo> photos = new ArrayList<>(builder.selectedPhotos);
                for (Uri uri : pickedUris(data)) {
                    // EasyPhotos stops the person from choosing more than the count in its album.
                    // Here the system picker may return more, and any picks past the count are
                    // dropped without notice, keeping the first ones in the order the picker
                    // returned them.
                    if (photos.size() >= builder.count) {
                        break;
                    }
                    Photo photo = copy(uri, photos.size());
                    if (photo != null) {
                        photos.add(photo);
                    }
                }
                Result.photos = photos;
                callback.onResult(photos, false);
            } else {
                callback.onCancel();
            }
        }
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    private static List<Uri> pickedUris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    /** Copies the picked image into the app's cache; null for a left-out GIF or an unreadable one. */
    private Photo copy(Uri uri, int index) {
        ContentResolver resolver = requireContext().getContentResolver();
        String type = resolver.getType(uri);
        if (type == null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
        }
        if (!builder.gif && "image/gif".equals(type)) {
            return null;
        }
        String extension = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        File file = new File(EasyPhotos.photoDir(requireContext()),
                System.currentTimeMillis() + "_" + index + "." + (extension == null ? "jpg" : extension));
        try (InputStream in = resolver.openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
        } catch (IOException e) {
            file.delete();
            return null;
        }
        return new Photo(file.getAbsolutePath(), file.length());
    }
}
