/*
 * A linear layout manager whose smooth scrolls move at a fixed 100 ms per inch of screen, so the
 * duration does not depend on screen density.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothScrollLayoutManager extends LinearLayoutManager {
	
	private static final float MILLISECONDS_PER_INCH = 100f;
	
	public SmoothScrollLayoutManager(Context context, int orientation, boolean reverseLayout) {
		super(context, orientation, reverseLayout);
	}
	
	@Override
	public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
		LinearSmoothScroller linearSmoothScroller =
			new LinearSmoothScroller(recyclerView.getContext()) {
				@Override
				public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
					// Milliseconds per pixel: at 480 dpi, 100 / 480 ≈ 0.208, so scrolling 1000 px
					// takes about 208 ms.
					return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
				}
			};
		
		linearSmoothScroller.setTargetPosition(position);
		startSmoothScroll(linearSmoothScroller);
	}
	
}
