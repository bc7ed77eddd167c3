/*
 * Menu layout that, once inflated, adds its own Style button after the inflated children and hides
 * those children. Each click on that button flips opened and shows or hides the children with a
 * fade. close is public, so callers can collapse the menu with or without animation.
 */
package valvirix.piclab.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

/**
 * A row of the buttons given in its layout, closed at first, and after them its own button, which
 * opens and closes them.
 */
public class FloatingActionMenu extends LinearLayout {

    private final FloatingActionButton menuButton;
    /**
     * Starts false, which matches the hiding done in onFinishInflate.
     */
    private boolean opened;

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        menuButton = new FloatingActionButton(context);
        menuButton.setText("Style");
        menuButton.setTextSize(11);
        menuButton.setOnClickListener(v -> {
            if (opened) {
                close(true);
            } else {
                open();
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Converts 56 dp to pixels, so at density 2 the button is 112 pixels square.
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        addView(menuButton, new LayoutParams(size, size));
        // The first hiding runs without animation, so nothing fades on screen at start.
        setItemsVisibility(GONE, false);
    }

    private void open() {
        opened = true;
        setItemsVisibility(VISIBLE, true);
    }

    public void close(boolean animate) {
        opened = false;
        setItemsVisibility(GONE, animate);
    }

    private void setItemsVisibility(int visibility, boolean animate) {
        // Only children present at each call are changed, and views added later keep their own
        // visibility.
        for (int i = 0; i < getChildCount(); i++) {
            View item = getChildAt(i);
            // The menu button is skipped, so it stays visible to reopen the menu.
            if (item != menuButton) {
                if (animate) {
                    item.startAnimation(AnimationUtils.loadAnimation(getContext(),
                            visibility == VISIBLE ? android.R.anim.fade_in : android.R.anim.fade_out));
                }
                item.setVisibility(visibility);
            }
        }
    }
}
