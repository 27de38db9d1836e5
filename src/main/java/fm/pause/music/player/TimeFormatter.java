/*
 * Formats a millisecond duration as minutes and zero-padded seconds; for example 125000 ms gives 2
 * minutes and 5 seconds, printed as 2:05.
 */
package fm.pause.music.player;

import java.util.concurrent.TimeUnit;

public class TimeFormatter {
    public static String formatDuration(long duration) {
        long minutes = TimeUnit.MILLISECONDS.toMinutes(duration);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(duration) -
                TimeUnit.MINUTES.toSeconds(minutes);

        return String.format("%d:%02d", minutes, seconds);
    }
}
