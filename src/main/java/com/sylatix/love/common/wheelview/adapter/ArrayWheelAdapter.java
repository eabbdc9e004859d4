/*
 * Serves the given list's elements to a wheel by index.
 */
package com.sylatix.love.common.wheelview.adapter;

import java.util.List;

/**
 * Wheel adapter over a list.
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {

    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public T getItem(int index) {
        // Indices outside the list give null instead of an exception. WheelView.getContentText
        // draws null as an empty string.
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public int indexOf(T item) {
        return items.indexOf(item);
    }
}
