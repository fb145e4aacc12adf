package com.eltaria.mylibrary.inyterface;

/**
 * A tap on a list item: its position, a type the adapter chooses, and the item.
 */
public interface IOnItemClick<T> {
    void onItemClick(int position, int type, T t);
}
