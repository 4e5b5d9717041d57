// Stand-in for the video player contract (not served): the player calls that the video views make.
package app.core;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

public interface PlayerStats {
    void pause();

    void release();

    void setLooping(boolean looping);

    void setSurfaceReady(boolean ready);

    SurfaceTexture getSurfaceTexture();

    void setSurfaceTexture(SurfaceTexture surfaceTexture);

    SurfaceHolder getSurfaceHolder();

    void setSurfaceHolder(SurfaceHolder surfaceHolder);

    long getDuration();

    long getBufferedPosition();

    int getVideoWidth();

    int getWidth();

    int getHeight();
}
