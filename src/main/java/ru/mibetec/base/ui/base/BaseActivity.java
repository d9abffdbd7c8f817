package ru.mibetec.base.ui.base;

import android.os.Bundle;

import app.util2.AppHelpers;

import moxy.MvpAppCompatActivity;

public abstract class BaseActivity extends MvpAppCompatActivity implements component.ComponentOwner {
    public di.Dependencies dependencies;

    /**
     * This is null until injection sets it, and getComponent returns it unchanged.
     */
    public app.callbacks.MultiHolder component;

    @Override
    public final app.callbacks.MultiHolder getComponent()
    {
        return component;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Injection runs before super.onCreate, so the fields are set before the superclass
        // creation logic runs.
        AppHelpers.injectActivity(this);
        super.onCreate(savedInstanceState);
    }
}
