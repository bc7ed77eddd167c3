/*
 * Exercises TrimmingActivity's text dialog through its views: adding text stickers, the Hindi
 * keyboard, the font grid, the colour choosers, and the handles of stickers on the layer. Screen
 * opens the activity and the dialog, and steps are followed by idling the main looper so posted
 * work has run before each assertion. Native graphics mode gives bitmaps real pixels, which
 * containsWhite and the bitmap sizes below rely on.
 */
package valvirix.piclab.my_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.SeekBar;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.BitmapUtils;
import unnamed.StickerView;
import valvirix.piclab.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextDialogTest {

    @Test
    public void doneAddsSelectedTextSticker() throws Exception {
        TrimmingActivity activity = Screen.open(Screen.clip());
        FrameLayout layer = activity.findViewById(R.id.fl_Sticker);

        Screen.addSticker(activity, "Hello");
        // The text bitmap is read right after the first add, before the second add can replace it.
        Bitmap text = BitmapUtils.textBitmap;
        StickerView first = (StickerView) layer.getChildAt(0);
        Screen.addSticker(activity, "World");

        assertEquals(2, layer.getChildCount());
        assertEquals(2, activity.stickers.size());
        // The latest sticker becomes the selected one and is the only one in edit mode; the first
        // sticker's inEdit is cleared.
        assertSame(layer.getChildAt(1), activity.selectedSticker);
        assertFalse(inEdit(first));
        assertTrue(inEdit(activity.selectedSticker));
        // The text is drawn in white and the transparent margins are cut away.
        assertTrue(text.getWidth() < layer.getWidth());
        assertTrue(containsWhite(text));
    }

    @Test
    public void emptyTextAddsNothing() throws Exception {
        TrimmingActivity activity = Screen.open(Screen.clip());

        Screen.addSticker(activity, "");

        // Empty text shows this toast, and the layer stays empty.
        assertEquals("Please enter text First", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((FrameLayout) activity.findViewById(R.id.fl_Sticker)).getChildCount());
    }

    @Test
    public void hindiKeyboardInsertsAtCursorDeletesAndSwitches() throws Exception {
        TrimmingActivity activity = Screen.open(Screen.clip());
        View dialog = Screen.openTextDialog(activity);
        KeyboardView keyboard = dialog.findViewById(R.id.keyboardView);
        EditText input = dialog.findViewById(R.id.edittext);

        dialog.findViewById(R.id.hindi_keyboard).performClick();
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        // getOnKeyboardActionListener isn't public, so it is reached through reflection in order
        // to press keys directly.
        Method listenerGetter = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
        listenerGetter.setAccessible(true);
        KeyboardView.OnKeyboardActionListener keys = (KeyboardView.OnKeyboardActionListener) listenerGetter.invoke(keyboard);

        input.setText("ab");
        // With the cursor between a and b, inserted text goes in at index 1, so "ab" becomes
        // "aकb".
        input.setSelection(1);
        keys.onText(key(keyboard, "क").text);
        assertEquals("aकb", input.getText().toString());
        // key() looks labels up in the keyboard shown now and throws an AssertionError when a
        // label is missing, so finding "क्ष" after this key code and "अ" after -107 is what checks
        // the switches.
        keys.onKey(-106, null);
        keys.onText(key(keyboard, "क्ष").text);
        assertEquals("aकक्षb", input.getText().toString());
        // "क्ष" is three chars (क, ् and ष), so after inserting it the cursor is at 1 + 1 + 3 = 5.
        assertEquals(5, input.getSelectionEnd());
        // This key code deletes the char before the cursor: ष goes, leaving "aकक्b".
        keys.onKey(67, null);
        assertEquals("aकक्b", input.getText().toString());
        keys.onKey(-107, null);
        key(keyboard, "अ");

        dialog.findViewById(R.id.iv_keyboard).performClick();
        assertEquals(View.GONE, keyboard.getVisibility());
    }

    @Test
    public void fontGridSetsTypeface() throws Exception {
        TrimmingActivity activity = Screen.open(Screen.clip());
        View dialog = Screen.openTextDialog(activity);

        dialog.findViewById(R.id.fabFont).performClick();
        Screen.idle();
        GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.fontGrid);
        // The grid shows one item per font file.
        assertEquals(activity.fontFiles.length, grid.getAdapter().getCount());
        // Item 3 is clicked the way the grid would click it, with its view, position and id.
        grid.performItemClick(grid.getAdapter().getView(3, null, grid), 3, 3);

        Typeface typeface = ((EditText) dialog.findViewById(R.id.edittext)).getTypeface();
        assertSame(activity.typeface, typeface);
        assertNotEquals(Typeface.DEFAULT, typeface);
        // The same typeface object reaches the input, the activity's field and the preview.
        assertSame(typeface, activity.previewText.getTypeface());
    }

    @Test
    public void choosersSetTextAndBackgroundColour() throws Exception {
        TrimmingActivity activity = Screen.open(Screen.clip());
        View dialog = Screen.openTextDialog(activity);

        dialog.findViewById(R.id.fabColor).performClick();
        // The arguments are alpha, red, green and blue, so (255, 255, 0, 0) is opaque red and
        // (255, 0, 0, 255) is opaque blue.
        pick(255, 255, 0, 0);
        dialog.findViewById(R.id.fabBgColor).performClick();
        pick(255, 0, 0, 255);

        assertEquals(Color.RED, ((EditText) dialog.findViewById(R.id.edittext)).getCurrentTextColor());
        assertEquals(Color.RED, activity.previewText.getCurrentTextColor());
        // The background colour is checked only through the activity's bgColor field.
        assertEquals(Color.BLUE, activity.bgColor);
    }

    @Test
    public void stickerHandlesDeleteRaiseAndSelect() throws Exception {
        TrimmingActivity activity = Screen.open(Screen.clip());
        FrameLayout layer = activity.findViewById(R.id.fl_Sticker);
        Screen.addSticker(activity, "Hello");
        Bitmap firstBitmap = BitmapUtils.textBitmap;
        StickerView first = (StickerView) layer.getChildAt(0);
        Screen.addSticker(activity, "World");
        StickerView second = (StickerView) layer.getChildAt(1);
        // left and top are the first sticker's top-left corner, assuming its bitmap sits centred
        // in the layer.
        float left = (layer.getWidth() - firstBitmap.getWidth()) / 2f;
        float top = (layer.getHeight() - firstBitmap.getHeight()) / 2f;
        float centreX = layer.getWidth() / 2f;
        float centreY = layer.getHeight() / 2f;

        // The second sticker is dragged off the first, then the first is tapped.
        touch(layer, MotionEvent.ACTION_DOWN, centreX, centreY);
        // Moving 300 px down drags the second sticker, which lies on top at the centre, off the
        // first one.
        touch(layer, MotionEvent.ACTION_MOVE, centreX, centreY + 300);
        touch(layer, MotionEvent.ACTION_UP, centreX, centreY + 300);
        tap(layer, centreX, centreY);
        assertSame(first, activity.selectedSticker);
        assertFalse(inEdit(second));

        // Tapping the first sticker's top-right corner raises it, so it becomes the last child and
        // the last entry of stickers.
        tap(layer, left + firstBitmap.getWidth(), top);
        assertSame(first, layer.getChildAt(1));
        assertSame(first, activity.stickers.get(1));

        // Tapping its top-left corner removes it from both the layer and stickers.
        tap(layer, left, top);
        assertEquals(1, layer.getChildCount());
        assertFalse(activity.stickers.contains(first));

        // A tap near the layer's corner, away from any sticker; second stays the only child.
        tap(layer, 1, 1);
        assertSame(second, layer.getChildAt(0));
        assertFalse(inEdit(first));
    }

    /**
     * Returns on the first pixel exactly equal to opaque white, so white that is blended or partly
     * transparent doesn't count.
     */
    private static boolean containsWhite(Bitmap bitmap) {
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) == Color.WHITE) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Labels are compared through String.valueOf, so a key with no label compares as "null".
     */
    private static Keyboard.Key key(KeyboardView keyboard, String label) {
        for (Keyboard.Key key : keyboard.getKeyboard().getKeys()) {
            if (label.equals(String.valueOf(key.label))) {
                return key;
            }
        }
        throw new AssertionError("no key " + label);
    }

    private static void pick(int alpha, int red, int green, int blue) {
        Screen.idle();
        // The chooser's root is found through colorSelect in the latest dialog; clicking
        // colorSelect after setting the bars applies the colour.
        View chooser = ShadowDialog.getLatestDialog().findViewById(R.id.colorSelect).getRootView();
        ((SeekBar) chooser.findViewById(R.id.alphaBar)).setProgress(alpha);
        ((SeekBar) chooser.findViewById(R.id.redBar)).setProgress(red);
        ((SeekBar) chooser.findViewById(R.id.greenBar)).setProgress(green);
        ((SeekBar) chooser.findViewById(R.id.blueBar)).setProgress(blue);
        chooser.findViewById(R.id.colorSelect).performClick();
        Screen.idle();
    }

    /**
     * inEdit is private in StickerView, so it is read through reflection.
     */
    private static boolean inEdit(StickerView sticker) throws Exception {
        Field field = StickerView.class.getDeclaredField("inEdit");
        field.setAccessible(true);
        return field.getBoolean(sticker);
    }

    private static void tap(View layer, float x, float y) {
        touch(layer, MotionEvent.ACTION_DOWN, x, y);
        touch(layer, MotionEvent.ACTION_UP, x, y);
    }

    /**
     * Each event is sent to the layer with equal down and event times, and the looper is idled
     * after each one.
     */
    private static void touch(View layer, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        layer.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        Screen.idle();
    }
}
