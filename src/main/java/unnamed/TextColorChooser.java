/*
 * Builder-style colour dialog. The setters store options and show builds a fresh Dialog from
 * color_chooser each time. A single listener rebuilds the colour field from the alpha, red, green
 * and blue bars and repaints the preview. Preset swatches only move the bars, and the colour field
 * outlives the dialog, so a later show starts from the last value. The activity passed to show
 * must implement ColorPickerListener.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import valvirix.piclab.R;

/**
 * Colour dialog: sliders for red, green, blue and, when asked, alpha (the custom type), and a row
 * of preset colours (the presets type, or the custom type with presets allowed). It starts at the
 * given colour and reports the pick and the dismissal to the activity, a ColorPickerListener,
 * with its dialog id.
 */
public class TextColorChooser {

    /**
     * Dialog types: presets shows only the swatch row, and custom also shows the sliders.
     */
    public static final int TYPE_PRESETS = 0;
    public static final int TYPE_CUSTOM = 1;
    private static final int[] PRESETS = {Color.BLACK, Color.WHITE, Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE};

    /**
     * Default options: custom type with presets, no alpha slider, starting colour black and dialog
     * id 0.
     */
    private int dialogType = TYPE_CUSTOM;
    private boolean allowPresets = true;
    private int dialogId;
    private boolean showAlphaSlider;
    private int color = Color.BLACK;

    /**
     * Each call returns a new chooser holding those defaults.
     */
    public static TextColorChooser builder() {
        return new TextColorChooser();
    }

    public TextColorChooser setDialogType(int dialogType) {
        this.dialogType = dialogType;
        return this;
    }

    public TextColorChooser setAllowPresets(boolean allowPresets) {
        this.allowPresets = allowPresets;
        return this;
    }

    public TextColorChooser setDialogId(int dialogId) {
        this.dialogId = dialogId;
        return this;
    }

    public TextColorChooser setShowAlphaSlider(boolean showAlphaSlider) {
        this.showAlphaSlider = showAlphaSlider;
        return this;
    }

    public TextColorChooser setColor(int color) {
        this.color = color;
        return this;
    }

    public void show(Activity activity) {
        // The activity is cast here, so one that doesn't implement ColorPickerListener fails with
        // ClassCastException before the dialog is built.
        ColorPickerListener listener = (ColorPickerListener) activity;
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.color_chooser);
        View preview = dialog.findViewById(R.id.colorPreview);
        SeekBar alpha = dialog.findViewById(R.id.alphaBar);
        SeekBar red = dialog.findViewById(R.id.redBar);
        SeekBar green = dialog.findViewById(R.id.greenBar);
        SeekBar blue = dialog.findViewById(R.id.blueBar);
        SeekBar[] bars = {alpha, red, green, blue};

        SeekBar.OnSeekBarChangeListener onChange = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Rebuilds the whole colour from all four bars, including a hidden alpha bar. For
                // example, bars at 255, 255, 0 and 0 give opaque red.
                color = Color.argb(alpha.getProgress(), red.getProgress(), green.getProgress(), blue.getProgress());
                preview.setBackgroundColor(color);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        // The listener is attached before the bars are moved to the start colour, so that move
        // also runs through it.
        for (SeekBar bar : bars) {
            bar.setOnSeekBarChangeListener(onChange);
        }
        // Paints the preview with the start colour directly, not only through the bar listener.
        preview.setBackgroundColor(color);
        showOnBars(bars, color);
        // In the presets type the sliders are hidden but still exist. Swatch clicks keep moving
        // them, and they still produce the colour.
        dialog.findViewById(R.id.sliders).setVisibility(dialogType == TYPE_CUSTOM ? View.VISIBLE : View.GONE);
        alpha.setVisibility(showAlphaSlider ? View.VISIBLE : View.GONE);

        LinearLayout presets = dialog.findViewById(R.id.presets);
        // The swatch row shows for the presets type, or for the custom type when presets are
        // allowed. Otherwise it is removed from the layout.
        if (dialogType == TYPE_PRESETS || allowPresets) {
            for (int preset : PRESETS) {
                View swatch = new View(activity);
                swatch.setBackgroundColor(preset);
                // A swatch sets all four bars, alpha included, so the picked colour takes the
                // preset's alpha even when the alpha bar is hidden.
                swatch.setOnClickListener(v -> showOnBars(bars, preset));
                // Zero width with weight 1 makes the swatches share the row equally, each 96
                // pixels tall.
                presets.addView(swatch, new LinearLayout.LayoutParams(0, 96, 1));
            }
        } else {
            presets.setVisibility(View.GONE);
        }

        dialog.findViewById(R.id.colorSelect).setOnClickListener(v -> {
            // Reports the current colour first. The dismiss that follows also fires the dismissed
            // callback, so a pick always brings both calls in that order.
            listener.onColorSelected(dialogId, color);
            dialog.dismiss();
        });
        // Runs on every dismissal, including back presses, with or without a pick.
        dialog.setOnDismissListener(d -> listener.onColorDialogDismissed(dialogId));
        dialog.show();
    }

    /** Moves the alpha, red, green and blue bars to the colour; their listener takes it up. */
    private static void showOnBars(SeekBar[] bars, int color) {
        // The channel order matches the bars array: alpha, red, green, blue.
        int[] channels = {Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color)};
        for (int i = 0; i < bars.length; i++) {
            bars[i].setProgress(channels[i]);
        }
    }
}
