/*
 * Builds a lookup table indexed by Country ordinal that gives RU, IN, KR, TR, BR, MX, ID, PH and
 * MY the values 1 to 9 in that order. Every other country keeps 0, so a switch over a Country can
 * branch on these small fixed numbers.
 */
package app.amount;

import ru.mibetec.base.model.country.Country;

public abstract class CountryEnumMapping {
  public static final int[] $EnumSwitchMapping$0;

  static {
    int[] iArr = new int[Country.values().length];
    // Each write sits in its own try so a constant absent from Country at run time skips only its
    // own slot, leaving it at 0.
    try {
      iArr[Country.RU.ordinal()] = 1;
    } catch (NoSuchFieldError unused) {
    }
    try {
      iArr[Country.IN.ordinal()] = 2;
    } catch (NoSuchFieldError unused2) {
    }
    try {
      iArr[Country.KR.ordinal()] = 3;
    } catch (NoSuchFieldError unused3) {
    }
    try {
      iArr[Country.TR.ordinal()] = 4;
    } catch (NoSuchFieldError unused4) {
    }
    try {
      iArr[Country.BR.ordinal()] = 5;
    } catch (NoSuchFieldError unused5) {
    }
    try {
      iArr[Country.MX.ordinal()] = 6;
    } catch (NoSuchFieldError unused6) {
    }
    try {
      iArr[Country.ID.ordinal()] = 7;
    } catch (NoSuchFieldError unused7) {
    }
    try {
      iArr[Country.PH.ordinal()] = 8;
    } catch (NoSuchFieldError unused8) {
    }
    try {
      iArr[Country.MY.ordinal()] = 9;
    } catch (NoSuchFieldError unused9) {
    }
    $EnumSwitchMapping$0 = iArr;
  }
}
