package valvirix.piclab.my_activity;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import unnamed.BitmapUtils;
import unnamed.StickerView;

/**
 * Done button of the text dialog. It renders the entered text to a bitmap and adds it to
 * stickerLayer as a new sticker.
 */
class TrimmingActivity$2 implements View.OnClickListener {
    final TrimmingActivity this$0;
    final TextView val$enteredText;
    final Dialog val$dialog;

    TrimmingActivity$2(final TrimmingActivity outer, TextView paramTextView, Dialog paramDialog)
    {
        this.this$0 = outer;
        this.val$enteredText = paramTextView;
        this.val$dialog = paramDialog;
    }

    @Override
    public void onClick(View v) {
        // matches("") is true only for an empty string, so whitespace-only text passes.
        if (this.this$0.textInput.getText().toString().matches("")) {
            Toast.makeText(this.this$0, "Please enter text First", Toast.LENGTH_SHORT).show();
        } else {
            this.this$0.inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            this.this$0.customKeyboardView.setVisibility(View.GONE);
            String textValue = this.this$0.textInput.getText().toString();

            if (!textValue.isEmpty()) {
                // Font, colours, background and gravity are copied onto enteredText before it is
                // captured, so the bitmap shows them. enteredText needs a non-zero laid-out size.
                this.val$enteredText.setText(textValue);
                this.val$enteredText.setTypeface(this.this$0.textInput.getTypeface());
                this.val$enteredText.setTextColor(this.this$0.textInput.getTextColors());
                this.val$enteredText.setBackgroundColor(this.this$0.bgColor);
                this.val$enteredText.setGravity(this.this$0.textInput.getGravity());
                ImageView textImage = new ImageView(this.this$0);
                textImage.setImageBitmap(this.this$0.captureViewBitmap(this.val$enteredText));
                // The result goes into the static BitmapUtils.textBitmap, which the sticker below
                // reads.
                BitmapUtils.textBitmap = BitmapUtils.fromImageView(textImage);
                BitmapUtils.textBitmap = BitmapUtils.prepareBitmap(BitmapUtils.textBitmap);
                InputMethodManager imm1 = (InputMethodManager) this.this$0.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm1.hideSoftInputFromWindow(this.this$0.textInput.getWindowToken(), 0);
            }else{
                Toast.makeText(this.this$0, "text empty", Toast.LENGTH_SHORT).show();
            }
            // creating sticker
            StickerView sticker = new StickerView(this.this$0);
            //setting bitmap
            sticker.setBitmap(BitmapUtils.textBitmap);
            // -1, -1, 17 are MATCH_PARENT, MATCH_PARENT and Gravity.CENTER.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1, 17);
            this.this$0.stickerLayer.addView(sticker, params);
            this.this$0.stickers.add(sticker);
            // The sticker is added to the layer and the list before it is selected, which switches
            // off edit mode on the previous sticker.
            this.this$0.selectSticker(sticker);

            sticker.setOperationListener(new TrimmingActivity$2$1(this, sticker));
            val$dialog.dismiss();
        }
    }
}
