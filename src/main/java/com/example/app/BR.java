package com.example.app;

/**
 * Holds integer ids for bindable names; text (3) is the id that the element info binding checks in
 * setVariable and passes to notifyPropertyChanged.
 */
public class BR {
  public static final int _all = 0;

  public static final int activityViewModel = 1;

  public static final int model = 2;

  public static final int text = 3;

  public static final int viewModel = 4;
}
