package com.belvalia.ptuser.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: getMyView makes the view, then initView binds it and loadData
 * fills it.
 */
public abstract class BaseFragment extends Fragment {
    protected View view;

    public abstract View getMyView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initView();

    public abstract void loadData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = getMyView(inflater, container, savedInstanceState);
        initView();
        loadData();
        return view;
    }
}
