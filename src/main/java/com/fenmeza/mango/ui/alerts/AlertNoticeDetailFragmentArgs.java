/*
 * Reads the two arguments of the alert notice detail screen out of a navigation Bundle and returns
 * them typed. fromBundle checks each key in turn and stores it in a private map, and the getters
 * cast the map entries back. Instances come only from fromBundle, since the constructor is
 * private. A missing or null value throws IllegalArgumentException, so a getter never returns
 * null.
 */
package com.fenmeza.mango.ui.alerts;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.fenmeza.mango.models.AlertNotice;

import java.util.HashMap;

/**
 * Arguments of nav_alert_notice_detail: "title" and "notice" (a Serializable AlertNotice), both
 * required and non-null.
 */
public class AlertNoticeDetailFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; only fromBundle fills it, so each getter's cast matches the
   * type put there.
   */
  private final HashMap arguments = new HashMap();

  private AlertNoticeDetailFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AlertNoticeDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AlertNoticeDetailFragmentArgs __result = new AlertNoticeDetailFragmentArgs();
    // The class loader is set before any read, so the Serializable AlertNotice can be resolved
    // against the app's classes when the bundle unparcels it.
    bundle.setClassLoader(AlertNoticeDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("title")) {
      String title;
      title = bundle.getString("title");
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    } else {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("notice")) {
      AlertNotice notice;
      // bundle.get returns Object, so a value of another type stored under "notice" fails here
      // with ClassCastException rather than with the IllegalArgumentException below.
      notice = (AlertNotice) bundle.get("notice");
      if (notice == null) {
        throw new IllegalArgumentException("Argument \"notice\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("notice", notice);
    } else {
      throw new IllegalArgumentException("Required argument \"notice\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTitle() {
    return (String) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public AlertNotice getNotice() {
    return (AlertNotice) arguments.get("notice");
  }
}
