package com.eltaria.mylibrary.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * The fragments' base: mView keeps the inflated view, first stays true until the first setup, and
 * the broadcasts named by filterActions() are received while the fragment lives.
 */
public class BaseFragment extends Fragment {
    protected View mView;
    protected boolean first = true;
    protected Activity mActivity;
    private BroadcastReceiver receiver;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = requireActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] actions = filterActions();
        if (actions != null && actions.length > 0) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    BaseFragment.this.onReceive(context, intent);
                }
            };
            BaseActivity.registerActions(mActivity, receiver, actions);
        }
    }

    /**
     * The broadcast actions this fragment receives; none by default.
     */
    protected String[] filterActions() {
        return new String[0];
    }

    protected void onReceive(Context context, Intent intent) {
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(mActivity, cls));
    }

    @Override
    public void onDestroy() {
        if (receiver != null) {
            mActivity.unregisterReceiver(receiver);
        }
        super.onDestroy();
    }
}
