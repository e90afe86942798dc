/*
 * Fixed integer ids, one for each bindable name; _all, value 0, is the id that stands for every
 * property changing at once.
 */
package com.dormedor;

/**
 * Data binding variable ids (the class the data binding compiler generates as BR). The bindings in
 * app.ui.binding pass these numbers to notifyPropertyChanged and setVariable.
 */
public class BR {
    public static final int _all = 0;
    public static final int item = 2;
    public static final int isSelected = 3;
    public static final int loading = 4;
    public static final int job = 6;
    public static final int viewModel = 8;
}
