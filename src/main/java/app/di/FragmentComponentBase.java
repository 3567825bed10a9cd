/*
 * Empty base joining three interfaces, which ViewModelComponentWrapper takes on by extending it.
 */
package app.di;

public abstract class FragmentComponentBase implements b4.b_2, e4.a_2, g6.d {
}
