package valvirix.piclab.my_activity;

import unnamed.StickerView;

/**
 * Edit callbacks for one text sticker added by TrimmingActivity$2.
 */
class TrimmingActivity$2$1 implements StickerView.OperationListener {
    final TrimmingActivity$2 this$1;
    final StickerView val$sticker;

    TrimmingActivity$2$1(TrimmingActivity$2 trimmingActivity$2, StickerView sticker) {
        this.this$1 = trimmingActivity$2;
        this.val$sticker = sticker;
    }

    @Override
    public void onDelete() {
        // The sticker is removed from both the list and the layer so the two stay in step.
        this.this$1.this$0.stickers.remove(this.val$sticker);
        this.this$1.this$0.stickerLayer.removeView(this.val$sticker);
    }

    @Override
    public void onEdit(StickerView sticker) {
        // Needs selectedSticker to be non-null. selectSticker sets it when the sticker is added.
        this.this$1.this$0.selectedSticker.setInEdit(false);
        TrimmingActivity.setSelectedSticker(this.this$1.this$0, sticker);
        this.this$1.this$0.selectedSticker.setInEdit(true);
    }

    @Override
    public void onTop(StickerView sticker) {
        // The sticker goes to the end of the stickers list and to the front of stickerLayer.
        int position = this.this$1.this$0.stickers.indexOf(sticker);
        if (position != this.this$1.this$0.stickers.size() - 1) {
            StickerView moved = (StickerView) this.this$1.this$0.stickers.remove(position);
            this.this$1.this$0.stickers.add(this.this$1.this$0.stickers.size(), moved);
        }
        sticker.bringToFront();
    }
}
