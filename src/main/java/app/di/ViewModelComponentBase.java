/*
 * Empty base joining four interfaces, AppInjector among them, which AppComponentImpl takes on by
 * extending it.
 */
package app.di;

public abstract class ViewModelComponentBase implements z3.a_2, dagger.hilt.android.internal.managers.c_2.a_2, e4.a_2, AppInjector {
}
