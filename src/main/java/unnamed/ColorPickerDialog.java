/*
 * A dialog for picking an ARGB color with four 0–255 seek bars, a horizontal swatch list and a
 * live preview. A ColorValue holds the working color. When the user drags a bar, that channel
 * changes and the preview is repainted. A swatch tap or setColor replaces the whole color and
 * pushes its channels back into the bars. Confirm reports the color to the listener and dismisses;
 * cancel only dismisses. Views exist only after onCreate, so setColor needs the dialog created,
 * and swatches should be set before it is created.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridatia.navigation.gesture.control.R;

import java.util.ArrayList;
import java.util.Collections;

public class ColorPickerDialog extends Dialog implements SeekBar.OnSeekBarChangeListener, ColorSwatchAdapter.OnSwatchSelectedListener, View.OnClickListener {

	/**
	 * Working color; seek bars change single channels, while setColor swaps in a new object.
	 */
	public ColorValue colorModel;
	public ArrayList<Integer> swatches = new ArrayList<>();
	public OnColorSelectedListener listener;
	public RecyclerView swatchList;
	public ImageView colorPreview;
	public SeekBar redSeekBar;
	public SeekBar greenSeekBar;
	public SeekBar blueSeekBar;
	public SeekBar alphaSeekBar;
	public TextView redValue;
	public TextView greenValue;
	public TextView blueValue;
	public TextView alphaValue;
	public Button confirmButton;
	public Button cancelButton;
	
	public ColorPickerDialog(Context context, int color) {
		super(context);
		colorModel = new ColorValue(color);
	}
	
	/**
	 * For callers that show the picker through a FragmentManager: the returned fragment builds this
	 * dialog with the color, listener and swatches given to it.
	 */
	public static ColorPickerFragment newInstance(int color) {
		return new ColorPickerFragment().setColor(color);
	}
	
	public ColorPickerDialog setListener(OnColorSelectedListener listener) {
		this.listener = listener;
		return this;
	}
	
	/**
	 * Needs the views found in onCreate. The setProgress calls come back through onProgressChanged
	 * with fromUser false, so only the number labels change there.
	 */
	public void setColor(int color) {
		colorModel = new ColorValue(color);
		redSeekBar.setProgress(colorModel.getRed());
		greenSeekBar.setProgress(colorModel.getGreen());
		blueSeekBar.setProgress(colorModel.getBlue());
		alphaSeekBar.setProgress(colorModel.getAlpha());
		updatePreview();
	}
	
	@Override
	public void onSwatchSelected(int color) {
		setColor(color);
	}
	
	public final void updatePreview() {
		colorPreview.setBackgroundColor(colorModel.getColor());
	}
	
	@Override
	public void onClick(View view) {
		// Confirm reports the color and then falls through to dismiss; cancel dismisses directly;
		// any other view is ignored.
		if (view == confirmButton) {
			if (listener != null) {
				listener.onColorSelected(colorModel.getColor());
			}
		} else if (view != cancelButton) {
			return;
		}
		dismiss();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.color_picker_dialog);
		swatchList = findViewById(R.id.swatch_list);
		LinearLayoutManager lm = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
		swatchList.setLayoutManager(lm);
		ColorSwatchAdapter adapter = new ColorSwatchAdapter(getContext(), swatches);
		adapter.setSelectedListener(this);
		swatchList.setAdapter(adapter);
		colorPreview = findViewById(R.id.color_preview);
		redSeekBar = findViewById(R.id.red_seek_bar);
		greenSeekBar = findViewById(R.id.green_seek_bar);
		blueSeekBar = findViewById(R.id.blue_seek_bar);
		alphaSeekBar = findViewById(R.id.alpha_seek_bar);
		redValue = findViewById(R.id.red_value);
		greenValue = findViewById(R.id.green_value);
		blueValue = findViewById(R.id.blue_value);
		alphaValue = findViewById(R.id.alpha_value);
		confirmButton = findViewById(R.id.confirm_button);
		cancelButton = findViewById(R.id.cancel_button);
		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		// The bars get max 255 before setColor sets progress, so channel values above the default
		// max of 100 are not clamped.
		attachSeekBars(redSeekBar, greenSeekBar, blueSeekBar, alphaSeekBar);
		setColor(colorModel.getColor());
	}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Changes made by code only refresh the label, because the model already holds that value.
		if (seekBar == redSeekBar) {
			if (fromUser) {
				colorModel.setRed(progress);
			}
			redValue.setText(Integer.toString(progress));
		} else if (seekBar == greenSeekBar) {
			if (fromUser) {
				colorModel.setGreen(progress);
			}
			greenValue.setText(Integer.toString(progress));
		} else if (seekBar == blueSeekBar) {
			if (fromUser) {
				colorModel.setBlue(progress);
			}
			blueValue.setText(Integer.toString(progress));
		} else if (seekBar == alphaSeekBar) {
			if (fromUser) {
				colorModel.setAlpha(progress);
			}
			alphaValue.setText(Integer.toString(progress));
		}
		// The preview is repainted here only for user drags, since setColor repaints it itself.
		if (fromUser) {
			updatePreview();
		}
	}
	
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}
	
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
	
	public final void attachSeekBars(SeekBar... seekBars) {
		for (SeekBar seekBar : seekBars) {
			seekBar.setOnSeekBarChangeListener(this);
			seekBar.setMax(255);
		}
	}
	
	/**
	 * Replaces the list contents and returns this for chaining; the adapter is given this list in
	 * onCreate.
	 */
	public ColorPickerDialog setSwatches(Integer... colors) {
		swatches.clear();
		Collections.addAll(swatches, colors);
		return this;
	}
	
	public interface OnColorSelectedListener {
		
		void onColorSelected(int color);
	}
}
