package fm.pause.activity;

import android.database.Cursor;

import f.c.g_2;

class IssueCountMapper implements g_2<com.squareup.c.g_2, Integer> {

	final SplashScreen activity;

	IssueCountMapper(SplashScreen activity) {
		this.activity = activity;
	}

	@Override
	public Integer a(com.squareup.c.g_2 query) {
		// COUNT(*) always yields exactly one row with one column, so column 0 of the first row
		// holds the count.
		Cursor cursor = query.a();
		cursor.moveToFirst();
		return cursor.getInt(0);
	}
}
