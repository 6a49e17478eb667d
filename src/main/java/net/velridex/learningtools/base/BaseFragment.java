/*
 * Fragment base that turns visibility events into a first-load or refresh choice. onResume and
 * setUserVisibleHint call onVisible only when the fragment is resumed, not hidden and has the
 * visible hint, while onHiddenChanged needs only resumed and not hidden. onVisible runs lazyLoad
 * the first time for each view and refreshLoad on every later call, and onDestroyView resets that
 * flag.
 */
package net.velridex.learningtools.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类：createView 之后绑定 ButterKnife，再 initView、initListener；
 * 第一次可见时 lazyLoad，之后每次重新可见时 refreshLoad
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;
    private boolean isLoaded;

    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initView(View view);

    protected abstract void initListener();

    protected abstract void lazyLoad();

    protected abstract void refreshLoad();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = createView(inflater, container, savedInstanceState);
        // Bound before initView so subclasses can already use ButterKnife fields there.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        initListener();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden() && getUserVisibleHint()) {
            onVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            onVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed() && !isHidden()) {
            onVisible();
        }
    }

    private void onVisible() {
        // Guards calls made while no view exists; the load is not remembered and waits for the
        // next visibility event.
        if (getView() == null) {
            return;
        }
        if (!isLoaded) {
            isLoaded = true;
            lazyLoad();
        } else {
            refreshLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so the next onCreateView starts again with lazyLoad rather than refreshLoad.
        isLoaded = false;
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
