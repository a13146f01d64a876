/*
 * Rewinds the MediaPlayer to position 0 when playback completes, so the next start() plays from
 * the beginning.
 */
package unnamed;

import android.media.MediaPlayer;

import com.norlevik.activity.CaptureActivity;

public class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final CaptureActivity activity;

    public PlaybackCompletionListener(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.seekTo(0);
    }
}
