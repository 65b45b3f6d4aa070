/*
 * Runnable that keeps a reference to its BankErrorListener; running it does nothing.
 */
package com.jalneto.android.app.fragments;

class BankNoOpRunnable implements Runnable {

    final BankErrorListener listener;

    BankNoOpRunnable(BankErrorListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
    }
}
