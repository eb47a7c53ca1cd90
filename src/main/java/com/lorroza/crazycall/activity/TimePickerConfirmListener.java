/*
 * Runs when the picker's confirm button is pressed. It reads the six wheels stored on the
 * activity, writes them as "year-month-day hour:minute:second" into the time text, parses each
 * value into the activity's current fields and closes the dialog.
 */
package com.lorroza.crazycall.activity;

import android.content.DialogInterface;

class TimePickerConfirmListener implements DialogInterface.OnClickListener {

    final TimePickerClickListener pickerListener;

    TimePickerConfirmListener(TimePickerClickListener pickerListener) {
        this.pickerListener = pickerListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Values are joined exactly as the wheels show them, with no zero padding added here.
        StringBuffer sb = new StringBuffer();

        sb.append(pickerListener.activity.yearWheel.getCurrentItemValue()).append("-").append(
                pickerListener.activity.monthWheel.getCurrentItemValue()).append("-").append(
                pickerListener.activity.dayWheel.getCurrentItemValue());

        sb.append(" ");

        sb.append(pickerListener.activity.hourWheel.getCurrentItemValue()).append(":").append(
                pickerListener.activity.minuteWheel.getCurrentItemValue()).append(":").append(
                pickerListener.activity.secondWheel.getCurrentItemValue());

        pickerListener.activity.timeText.setText(sb);
        // Integer.parseInt throws NumberFormatException if a wheel item is not plain digits. That
        // would stop before the remaining fields are set and before the dialog is cancelled.
        pickerListener.activity.currentYear = Integer.parseInt(pickerListener.activity.yearWheel.getCurrentItemValue());
        pickerListener.activity.currentMonth = Integer.parseInt(pickerListener.activity.monthWheel.getCurrentItemValue());
        pickerListener.activity.currentDay = Integer.parseInt(pickerListener.activity.dayWheel.getCurrentItemValue());
        pickerListener.activity.currentHour = Integer.parseInt(pickerListener.activity.hourWheel.getCurrentItemValue());
        pickerListener.activity.currentMinute = Integer.parseInt(pickerListener.activity.minuteWheel.getCurrentItemValue());
        pickerListener.activity.currentSecond = Integer.parseInt(pickerListener.activity.secondWheel.getCurrentItemValue());
        dialog.cancel();
    }

}
