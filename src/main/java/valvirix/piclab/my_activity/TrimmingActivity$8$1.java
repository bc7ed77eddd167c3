package valvirix.piclab.my_activity;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

/**
 * Applies the tapped font from the grid and closes the picker.
 */
class TrimmingActivity$8$1 implements AdapterView.OnItemClickListener {
    final TrimmingActivity$8 this$0;
    final Dialog val$dialog;

    TrimmingActivity$8$1(TrimmingActivity$8 trimmingActivity$8, Dialog dialog) {
        this.this$0 = trimmingActivity$8;
        this.val$dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes fontFiles, so the grid must list fontFiles in the same order.
        // FontAdapter is built from that array.
        this.this$0.this$0.typeface = Typeface.createFromAsset(this.this$0.this$0.getAssets(), this.this$0.this$0.fontFiles[i]);
        this.this$0.this$0.textInput.setTypeface(this.this$0.this$0.typeface);
        this.this$0.this$0.previewText.setTypeface(this.this$0.this$0.typeface);
        this.val$dialog.dismiss();
    }
}
