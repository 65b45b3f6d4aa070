/*
 * Retries the offers fetch: it bumps the activity's retry count, sets the progress text to
 * Retrying..., and calls fetchOffers again.
 */
package com.jalneto.android.app.activities;

class RetryOffersRunnable implements Runnable {

    final OffersErrorListener errorListener;

    RetryOffersRunnable(OffersErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void run() {
        errorListener.activity.offersRetries++;
        errorListener.activity.progressDialog.setMessage("Retrying...");
        errorListener.activity.fetchOffers();
    }
}
