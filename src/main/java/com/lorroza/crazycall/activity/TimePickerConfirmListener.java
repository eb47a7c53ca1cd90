package com.lorroza.crazycall.activity;

import android.content.DialogInterface;

/**
 * Reads the six wheels into the activity's time text and its numeric fields.
 */
class TimePickerConfirmListener implements DialogInterface.OnClickListener {

    final TimePickerClickListener outer;

    TimePickerConfirmListener(TimePickerClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        StringBuffer sb = new StringBuffer();

        // Builds "Y-M-D H:M:S" from the wheel values. For example, "2024-3-5 9:7:0" if the values
        // are not zero-padded.
        sb.append(outer.activity.yearWheel.getCurrentItemValue()).append("-").append(
                outer.activity.monthWheel.getCurrentItemValue()).append("-").append(
                outer.activity.dayWheel.getCurrentItemValue());

        sb.append(" ");

        sb.append(outer.activity.hourWheel.getCurrentItemValue()).append(":").append(
                outer.activity.minuteWheel.getCurrentItemValue()).append(":").append(
                outer.activity.secondWheel.getCurrentItemValue());

        outer.activity.timeText.setText(sb);
        // Every wheel value must be numeric, or parseInt throws NumberFormatException.
        outer.activity.currentYear = Integer.parseInt(outer.activity.yearWheel.getCurrentItemValue());
        outer.activity.currentMonth = Integer.parseInt(outer.activity.monthWheel.getCurrentItemValue());
        outer.activity.currentDay = Integer.parseInt(outer.activity.dayWheel.getCurrentItemValue());
        outer.activity.currentHour = Integer.parseInt(outer.activity.hourWheel.getCurrentItemValue());
        outer.activity.currentMinute = Integer.parseInt(outer.activity.minuteWheel.getCurrentItemValue());
        outer.activity.currentSecond = Integer.parseInt(outer.activity.secondWheel.getCurrentItemValue());
        dialog.cancel();
    }

}
