/*
 * Moves the subscription, and therefore the upstream work, onto RxJava's computation pool, and
 * delivers every signal on the Android main thread.
 */
package com.eltevio.api;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

final class ComputationMainTransformer implements Observable.Transformer {
    @Override
    public Object call(Object o) {
        return ((Observable) o).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
