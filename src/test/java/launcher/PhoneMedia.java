/*
 * Serves a video list to the app through Android's content-provider interface under Robolectric.
 * addVideo finds the provider already registered for the media authority or registers a new one,
 * then appends a row of values for the file; query later turns those rows into a MatrixCursor. The
 * list belongs to the provider instance, so videos added earlier are seen only while that same
 * provider stays registered. Inserts, deletes and updates change nothing and report nothing
 * changed.
 */
package launcher;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays the phone's media store (MediaStore's "media" provider) for the app: the videos put on the
 * phone, each with the columns the app asks for, newest first when asked "DESC". No decoder here:
 * the duration is 0 and there is no frame.
 */
public class PhoneMedia extends ContentProvider {
    /**
     * Rows in the order they were added; each row's _ID is the list size plus one at the time of
     * adding, so IDs run 1, 2, 3, since nothing removes rows.
     */
    private final List<ContentValues> videos = new ArrayList<>();

    /** Puts a video file on the phone, added now. */
    public static void addVideo(File file) {
        PhoneMedia media = null;
        // The lookup may throw when no provider exists yet; that case falls through to registering
        // a new one.
        try {
            ContentProvider registered = ShadowContentResolver.getProvider(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            // Reusing the registered provider keeps earlier videos in the same list.
            if (registered instanceof PhoneMedia) media = (PhoneMedia) registered;
        } catch (RuntimeException none) {
            // no media store yet
        }
        if (media == null) {
            media = new PhoneMedia();
            ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, media);
        }
        ContentValues v = new ContentValues();
        v.put(MediaStore.Video.Media._ID, media.videos.size() + 1);
        v.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        v.put(MediaStore.Video.Media.DURATION, 0L);
        v.put(MediaStore.Video.Media.SIZE, file.length());
        v.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
        // DATE_ADDED is in seconds, as MediaStore keeps it: 5,432 ms of clock becomes 5.
        v.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        media.videos.add(v);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // With no projection the columns come from the first row's keys; with no videos the cursor
        // has no columns and no rows.
        String[] columns = projection != null ? projection : videos.isEmpty() ? new String[0]
                : videos.get(0).keySet().toArray(new String[0]);
        MatrixCursor cursor = new MatrixCursor(columns);
        // Only a sort order ending in DESC, in any case, reverses the rows, and the column named
        // in it is ignored; with three videos and DESC the rows come out as IDs 3, 2, 1.
        boolean newestFirst = sortOrder != null && sortOrder.toUpperCase().endsWith("DESC");
        for (int i = 0; i < videos.size(); i++) {
            ContentValues v = videos.get(newestFirst ? videos.size() - 1 - i : i);
            Object[] row = new Object[columns.length];
            // A column a row has no value for yields null in that cell.
            for (int c = 0; c < columns.length; c++) row[c] = v.get(columns[c]);
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return "video/*";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
