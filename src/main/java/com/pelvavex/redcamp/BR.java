package com.pelvavex.redcamp;

/** Ids of the bindable variables of the app's layouts, as DataBinderMapperImpl.InnerBrLookup names them. */
public class BR {
  /**
   * Data binding uses 0 to mean that every bindable property changed.
   */
  public static final int _all = 0;

  public static final int item = 1;

  public static final int presenter = 2;

  public static final int view = 3;

  public static final int vm = 4;

  public static final int refresh = 5;

  public static final int loadingColor = 6;
}
