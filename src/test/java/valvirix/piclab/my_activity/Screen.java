package valvirix.piclab.my_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import java.io.File;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import valvirix.piclab.R;

/** Opens TrimmingActivity as the launcher would, on a clip that ffmpeg makes. */
final class Screen {

    static final int WIDTH = 320;
    static final int HEIGHT = 240;

    private Screen() {
    }

    /** A 20-second clip; the host's decoder is told its length and frame, as a device would read them. */
    static String clip() throws Exception {
        return clip(20, true);
    }

    /** A clip of the given length; unless its frame decodes, the host's decoder gives no frame for it. */
    static String clip(int seconds, boolean frameDecodes) throws Exception {
        File file = File.createTempFile("clip", ".mp4");
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                "testsrc=duration=" + seconds + ":size=" + WIDTH + "x" + HEIGHT + ":rate=5", "-pix_fmt", "yuv420p", file.getPath())
                .inheritIO().start();
        assertEquals(0, ffmpeg.waitFor());
        String path = file.getPath();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, seconds * 1000 + "");
        if (frameDecodes) {
            ShadowMediaMetadataRetriever.addFrame(path, 1L, Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888));
        }
        return path;
    }

    static TrimmingActivity open(String videoPath) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        if (videoPath != null) {
            intent.putExtra("videoPath", videoPath);
        }
        return Robolectric.buildActivity(TrimmingActivity.class, intent).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view whose onClick is clikcText and returns the text dialog's root. */
    static View openTextDialog(TrimmingActivity activity) {
        findButton(activity.getWindow().getDecorView()).performClick();
        idle();
        return ShadowDialog.getLatestDialog().findViewById(R.id.edittext).getRootView();
    }

    static void addSticker(TrimmingActivity activity, String text) {
        View dialog = openTextDialog(activity);
        ((EditText) dialog.findViewById(R.id.edittext)).setText(text);
        tapCentre(dialog, dialog.findViewById(R.id.iv_done));
        idle();
    }

    /** Touches the centre of a view through the window's root, so that a view lying over it takes the touch. */
    private static void tapCentre(View root, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Presses btnDone and waits until the command has finished the screen. */
    static void confirmAndWait(TrimmingActivity activity) throws InterruptedException {
        activity.findViewById(R.id.btnDone).performClick();
        long end = System.currentTimeMillis() + 20000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
        idle();
        assertTrue(activity.isFinishing());
    }

    private static Button findButton(View view) {
        if (view instanceof Button) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
