/*
 * Empty base joining four interfaces, which SingletonComponentImpl takes on by extending it.
 */
package app.di;

public abstract class ServiceComponentBase implements y3.a_2, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3, e4.a_2 {
}
