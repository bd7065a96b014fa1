/*
 * Empty implementation of every OnLoadListener callback, so a caller can extend it and override
 * only the ad events it needs.
 */
package com.ralrotix.advertise.iml;

public class AdapterLoadListener implements OnLoadListener {
    @Override
    public void onLoadSuccess(Object object) {

    }

    /**
     * Takes a failure message string, while the other seven callbacks take an Object.
     */
    @Override
    public void onLoadFailure(String err) {

    }

    @Override
    public void onAdStartLoad(Object object) {

    }

    @Override
    public void onAdEndLoad(Object object) {

    }

    @Override
    public void onAdShowSuccess(Object object) {

    }

    @Override
    public void onAdShowFail(Object object) {

    }

    @Override
    public void onAdClick(Object object) {

    }

    @Override
    public void onAdClose(Object object) {

    }
}
