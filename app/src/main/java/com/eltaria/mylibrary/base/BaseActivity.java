/*
 * Base of the screens: onCreate adds the screen to ActivityUtil, lays out its content through
 * initContentView, and, when filterActions() names any actions, registers a receiver that hands
 * each broadcast to onReceive. onDestroy hides the loading dialog, unregisters that receiver and
 * removes the screen from ActivityUtil. The loading dialog is made on the first showLoad and
 * reused after that; changeLoad and dismissload do nothing until it exists.
 */
package com.eltaria.mylibrary.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.eltaria.mylibrary.utlis.ActivityUtil;

/**
 * The screens' base: sets the layout of setContentView(), keeps a loading dialog, and receives the
 * broadcasts named by filterActions() while the screen lives.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set to this in onCreate before initContentView runs, so code run from there already sees it;
     * null until then.
     */
    protected Activity mActivity;
    private ProgressDialog loadDialog;
    /**
     * Stays null when filterActions() names no action, and onDestroy then has nothing to
     * unregister.
     */
    private BroadcastReceiver receiver;

    /**
     * The layout resource id; initContentView passes it to the framework's setContentView(int),
     * which has the same name.
     */
    protected abstract int setContentView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        ActivityUtil.get().addActivity(this);
        initContentView();
        String[] actions = filterActions();
        // A null or empty array registers nothing.
        if (actions != null && actions.length > 0) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    BaseActivity.this.onReceive(context, intent);
                }
            };
            registerActions(this, receiver, actions);
        }
    }

    /**
     * Registers the receiver for these actions, sent by this app (the base fragment uses it too).
     */
    static void registerActions(Context context, BroadcastReceiver receiver, String[] actions) {
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        // From Android 13 the exported state can be passed; RECEIVER_NOT_EXPORTED lets only this
        // app's broadcasts reach the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /**
     * Sets the content; ModelBindingActivity sets it through data binding instead.
     */
    protected void initContentView() {
        setContentView(setContentView());
    }

    /**
     * The broadcast actions this screen receives; none by default.
     */
    protected String[] filterActions() {
        return new String[0];
    }

    protected void onReceive(Context context, Intent intent) {
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void shortToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoad(String msg) {
        // Built once per screen and not cancelable, so Back does not close it; later calls only
        // change its message and show it if it is hidden.
        if (loadDialog == null) {
            loadDialog = new ProgressDialog(this);
            loadDialog.setCancelable(false);
        }
        loadDialog.setMessage(msg);
        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }
    }

    public void changeLoad(String msg) {
        if (loadDialog != null) {
            loadDialog.setMessage(msg);
        }
    }

    public void dismissload() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    /**
     * False once the screen is finishing or destroyed, for work that completes after the user has
     * left.
     */
    public boolean isRunning() {
        return !isFinishing() && !isDestroyed();
    }

    /**
     * Hides the soft keyboard from the focused view.
     */
    public void saveEditTextAndCloseIMM() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy, so a showing dialog is not left on a window that is
        // going away.
        dismissload();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        ActivityUtil.get().removeActivity(this);
        super.onDestroy();
    }
}
