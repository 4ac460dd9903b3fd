package unnamed;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import java.util.HashMap;

/**
 * Provider that serves no data: query returns null, insert returns null, and delete and update
 * report 0 rows.
 */
public class ImageCropProvider extends ContentProvider {

	// the authority for your content
	public static final Uri AUTHORITY_URI = Uri
			.parse("content://eu.janmuller.android.simplecropimage.example/");

	// Hashmap that holds the file types you'd like your provider to return
	public static final HashMap<String, String> MIME_TYPES = new HashMap<String, String>();
	static {
		// adding the file type you want to return as the value to the map
		MIME_TYPES.put(".jpg", "image/jpeg");
		// Keys carry the leading dot, as in ".jpg"; both extensions map to one type.
		MIME_TYPES.put(".jpeg", "image/jpeg");
	}

	/**
	 * Returning true reports that the provider loaded.
	 */
	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return null;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}

}
