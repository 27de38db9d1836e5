/*
 * Holds a menu tab header's label and separator so TabPagerAdapter can restyle them together.
 */
package fm.pause.menu;

import android.view.View;
import android.widget.TextView;

public class TabViews {
    public final TextView label;
    public final View separator;

    public TabViews(TextView label, View separator) {
        this.label = label;
        this.separator = separator;
    }
}
