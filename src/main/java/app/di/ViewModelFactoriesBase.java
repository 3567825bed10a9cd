/*
 * Empty base joining two interfaces, which ViewModelFactoriesImpl takes on by extending it.
 */
package app.di;

public abstract class ViewModelFactoriesBase implements b4.e_2.b_2, e4.a_2 {
}
