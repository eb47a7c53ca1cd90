package com.lorroza.zyaolibrary.widget.wheel;

/**
 * WheelView的数据: a fixed array of texts.
 */
public class ArrayWheelAdapter {
    private final String[] items;

    public ArrayWheelAdapter(String[] items) {
        // The array is stored by reference, not copied; a null array counts as zero items.
        this.items = items;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }

    /**
     * @return the text at index, or null outside the array
     */
    public String getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return items[index];
        }
        return null;
    }
}
