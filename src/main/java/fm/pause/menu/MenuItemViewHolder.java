/*
 * Caches the title, image and border views of one menu list row. A recycled row is then bound
 * without searching its view tree again.
 */
package fm.pause.menu;

import android.view.View;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import fm.pause.R;

public class MenuItemViewHolder {
    public TextView title;
    public CircleImageView image;
    public View imageBorder;

    public MenuItemViewHolder(View baseView) {
        title       = (TextView)       baseView.findViewById(R.id.menu_item_text_view);
        image       = (CircleImageView)       baseView.findViewById(R.id.menu_item_source_image);
        imageBorder = baseView.findViewById(R.id.menu_item_source_image_border);
    }
}
