package valvirix.fact;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.IOException;

/**
 * Timeline of a clip: a frame of it, and two bars on which the user picks the start and the end
 * in whole seconds, the start never after the end. At first the whole clip is picked.
 */
public class Trim extends LinearLayout implements SeekBar.OnSeekBarChangeListener {

    private final ImageView frame;
    private final TextView information;
    private final SeekBar startBar;
    private final SeekBar endBar;
    private long length;

    public Trim(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        frame = new ImageView(context);
        frame.setAdjustViewBounds(true);
        information = new TextView(context);
        information.setVisibility(GONE);
        startBar = new SeekBar(context);
        endBar = new SeekBar(context);
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(information);
        addView(startBar);
        addView(endBar);
        startBar.setOnSeekBarChangeListener(this);
        endBar.setOnSeekBarChangeListener(this);
    }

    /** Reads the clip's length and shows its first frame; throws if the clip can't be read. */
    public void setVideoURI(Uri uri) throws IOException {
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(getContext(), uri);
            // Long.parseLong throws on the null that an unreadable clip gives.
            length = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;
            frame.setImageBitmap(retriever.getFrameAtTime());
        }
        startBar.setMax((int) length);
        endBar.setMax((int) length);
        startBar.setProgress(0);
        endBar.setProgress((int) length);
        showInformation();
    }

    public void setVideoInformationVisibility(boolean visible) {
        information.setVisibility(visible ? VISIBLE : GONE);
    }

    public long getLeftPos() {
        return startBar.getProgress();
    }

    public long getRightPos() {
        return endBar.getProgress();
    }

    public long getDiffrence() {
        return getRightPos() - getLeftPos();
    }

    private void showInformation() {
        information.setText("Length " + length + " s, picked " + getLeftPos() + " s to " + getRightPos() + " s");
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar == startBar && progress > endBar.getProgress()) {
            endBar.setProgress(progress);
        } else if (seekBar == endBar && progress < startBar.getProgress()) {
            startBar.setProgress(progress);
        }
        showInformation();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
