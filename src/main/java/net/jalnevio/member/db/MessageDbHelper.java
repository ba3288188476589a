/*
 * Opens the MessageDb SQLite database at schema version 102 and creates its onlineConsult and
 * message tables. onUpgrade reruns onCreate, whose CREATE TABLE IF NOT EXISTS leaves existing
 * tables and their columns as they are.
 */
package net.jalnevio.member.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 消息数据库助手
 *
 */
public class MessageDbHelper extends SQLiteOpenHelper {

	public MessageDbHelper(Context context) {
		super(context, "MessageDb", null, 102);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS onlineConsult (id integer primary key autoincrement,"
				+ "sender invarchar(50),senderName invarchar(50),content invarchar(50),addDate invarchar(50),sendState integer default 0)");
		// MessageDao.fillList reads columns 1, 3, 4 and 5 by position, so this column order must
		// be kept.
		db.execSQL("CREATE TABLE IF NOT EXISTS message (id integer primary key autoincrement,type invarchar(50),"
				+ "messageTitle invarchar(50),message invarchar(50),dateTime invarchar(50),"
				+ "messageNumber invarchar(50),backDateTime inverchar(50),backContent inverchar(50),backSatisfaction inverchar(50),code inverchar(50))");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		onCreate(db);
	}

}
