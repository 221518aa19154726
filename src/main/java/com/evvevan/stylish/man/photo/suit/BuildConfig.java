package com.evvevan.stylish.man.photo.suit;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
