/*
 * Creates and upgrades data.db at schema version 2, with a message table and a session-info table.
 */
package com.mitafen.chat.fw.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class SqliteHelper extends SQLiteOpenHelper {

    public static String TABLE_NAME_CHAT_MSG = "message_table";
    public static String TABLE_NAME_SESSION_INFO = "session_info_table";
    // 创建表的SQL语句
    private String SQL_CREATE_CHAT_MSG_TABLE = "CREATE TABLE " + TABLE_NAME_CHAT_MSG + "(id integer primary key AutoIncrement, chatSessionUUID TEXT, sessionId int, message TEXT)";
    /**
     * Making sessionId the primary key lets DatabaseService replace rows and keep one row per
     * session.
     */
    private String SQL_CREATE_SESSION_INFO_TABLE = "CREATE TABLE " + TABLE_NAME_SESSION_INFO + "(sessionId int primary key, questionId int, subQuestionId int, isContinue int)";

    public SqliteHelper(Context context) {
        // Raising the version number makes existing databases run onUpgrade the next time they are
        // opened.
        super(context, "data.db", null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // 在创建数据库时，创建消息表和会话信息表
        sqLiteDatabase.execSQL(SQL_CREATE_CHAT_MSG_TABLE);
        sqLiteDatabase.execSQL(SQL_CREATE_SESSION_INFO_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // 升级时创建会话信息表，建表失败时只记录日志
        try {
            // On a version-1 database this adds only the session table; the message table and its
            // rows stay as they were.
            sqLiteDatabase.execSQL(SQL_CREATE_SESSION_INFO_TABLE);
        } catch (Exception e){
            Log.e("GGG", "QQQ getSessionInfoAsync e=" + e);
        }
    }

}
