/*
 * Footer row whose two links post a MenuEntry of type ABOUT or SETTINGS on the adapter's event
 * bus. NewsstandActivity handles these only while it is registered, between onResume and onPause,
 * and opens the matching screen.
 */
package fm.pause.newsstand;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import fm.pause.R;
import fm.pause.newsstand.menu.MenuEntry;
import fm.pause.newsstand.menu.MenuType;

class FooterViewHolder extends RecyclerView.ViewHolder {

    final CollectionListAdapter adapter;

    public FooterViewHolder(CollectionListAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;
        ButterKnife.inject(this, itemView);
    }

    @OnClick(R.id.about) public void onAboutClick(View view) {
        adapter.eventBus.post(new MenuEntry(MenuType.ABOUT));
    }

    @OnClick(R.id.settings) public void onSettingsClick(View view) {
        adapter.eventBus.post(new MenuEntry(MenuType.SETTINGS));
    }
}
