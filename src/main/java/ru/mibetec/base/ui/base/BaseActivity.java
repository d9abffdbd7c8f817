/*
 * A Moxy activity base that injects itself through Dagger Android and returns the component field
 * as its injector.
 */
package ru.mibetec.base.ui.base;

import android.os.Bundle;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Provider;

import moxy.MvpAppCompatActivity;

public abstract class BaseActivity extends MvpAppCompatActivity implements HasAndroidInjector {
    public Provider<?> dependencies;

    public AndroidInjector<Object> component;

    @Override
    public final AndroidInjector<Object> androidInjector()
    {
        // Returns whatever component holds, which is null until it is assigned.
        return component;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Injection runs before super.onCreate so members are set when Moxy restores presenters
        // there.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }
}
