/*
 * Keeps the day and month spinners in step with a listener. The constructor fills the day list
 * with "1" to "31" and the month list with "1" to "12", selects today, records that pair as the
 * last reported date, and only then attaches itself as the selection listener. Each later pick
 * rebuilds the day-month key, and the listener is called only when that key differs from the
 * recorded one. The time spinner is separate: it starts empty, and setTimes replaces its list.
 */
package com.brimero.adi;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.Calendar;

/*
 * Day (1-31) and month (1-12) spinners that start at today and report a newly picked date to the
 * listener as strings, plus the spinner of the day's time labels.
 */
public class AppointmentTimeSpinners implements AdapterView.OnItemSelectedListener {

    public interface DateSelectedListener {
        void onDateSelected(String day, String month);
    }

    private Context context;
    private Spinner daySpinner, monthSpinner, timesSpinner;
    private DateSelectedListener listener;
    private String selectedDate;

    public AppointmentTimeSpinners(Context context, Spinner daySpinner, Spinner monthSpinner, Spinner timesSpinner, DateSelectedListener listener) {
        this.context = context;
        this.daySpinner = daySpinner;
        this.monthSpinner = monthSpinner;
        this.timesSpinner = timesSpinner;
        this.listener = listener;
        Calendar today = Calendar.getInstance();
        daySpinner.setAdapter(numbers(31));
        // Positions are zero-based, so the fifth of the month is index 4, whose label is "5";
        // false sets the selection without animation.
        daySpinner.setSelection(today.get(Calendar.DAY_OF_MONTH) - 1, false);
        monthSpinner.setAdapter(numbers(12));
        // Calendar.MONTH is already zero-based, so March (2) selects index 2, whose label is "3".
        monthSpinner.setSelection(today.get(Calendar.MONTH), false);
        // Recorded before the listeners are attached, so the selection made above counts as the
        // current date and is never reported.
        selectedDate = currentDate();
        daySpinner.setOnItemSelectedListener(this);
        monthSpinner.setOnItemSelectedListener(this);
        setTimes(new ArrayList<String>());
    }

    /**
     * Each call installs a new adapter over the given list rather than editing the old one.
     */
    public void setTimes(ArrayList<String> times) {
        timesSpinner.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, times));
    }

    private ArrayAdapter<String> numbers(int count) {
        ArrayList<String> items = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            items.add(Integer.toString(i));
        }
        return new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, items);
    }

    private String currentDate() {
        // Builds the key compared in onItemSelected, e.g. "5-3" for day 5 of month 3.
        return daySpinner.getSelectedItem() + "-" + monthSpinner.getSelectedItem();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinners also report their first layout; only a changed date is passed on.
        if (!currentDate().equals(selectedDate)) {
            selectedDate = currentDate();
            listener.onDateSelected((String) daySpinner.getSelectedItem(), (String) monthSpinner.getSelectedItem());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
