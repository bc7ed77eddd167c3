/*
 * Opens TrimmingActivity on clips that Screen makes with ffmpeg and checks the screen's own paths.
 * These cover the name and timeline shown on opening, leaving on a bad video or by its three
 * exits, and the checks made before confirm. They also cover the trim command's run, with the
 * overlay it saves, its result and its progress text. Confirm runs real ffmpeg, so those tests
 * wait through Screen.confirmAndWait.
 */
package valvirix.piclab.my_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.KeyEvent;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppUtils;
import valvirix.fact.Trim;
import valvirix.piclab.R;

@RunWith(RobolectricTestRunner.class)
public class TrimmingActivityTest {

    @Test
    public void opensOnClip() throws Exception {
        String clip = Screen.clip();
        TrimmingActivity activity = Screen.open(clip);

        // The name shown is the file's name only, without its folder.
        assertEquals(new File(clip).getName(), ((TextView) activity.findViewById(R.id.videoname)).getText().toString());
        Trim timeLine = activity.findViewById(R.id.timeLine);
        assertEquals(0, timeLine.getLeftPos());
        // Screen.clip registers a duration of 20000 ms for a 20-second clip, and the timeline ends
        // at 20.
        assertEquals(20, timeLine.getRightPos());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void unreadableVideoEndsTheScreen() {
        // No duration is registered for this path, so the video can't be read; the screen shows a
        // toast and finishes.
        TrimmingActivity activity = Screen.open("/nowhere/broken.mp4");

        assertEquals("Try another video..", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void timelineKeepsStartBeforeEnd() throws Exception {
        Trim timeLine = Screen.open(Screen.clip()).findViewById(R.id.timeLine);
        // Children 2 and 3 of the timeline are its start and end seek bars.
        SeekBar start = (SeekBar) timeLine.getChildAt(2);
        SeekBar end = (SeekBar) timeLine.getChildAt(3);

        start.setProgress(15);
        // Start goes to 15, then end is set to 5, below it; both ends reading 5 with a difference
        // of 0 shows the two are kept from crossing.
        end.setProgress(5);

        assertEquals(5, timeLine.getLeftPos());
        assertEquals(5, timeLine.getRightPos());
        assertEquals(0, timeLine.getDiffrence());
    }

    @Test
    public void backChooseAnotherAndBackKeyLeave() throws Exception {
        String clip = Screen.clip();
        TrimmingActivity first = Screen.open(clip);
        first.findViewById(R.id.back).performClick();
        assertTrue(first.isFinishing());

        TrimmingActivity second = Screen.open(clip);
        second.findViewById(R.id.choose_another).performClick();
        assertTrue(second.isFinishing());

        TrimmingActivity third = Screen.open(clip);
        third.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        third.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(third.isFinishing());
        // The back key leaves with leave_transition as the enter animation of the pending
        // transition.
        assertEquals(R.anim.leave_transition, shadowOf(third).getPendingTransitionEnterAnimationResourceId());
    }

    @Test
    public void confirmNeedsStickerVideoAndRange() throws Exception {
        TrimmingActivity activity = Screen.open(Screen.clip());
        activity.findViewById(R.id.btnDone).performClick();
        // Confirm with no sticker only shows this toast.
        assertEquals("Add Shayari..", ShadowToast.getTextOfLatestToast());

        Screen.addSticker(activity, "Hello");
        ((SeekBar) ((Trim) activity.findViewById(R.id.timeLine)).getChildAt(2)).setProgress(20);
        activity.findViewById(R.id.btnDone).performClick();
        assertEquals("Select Video..", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        TrimmingActivity noVideo = Screen.open(null);
        Screen.addSticker(noVideo, "Hello");
        noVideo.findViewById(R.id.btnDone).performClick();
        // Opened with no path, confirm gives a toast that differs from the range one only in the
        // case of "video".
        assertEquals("Select video..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void confirmSavesOverlayAndRunsCommand() throws Exception {
        // The field is static, so it is cleared first and the assertNull below reflects this run
        // only.
        AppUtils.lastSavedPath = null;
        TrimmingActivity activity = Screen.open(Screen.clip());
        Screen.addSticker(activity, "Hello");

        // Without the key store's option words ffmpeg fails here, and the screen says so.
        Screen.confirmAndWait(activity);

        String folder = AppUtils.rootPath + "/" + activity.getString(R.string.app_name);
        // The overlay is saved at the clip's frame size, 320 by 240, taken from the frame
        // Screen.clip registers.
        Bitmap overlay = BitmapFactory.decodeFile(folder + "/" + AppUtils.imageFolder + "/" + AppUtils.overlayName);
        assertEquals(Screen.WIDTH, overlay.getWidth());
        assertEquals(Screen.HEIGHT, overlay.getHeight());
        assertEquals("Trimming failed..", ShadowToast.getTextOfLatestToast());
        // Failure leaves the result cancelled and records no saved path.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(AppUtils.lastSavedPath);
        assertFalse(activity.processDialog.isShowing());

        // A command that succeeds hands its output on.
        TrimResponseHandler succeeded = new TrimResponseHandler(activity);
        succeeded.onSuccess("");
        succeeded.onFinish();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The saved path is the app folder, then "video", then five two-digit groups and one
        // four-digit group joined by underscores, then .mp4.
        assertTrue(AppUtils.lastSavedPath, AppUtils.lastSavedPath.matches(
                folder + "/video\\d\\d_\\d\\d_\\d\\d_\\d\\d_\\d\\d_\\d{4}\\.mp4"));
    }

    @Test
    public void confirmOnVideoWhoseFrameDoesNotDecodeKeepsTheLayerSize() throws Exception {
        TrimmingActivity activity = Screen.open(Screen.clip(20, false));
        Screen.addSticker(activity, "Hello");

        Screen.confirmAndWait(activity);

        Bitmap overlay = BitmapFactory.decodeFile(AppUtils.rootPath + "/" + activity.getString(R.string.app_name)
                + "/" + AppUtils.imageFolder + "/" + AppUtils.overlayName);
        // With no frame registered, the overlay takes the sticker layer's size instead of the
        // video's.
        assertEquals(activity.stickerLayer.getWidth(), overlay.getWidth());
        assertEquals(activity.stickerLayer.getHeight(), overlay.getHeight());
    }

    @Test
    public void progressLineShowsShareOfRange() throws Exception {
        // An 80-second clip, so the default range spans 80 seconds.
        TrimmingActivity activity = Screen.open(Screen.clip(80, true));
        Screen.addSticker(activity, "Hello");
        Screen.confirmAndWait(activity);

        new TrimResponseHandler(activity).onProgress(
                "frame=  322 fps=0.0 q=23.0 size=       0kB time=00:01:04.40 bitrate=   0.0kbits/s speed=62.6x");

        // time=00:01:04.40 is 64.4 seconds, and 64.4 / 80 is 80.5 per cent, which is shown as
        // "80%".
        assertEquals("80%", activity.progressText.getText().toString());
    }
}
