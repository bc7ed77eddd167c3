package valvirix.piclab.my_activity;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;

import valvirix.piclab.R;

import unnamed.FontAdapter;

/**
 * Font button: closes the menu, hides the system keyboard and opens a full-screen grid of
 * fontFiles.
 */
class TrimmingActivity$8 implements View.OnClickListener {
    final TrimmingActivity this$0;

    TrimmingActivity$8(TrimmingActivity trimmingActivity) {
        this.this$0 = trimmingActivity;
    }

    @Override
    public void onClick(View v) {
        this.this$0.textMenu.close(true);
        InputMethodManager imm = (InputMethodManager) this.this$0.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.this$0.textInput.getWindowToken(), 0);
        final Dialog dialog = new Dialog(this.this$0);
        dialog.getWindow();
        // requestWindowFeature must come before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.select_font);

        GridView typefaceGrid = (GridView) dialog.findViewById(R.id.fontGrid);
        typefaceGrid.setAdapter(new FontAdapter(this.this$0, this.this$0.fontFiles));
        typefaceGrid.setOnItemClickListener(new TrimmingActivity$8$1(this,dialog));

        dialog.show();
        // The window attributes are copied so only width and height change, making the picker full
        // screen.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(lp);
    }
}
