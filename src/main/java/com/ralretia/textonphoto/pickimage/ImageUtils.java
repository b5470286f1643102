/*
 * Loads pictures into views through Glide, and builds a gallery album list from the device's
 * MediaStore images. getAllImage reads every external image into a LocalImage. It passes the list
 * to getAlbumImage, which groups the images by parent folder name with the help of checkAlbum,
 * getAlbumName and getPathAlbum. The caller gets those albums with an all-images album in front.
 */
package com.ralretia.textonphoto.pickimage;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ImageUtils {
    /**
     * Each setImage overload passes its source straight to Glide, using the view's own context.
     */
    public static void setImage(ImageView view, int resourceId) {
        Glide.with(view.getContext()).load(resourceId).into(view);
    }

    public static void setImage(ImageView view, String url) {
        Glide.with(view.getContext()).load(url).into(view);
    }

    public static void setImage(ImageView view, Bitmap bitmap) {
        Glide.with(view.getContext()).load(bitmap).into(view);
    }


    /**
     * Returns null for a null context. Otherwise the list holds at least the all-photos album,
     * even when the device has no images.
     */
    public static List<AlbumImage> getAllImage(final Context context) {
        if (context == null) {
            return null;
        } else {
            List<LocalImage> listImages = new ArrayList<>();
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            // The projection order matters: getString(0) below reads DATA, the file path, and
            // getString(1) reads _ID.
            String[] filePath = {MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID};
            // Sorting by _ID descending puts the highest ids first. Every album keeps that order,
            // because images are appended in cursor order.
            Cursor cursor = context.getContentResolver().query(uri, filePath, null, null, filePath[1] + " DESC");
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                Uri uriImage = Uri.withAppendedPath(uri, "" + id);
                String path = cursor.getString(0);
                String name = cursor.getString(1);
                LocalImage localImage = new LocalImage();
                localImage.setUri(uriImage);
                localImage.setPath(path);
                localImage.setName(name);
                listImages.add(localImage);
            }
            cursor.close();
            List<AlbumImage> list = new ArrayList<>(getAlbumImage(listImages));
            // This album is added after the sort, so it stays first. It shares the same LocalImage
            // objects as the folder albums.
            list.add(0, new AlbumImage(listImages, context.getString(R.string.all_photos)));
            return list;
        }
    }

    /**
     * Albums are keyed by folder name alone. Same-named folders in different places merge into one
     * album, and its path comes from the first image seen.
     */
    private static List<AlbumImage> getAlbumImage(List<LocalImage> listImage) {
        List<AlbumImage> albumImages = new ArrayList<>();
        for (LocalImage img : listImage) {
            if (!checkAlbum(albumImages, img)) {
                List<LocalImage> albumImageList = new ArrayList<>();
                albumImageList.add(img);
                AlbumImage al = new AlbumImage(albumImageList, getAlbumName(img.getPath()));
                al.setPath(getPathAlbum(img.getPath()));
                albumImages.add(al);
            }
        }
        Log.e("TAGGG", "getAlbumImage: " + albumImages.size());
        // Sorts by name in descending order: for Camera and Screenshots, Screenshots comes first.
        Collections.sort(albumImages, (o1, o2) -> o2.getName().compareTo(o1.getName()));
        return albumImages;
    }

    /**
     * For /sdcard/DCIM/Camera/a.jpg this returns Camera. A path with no slash gives one segment,
     * so index -1 throws, is caught, and the empty name is returned.
     */
    private static String getAlbumName(String pathImage) {
        String nameAlbum = "";
        if (pathImage == null)
            return nameAlbum;
        String temp[] = pathImage.split("/");
        // The album name is the parent folder of the image
        try {
            nameAlbum = temp[temp.length - 2];
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return nameAlbum;
    }

    /**
     * Keeps the trailing slash: /sdcard/DCIM/Camera/a.jpg gives /sdcard/DCIM/Camera/.
     */
    private static String getPathAlbum(String pathImage) {
        String temp[] = pathImage.split("/");
        Log.d("ttt", "getPathAlbum: "+pathImage + " : "+temp.length+" : ");
        return pathImage.substring(0,pathImage.length() - temp[temp.length - 1].length());
    }

    /**
     * On a match, the image is appended to that album here. getAlbumImage therefore builds a new
     * album only when this returns false.
     */
    private static boolean checkAlbum(List<AlbumImage> albumImages, LocalImage localImage) {
        boolean isExitAlbum = false;
        for (int i = 0; i < albumImages.size(); i++) {
            if (getAlbumName(localImage.getPath()).equals(albumImages.get(i).getName())) {
                albumImages.get(i).getLocalImages().add(localImage);
                isExitAlbum = true;
                break;
            }
        }
        return isExitAlbum;
    }
}
