/*
 * Each page subclass passes its fixed page number and string resource to the constructor.
 * onCreateView then builds a bare TextView with that text, with no layout inflated and no saved
 * state read.
 */
package com.pridatia.navigation.gesture.control.tutorial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * A page of the older tutorial: its number and its text.
 */
public abstract class TutorialFragment extends Fragment {

    public final int pageNumber;
    public final int textRes;

    public TutorialFragment(int pageNumber, int textRes) {
        this.pageNumber = pageNumber;
        this.textRes = textRes;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached to the container here; the fragment manager adds the returned
        // view itself.
        TextView text = new TextView(inflater.getContext());
        text.setText(textRes);
        return text;
    }
}
