/*
 * Stands in for the media provider during tests by keeping image rows in memory, with an empty
 * file made on external storage for each inserted row. Insert registers stream suppliers with
 * Robolectric's ShadowContentResolver, so the app reads and writes the real file through the
 * content URI. Query and delete pick rows either by the id at the end of the URI or, for an
 * id-less URI, by the bucket name or file path in the selection arguments. The rows list and the
 * id counter are shared state, and the methods that use them are synchronized.
 */
package com.ralretia.textonphoto;

import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Test double for the system's media provider (authority "media"), which Robolectric does not have:
 * image rows kept in memory, each with its file under the external storage folder. Only what the
 * app asks: insert, query (one row, or the images of a bucket), streams, delete, and the
 * delete-request PendingIntent of MediaStore.createDeleteRequest.
 */
public class FakeMediaStore extends ContentProvider {
    /**
     * Each row array holds its values in this order: index 0 is the id, 1 the file path, 4 the
     * MIME type and 6 the bucket name. Query maps projection names back to these indices.
     */
    static final String[] COLUMNS = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.TITLE, MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.RELATIVE_PATH, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.MediaColumns.DATE_ADDED};

    private final List<Object[]> rows = new ArrayList<>();
    /**
     * Ids start at 1 and are never reused after a delete, so an id-less URI's -1 never matches a
     * row.
     */
    private long nextId = 1;

    /** Registers a fresh media provider for this test. */
    public static FakeMediaStore install() {
        return Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /** The ids of the stored images, oldest first. */
    public synchronized List<Long> ids() {
        List<Long> ids = new ArrayList<>();
        for (Object[] row : rows) {
            ids.add((Long) row[0]);
        }
        return ids;
    }

    /** The file behind an image's URI. */
    public synchronized String path(Uri uri) {
        return (String) row(idOf(uri))[1];
    }

    /**
     * A URI whose last segment is not a number, such as the images collection URI, gives -1; query
     * and delete then filter by their arguments instead.
     */
    private static long idOf(Uri uri) {
        try {
            return ContentUris.parseId(uri);
        } catch (NumberFormatException | UnsupportedOperationException e) {
            return -1;
        }
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        String relative = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
        String name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        String mime = values.getAsString(MediaStore.MediaColumns.MIME_TYPE);
        // With relative path "DCIM/Edits", name "a" and MIME type image/jpeg, the file is
        // DCIM/Edits/a.jpg under external storage; only image/png gets ".png".
        File folder = new File(Environment.getExternalStorageDirectory(), relative);
        folder.mkdirs();
        File file = new File(folder, name + ("image/png".equals(mime) ? ".png" : ".jpg"));
        try {
            // If the file already exists it is reused. On an IOException no row is added and the
            // id counter does not advance.
            file.createNewFile();
        } catch (IOException e) {
            return null;
        }
        long id = nextId++;
        // Streams go straight to the file (Robolectric's file descriptors need JVM flags this build lacks).
        Uri item = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
        ShadowContentResolver streams = Shadow.extract(getContext().getContentResolver());
        // Each open makes a new FileOutputStream, which truncates the file. The input supplier
        // returns null once the file has been deleted.
        streams.registerOutputStreamSupplier(item, () -> open(() -> new FileOutputStream(file)));
        streams.registerInputStreamSupplier(item, () -> file.exists() ? open(() -> new FileInputStream(file)) : null);
        // The bucket name is the last folder of the relative path, because split drops trailing
        // empty strings: "DCIM/Edits/" gives "Edits". DATE_ADDED is in seconds plus the id, so a
        // later insert sorts later even within the same second.
        String[] parts = relative.split("/");
        rows.add(new Object[]{id, file.getPath(), name, name, mime, relative, parts[parts.length - 1], 1,
                System.currentTimeMillis() / 1000 + id});
        return item;
    }

    private interface Opener<T> {
        T open() throws IOException;
    }

    /**
     * Lets the stream suppliers, which cannot throw checked exceptions, report an IOException as
     * an IllegalStateException.
     */
    private static <T> T open(Opener<T> opener) {
        try {
            return opener.open();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Linear scan that returns null when no row has the id.
     */
    private Object[] row(long id) {
        for (Object[] row : rows) {
            if ((Long) row[0] == id) {
                return row;
            }
        }
        return null;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // A null projection returns every column.
        String[] columns = projection == null ? COLUMNS : projection;
        MatrixCursor cursor = new MatrixCursor(columns);
        long id = idOf(uri);
        for (Object[] row : rows) {
            // An id in the URI matches only that row. Otherwise args[0] is compared
            // case-insensitively with the bucket name, and missing or empty args match all rows.
            // The selection text and sort order are ignored, so rows come back in insertion order.
            boolean wanted = id >= 0 ? (Long) row[0] == id
                    : args == null || args.length == 0 || ((String) row[6]).equalsIgnoreCase(args[0]);
            if (wanted) {
                Object[] values = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    values[i] = row[java.util.Arrays.asList(COLUMNS).indexOf(columns[i])];
                }
                cursor.addRow(values);
            }
        }
        return cursor;
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] args) {
        long id = idOf(uri);
        int deleted = 0;
        // Iterates over a copy so that removing from rows does not break the loop. Without an id,
        // args[0] must equal the stored file path exactly, and the file is deleted along with the
        // row.
        for (Object[] row : new ArrayList<>(rows)) {
            if (id >= 0 ? (Long) row[0] == id : args != null && row[1].equals(args[0])) {
                rows.remove(row);
                new File((String) row[1]).delete();
                deleted++;
            }
        }
        return deleted;
    }

    /** MediaStore.createDeleteRequest: a PendingIntent for the system's confirmation screen. */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle result = new Bundle();
        // Every call, whatever its method name, gets the same immutable PendingIntent under the
        // key "result".
        result.putParcelable("result", PendingIntent.getActivity(getContext(), 0,
                new Intent("android.provider.action.CONFIRM_DELETE"), PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    @Override
    public String getType(Uri uri) {
        Object[] row = row(idOf(uri));
        // Returns the stored MIME type, or null for an unknown or id-less URI.
        return row == null ? null : (String) row[4];
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // No row changes; it always reports 0 rows updated.
        return 0;
    }
}
