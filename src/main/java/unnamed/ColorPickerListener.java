package unnamed;

/**
 * Implemented by the activity that opens a colour chooser; dialogId tells the choosers apart.
 */
public interface ColorPickerListener {

    void onColorSelected(int dialogId, int color);

    void onColorDialogDismissed(int dialogId);
}
