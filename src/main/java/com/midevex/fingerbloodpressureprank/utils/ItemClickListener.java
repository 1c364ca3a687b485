/*
 * A callback that gets the tapped row's position in the adapter's list.
 */
package com.midevex.fingerbloodpressureprank.utils;

public interface ItemClickListener {
    void onItemClicked(int position);
}
