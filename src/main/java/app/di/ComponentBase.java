/*
 * Empty base joining four interfaces, which ActivityRetainedComponentImpl takes on by extending
 * it.
 */
package app.di;

public abstract class ComponentBase implements b4.a_2, dagger.hilt.android.internal.managers.f_2.a_2, e4.a_2, h6.c_2 {
}
