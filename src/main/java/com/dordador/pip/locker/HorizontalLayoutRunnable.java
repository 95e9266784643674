/*
 * Posted work that asks the horizontal list view to lay itself out again.
 */
package com.dordador.pip.locker;

class HorizontalLayoutRunnable implements Runnable {

    final HorizontialListView listView;

    HorizontalLayoutRunnable(HorizontialListView listView) {
        this.listView = listView;
    }

    public void run() {
        listView.requestLayout();
    }
}
