package com.eltaria.massage.http;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

/**
 * Unwraps the reply envelope: code 200 passes its data on as an Optional, any other code fails
 * with an ApiExcepction carrying that code and message.
 */
public class ResponseTransformer {

    public static final int SUCCESS = 200;

    public static <T> ObservableTransformer<ResponsBase<T>, Optional<T>> handleResult() {
        return new ObservableTransformer<ResponsBase<T>, Optional<T>>() {
            @Override
            public ObservableSource<Optional<T>> apply(Observable<ResponsBase<T>> upstream) {
                return upstream.flatMap(new Function<ResponsBase<T>, ObservableSource<Optional<T>>>() {
                    @Override
                    public ObservableSource<Optional<T>> apply(ResponsBase<T> response) {
                        if (response.getCode() == SUCCESS) {
                            return Observable.just(new Optional<T>(response.getData()));
                        }
                        return Observable.error(new ApiExcepction(response.getCode(), response.getMessage()));
                    }
                });
            }
        };
    }
}
