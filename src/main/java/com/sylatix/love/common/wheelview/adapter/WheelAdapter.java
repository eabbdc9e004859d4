package com.sylatix.love.common.wheelview.adapter;

/**
 * Adapter interface
 */
public interface WheelAdapter<T> {

    /**
     * Gets items count
     *
     * @return the count of wheel items
     */
    int getItemsCount();

    /**
     * Gets a wheel item by index.
     *
     * @param index the item index
     * @return the wheel item
     */
    T getItem(int index);

    /**
     * Gets index of wheel item by it's value
     *
     * @param item the item value
     * @return the index
     */
    int indexOf(T item);
}
