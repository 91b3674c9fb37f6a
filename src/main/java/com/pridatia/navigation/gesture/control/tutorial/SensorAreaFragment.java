/*
 * Tutorial page two, which shows the sensor area text as a plain text view.
 */
package com.pridatia.navigation.gesture.control.tutorial;

import com.pridatia.navigation.gesture.control.R;

public class SensorAreaFragment extends TutorialFragment {

    public SensorAreaFragment() {
        super(2, R.string.tut_sensor_area_text);
    }
}
