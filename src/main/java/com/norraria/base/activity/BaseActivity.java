/*
 * Builds each screen's view binding from the subclass's type argument and sets its root as the
 * content view. It then calls initView and onEvent in that order. setTitle also writes the title
 * into the layout's tv_title view.
 */
package com.norraria.base.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.viewbinding.ViewBinding;

import com.norraria.im.chat.R;

import java.lang.reflect.ParameterizedType;

public abstract class BaseActivity<VB extends ViewBinding> extends ComponentActivity {
    public VB mBinding;
    public View mIvLeftBack;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // VB comes from the runtime class's direct generic superclass. That superclass must name a
        // concrete binding class that has a static inflate(LayoutInflater) method.
        Class<?> type = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            mBinding = (VB) type.getMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        setContentView(mBinding.getRoot());
        mIvLeftBack = findViewById(R.id.iv_left_back);
        initView();
        onEvent();
    }

    @Override
    public void setTitle(CharSequence title) {
        // The layout must contain a TextView with id tv_title.
        super.setTitle(title);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
    }

    public void click(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public abstract void initView();

    public abstract void onEvent();
}
