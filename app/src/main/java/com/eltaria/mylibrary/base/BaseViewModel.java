package com.eltaria.mylibrary.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Reports to the screen through showDialog (a String shows the loading dialog with that text,
 * false hides it), error (messages to toast) and errorCode (a status; 401 logs out).
 */
public class BaseViewModel extends ViewModel {
    public MutableLiveData<Object> showDialog = new MutableLiveData<>();
    public MutableLiveData<String> error = new MutableLiveData<>();
    public MutableLiveData<Integer> errorCode = new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public MutableLiveData<Object> getShowDialog() {
        return showDialog;
    }

    public MutableLiveData<String> getError() {
        return error;
    }

    public MutableLiveData<Integer> getErrorCode() {
        return errorCode;
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.dispose();
    }
}
