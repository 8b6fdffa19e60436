/*
 * Defines a second SQLite database file with one table of video list entries keyed by id, with
 * category, sort, title and image URL columns; onUpgrade only logs.
 */
package net.selvitra.ljl.laoguigu2.Util.SQLHelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import net.selvitra.ljl.laoguigu2.Util.Logger;

public class SQLVideoPageHelper extends SQLiteOpenHelper {

    public static final String TABLE_NEME = "videolists";
    private static final String DB_NAMEs = "video_page.db";
    /**
     * id is a plain integer primary key, so each row keeps the id given on insert, and a repeated
     * id triggers the replace conflict handling.
     */
    String CREATE_TABLE = "create table " + TABLE_NEME + "(id integer primary key,category varcher(255)," +
            "sort varchar(255),title varchar(255),imgUrl varchar(255))";
    private static final String TAG = "SQLVideoPageHelper";

    public SQLVideoPageHelper(Context context) {
        super(context, DB_NAMEs, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Logger.d(TAG, "onUpgrade-->,oldVersion:" + oldVersion + ",newVersion:" + newVersion);
    }
}
