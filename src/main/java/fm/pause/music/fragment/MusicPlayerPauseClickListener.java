/*
 * Debounced click listener for the pause control. doClick forwards straight to
 * MusicPlayer.pauseClick.
 */
package fm.pause.music.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced by the base class: rapid repeat taps fire pauseClick only once.
 */
class MusicPlayerPauseClickListener extends DebouncingOnClickListener {

  final MusicPlayer$$ViewInjector injector;
  final MusicPlayer player;

  MusicPlayerPauseClickListener(MusicPlayer$$ViewInjector injector, MusicPlayer player) {
    this.injector = injector;
    this.player = player;
  }

  @Override public void doClick(View view) {
    // The view argument is ignored; the player given at construction is always the target.
    player.pauseClick();
  }
}
