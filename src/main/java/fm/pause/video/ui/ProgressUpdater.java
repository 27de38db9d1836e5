/*
 * Loop that refreshes the activity's seek bar roughly once per second until stop is called or the
 * thread is interrupted.
 */
package fm.pause.video.ui;

class ProgressUpdater implements Runnable {

    final VideoPlayerActivity activity;

    /**
     * Volatile so that a stop call made from another thread is seen by the running loop.
     */
    private volatile boolean running;

    ProgressUpdater(VideoPlayerActivity activity) {
        this.activity = activity;
        running = true;
    }

    public void stop() {
        running = false;
    }

    @Override
    public void run() {
        while (running) {
            activity.updateSeekBar();
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                break;
            }
        }
    }
}
