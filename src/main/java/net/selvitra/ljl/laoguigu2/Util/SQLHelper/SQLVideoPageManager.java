/*
 * Caches a list of video category entries in the videolists table and reads the whole list back. A
 * single shared manager builds the helper lazily, keeping it in a weak reference backed by a
 * strong field, and each public method calls createVideoPageDB before touching the database. Rows
 * are keyed by the entry id, so inserting an entry with an existing id overwrites it, and
 * deteleAllVideoData empties the table.
 */
package net.selvitra.ljl.laoguigu2.Util.SQLHelper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.selvitra.ljl.laoguigu2.Bean.StuCategoryalljsonBean;
import net.selvitra.ljl.laoguigu2.app.AppApplication;

public class SQLVideoPageManager {
    private static SQLVideoPageManager mInstance;
    /**
     * Evaluated during construction; mVideoPageHelper has no initializer, so the strong reference
     * assigned inside createVideoPageDB survives.
     */
    private WeakReference<SQLVideoPageHelper> mVideoPageDB = createVideoPageDB();
    /**
     * Holds the helper built last, so the weak reference keeps it while this manager lives.
     */
    private SQLVideoPageHelper mVideoPageHelper;

    public static SQLVideoPageManager getInstance() {
        synchronized (SQLVideoPageManager.class) {
            // The class lock stops concurrent first calls from building two managers.
            synchronized (SQLVideoPageManager.class) {
                if (mInstance == null) {
                    mInstance = new SQLVideoPageManager();
                }
            }
        }
        return mInstance;
    }

    private SQLVideoPageManager() {

    }

    /**
     * Builds the helper when the weak reference is null or holds none.
     */
    private WeakReference<SQLVideoPageHelper> createVideoPageDB() {
        if (mVideoPageDB == null || mVideoPageDB.get() == null) {
            SQLVideoPageHelper sqlVideoHelper = new SQLVideoPageHelper(AppApplication.currentActivity().getApplicationContext());
            mVideoPageDB = new WeakReference<SQLVideoPageHelper>(sqlVideoHelper);
            mVideoPageHelper = sqlVideoHelper;

        }
        return mVideoPageDB;
    }

    public boolean insertVideoListData(List<StuCategoryalljsonBean> videoDataBeans) {
        // A null list returns false; an empty list opens the database, writes nothing and returns
        // true.
        if (videoDataBeans != null) {
            createVideoPageDB();
            SQLiteDatabase writableDatabase = mVideoPageDB.get().getWritableDatabase();
            for (StuCategoryalljsonBean videoDataBean : videoDataBeans) {
                ContentValues contentValues = createVideoDataValues(videoDataBean);
                // Replace conflict handling on the id primary key turns a re-sent entry into an
                // overwrite instead of a failed insert.
                writableDatabase.insertWithOnConflict(SQLVideoPageHelper.TABLE_NEME, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
                contentValues.clear();
            }
            // Unlike the delete and query methods, this path leaves the database open.
            return true;
        }
        return false;
    }

    public boolean deteleAllVideoData() {
        createVideoPageDB();
        // getReadableDatabase returns the same writable database as getWritableDatabase unless the
        // database can only be opened read-only, so in the usual case the delete goes through.
        SQLiteDatabase writableDatabase = mVideoPageDB.get().getReadableDatabase();
        int delete = writableDatabase.delete(SQLVideoPageHelper.TABLE_NEME, null, null);
        writableDatabase.close();
        // True when any row was removed.
        return delete > 0;
    }

    private ContentValues createVideoDataValues(StuCategoryalljsonBean videoDataBean) {
        if (videoDataBean != null) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("id", videoDataBean.getId());
            contentValues.put("category", videoDataBean.getCategory());
            contentValues.put("sort", videoDataBean.getSort());
            contentValues.put("title", videoDataBean.getTitle());
            contentValues.put("imgUrl", videoDataBean.getImgUrl());
            return contentValues;
        }
        return null;
    }

    public List<StuCategoryalljsonBean> queryVideosList() {
        createVideoPageDB();
        SQLiteDatabase writableDatabase = mVideoPageDB.get().getReadableDatabase();
        String sql = "select * from " + SQLVideoPageHelper.TABLE_NEME;
        Cursor cursor = writableDatabase.rawQuery(sql, null);
        List<StuCategoryalljsonBean> videoDataBeans = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                StuCategoryalljsonBean mVideoDataBean = formatStuCategoryalljsonBeanByCursor(cursor);
                videoDataBeans.add(mVideoDataBean);
            }
            cursor.close();
        }
        writableDatabase.close();
        // Never null: an empty table yields an empty list, and the query applies no ordering.
        return videoDataBeans;
    }

    private StuCategoryalljsonBean formatStuCategoryalljsonBeanByCursor(Cursor cursor) {
        StuCategoryalljsonBean videoDataBean = new StuCategoryalljsonBean();
        // Columns are read by position in CREATE_TABLE order (id, category, sort, title, imgUrl);
        // sort is read with getInt.
        Integer id = cursor.getInt(0);
        videoDataBean.setId(id);

        String category = cursor.getString(1);
        videoDataBean.setCategory(category);

        Integer sort = cursor.getInt(2);
        videoDataBean.setSort(sort);

        String title = cursor.getString(3);
        videoDataBean.setTitle(title);

        String imgUrl = cursor.getString(4);
        videoDataBean.setImgUrl(imgUrl);

        return videoDataBean;
    }
}
