/*
 * Base for the lists shown on a WheelView. Subclasses only decide how one item turns into text.
 * WheelView registers a Runnable here in setViewAdapter, and notifyDataChangedEvent runs every
 * registered Runnable so the wheel can re-clamp its current item and redraw.
 */
package com.evribex.app.completeuserinfo.view.wheelview;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮的数据：条数与每条显示的文字；数据改变时通知所在的滚轮重画
 */
public abstract class AbstractWheelAdapter<T> {
    /**
     * Callbacks from the wheels showing this adapter. A list allows more than one wheel to share
     * an adapter.
     */
    private final List<Runnable> observers = new ArrayList<>();
    private List<T> data;

    protected AbstractWheelAdapter(List<T> data) {
        this.data = data;
    }

    public List<T> getData() {
        return data;
    }

    /**
     * Replaces the list without telling anyone. Call notifyDataChangedEvent afterwards so the
     * wheels re-clamp and redraw.
     */
    public void setData(List<T> data) {
        this.data = data;
    }

    public int getItemsCount() {
        // A null list counts as empty, so a wheel with no data draws nothing rather than failing.
        return data == null ? 0 : data.size();
    }

    public CharSequence getItemText(int index) {
        // The index must be between 0 and getItemsCount() - 1; WheelView only asks for indices in
        // that range.
        return itemText(data.get(index));
    }

    protected abstract CharSequence itemText(T item);

    void registerObserver(Runnable observer) {
        observers.add(observer);
    }

    void unregisterObserver(Runnable observer) {
        observers.remove(observer);
    }

    public void notifyDataChangedEvent() {
        // Iterates over a copy, so an observer that registers or unregisters while running does
        // not disturb the loop.
        for (Runnable observer : new ArrayList<>(observers)) {
            observer.run();
        }
    }
}
