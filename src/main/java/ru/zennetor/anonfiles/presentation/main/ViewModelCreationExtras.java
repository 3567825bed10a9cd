/*
 * Supplies the activity's default creation extras to ViewModelLazy, which calls invoke only when
 * the view model is first created.
 */
package ru.zennetor.anonfiles.presentation.main;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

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
