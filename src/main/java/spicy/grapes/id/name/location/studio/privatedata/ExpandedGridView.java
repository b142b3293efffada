/*
 * Subclass of GridView whose height follows its content once the public expanded flag is set.
 * Measuring then swaps the parent's height spec for a fixed large AT_MOST bound and pins the
 * layout height to the result; otherwise it measures normally.
 */
package spicy.grapes.id.name.location.studio.privatedata;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ExpandedGridView extends GridView {
	public boolean expanded = false;

	public ExpandedGridView(Context context) {
		super(context);
	}

	public ExpandedGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ExpandedGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public boolean isExpanded() {
		return expanded;
	}

	@Override
	public void onMeasure(int paramInt1, int paramInt2) {

		if (isExpanded()) {
			// Let the grid take as much height as its content needs
			super.onMeasure(paramInt1, MeasureSpec.makeMeasureSpec(536870911,
					MeasureSpec.AT_MOST));
			// This needs layout params to be set already; writing the measured height back makes
			// the parent lay the grid out at that full height.
			getLayoutParams().height = getMeasuredHeight();
		} else {
			super.onMeasure(paramInt1, paramInt2);
		}
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}
}
