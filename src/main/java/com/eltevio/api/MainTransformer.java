/*
 * Only switches delivery to the Android main thread; the subscription and the upstream work stay
 * on whichever thread subscribes.
 */
package com.eltevio.api;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

final class MainTransformer implements Observable.Transformer {
    @Override
    public Object call(Object o) {
        return ((Observable) o).observeOn(AndroidSchedulers.mainThread());
    }
}
