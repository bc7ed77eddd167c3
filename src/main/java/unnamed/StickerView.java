/*
 * Draggable bitmap sticker. The position stays unset until the first size change centres the
 * bitmap in the view. Touches are sorted on press into delete handle, top handle, body or miss,
 * and the chosen OperationListener callback fires. Any taken press then drags the sticker by the
 * finger's movement. setBitmap and setOperationListener must be called before the view is sized
 * and touched, since onSizeChanged and onTouchEvent use both without checks.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bitmap sticker on a layer, centred at first and moved by dragging. In edit mode it shows a
 * frame with a delete handle at its top left corner and a bring-to-top handle at its top right.
 * A touch outside the bitmap and its handles is not taken, so it reaches the views below.
 */
public class StickerView extends View {

    public interface OperationListener {
        void onDelete();

        void onEdit(StickerView sticker);

        void onTop(StickerView sticker);
    }

    private final float handleRadius;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint topPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    /**
     * NaN means "not placed yet". It lets onSizeChanged centre the sticker only once, so later
     * size changes keep a dragged position.
     */
    private float left = Float.NaN;
    private float top;
    private float lastX;
    private float lastY;
    private boolean inEdit;
    private OperationListener operationListener;

    public StickerView(Context context) {
        super(context);
        handleRadius = 12 * getResources().getDisplayMetrics().density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        framePaint.setColor(Color.WHITE);
        deletePaint.setColor(Color.RED);
        topPaint.setColor(Color.BLUE);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (Float.isNaN(left)) {
            // Centres the bitmap. For example, in a 1080 by 1920 view a 400 by 200 bitmap gets
            // left 340 and top 860.
            left = (w - bitmap.getWidth()) / 2f;
            top = (h - bitmap.getHeight()) / 2f;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until the first size change has placed the sticker.
        if (Float.isNaN(left)) {
            return;
        }
        canvas.drawBitmap(bitmap, left, top, null);
        if (inEdit) {
            float right = left + bitmap.getWidth();
            canvas.drawRect(left, top, right, top + bitmap.getHeight(), framePaint);
            // Each handle is centred on a top corner, so part of each circle lies outside the
            // frame and can still be touched.
            canvas.drawCircle(left, top, handleRadius, deletePaint);
            canvas.drawCircle(right, top, handleRadius, topPaint);
        }
    }

    private boolean onHandle(float x, float y, float handleX) {
        // The distance is measured from the handle centre at (handleX, top). Handles only exist in
        // edit mode, so outside it every press falls through to the body test.
        return inEdit && Math.hypot(x - handleX, y - top) <= handleRadius;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The delete handle is tested first, then the top handle, then the body rectangle,
                // so where a handle overlaps the bitmap the handle wins.
                if (onHandle(x, y, left)) {
                    operationListener.onDelete();
                } else if (onHandle(x, y, left + bitmap.getWidth())) {
                    operationListener.onTop(this);
                } else if (new RectF(left, top, left + bitmap.getWidth(), top + bitmap.getHeight()).contains(x, y)) {
                    operationListener.onEdit(this);
                } else {
                    // Returning false turns the gesture down, so no move events follow and the
                    // touch can reach views below.
                    return false;
                }
                // The press position starts the drag, even after a handle press, so later moves
                // still drag the sticker.
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves by the finger's delta since the last event. For example, from (100, 100)
                // to (130, 90), left grows by 30 and top drops by 10.
                left += x - lastX;
                top += y - lastY;
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                // Up, cancel and other actions are taken without changing the position.
                return true;
        }
    }
}
