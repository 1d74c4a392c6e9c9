/*
 * Hands out shared scheduler transformers for use with compose(). Request work runs off the main
 * thread, and results arrive on the main thread.
 */
package com.eltevio.api;

import rx.Observable;

public class SchedulerTransformers {

    /**
     * Each transformer holds no state, so one raw instance serves every element type; the getters
     * cast it, unchecked, to the caller's type.
     */
    @SuppressWarnings("unchecked")
    private static final Observable.Transformer ioMainTransformer = new IoMainTransformer();
    @SuppressWarnings("unchecked")
    private static final Observable.Transformer ioMainDelayErrorTransformer = new IoMainDelayErrorTransformer();
    @SuppressWarnings("unchecked")
    private static final Observable.Transformer computationMainTransformer = new ComputationMainTransformer();
    @SuppressWarnings("unchecked")
    private static final Observable.Transformer newThreadMainTransformer = new NewThreadMainTransformer();
    @SuppressWarnings("unchecked")
    private static final Observable.Transformer mainTransformer = new MainTransformer();

    /**
     * 对请求进行线程调度.
     */
    @SuppressWarnings("unchecked")
    public static <T> Observable.Transformer<T, T> getIoMainTransformer() {
        return ioMainTransformer;
    }


    /**
     * 对请求进行线程调度, delayError=true
     */
    @SuppressWarnings("unchecked")
    public static <T> Observable.Transformer<T, T> getIoMainDelayErrorTransformer() {
        // Uses the same threading as getIoMainTransformer, but an error waits behind items already
        // queued for the main thread.
        return ioMainDelayErrorTransformer;
    }

}
