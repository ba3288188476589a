/*
 * Keeps pushed messages in the message table of the database that MessageDbHelper opens, and reads
 * them back as PushMsgBody objects. One lazily built instance holds one SQLiteDatabase that every
 * method uses. insert and updateBackInfo map PushMsgBody fields to columns. Each query passes its
 * cursor to fillList, which turns rows into objects and appends them to the caller's list.
 * deleteByTicketCode and updateBackInfo both select rows by messageNumber, the column insert fills
 * from the ticket code.
 */
package net.jalnevio.member.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import net.jalnevio.member.domain.PushMsgBody;

/**
 * 推送消息入库
 *
 */
public class MessageDao extends BaseDao<PushMsgBody> {

	private static MessageDao instance = null;
	private SQLiteDatabase database;

	private MessageDao(Context context) {

		// getReadableDatabase returns a writable database unless the file can only be opened
		// read-only, so the inserts, updates and deletes below go through this handle.
		database = new MessageDbHelper(context).getReadableDatabase();

	}

	public static MessageDao getInstance(Context context) {
		// Only the first call's context is used; later calls return the same instance whatever
		// context they pass.
		if (instance == null) {
			synchronized (context) {
				if (instance == null) {
					instance = new MessageDao(context);

				}
			}
		}
		return instance;
	}

	public int deleteExceptType(String type) {
		// With a single placeholder, this removes every row whose type differs from the given
		// value.
		return database.delete("message", "type not in(?)", new String[] { type });
	}

	/**
	 * Runs two queries into one list, both limited to type "10". The first matches rows whose
	 * dateTime contains endDate. The second matches rows whose dateTime is between beginDate and
	 * endDate as strings. A row that matches both appears twice.
	 */
	public ArrayList<PushMsgBody> queryByDateRange(String beginDate, String endDate) {

		ArrayList<PushMsgBody> list = new ArrayList<PushMsgBody>();
		Cursor cursor = database.query("message", null, "dateTime like ? AND type=?", new String[] { "%" + endDate + "%",
				"10" }, null, null, "dateTime", null);// 入库时间和选择的查询字段endDate
		if (cursor != null) {
			fillList(list, cursor);
			cursor.close();
		}
		// If stored dateTime values carry text after the date, rows on endDate sort above endDate
		// and fall outside between; the like query above is what returns them.
		Cursor cursor2 = database.query("message", null, "dateTime between ? AND ? AND type=?", new String[] { beginDate, endDate,
				"10" }, null, null, "dateTime", null);// 入库时间在字段beginDate-endDate之间
		if (cursor2 != null) {
			fillList(list, cursor2);
			cursor2.close();
		}
		return list;
	}

	/**
	 * Each entry in types becomes an OR-ed "type=?", and excludeTypes become "type not in (...)",
	 * joined to them by "and".
	 * Args are added in that same order so the placeholders line up. At least one list must be
	 * non-null. Results come newest id first.
	 */
	public ArrayList<PushMsgBody> queryByTypes(final ArrayList<String> types, ArrayList<String> excludeTypes) {

		ArrayList<PushMsgBody> list = new ArrayList<PushMsgBody>();
		Cursor cursor = null;
		StringBuilder sbWhere = new StringBuilder();
		String[] selectionArgs = null;
		ArrayList<String> whereArgs = new ArrayList<String>();
		// Example: types [a, b] and excludeTypes [c] build "(type=? or type=?) and type not in
		// (?)" with args a, b, c.
		for (int i = 0; types != null && i < types.size(); i++) {
			if (i != types.size() - 1) {
				sbWhere.append("type=? or ");
			} else {
				sbWhere.append("type=?");
			}
		}
		if (types != null) {
			whereArgs.addAll(types);
		}
		for (int i = 0; excludeTypes != null && i < excludeTypes.size(); i++) {
			if (i == 0) {
				if (sbWhere.length() > 0) { // 与包含条件同时使用
					sbWhere.insert(0, "(").append(") and ");
				}
				sbWhere.append("type not in (").append("?");
			} else {
				sbWhere.append(",").append("?");
			}
			whereArgs.add(excludeTypes.get(i));
			if (i == excludeTypes.size() - 1) { // 最后一个闭合括号
				sbWhere.append(")");
			}
		}
		// Empty lists give an empty selection, which matches every row.
		if (types != null) {
			selectionArgs = whereArgs.toArray(new String[whereArgs.size()]);
			cursor = database.query("message", null, sbWhere.toString(), selectionArgs, null, null, "id desc", null);
		} else if (excludeTypes != null) {
			selectionArgs = whereArgs.toArray(new String[whereArgs.size()]);
			cursor = database.query("message", null, sbWhere.toString(), selectionArgs, null, null, "id desc", null);
		}
		fillList(list, cursor);
		cursor.close();
		return list;
	}

	public PushMsgBody insert(PushMsgBody entity) {
		ContentValues values = new ContentValues();
		// The type column has text affinity, so this value is stored as text and matches string
		// arguments such as "10".
		values.put("type", entity.getType());
		values.put("message", entity.getMessage());
		values.put("dateTime", entity.getDateTime());
		values.put("messageNumber", entity.getTicketCode());
		values.put("messageTitle", entity.getData());
		values.put("code", entity.getCode());
		database.insert("message", null, values);
		// The entity is returned as given; the generated row id is not written back to it.
		return entity;
	}

	public void fillList(ArrayList<PushMsgBody> list, Cursor cursor) {
		while (cursor.moveToNext()) {
			PushMsgBody pmb = new PushMsgBody();
			// Positions 1, 3, 4 and 5 are type, message, dateTime and messageNumber in
			// MessageDbHelper's column order.
			pmb.setMessage(cursor.getString(3));
			pmb.setDateTime(cursor.getString(4));
			pmb.setTicketCode(cursor.getString(5));
			// Integer.parseInt throws NumberFormatException if a stored type is not a decimal
			// integer.
			pmb.setType(Integer.parseInt(cursor.getString(1)));
			pmb.setTicketCode(cursor.getString(5));
			pmb.setBackDateTime(cursor.getString(cursor.getColumnIndex("backDateTime")));
			pmb.setBackContent(cursor.getString(cursor.getColumnIndex("backContent")));
			pmb.setBackSatisfaction(cursor.getInt(cursor.getColumnIndex("backSatisfaction")));
			pmb.setData(cursor.getString(cursor.getColumnIndex("messageTitle")));
			pmb.setCode(cursor.getString(cursor.getColumnIndex("code")));
			list.add(pmb);
		}
	}

	public int deleteByType(String type) {
		return database.delete("message", "type=?", new String[] { type });
	}

	public PushMsgBody deleteByTicketCode(PushMsgBody entity) {
		database.delete("message", "messageNumber=?", new String[] { entity.getTicketCode() });
		return entity;
	}

	public PushMsgBody updateBackInfo(PushMsgBody entity) {
		ContentValues values = new ContentValues();
		values.put("backDateTime", entity.getBackDateTime());
		values.put("backContent", entity.getBackContent());
		values.put("backSatisfaction", entity.getBackSatisfaction());
		// Every row with this messageNumber gets the same feedback values.
		database.update("message", values, "messageNumber=?", new String[] { entity.getTicketCode() });
		return entity;
	}

}
