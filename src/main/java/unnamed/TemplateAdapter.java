/*
 * Shows every BarTemplate constant as one row carrying its title, in the order
 * BarTemplate.values() returns them. onCreateViewHolder inflates item_template for each row,
 * onBindViewHolder fills the title and attaches a click handler bound to that row's template, and
 * taps pass through onTemplateClick to whichever listener setListener installed last.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridatia.navigation.gesture.control.R;

/**
 * One entry per BarTemplate, showing its title; a tap hands the template to the listener.
 */
public class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.Holder> {

    public interface OnTemplateClickListener {
        void onTemplateClick(BarTemplate template);
    }

    public final LayoutInflater inflater;
    /**
     * Fixed at construction; a row's position indexes this array and getItemCount returns its
     * length.
     */
    public final BarTemplate[] templates = BarTemplate.values();
    public OnTemplateClickListener listener;

    public TemplateAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Returns this for chaining.
     */
    public TemplateAdapter setListener(OnTemplateClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.item_template, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        BarTemplate template = templates[position];
        holder.titleView.setText(template.titleRes);
        // The lambda keeps the template itself, so a tap reports the template bound here.
        holder.itemView.setOnClickListener(v -> onTemplateClick(template));
    }

    @Override
    public int getItemCount() {
        return templates.length;
    }

    public final void onTemplateClick(BarTemplate template) {
        // Taps are dropped while no listener is set.
        if (listener != null)
            listener.onTemplateClick(template);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        public Holder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_template_title);
        }
    }
}
