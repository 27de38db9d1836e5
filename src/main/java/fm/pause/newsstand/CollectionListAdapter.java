/*
 * Feeds the newsstand's vertical RecyclerView with an optional spotlight pager row at the top, one
 * row per issue collection, and a footer row last. Collections arrive through call, as an RxJava
 * Action1, and spotlights arrive through setSpotlights. Each of these replaces its list and
 * redraws every row. Holders reach the shared event bus and Picasso through this adapter's fields.
 */
package fm.pause.newsstand;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import rx.functions.Action1;

import fm.pause.R;
import fm.pause.newsstand.model.IssueCollection;
import fm.pause.newsstand.model.SpotlightIssue;

import java.util.Collections;
import java.util.List;

public class CollectionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Action1<List<IssueCollection>> {

    /**
     * Every holder this adapter creates reads these two fields to post events and load images.
     */
    final Bus eventBus;
    final Picasso picasso;

    /**
     * Both lists start empty, so counts and lookups work before any data arrives.
     */
    private List<IssueCollection> collections = Collections.emptyList();
    private List<SpotlightIssue> spotlights   = Collections.emptyList();

    public CollectionListAdapter(Bus eventBus, Picasso picasso) {
        this.eventBus = eventBus;
        this.picasso = picasso;
    }

    @Override public int getItemCount() {
        // Example: three collections with spotlights give 3 + 1 + 1 = 5 rows, and without
        // spotlights they give 4.
        final int spotlightOffset = spotlights.isEmpty() ? 0 : 1;
        return collections.size() + spotlightOffset + 1; // Collections + spotlight + 1 footer
    }

    @Override public int getItemViewType(int position) {
        // The spotlight check comes before the footer check. With spotlights but no collections,
        // row 0 is the spotlight and row 1 the footer. With neither list, the single row 0 is the
        // footer.
        if (position == 0 && !spotlights.isEmpty()) {
            return 0; // spotlight
        } else if (position == getItemCount() - 1) {
            return 2; // footer
        }
        return 1; // collection
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view;
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 0: // spotlight
                view = inflater.inflate(R.layout.newsstand_spotlight_pager, parent, false);
                holder = new SpotlightsViewHolder(this, view);
                break;
            case 2: // footer
                view = inflater.inflate(R.layout.collection_list_footer, parent, false);
                holder = new FooterViewHolder(this, view);
                break;
            case 1: // collection
            default:
                view = inflater.inflate(R.layout.collection_list_item, parent, false);
                holder = new CollectionViewHolder(this, view);
                break;
        }
        return holder;
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SpotlightsViewHolder) {
            ((SpotlightsViewHolder) holder).bind(spotlights);
        } else if (holder instanceof CollectionViewHolder) {
            CollectionViewHolder collectionHolder = (CollectionViewHolder) holder;
            // Skips past the spotlight row when it is present: at position 2 with spotlights
            // shown, collection index 1 is bound. Footer holders need no binding.
            final int collectionPosition = spotlights.isEmpty() ? position : position - 1;
            collectionHolder.bind(collections.get(collectionPosition));
        }
    }

    public void setSpotlights(List<SpotlightIssue> spotlights) {
        this.spotlights = spotlights;
        // A full refresh is needed because adding or dropping the spotlight row shifts every
        // collection's position by one.
        notifyDataSetChanged();
    }

    public void setCollections(List<IssueCollection> issueCollections) {
        collections = issueCollections;
        notifyDataSetChanged();
    }

    @Override public void call(List<IssueCollection> collections) {
        setCollections(collections);
    }
}
