/*
 * Defines the SQLite schema for a database file of saved local video entries: one table with an
 * auto-numbered id, duration, size, name, path, artist and a thumbnail blob, which the manager
 * class in this package reads and writes through this helper.
 */
package net.selvitra.ljl.laoguigu2.Util.SQLHelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import net.selvitra.ljl.laoguigu2.Util.Logger;

public class SQLSelectLocalVideoHelper extends SQLiteOpenHelper {

    public static final String TABLE_NAME = "videodata";
    private static final String DB_NAME = "video_dy.db";
    private static final String TAG = "SQLSelectLocalVideoHelper";
    public static String t_vduration = "vduration";
    public static String t_vsize = "vsize";
    public static String t_vname = "vname";
    public static String t_vdata = "vdata";
    public static String t_vartist = "vartist";
    public static String t_vimage = "vimage";
    public static String t_id = "id";
    /**
     * The vdata column is not null and unique, so an insert using replace conflict handling swaps
     * out any row that has the same vdata value.
     */
    private static final String CREATE_TABLE = "create table " + TABLE_NAME + "("
            + t_id + " integer primary key autoincrement,"
            + t_vduration + " integer,"
            + t_vsize + " integer,"
            + t_vname + " varchar(255),"
            + t_vdata + " varchar(255) not null unique,"
            + t_vartist + " varchar(128),"
            + t_vimage + " BLOB)";

    public SQLSelectLocalVideoHelper(Context context) {
        super(context, DB_NAME, null, 1);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // This method only logs, so raising the version in the constructor leaves the existing
        // table unchanged.
        Logger.d(TAG, "onUpgrade-->,oldVersion:" + oldVersion + ",newVersion:" + newVersion);
    }
}
