/*
 * One page of the menu, listing categories or sources for an issue as chosen by the tab type
 * argument. onActivityCreated injects the adapter. onStart attaches the adapter and starts a
 * loader that fills it from the matching cursor source. Clicking a different title selects it and
 * asks the host activity to filter articles by it.
 */
package fm.pause.menu;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import fm.pause.PauseApplication;
import fm.pause.R;

import util.log.AppLog;

public class MenuTabFragment extends Fragment implements AdapterView.OnItemClickListener {

    @InjectView(R.id.menu_list_view) ListView menuListView;
    MenuListAdapter adapter;
    int issueId;

    private int tabType;

    /**
     * Any tab type other than 0 is labelled Sources.
     */
    private String getTabTitle() {
        return tabType == 0 ? "Categories" : "Sources";
    }

    public static MenuTabFragment newInstance(int issueId, int tabType) {
        MenuTabFragment frag = new MenuTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("issue_id", issueId);
        bundle.putInt("tab_type", tabType);

        frag.setArguments(bundle);
        return frag;
    }

    /**
     * Does nothing until the adapter is injected. After that it selects "All", scrolls to the top
     * and redraws.
     */
    public void refresh() {
        if (adapter != null) {
            adapter.setSelectedTitle("All");
            menuListView.smoothScrollToPosition(0);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.menu_list_view, container, false);
        ButterKnife.inject(this, v);
        menuListView.setCacheColorHint(Color.TRANSPARENT);
        menuListView.setOnItemClickListener(this);
        // issueId is set here, before onStart starts the loader, because CategoryCursorSource
        // reads it when building its URI.
        issueId = getArguments().getInt("issue_id");
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((PauseApplication) getActivity().getApplication()).getInjector().inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        tabType = getArguments().getInt("tab_type");
        menuListView.setAdapter(adapter);
        // Both tab types use loader id 0, each on its own fragment's loader manager. Tab types
        // other than 0 and 1 start no loader.
        if (tabType == 0) {
            getLoaderManager().initLoader(0, null, new MenuLoaderCallbacks(adapter, getActivity(), new CategoryCursorSource(this)));
        } else if (tabType == 1) {
            getLoaderManager().initLoader(0, null, new MenuLoaderCallbacks(adapter, getActivity(), new SourceCursorSource(this)));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, final View view, final int position, long id) {
        // The title comes from the clicked row's view, so the row layout must be a RelativeLayout
        // holding menu_item_text_view. Clicking the already selected title does nothing.
        String title = ((TextView) ((RelativeLayout) view).findViewById(R.id.menu_item_text_view)).getText().toString();
        if (!title.equals(adapter.getSelectedTitle())) {

            AppLog.d("onItemClick select : " + title + " " + position);
            adapter.setSelectedTitle(title);

            // "All" clears the filter by passing a null tag name. For example, clicking "Jazz" on
            // the categories tab calls filterArticles("Jazz", "Categories").
            if (title.equals("All")) {
                ((MenuCallbacks) getActivity()).filterArticles(null, getTabTitle());
            } else {
                ((MenuCallbacks) getActivity()).filterArticles(title, getTabTitle());
            }

            adapter.notifyDataSetChanged();
        }
    }
}
