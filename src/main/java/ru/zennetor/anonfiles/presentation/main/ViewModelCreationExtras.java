package ru.zennetor.anonfiles.presentation.main;

import androidx.activity.ComponentActivity;

import functions.Function0;

import jvm.Lambda;

/**
 * Supplies the activity's default creation extras to the factory. Unlike the other producers, it
 * applies no null check.
 */
public final class ViewModelCreationExtras extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ViewModelCreationExtras(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
