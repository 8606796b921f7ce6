/*
 * Frees a MediaPlayer when playback completes. It resets and then releases the player passed to
 * the constructor, not the callback argument.
 */
package app.game;

import android.media.MediaPlayer;

public final class PlayerReleaseListener implements MediaPlayer.OnCompletionListener
{
    public final MediaPlayer player;

    public PlayerReleaseListener(MediaPlayer mediaPlayer)
    {
        player = mediaPlayer;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer)
    {
        MediaPlayer player = this.player;
        player.reset();
        player.release();
    }
}
