/*
 * Sends clicks on the mini player's play button to MiniPlayer.playClick. Butter Knife's
 * DebouncingOnClickListener filters rapid repeat clicks before doClick runs.
 */
package fm.pause.music.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlayClickListener extends DebouncingOnClickListener {
  final MiniPlayer$$ViewInjector injector;
  final MiniPlayer player;

  PlayClickListener(MiniPlayer$$ViewInjector injector, MiniPlayer player) {
    this.injector = injector;
    this.player = player;
  }

  @Override public void doClick(View view) {
    player.playClick();
  }
}
