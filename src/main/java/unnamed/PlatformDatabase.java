/*
 * Serializes records into byte blobs with Data streams and keeps one blob per integer key in a
 * single SQLite table. The constructor opens both handles so every method can run at once, and
 * close releases both. Save methods call exists and then update or insert, keeping one row per
 * key; load methods decode a blob field by field and publish the result into AppUtils.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Stores byte blobs by numeric key in one table; key 0 holds the platform record, and a user's
 * cart is kept under the user's id (ids start at 1).
 */
public class PlatformDatabase extends SQLiteOpenHelper {

	private SQLiteDatabase wdb = null;
	private SQLiteDatabase rdb = null;

	/**
	 * Opening the database here runs onCreate on first use, so the table exists before any method
	 * queries it.
	 */
	public PlatformDatabase(Context context) {
		super(context, "PLATFORM.db", null, 1);
		wdb = getWritableDatabase();
		rdb = getReadableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The id column has text affinity, so SQLite stores int keys as text, and every query
		// binds the key as its decimal string, so 7 is matched as "7".
		db.execSQL("create table if not exists data(id varchar primary key,data BLOB)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * Plain insert with no conflict handling; the save methods call exists first so each key keeps
	 * one row.
	 */
	public void insertData(int id, byte[] data) {
		ContentValues cv = new ContentValues();
		cv.put("id", id);
		cv.put("data", data);
		wdb.insert("data", null, cv);
	}

	public void deleteData(int id) {
		String[] idStr = { "" + id };
		wdb.delete("data", "id = ?", idStr);
	}

	/**
	 * Rewrites both columns of the row matching id; when no row matches, nothing is inserted.
	 */
	public void updateData(int id,byte[] data)
	{
		String[] idStr = { "" + id };
		ContentValues cv = new ContentValues();
		cv.put("id", id);
		cv.put("data", data);
		wdb.update("data", cv, "id = ?", idStr);
	}
	
	/**
	 * Selects rows for the key and reports whether any came back; the cursor is closed before
	 * returning.
	 */
	public boolean exists(int id)
	{
		String[] selectCondition = { id+"" };
		Cursor cursor = rdb.query("data", null, "id = ?", selectCondition,
				null, null, null);
		cursor.moveToFirst();
		boolean e = cursor.getCount() > 0;
		cursor.close();
		return e;
	}
	
	public void deleteIfExists(int id)
	{
		if(exists(id))
			deleteData(id);
	}

	/**
	 * Returns the data column of the first matching row, or null when no row has this key.
	 */
	public byte[] readBlob(int key) {
		String[] selectCondition = { key + "" };
		Cursor cursor = rdb.query("data", null, "id = ?", selectCondition,
				null, null, null);
		cursor.moveToFirst();
		byte[] valueDataByte = null;
		if (cursor.getCount() > 0) {
			valueDataByte = cursor.getBlob(cursor.getColumnIndex("data"));
		}
		cursor.close();
		return valueDataByte;
	}

	@Override
	public void close() {
		rdb.close();
		wdb.close();
	}

	/**
	 * Leaves AppUtils.currentUser unchanged when the row is missing or its blob is too short to
	 * read.
	 */
	public void loadPlatform() {
		if (exists(0)) {
			byte[] data = readBlob(0);
			if (data != null) {
				ByteArrayInputStream bais = new ByteArrayInputStream(data);
				DataInputStream dis = new DataInputStream(bais);
				try {
					// Fields are read as an int id, then name, logo and endTime as modified UTF
					// strings, the order PlatformInfo.toBytes writes.
					int id = dis.readInt();
					String name = dis.readUTF();
					String logo = dis.readUTF();
					String endTime = dis.readUTF();
					// currentUser is replaced only after all four reads succeed.
					AppUtils.currentUser = new PlatformInfo(id, name, logo, endTime);
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					AppUtils.closeQuietly(dis);
					AppUtils.closeQuietly(bais);
				}
			}
		}
	}

	public void loadItems(int userId) {
		// Clearing first means a missing row or empty blob leaves AppUtils.cartGroups empty rather
		// than holding an earlier user's groups.
		AppUtils.cartGroups.clear();
		if (exists(userId)) {
			byte[] data = readBlob(userId);
			if (data != null) {
				ByteArrayInputStream bais = new ByteArrayInputStream(data);
				DataInputStream dis = new DataInputStream(bais);
				try {
					// Layout: group count, then per group discount, shop id, shop name and item
					// count, followed by that many items of id, name, price, number and icon; a
					// count of 2 with 1 and 3 items yields two groups holding 1 and 3 CartItems.
					int shopCount = dis.readInt();

					for (int i = 0; i < shopCount; i++) {
						int discount = dis.readInt();
						int shopId = dis.readInt();
						String shopName = dis.readUTF();
						int itemCount = dis.readInt();

						ArrayList items = new ArrayList();
						for (int j = 0; j < itemCount; j++) {
							int itemId = dis.readInt();
							String itemName = dis.readUTF();
							String itemPrice = dis.readUTF();
							String itemNumber = dis.readUTF();
							String itemIcon = dis.readUTF();

							CartItem item = new CartItem(itemPrice, itemName,
									itemIcon, "", itemNumber);
							item.setId(itemId);
							items.add(item);
						}

						ShopCartGroup group = new ShopCartGroup(shopId,
								shopName, items);
						group.setDiscount(discount);
						// Every restored group is marked selected with 1.
						group.setSelected(1);
						AppUtils.cartGroups.add(group);
					}
				} catch (IOException e) {
					// If the blob ends early, groups completed before the failure stay in
					// cartGroups.
					e.printStackTrace();
				} finally {
					AppUtils.closeQuietly(dis);
					AppUtils.closeQuietly(bais);
				}
			}
		}
	}

	/**
	 * Serializes info through its own toBytes and stores it under key 0, updating the row if
	 * present and inserting otherwise.
	 */
	public void savePlatform(PlatformInfo info) {
		byte[] ret = null;
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		DataOutputStream dataOutputStream = new DataOutputStream(
				byteArrayOutputStream);
		try {
			dataOutputStream.write(info.toBytes());
			ret = byteArrayOutputStream.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			AppUtils.closeQuietly(dataOutputStream);
			AppUtils.closeQuietly(byteArrayOutputStream);
		}
		int key = 0;
		if (exists(key)) {
			updateData(key, ret);
		} else {
			insertData(key, ret);
		}
	}
	
	/**
	 * Removes the key 0 row if there is one.
	 */
	public void deletePlatform()
	{
		int key = 0;
		if(exists(key))
			deleteData(key);
	}

	/**
	 * Writes the group count followed by each ShopCartGroup's own toBytes output, which loadItems
	 * must be able to read in its layout; any element that is not a ShopCartGroup makes the cast
	 * throw.
	 */
	public void saveItems(int userId, ArrayList groups) {
		byte[] ret = null;
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		DataOutputStream dataOutputStream = new DataOutputStream(
				byteArrayOutputStream);

		int size = groups.size();
		try {
			dataOutputStream.writeInt(size);
			for (int i = 0; i < size; i++) {
				ShopCartGroup group = (ShopCartGroup) groups.get(i);
				dataOutputStream.write(group.toBytes());
			}
			ret = byteArrayOutputStream.toByteArray();
		} catch (IOException e) {
			ret = null;
			e.printStackTrace();
		} finally {
			AppUtils.closeQuietly(dataOutputStream);
			AppUtils.closeQuietly(byteArrayOutputStream);
		}
		// Updating replaces the user's previous cart blob; a first save inserts a new row.
		if (exists(userId)) {
			updateData(userId, ret);
		} else {
			insertData(userId, ret);
		}
	}

}
