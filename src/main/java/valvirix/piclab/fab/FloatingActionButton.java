/*
 * Button with the fab_background drawable, white text and no padding.
 */
package valvirix.piclab.fab;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;

import valvirix.piclab.R;

/**
 * A round button with a short word on it.
 */
public class FloatingActionButton extends Button {

    public FloatingActionButton(Context context) {
        // Code-only constructor, used by FloatingActionMenu, that passes no attributes.
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.fab_background);
        setTextColor(Color.WHITE);
        setPadding(0, 0, 0, 0);
    }
}
