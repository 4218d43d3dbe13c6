/*
 * Integer ids for data-binding variables, used with setVariable and property change notices, where
 * _all (0) stands for every property. The same id-to-name pairs are repeated in
 * DataBinderMapperImpl's name table, so the two must change together.
 */
package com.fenmeza.mango;

public class BR {
  public static final int _all = 0;

  public static final int aboutViewModel = 1;

  public static final int isDelayedDataMessageShown = 2;

  public static final int isHomeAsUpEnabled = 3;

  public static final int isHomeButtonVisible = 4;

  public static final int isToolbarVisible = 5;

  public static final int rowViewModels = 6;

  public static final int toolbarTitle = 7;

  public static final int toolbarTitleImageResource = 8;

  public static final int fenmeZaViewsRowViewModel = 9;

  public static final int fenmezaViewViewModel = 10;

  public static final int fenmezaViewsViewModel = 11;

  public static final int viewsHtml = 12;

  public static final int webViewBuiltInZoomControls = 13;

  public static final int webViewDisplayZoomControls = 14;

  public static final int webViewJavaScriptEnabled = 15;
}
