/*
 * Turns each query emission into the single COUNT(*) value from its first row, closing the cursor
 * even when reading fails.
 */
package fm.pause.activity;

import android.database.Cursor;

import rx.functions.Func1;

class IssueCountMapper implements Func1<com.squareup.sqlbrite.SqlBrite.Query, Integer> {

	final SplashScreen activity;

	IssueCountMapper(SplashScreen activity) {
		this.activity = activity;
	}

	@Override
	public Integer call(com.squareup.sqlbrite.SqlBrite.Query query) {
		Cursor cursor = query.run();
		try {
			cursor.moveToFirst();
			return cursor.getInt(0);
		} finally {
			cursor.close();
		}
	}
}
