/*
 * Debounced click handler that forwards a tap on a stream item's media button to
 * StreamHolder.onMediaButtonTapped.
 */
package fm.pause.article_detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StreamMediaClickListener extends DebouncingOnClickListener {
    final StreamHolder$$ViewInjector injector;
    final StreamHolder holder;

    StreamMediaClickListener(StreamHolder$$ViewInjector injector, StreamHolder holder) {
        this.injector = injector;
        this.holder = holder;
    }

    @Override public void doClick(View view) {
        holder.onMediaButtonTapped();
    }
}
