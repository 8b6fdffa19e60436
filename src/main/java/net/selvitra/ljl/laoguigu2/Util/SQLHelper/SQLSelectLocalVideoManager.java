/*
 * Keeps one saved video entry in the videodata table and reads it back. A single shared manager
 * holds the helper through a weak reference backed by a strong field, and every public method
 * first calls createVideoDB so that a helper exists even after onDestroy. Inserting clears the
 * table before writing, so the table holds at most one row, and querySearchVideos returns that row
 * or null. The thumbnail bitmap is stored as PNG bytes and decoded back into a bitmap on read.
 */
package net.selvitra.ljl.laoguigu2.Util.SQLHelper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.selvitra.ljl.laoguigu2.Bean.MediaItemBean;
import net.selvitra.ljl.laoguigu2.app.AppApplication;

public class SQLSelectLocalVideoManager {
    private static SQLSelectLocalVideoManager mInstance;
    /**
     * This initializer runs during construction, and mVideoHelper has no initializer of its own,
     * so the strong reference set inside createVideoDB is kept.
     */
    private WeakReference<SQLSelectLocalVideoHelper> mVideoDB = createVideoDB();
    /**
     * Holds the helper built last, so the weak reference keeps it until onDestroy closes and drops it.
     */
    private SQLSelectLocalVideoHelper mVideoHelper;

    public static SQLSelectLocalVideoManager getInstance() {
        // The class lock makes the null check and the creation one step, so concurrent first calls
        // build only one manager; the inner block re-enters the same lock.
        synchronized (SQLSelectLocalVideoManager.class) {
            synchronized (SQLSelectLocalVideoManager.class) {
                if (mInstance == null) {
                    mInstance = new SQLSelectLocalVideoManager();
                }
            }
        }
        return mInstance;
    }

    private SQLSelectLocalVideoManager() {

    }

    /**
     * Every caller runs this first, to build the helper again after onDestroy cleared it.
     */
    private synchronized WeakReference<SQLSelectLocalVideoHelper> createVideoDB() {
        if (mVideoDB == null || mVideoDB.get() == null) {
            // The helper gets the application context rather than the activity itself.
            SQLSelectLocalVideoHelper sqlVideoHelper = new SQLSelectLocalVideoHelper(AppApplication.currentActivity().getApplicationContext());
            mVideoDB = new WeakReference<SQLSelectLocalVideoHelper>(sqlVideoHelper);
            mVideoHelper = sqlVideoHelper;
        }
        return mVideoDB;
    }

    public boolean insearVideoItem(MediaItemBean data) {
        if (data != null) {
            createVideoDB();
            // Clearing the table first means the new entry replaces whatever was stored; for
            // example, inserting A and then B leaves only B.
            deteleAllSearch();
            SQLiteDatabase writableDatabase = mVideoDB.get().getWritableDatabase();
            ContentValues contentValues = createContentValues(data);
            writableDatabase.insertWithOnConflict(SQLSelectLocalVideoHelper.TABLE_NAME, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
            contentValues.clear();
            // Each method here closes the database it opened, and the next call opens it again
            // through the helper.
            writableDatabase.close();
            // Returns true for any non-null data, whatever the insert returned.
            return true;
        }
        return false;
    }

    private boolean deteleAllSearch() {
        createVideoDB();
        SQLiteDatabase writableDatabase = mVideoDB.get().getWritableDatabase();
        int delete = writableDatabase.delete(SQLSelectLocalVideoHelper.TABLE_NAME, null, null);
        writableDatabase.close();
        // True when at least one row was removed; false for a table that was already empty.
        return delete > 0;
    }


    private ContentValues createContentValues(MediaItemBean data) {
        Bitmap bitmap = data.getImageUrl();
        ByteArrayOutputStream os=new ByteArrayOutputStream();
        // The bitmap must be non-null. It is written as PNG, a lossless format, so the quality
        // value does not change the bytes.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        if (data != null) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(SQLSelectLocalVideoHelper.t_vduration, Long.valueOf(data.getDuration()));
            contentValues.put(SQLSelectLocalVideoHelper.t_vsize, Long.valueOf(data.getSize()));
            contentValues.put(SQLSelectLocalVideoHelper.t_vname, data.getName());
            contentValues.put(SQLSelectLocalVideoHelper.t_vdata, data.getData());
            contentValues.put(SQLSelectLocalVideoHelper.t_vartist, data.getArtist());
            contentValues.put(SQLSelectLocalVideoHelper.t_vimage, os.toByteArray());
            return contentValues;
        }
        return null;
    }

    private MediaItemBean formatSearchByCursor(Cursor cursor) {
        // Columns are read by position in CREATE_TABLE order (id, vduration, vsize, vname, vdata,
        // vartist, vimage), which is the order SELECT * returns; reordering the schema would put
        // values into the wrong fields.
        long t_id = cursor.getLong(0);
        long t_vduration = cursor.getLong(1);
        long t_vsize = cursor.getLong(2);
        String t_vname = cursor.getString(3);
        String t_vdata = cursor.getString(4);
        String t_vartist = cursor.getString(5);

        byte[] t_vimage = cursor.getBlob(6);
        MediaItemBean mediaItemBean = new MediaItemBean();
        mediaItemBean.setDuration(t_vduration);
        mediaItemBean.setSize(t_vsize);
        mediaItemBean.setName(t_vname);
        mediaItemBean.setData(t_vdata);
        mediaItemBean.setArtist(t_vartist);
        // Rebuilds the thumbnail from the stored PNG bytes; BitmapFactory returns null if the
        // bytes cannot be decoded.
        Bitmap bitmap = BitmapFactory.decodeByteArray(t_vimage, 0, t_vimage.length);
        mediaItemBean.setImageUrl(bitmap);
        return mediaItemBean;
    }

    public MediaItemBean querySearchVideos() {
        createVideoDB();
        SQLiteDatabase writableDatabase = mVideoDB.get().getReadableDatabase();
        String sql = "SELECT * FROM " + SQLSelectLocalVideoHelper.TABLE_NAME;
        Cursor cursor = writableDatabase.rawQuery(sql, null);
        List<MediaItemBean> mediaItemBeans = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                MediaItemBean mediaItemBean = formatSearchByCursor(cursor);
                mediaItemBeans.add(mediaItemBean);
            }
            cursor.close();
        }
        writableDatabase.close();
        // Because every insert clears the table first, there is at most one row; an empty table
        // yields null.
        return mediaItemBeans.size() > 0 ? mediaItemBeans.get(0) : null;
    }

    public void onDestroy() {
        if (mVideoDB != null && mVideoDB.get() != null) {
            mVideoDB.get().close();
            // Closing the helper, clearing the reference and then dropping mVideoHelper make the
            // next createVideoDB call build a fresh helper.
            mVideoDB.clear();
        }
        mVideoHelper = null;
    }
}
