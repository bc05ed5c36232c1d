package com.evribex.ui.view.lessonsort;

/**
 * The old UI's name for the titles-and-pages adapter of HorizontalScrollMenu (com.evribex.app.view.category.BaseAdapter).
 */
public abstract class BaseAdapter extends com.evribex.app.view.category.BaseAdapter {
}
