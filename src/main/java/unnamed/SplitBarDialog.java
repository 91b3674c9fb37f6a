/*
 * Lets the user split a bar of 60 units into one to five parts with a multi-thumb slider, shows
 * each part as a percentage, and saves the parts to the PrefsStore chosen by splitBarId.
 * newInstance must set the id and the finish flag before onCreate loads the store, and
 * onViewCreated binds the views before any update method runs. The value TextViews are tagged with
 * their LabelPosition, so later code finds them with findViewWithTag instead of holding them by
 * index. Changing the count resets the thumbs to equal parts, dragging a thumb updates the two
 * percentages beside it, and apply reads the parts back from the thumb positions and saves them.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridatia.navigation.gesture.control.R;
import com.pridatia.navigation.gesture.control.StartPageActivity;

import io.apptik.widget.MultiSlider;

import java.text.NumberFormat;
import java.util.ArrayList;
import androidx.appcompat.app.AlertDialog;

public class SplitBarDialog extends BaseDialogFragment implements View.OnClickListener, MultiSlider.OnThumbValueChangeListener
{
	public final NumberFormat percentFormat = NumberFormat.getPercentInstance();

	public MultiSlider slider;
	public ImageButton increaseButton;
	public ImageButton decreaseButton;
	public TextView countText;
	public Button applyButton;
	public Button cancelButton;
	public TextView leftLabel;
	public TextView centerLabel;
	public TextView rightLabel;
	public TextView centerRightLabel;
	public TextView centerLeftLabel;
	public TextView leftValue;
	public TextView centerValue;
	public TextView rightValue;
	public TextView centerRightValue;
	public TextView centerLeftValue;
	public RelativeLayout divisionsLayout;
	public PrefsStore splitBar;
	public String splitBarId;
	public boolean finishOnApply;
	public int count;
	public View rootView;

	public SplitBarDialog()
	{
		// Fixes the output at exactly two decimals, so every percentage label has the same width,
		// such as 33.33%.
		percentFormat.setMinimumFractionDigits( 2 );
		percentFormat.setMaximumFractionDigits( 2 );
	}

	public static SplitBarDialog newInstance( final String splitBarId, final boolean finishOnApply )
	{
		final SplitBarDialog fragment = new SplitBarDialog();
		fragment.setCancelable( true );

		fragment.splitBarId = splitBarId;
		fragment.finishOnApply = finishOnApply;

		return fragment;
	}

	public final void updateLabels( final int numberOfDivisions )
	{

		leftLabel.setText( LabelPosition.FIRST.getLabel( getContext(), numberOfDivisions ) );
		centerLabel.setText( LabelPosition.FIFTH.getLabel( getContext(), numberOfDivisions ) );
		rightLabel.setText( LabelPosition.THIRD.getLabel( getContext(), numberOfDivisions ) );
		centerLeftLabel.setText( LabelPosition.SECOND.getLabel( getContext(), numberOfDivisions ) );
		centerRightLabel.setText( LabelPosition.FOURTH.getLabel( getContext(), numberOfDivisions ) );
	}

	public final void updateValueVisibility( final int numberOfDivisions )
	{
		// With one part nothing can be split, so the whole block of labels and values is hidden;
		// otherwise each value shares its label's visibility.
		if ( numberOfDivisions < 2 )
		{
			divisionsLayout.setVisibility( View.GONE );
		}
		else
		{
			divisionsLayout.setVisibility( View.VISIBLE );

			final int leftVisibility = LabelPosition.isShown( LabelPosition.FIRST, numberOfDivisions ) ? View.VISIBLE : View.GONE;
			final int centerVisibility = LabelPosition.isShown( LabelPosition.FIFTH, numberOfDivisions ) ? View.VISIBLE : View.GONE;
			final int rightVisibility = LabelPosition.isShown( LabelPosition.THIRD, numberOfDivisions ) ? View.VISIBLE : View.GONE;
			final int centerLeftVisibility = LabelPosition.isShown( LabelPosition.SECOND, numberOfDivisions ) ? View.VISIBLE : View.GONE;
			final int centerRightVisibility = LabelPosition.isShown( LabelPosition.FOURTH, numberOfDivisions ) ? View.VISIBLE : View.GONE;

			leftLabel.setVisibility( leftVisibility );
			centerLabel.setVisibility( centerVisibility );
			rightLabel.setVisibility( rightVisibility );
			centerLeftLabel.setVisibility( centerLeftVisibility );
			centerRightLabel.setVisibility( centerRightVisibility );

			leftValue.setVisibility( leftVisibility );
			centerValue.setVisibility( centerVisibility );
			rightValue.setVisibility( rightVisibility );
			centerLeftValue.setVisibility( centerLeftVisibility );
			centerRightValue.setVisibility( centerRightVisibility );
		}
	}

	@Override
	public void onCreate( final Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );

		// When the store lookup throws NullPointerException, the error is printed, reported if a
		// reporter exists, and the app restarts at the start page with this task's activities
		// finished.
		try
		{
			splitBar = PrefsStore.getInstance( getContext(), splitBarId );
		}
		catch ( final NullPointerException e )
		{
			e.printStackTrace();
			final NavigationService service = ErrorReporterProvider.getReporter();
			if ( service != null )
			{
				service.reportCrash( e );
			}
			startActivity( new Intent( getContext(), StartPageActivity.class ) );
			getActivity().finishAffinity();
		}
	}

	@Override
	public View onCreateView(
			final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState
	)
	{
		UiHelper.styleDialog( getDialog() );
		return inflater.inflate( R.layout.dialog_split_bar, container, false );
	}

	@Override
	public void onViewCreated( final View view, final Bundle savedInstanceState )
	{
		super.onViewCreated( view, savedInstanceState );

		rootView = view;

		slider = ( MultiSlider ) view.findViewById( R.id.multiSlider );
		increaseButton = view.findViewById( R.id.iBtn_increase );
		decreaseButton = view.findViewById( R.id.iBtn_decrease );
		countText = view.findViewById( R.id.tvCount );
		divisionsLayout = view.findViewById( R.id.lt_configDivisions );
		applyButton = view.findViewById( R.id.btn_apply );
		cancelButton = view.findViewById( R.id.btn_cancel );

		leftLabel = view.findViewById( R.id.tvLabelLeft );
		centerLabel = view.findViewById( R.id.tvLabelCenter );
		rightLabel = view.findViewById( R.id.tvLabelRight );
		centerRightLabel = view.findViewById( R.id.tvLabelCenterRight );
		centerLeftLabel = view.findViewById( R.id.tvLabelCenterLeft );

		leftValue = view.findViewById( R.id.tvValueLeft );
		centerValue = view.findViewById( R.id.tvValueCenter );
		rightValue = view.findViewById( R.id.tvValueRight );
		centerRightValue = view.findViewById( R.id.tvValueCenterRight );
		centerLeftValue = view.findViewById( R.id.tvValueCenterLeft );

		leftValue.setTag( LabelPosition.FIRST );
		centerValue.setTag( LabelPosition.FIFTH );
		rightValue.setTag( LabelPosition.THIRD );
		centerLeftValue.setTag( LabelPosition.SECOND );
		centerRightValue.setTag( LabelPosition.FOURTH );

		// The label text is driven by the stored SPLIT_BAR_LABELS setting, defaulting to 10, not
		// by the current count.
		updateLabels( splitBar.getInt( CacheKeys.SPLIT_BAR_LABELS, 10 ) );

		increaseButton.setOnClickListener( this );
		decreaseButton.setOnClickListener( this );
		applyButton.setOnClickListener( this );
		cancelButton.setOnClickListener( this );

		// The maximum must match the 60-unit total that applyDivisions, readDivisions and
		// formatPercent assume, and it is set before any thumb gets a value.
		slider.setMax( 60 );

		final int[] divisions = IntervalSchedule.readMinutes( splitBar );
		count = divisions.length;

		// updateCount runs before the saved parts are applied, so the slider ends up showing the
		// stored split, not an equal one.
		updateCount();
		applyDivisions( divisions );

	}

	@Override
	public void onClick( final View v )
	{
		final int newCount;
		// Only the increase and decrease buttons fall through to the count update at the end;
		// every other branch returns first.
		if ( v == increaseButton )
		{
			newCount = count + 1;
		}
		else if ( v == decreaseButton )
		{
			newCount = count - 1;
		}
		else if ( v == applyButton )
		{
			FlagHolder.getDefault().removeFlags( 32776 );
			// Saving is gated on Bits.hasFlag for the 32808 mask; when that check fails, the
			// dialog from UiHelper.showProDialog is shown and nothing is saved.
			if ( !Bits.hasFlag( 32808, FlagHolder.getDefault().getFlags() ) )
			{
				UiHelper.showProDialog( getContext() );
				return;
			}

			final int[] divisions = readDivisions();

			// readDivisions drops zero-width parts, so a different length here means either a
			// changed count or overlapping thumbs; either way the user must confirm before saving.
			if ( IntervalSchedule.readMinutes( splitBar ).length == divisions.length )
			{
				saveDivisions( divisions );
			}
			else
			{
				new AlertDialog.Builder( getContext() ).setTitle( R.string.warning ).setMessage( R.string.apply_warning )
						.setNegativeButton( R.string.cancel, null ).setPositiveButton( R.string.apply, ( dialog, which ) -> applyAfterConfirm( divisions, dialog, which ) ).show();
			}
			return;
		}
		else if ( v == cancelButton )
		{
			dismiss();
			return;
		}
		else
		{
			return;
		}

		count = newCount;
		updateCount();
	}

	public final void updateCount()
	{
		countText.setText( Integer.toString( count ) );
		// The buttons are hidden at the limits, which keeps count between 1 and 5 because the
		// count only changes through those buttons.
		if ( count == 5 )
		{
			increaseButton.setVisibility( View.INVISIBLE );
		}
		else if ( count == 1 )
		{
			decreaseButton.setVisibility( View.INVISIBLE );
		}
		else
		{
			decreaseButton.setVisibility( View.VISIBLE );
			increaseButton.setVisibility( View.VISIBLE );
		}

		updateValueVisibility( count );

		if ( count > 1 )
		{
			// The listener is detached while the thumbs are reset, so onValueChanged does not run on a
			// half-built slider.
			slider.setOnThumbValueChangeListener( null );
			slider.setNumberOfThumbs( count - 1 );
			final int[] parts = new int[ count ];
			// 60 divides evenly by every count from 2 to 5, so these equal parts always sum to 60
			// as applyDivisions requires; with count 4, each part is 15.
			for ( int i = parts.length - 1; i >= 0; i-- )
			{
				parts[ i ] = 60 / count;
			}

			for ( int i = 0; i < count - 1; i++ )
			{
				slider.getThumb( i ).setRange( new ColorDrawable( 0 ) );
			}

			applyDivisions( parts );
			slider.setOnThumbValueChangeListener( this );
		}
	}

	public final void applyDivisions( final int... parts )
	{
		// Arrays of fewer than two or more than five parts are ignored silently, while any other
		// array whose parts do not sum to 60 throws IllegalArgumentException.
		if ( parts.length <= 1 || parts.length >= 6 )
		{
			return;
		}
		int sum = 0;
		for ( final int part : parts )
		{
			sum += part;
		}
		if ( sum != 60 )
		{
			throw new IllegalArgumentException();
		}

		int currentValue = 0;
		for ( int i = 0; i < parts.length; i++ )
		{
			if ( i < parts.length - 1 )
			{
				// Each thumb sits at the running total, so parts {20, 15, 25} put the thumbs at 20
				// and 35, and the last part needs no thumb.
				currentValue += parts[ i ];
				slider.getThumb( i ).setValue( currentValue );
			}

			final TextView view = ( TextView ) rootView.findViewWithTag( LabelPosition.forIndex( i, parts.length ) );

			if ( view != null )
			{
				view.setText( formatPercent( parts[ i ] ) );
			}
		}
	}

	@SuppressWarnings("PublicMethodNotExposedInInterface")
	@Override
	public void onValueChanged( final MultiSlider m, final MultiSlider.Thumb thumb, final int thumbIndex, final int progress )
	{
		// The dragged thumb bounds two parts: the part before starts at the previous thumb or 0,
		// and the part after ends at the next thumb or 60. With count 3, thumbs at 20 and 35, and
		// thumb 0 moved to 25, the labels become 41.67% and 16.67%.
		final int before = ( thumbIndex > 0 ) ? m.getThumb( thumbIndex - 1 ).getValue() : 0;
		final TextView beforeView = ( TextView ) rootView.findViewWithTag( LabelPosition.forIndex( thumbIndex, count ) );
		if ( beforeView != null )
		{
			beforeView.setText( formatPercent( progress - before ) );
		}

		// count > thumbIndex + 2 holds only when a thumb exists after this one, since there are
		// count - 1 thumbs.
		final int after = ( count > thumbIndex + 2 ) ? m.getThumb( thumbIndex + 1 ).getValue() : 60;
		final TextView afterView = ( TextView ) rootView.findViewWithTag( LabelPosition.forIndex( thumbIndex + 1, count ) );
		if ( afterView != null )
		{
			afterView.setText( formatPercent( after - progress ) );
		}
	}

	public final String formatPercent( final int parts )
	{
		// The part is a share of 60, and the percent format scales it by 100, so 15 parts becomes
		// 25.00%.
		@SuppressWarnings("NumericCastThatLosesPrecision") final double percentage = ( ( double ) parts ) / 60d;
		return percentFormat.format( percentage );
	}

	/**
	 * The dialog and button arguments exist only to fit the click listener signature and are not
	 * used.
	 */
	private void applyAfterConfirm( final int[] divisions, final DialogInterface dialog, final int which )
	{
		saveDivisions( divisions );
	}

	public final void saveDivisions( final int[] divisions )
	{
		// The dialog is dismissed after the store update, and the host activity is finished only
		// when finishOnApply was set and the fragment is still attached.
		ProfileManager.migrateProfile( splitBar, divisions );
		dismiss();
		if ( finishOnApply )
		{
			final Activity activity = getActivity();
			if ( activity != null )
			{
				activity.finish();
			}
		}
	}

	public final int[] readDivisions()
	{
		final ArrayList < Integer > divisions = new ArrayList <>();
		// A single part always covers the whole bar, and any thumbs left over from an earlier
		// count are not read.
		if ( count == 1 )
		{
			return new int[]{ 60 };
		}

		for ( int i = 0; i < count; i++ )
		{
			// Part i runs from thumb i-1, or 0, to thumb i, or 60.
			final int before = ( i > 0 ) ? slider.getThumb( i - 1 ).getValue() : 0;
			final int after = ( i < count - 1 ) ? slider.getThumb( i ).getValue() : 60;

			final int value = after - before;

			// Overlapping thumbs give empty parts, which are dropped; with count 3 and thumbs at
			// 20 and 20, the result is {20, 40}.
			if ( value > 0 )
			{
				//noinspection ObjectAllocationInLoop
				divisions.add( value );
			}

		}

		final int[] values = new int[ divisions.size() ];

		for ( int i = 0; i < divisions.size(); i++ )
		{
			values[ i ] = divisions.get( i );
		}

		return values;

	}

}
