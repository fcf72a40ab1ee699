/*
 * Restarts the LoadingView animation from a clean state, clearing the started and forward flags
 * before calling start.
 */
package com.zalrivel.tago.view;

class LoadingRestartRunnable implements Runnable {
    final LoadingView loadingView;


    LoadingRestartRunnable(LoadingView loadingView) {
        this.loadingView = loadingView;
    }

    @Override
    public void run() {
        // started must be false before start, because LoadingAnimatorListener restarts the
        // animation at its end only while started is false.
        loadingView.started = false;
        loadingView.forward = false;
        if (loadingView.animator != null) {
            loadingView.animator.start();
        }
    }
}
