package valvirix.piclab.my_activity;

import android.view.View;
import android.widget.RelativeLayout;

import unnamed.BannerListener;

/**
 * Banner in the progress dialog: its layout is shown only once an ad loads and hidden if loading
 * fails.
 */
class TrimmingActivity$4$1 extends BannerListener {
	final TrimResponseHandler this$1;
	final RelativeLayout layout;

    TrimmingActivity$4$1(TrimResponseHandler outerActivity, RelativeLayout layout)
	{
		this.this$1 = outerActivity;
		this.layout = layout;
	}

	@Override
	public void onAdLoaded()
	{
		super.onAdLoaded();
		this.layout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAdFailedToLoad(int i) {
		super.onAdFailedToLoad(i);
		this.layout.setVisibility(View.GONE);
	}
}
