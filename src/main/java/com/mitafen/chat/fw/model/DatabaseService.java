/*
 * Stores chat messages and per-session progress in a local SQLite database. Every public read and
 * write is handed to one single-thread executor, so database work runs off the caller's thread and
 * in submission order. Writes serialize each ChatMsg to JSON with Gson and insert it together with
 * its chatSessionUUID and sessionId. Reads parse the JSON back and flag each message as loaded
 * from the database. Results reach callers only through listener callbacks run on the executor
 * thread. Session progress lives in a second table keyed by sessionId, and each update overwrites
 * that session's row.
 */
package com.mitafen.chat.fw.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.mitafen.chat.feature.chat.model.ChatMsg;
import com.mitafen.chat.fw.model.result.ChatResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DatabaseService {
    /**
     * Read and written only inside the synchronized getInstance, so at most one instance is
     * created per process.
     */
    private static volatile DatabaseService mInstance = null;
    private SQLiteDatabase mSqLiteDatabaseWriter = null;
    private SqliteHelper mSqliteHelper = null;
    /**
     * Has one thread, so tasks run strictly one after another: a getMessageList submitted after
     * addMessage sees that message.
     */
    private ExecutorService mExecutor;

    private DatabaseService(Context context) {
        mExecutor = Executors.newSingleThreadExecutor();
        mSqliteHelper = new SqliteHelper(context);
        // Opens or creates the database right away on the calling thread, which is when
        // SqliteHelper.onCreate or onUpgrade runs.
        mSqLiteDatabaseWriter = mSqliteHelper.getWritableDatabase();
    }

    /**
     * The first call builds the instance from the given context; later calls ignore their argument
     * and return the same object.
     */
    public static synchronized DatabaseService getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new DatabaseService(context);
        }
        return mInstance;
    }

    /**
     * Returns at once; the Future from submit is not kept, so the caller gets no signal when the
     * row is written.
     */
    public void addMessage(final ChatMsg chatMsg) {
        mExecutor.submit(new Runnable() {
            @Override
            public void run() {
                addMessageAsync(chatMsg);
            }
        });
    }

    private void addMessageAsync(ChatMsg chatMsg) {
        mSqLiteDatabaseWriter.beginTransaction();
        try {
            // The whole message is kept as JSON, while chatSessionUUID and sessionId are copied
            // into their own columns so that queries can filter without parsing JSON.
            String message = new Gson().toJson(chatMsg);
            ContentValues values = new ContentValues();
            values.put("message", message);
            values.put("chatSessionUUID", chatMsg.getChatSessionUUID());
            values.put("sessionId", chatMsg.getSessionId());
            // 插入数据
            mSqLiteDatabaseWriter.insert(SqliteHelper.TABLE_NAME_CHAT_MSG, null, values);
            mSqLiteDatabaseWriter.setTransactionSuccessful();
        } finally {
            mSqLiteDatabaseWriter.endTransaction();
        }
    }

    public void addMessageList(final List<ChatMsg> chatList) {
        mExecutor.submit(new Runnable() {
            @Override
            public void run() {
                addMessageListAsync(chatList);
            }
        });
    }

    /**
     * All rows share one transaction: if an exception escapes the loop, none of them is committed.
     * An empty list commits nothing.
     */
    private void addMessageListAsync(List<ChatMsg> chatList) {
        mSqLiteDatabaseWriter.beginTransaction();
        try {
            for (ChatMsg chatMsg : chatList) {
                String message = new Gson().toJson(chatMsg);
                ContentValues values = new ContentValues();
                values.put("message", message);
                values.put("chatSessionUUID", chatMsg.getChatSessionUUID());
                values.put("sessionId", chatMsg.getSessionId());
                // 插入数据
                mSqLiteDatabaseWriter.insert(SqliteHelper.TABLE_NAME_CHAT_MSG, null, values);
            }
            mSqLiteDatabaseWriter.setTransactionSuccessful();
        } finally {
            mSqLiteDatabaseWriter.endTransaction();
        }
    }

    /**
     * The listener always gets a non-null list, which is empty when the session has no stored
     * messages.
     */
    public void getMessageList(final int sessionId, final GetMessageListListener listener) {
        mExecutor.submit(new Runnable() {
            @Override
            public void run() {
                listener.onReadDb(getMessageListAsync(sessionId));
            }
        });
    }

    @NonNull
    private List<ChatMsg> getMessageListAsync(int sessionId) {
        List<ChatMsg> result = new ArrayList<>();
        mSqLiteDatabaseWriter.beginTransaction();
        try {
            // Two steps: the sessionId is first mapped to the chatSessionUUID of a matching
            // message row, then every message with that UUID is loaded. For example, with rows
            // (UUID A, session 5) and (UUID A, session 9), a call for session 5 returns both rows.
            String chatUUID = queryChatSessionUUID(mSqLiteDatabaseWriter, sessionId);
            if (TextUtils.isEmpty(chatUUID)) {
                // The finally block still ends the transaction; nothing has been written, so the
                // missing success mark changes nothing.
                return result;
            }
            String[] columns = new String[]{"message"};
            String selection = "chatSessionUUID=?";
            String[] selectionArgs = new String[]{chatUUID};
            String groupBy = null;
            String having = null;
            // No ORDER BY is given, so rows come back in whatever order SQLite returns them.
            String orderBy = null;
            Cursor cursor = mSqLiteDatabaseWriter.query(SqliteHelper.TABLE_NAME_CHAT_MSG, columns, selection, selectionArgs, groupBy, having, orderBy);
            try {
                while (cursor.moveToNext()) {
                    int columnIndex = cursor.getColumnIndex("message");
                    // Rows are skipped when the cursor has no message column, so the result may
                    // hold fewer messages than there are rows.
                    if (columnIndex != -1) {
                        String message = cursor.getString(columnIndex);
                        ChatMsg chatMsg = new Gson().fromJson(message, ChatMsg.class);
                        // Tells later code that the message came from storage rather than from a
                        // new response.
                        chatMsg.setFromDB(true);
                        result.add(chatMsg);
                    }
                }
            } finally {
                cursor.close();
            }
            mSqLiteDatabaseWriter.setTransactionSuccessful();
        } finally {
            mSqLiteDatabaseWriter.endTransaction();
        }
        return result;
    }

    /**
     * The listener gets, on the executor thread, every stored message that carries an upload card
     * made by the user with this phone (that user's uploaded files), newest first.
     */
    public void getUploadList(final String phone, final GetMessageListListener listener) {
        mExecutor.submit(new Runnable() {
            @Override
            public void run() {
                List<ChatMsg> result = new ArrayList<>();
                String[] columns = new String[]{"message"};
                // The phone number exists only inside the JSON, so every row is read and parsed.
                // Ordering by id descending gives the newest inserts first.
                Cursor cursor = mSqLiteDatabaseWriter.query(SqliteHelper.TABLE_NAME_CHAT_MSG, columns, null, null, null, null, "id DESC");
                try {
                    while (cursor.moveToNext()) {
                        ChatMsg chatMsg = new Gson().fromJson(cursor.getString(0), ChatMsg.class);
                        if (chatMsg != null && chatMsg.getMineTextCard() != null && phone.equals(chatMsg.getMineTextCard().getPhone())) {
                            chatMsg.setFromDB(true);
                            result.add(chatMsg);
                        }
                    }
                } finally {
                    cursor.close();
                }
                listener.onReadDb(result);
            }
        });
    }

    /**
     * Returns 0 when the column is missing from the cursor, so absent values look the same as
     * stored zeros.
     */
    private int getColumnValue(Cursor cursor, String column){
        int columnIndex = cursor.getColumnIndex(column);
        if (columnIndex != -1) {
            return cursor.getInt(columnIndex);
        }
        return 0;
    }

    /**
     * The listener always gets a SessionInfo; its fields are all 0 when no row matches or the read
     * fails.
     */
    public void getSessionInfo(final int sessionId, final GetSessionInfoListener listener) {
        mExecutor.submit(new Runnable() {
            @Override
            public void run() {
                listener.onReadDb(getSessionInfoAsync(sessionId));
            }
        });
    }

    private SessionInfo getSessionInfoAsync(int sessionId) {
        SessionInfo sessionInfo = new SessionInfo();
        mSqLiteDatabaseWriter.beginTransaction();
        try {
            String[] columns = new String[]{"sessionId", "questionId", "subQuestionId", "isContinue"};
            String selection = "sessionId=?";
            String[] selectionArgs = new String[]{String.valueOf(sessionId)};
            String groupBy = null;
            String having = null;
            String orderBy = null;
            Cursor cursor = mSqLiteDatabaseWriter.query(SqliteHelper.TABLE_NAME_SESSION_INFO, columns, selection, selectionArgs, groupBy, having, orderBy);
            try {
                // sessionId is the primary key, so at most one row matches and the loop body runs
                // zero times or once.
                while (cursor.moveToNext()) {
                    sessionInfo.sessionId = getColumnValue(cursor, "sessionId");
                    sessionInfo.questionId = getColumnValue(cursor, "questionId");
                    sessionInfo.subQuestionId = getColumnValue(cursor, "subQuestionId");
                    sessionInfo.isContinue = getColumnValue(cursor, "isContinue");
                }
            } finally {
                cursor.close();
            }
            mSqLiteDatabaseWriter.setTransactionSuccessful();
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            mSqLiteDatabaseWriter.endTransaction();
        }
        return sessionInfo;
    }

    /**
     * Returns the UUID of the first row SQLite yields for this sessionId, or "" when there is
     * none, which the caller treats as "no messages".
     */
    private String queryChatSessionUUID(SQLiteDatabase sqLiteDatabaseWriter, int sessionId) {
        String[] columns = new String[]{"chatSessionUUID"};
        String selection = "sessionId=?";
        String[] selectionArgs = new String[]{String.valueOf(sessionId)};
        String groupBy = null;
        String having = null;
        String orderBy = null;
        Cursor cursor = mSqLiteDatabaseWriter.query(SqliteHelper.TABLE_NAME_CHAT_MSG, columns, selection, selectionArgs, groupBy, having, orderBy);
        try {
            if (cursor.moveToNext()) {
                int columnIndex = cursor.getColumnIndex("chatSessionUUID");
                if (columnIndex != -1) {
                    String chatUUID = cursor.getString(columnIndex);
                    return chatUUID;
                }
            }
        } finally {
            cursor.close();
        }
        return "";
    }

    public void updateSessionInfo(final ChatResult chatResult) {
        // A null result is dropped here, before anything is scheduled.
        if (chatResult == null) {
            return;
        }
        mExecutor.submit(new Runnable() {
            @Override
            public void run() {
                updateSessionInfoAsync(chatResult);
            }
        });
    }

    private void updateSessionInfoAsync(ChatResult chatResult) {
        mSqLiteDatabaseWriter.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("sessionId", chatResult.getSessionId());
            values.put("questionId", chatResult.getQuestionId());
            values.put("subQuestionId", chatResult.getSubQuestionId());
            values.put("isContinue", chatResult.isContinue());
            // sessionId is the primary key, so replace deletes any existing row for the session
            // and inserts the new one. Updating session 7 twice leaves one row holding the second
            // set of values.
            mSqLiteDatabaseWriter.replace(SqliteHelper.TABLE_NAME_SESSION_INFO, null, values);
            mSqLiteDatabaseWriter.setTransactionSuccessful();
        } catch (Exception e) {
            // On failure the transaction is not marked successful, so endTransaction rolls it back
            // and the previous row stays.
            Log.e("GGG", "QQQ updateSessionInfoAsync e=" + e);
        } finally {
            mSqLiteDatabaseWriter.endTransaction();
        }
    }
}
