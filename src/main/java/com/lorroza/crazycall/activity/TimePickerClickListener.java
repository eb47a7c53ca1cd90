/*
 * Builds and shows a date-time picker dialog of six wheels, for year, month, day, hour, minute and
 * second. Each wheel is filled from the activity's static value arrays and set to the current
 * time. The wheels are stored on the activity so that TimePickerConfirmListener, on the positive
 * button, can read them on confirm. A fresh layout and fresh wheels are made on every click.
 */
package com.lorroza.crazycall.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;

import com.lorroza.crazycall.R;
import com.lorroza.zyaolibrary.widget.wheel.ArrayWheelAdapter;
import com.lorroza.zyaolibrary.widget.wheel.WheelView;

import java.util.Calendar;

class TimePickerClickListener implements View.OnClickListener {

    final TimingDialContactActivity activity;

    TimePickerClickListener(TimingDialContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Inflated with a null parent, since the dialog supplies the container.
        View layout = ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.activity_dial_timing_picker, null);

        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so one is added to get 1 to 12. The wheel index subtracts
        // it again.
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(Calendar.MINUTE);
        int currentSecond = calendar.get(Calendar.SECOND);

        activity.yearWheel = (WheelView) layout.findViewById(R.id.dial_timing_year);
        activity.monthWheel = (WheelView) layout.findViewById(R.id.dial_timing_month);
        activity.dayWheel = (WheelView) layout.findViewById(R.id.dial_timing_day);
        activity.hourWheel = (WheelView) layout.findViewById(R.id.dial_timing_hour);
        activity.minuteWheel = (WheelView) layout.findViewById(R.id.dial_timing_minute);
        activity.secondWheel = (WheelView) layout.findViewById(R.id.dial_timing_second);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(layout);

        activity.yearWheel.setAdapter(new ArrayWheelAdapter(TimingDialContactActivity.years));
        // The index is the offset from 2013, so item 0 of the years array must hold 2013 and each
        // later year sits one step further.
        activity.yearWheel.setCurrentItem(currentYear - 2013);
        // Cyclic wheels wrap from the last item back to the first.
        activity.yearWheel.setCyclic(true);
        // The interpolator shapes the scroll animation, swinging back and overshooting before it
        // settles.
        activity.yearWheel.setInterpolator(new AnticipateOvershootInterpolator());

        activity.monthWheel.setAdapter(new ArrayWheelAdapter(TimingDialContactActivity.months));
        activity.monthWheel.setCurrentItem(currentMonth - 1);
        activity.monthWheel.setCyclic(true);
        activity.monthWheel.setInterpolator(new AnticipateOvershootInterpolator());

        activity.dayWheel.setAdapter(new ArrayWheelAdapter(TimingDialContactActivity.days));
        // Month and day indexes are the 1-based value minus one, e.g. day 15 selects item 14.
        // Hour, minute and second start at 0 and are used as they are.
        activity.dayWheel.setCurrentItem(currentDay - 1);
        activity.dayWheel.setCyclic(true);
        activity.dayWheel.setInterpolator(new AnticipateOvershootInterpolator());

        activity.hourWheel.setAdapter(new ArrayWheelAdapter(TimingDialContactActivity.hours));
        activity.hourWheel.setCurrentItem(currentHour);
        activity.hourWheel.setCyclic(true);
        activity.hourWheel.setInterpolator(new AnticipateOvershootInterpolator());

        activity.minuteWheel.setAdapter(new ArrayWheelAdapter(TimingDialContactActivity.minutes));
        activity.minuteWheel.setCurrentItem(currentMinute);
        activity.minuteWheel.setCyclic(true);
        activity.minuteWheel.setInterpolator(new AnticipateOvershootInterpolator());

        activity.secondWheel.setAdapter(new ArrayWheelAdapter(TimingDialContactActivity.seconds));
        activity.secondWheel.setCurrentItem(currentSecond);
        activity.secondWheel.setCyclic(true);
        activity.secondWheel.setInterpolator(new AnticipateOvershootInterpolator());

        // Only a positive button is added, so back or an outside touch closes the dialog without
        // saving.
        builder.setPositiveButton("确  定", new TimePickerConfirmListener(this));

        builder.show();
    }

}
