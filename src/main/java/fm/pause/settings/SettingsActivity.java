/*
 * Activity that shows a PreferenceFragment filled from R.xml.preferences, placed as the whole
 * content view. The fragment is added only on first creation.
 */
package fm.pause.settings;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceFragment;

import fm.pause.R;

/**
 * The settings screen opened from the newsstand footer. Its one preference, whether to receive
 * push notifications, is read by the push receiver.
 */
public class SettingsActivity extends Activity {

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the existing fragment, so adding another
        // here would put a second copy on top.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new SettingsFragment())
                    .commit();
        }
    }

    public static class SettingsFragment extends PreferenceFragment {

        @Override public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Loads the preference hierarchy from XML; the values live in the app's default shared
            // preferences.
            addPreferencesFromResource(R.xml.preferences);
        }
    }
}
