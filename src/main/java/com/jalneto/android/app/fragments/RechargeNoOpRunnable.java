/*
 * Runnable holding a reference to its RechargeErrorListener; its run method does nothing.
 */
package com.jalneto.android.app.fragments;

class RechargeNoOpRunnable implements Runnable {

    final RechargeErrorListener listener;

    RechargeNoOpRunnable(RechargeErrorListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
    }
}
