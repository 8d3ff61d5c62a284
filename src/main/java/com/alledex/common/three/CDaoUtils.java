/*
 * One process-wide instance owns the SQLite helper. init must run once before any insert or query,
 * since until then the helper is null. Each message is stored whole as Gson JSON, with its user id
 * in a separate column for filtering, and queries parse the JSON back.
 */
package com.alledex.common.three;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alledex.common.model.CPushMsgModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The local database of pushed system messages, newest first.
 */
public class CDaoUtils {
    private static final CDaoUtils INSTANCE = new CDaoUtils();
    private SQLiteOpenHelper helper;

    public static CDaoUtils getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // The application context keeps the helper from holding an activity; the database file
        // opens on the first read or write.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "push_msg.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE push_msg (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT, json TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public void insert(CPushMsgModel msg) {
        ContentValues values = new ContentValues();
        values.put("user_id", msg.getUser_id());
        values.put("json", CGsonUtils.toJson(msg));
        helper.getWritableDatabase().insert("push_msg", null, values);
    }

    public List<CPushMsgModel> queryByUserId(String userId) {
        // A null id is searched as ''; rows saved with a null user id hold SQL NULL and match
        // neither.
        return query("user_id = ?", new String[]{userId == null ? "" : userId});
    }

    public List<CPushMsgModel> queryAll() {
        return query(null, null);
    }

    private List<CPushMsgModel> query(String selection, String[] args) {
        List<CPushMsgModel> list = new ArrayList<>();
        try (Cursor cursor = helper.getReadableDatabase().query("push_msg", new String[]{"json"},
                selection, args, null, null, "id DESC")) {
            while (cursor.moveToNext()) {
                // A row whose JSON fails to parse adds null to the list.
                list.add(CGsonUtils.fromJson(cursor.getString(0), CPushMsgModel.class));
            }
        }
        return list;
    }
}
