package com.eltaria.massage.http;

import java.util.NoSuchElementException;

/**
 * Carries the data of a successful reply, which may be null (RxJava does not pass null itself).
 * get() throws when there is no data; getIncludeNull() hands it over as it is.
 */
public class Optional<T> {
    private final T value;

    public Optional(T value) {
        this.value = value;
    }

    public boolean isEmpty() {
        return value == null;
    }

    public T get() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    public T getIncludeNull() {
        return value;
    }
}
