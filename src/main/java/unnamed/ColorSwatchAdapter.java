/*
 * Shows each color of the list as a plain square View in a RecyclerView and passes a tapped color
 * to the selected listener. onCreateViewHolder builds each item view in code, sized from the
 * display density, and onBindViewHolder paints it and attaches the click handler. getItemCount
 * reads the list the constructor was given, so the row shows exactly its entries.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A row of color swatches; a tap on one reports its color.
 */
public class ColorSwatchAdapter extends RecyclerView.Adapter<ColorSwatchAdapter.SwatchHolder> {

    public final Context context;
    public final List<Integer> colors;
    public OnSwatchSelectedListener selectedListener;

    public ColorSwatchAdapter(Context context, List<Integer> colors) {
        this.context = context;
        this.colors = colors;
    }

    public void setSelectedListener(OnSwatchSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    @Override
    public SwatchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final float density = context.getResources().getDisplayMetrics().density;
        // Each swatch is a 40 dp square with 4 dp margins on every side; at density 2.5 that gives
        // 100 px and 10 px, with the int cast dropping any fraction.
        final int size = (int) (40 * density);
        final int margin = (int) (4 * density);
        final View view = new View(context);
        final RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(margin, margin, margin, margin);
        view.setLayoutParams(params);
        return new SwatchHolder(view);
    }

    @Override
    public void onBindViewHolder(SwatchHolder holder, int position) {
        // The color is read once per bind and captured by the click lambda, so a tap reports the
        // color of the position bound last.
        final int color = colors.get(position);
        holder.itemView.setBackgroundColor(color);
        holder.itemView.setOnClickListener(v -> {
            // The listener is looked up at tap time, so one set after binding still gets taps;
            // while it is null, taps do nothing.
            if (selectedListener != null) selectedListener.onSwatchSelected(color);
        });
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    public static class SwatchHolder extends RecyclerView.ViewHolder {
        public SwatchHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnSwatchSelectedListener {
        void onSwatchSelected(int color);
    }
}
