/*
 * A debounced click handler that the menu view injector attaches to the close view. Each accepted
 * click is forwarded to the fragment's closeMenu.
 */
package fm.pause.menu;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloseMenuClickListener extends DebouncingOnClickListener {

    final MenuFragment$$ViewInjector injector;
    final MenuFragment fragment;

    CloseMenuClickListener(MenuFragment$$ViewInjector injector, MenuFragment fragment) {
        this.injector = injector;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.closeMenu();
    }
}
