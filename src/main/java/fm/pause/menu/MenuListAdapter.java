/*
 * Backs a menu tab's ListView with menu items, binding each row's title and optional image. The
 * selected row gets white text in the regular font and the others grey text in the light font.
 * Selection is tracked by title, not position. The owning tab sets it on clicks and resets it to
 * "All".
 */
package fm.pause.menu;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import fm.pause.R;

import java.util.List;

public class MenuListAdapter extends BaseAdapter {

    private List<? extends MenuItem> items;
    private final Picasso picasso;
    /**
     * Null until a row is chosen. While null, getView makes the row at position 0 the selection.
     */
    private String selectedTitle;

    public MenuListAdapter(Picasso picasso) {
        this.picasso = picasso;
    }

    private void applySelectedStyle(TextView textView) {
        textView.setTextColor(Color.parseColor("#FFFFFF"));
        Context context = textView.getContext();
        uk.co.chrisjenx.calligraphy.CalligraphyUtils.applyFontToTextView(context, textView, context.getString(R.string.font_regular));
    }

    private void applyUnselectedStyle(TextView textView) {
        textView.setTextColor(Color.parseColor("#979797"));
        textView.setTextAppearance(textView.getContext(), R.style.font_light);
    }

    public String getSelectedTitle() {
        return selectedTitle;
    }

    public void setSelectedTitle(String title) {
        this.selectedTitle = title;
    }

    /**
     * Replacing the list triggers a redraw. A null list shows no rows, because getCount treats
     * null as zero.
     */
    public void setItems(List<? extends MenuItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (items == null) ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MenuItemViewHolder holder;

        if (convertView == null) {
            LayoutInflater li = LayoutInflater.from(parent.getContext());
            convertView = li.inflate(R.layout.menu_list_item, parent, false);
            holder = new MenuItemViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MenuItemViewHolder) convertView.getTag();
        }

        holder.image.setBackgroundResource(R.drawable.source_image_border_light_theme);

        MenuItem item = items.get(position);

        holder.title.setText(item.getTitle());
        // Rows without an image hide both the image and its border. With an image but no URL, the
        // default icon is shown. With a URL, Picasso loads it, fitted and center-cropped, showing
        // the default icon as a placeholder.
        if (item.hasImage()) {
            holder.image.setVisibility(View.VISIBLE);
            holder.imageBorder.setVisibility(View.VISIBLE);
            if (item.getImageUrl() != null) {
                picasso
                    .load(item.getImageUrl())
                    .placeholder(R.drawable.default_menu_icon)
                    .fit()
                    .centerCrop()
                    .into(holder.image);
            } else {
                holder.image.setImageResource(R.drawable.default_menu_icon);
            }
       } else {
            holder.image.setVisibility(View.GONE);
            holder.imageBorder.setVisibility(View.GONE);
       }

        // While nothing is selected, only position 0 is styled, and its text becomes the
        // selection; other rows are not restyled on that pass. Once the selection is set, say to
        // "Jazz", the row titled "Jazz" is styled selected and every other row unselected.
        if (selectedTitle == null) {
            if (position == 0) { // select first cell
                applySelectedStyle(holder.title);
                selectedTitle = holder.title.getText().toString();
            }
        } else if (holder.title.getText().equals(selectedTitle)) {
            applySelectedStyle(holder.title);
        } else {
            applyUnselectedStyle(holder.title);
        }

        return convertView;
    }
}
