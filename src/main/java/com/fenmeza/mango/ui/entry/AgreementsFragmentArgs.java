/*
 * Carries one required string argument, kept under the bundle key "DISCLAIMER_TEXT" in
 * DisclaimerFragmentArgs below, and the agreements URL in AgreementsFragmentArgs here, between a
 * Bundle and a typed object for a navigation destination. fromBundle reads and checks the value,
 * toBundle writes it back, and the nested Builder either starts a new set or copies and changes an
 * existing one before build() makes an instance. Both fromBundle and the Builder reject a null
 * value, so an instance made through them holds a non-null URL. Equality and hashing depend only
 * on that value.
 */
package com.fenmeza.mango.ui.entry;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AgreementsFragmentArgs implements NavArgs {
  /**
   * Raw map from bundle key to value; the only key ever put is "AGREEMENTS_URL".
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private AgreementsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private AgreementsFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries into this instance's own map, so later changes to a Builder's map
    // do not reach an instance it already built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static AgreementsFragmentArgs fromBundle(Bundle bundle) {
    AgreementsFragmentArgs __result = new AgreementsFragmentArgs();
    bundle.setClassLoader(AgreementsFragmentArgs.class.getClassLoader());
    // A missing key and a key mapped to null both throw IllegalArgumentException, since the
    // argument has no default value to fall back on.
    if (bundle.containsKey("AGREEMENTS_URL")) {
      String AGREEMENTSURL;
      AGREEMENTSURL = bundle.getString("AGREEMENTS_URL");
      if (AGREEMENTSURL == null) {
        throw new IllegalArgumentException("Argument \"AGREEMENTS_URL\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("AGREEMENTS_URL", AGREEMENTSURL);
    } else {
      throw new IllegalArgumentException("Required argument \"AGREEMENTS_URL\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getAGREEMENTSURL() {
    return (String) arguments.get("AGREEMENTS_URL");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes the key only when present, so an instance without it yields an empty Bundle instead
    // of one holding a null string.
    if (arguments.containsKey("AGREEMENTS_URL")) {
      String AGREEMENTSURL = (String) arguments.get("AGREEMENTS_URL");
      __result.putString("AGREEMENTS_URL", AGREEMENTSURL);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AgreementsFragmentArgs that = (AgreementsFragmentArgs) object;
    if (arguments.containsKey("AGREEMENTS_URL") != that.arguments.containsKey("AGREEMENTS_URL")) {
      return false;
    }
    // Values compare with equals, and two null values count as equal.
    if (getAGREEMENTSURL() != null ? !getAGREEMENTSURL().equals(that.getAGREEMENTSURL()) : that.getAGREEMENTSURL() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // With a null URL the result is 31 * 1 + 0 = 31; otherwise it is 31 plus the string's hash
    // code.
    result = 31 * result + (getAGREEMENTSURL() != null ? getAGREEMENTSURL().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AgreementsFragmentArgs{"
        + "AGREEMENTSURL=" + getAGREEMENTSURL()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(AgreementsFragmentArgs original) {
      // Copies the original's entries, so changing this builder leaves the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(String AGREEMENTSURL) {
      if (AGREEMENTSURL == null) {
          throw new IllegalArgumentException("Argument \"AGREEMENTS_URL\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("AGREEMENTS_URL", AGREEMENTSURL);
    }

    @NonNull
    public AgreementsFragmentArgs build() {
      AgreementsFragmentArgs result = new AgreementsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setAGREEMENTSURL(@NonNull String aGREEMENTSURL) {
      if (aGREEMENTSURL == null) {
        throw new IllegalArgumentException("Argument \"AGREEMENTS_URL\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("AGREEMENTS_URL", aGREEMENTSURL);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getAGREEMENTSURL() {
      return (String) arguments.get("AGREEMENTS_URL");
    }
  }
}
