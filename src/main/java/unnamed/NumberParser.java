/*
 * Parses signed integer text in a given radix into an Integer or a Long, returning null instead of
 * throwing on empty text, a lone sign, a bad digit or overflow. Both methods build the value as a
 * negative number so the most negative value fits, check for overflow before each multiply and
 * subtract, and flip the sign at the end. The overloads without a radix use radix 10.
 */
package unnamed;

public class NumberParser extends BaseParser {
   public static final Integer parseInt(String text, int radix) {
      CharDigits.checkRadix(radix);
      int length = text.length();
      if (length == 0) {
         return null;
      } else {
         char firstChar = text.charAt(0);
         // Any char below '0' is treated as a possible sign. Any other such char, for example a
         // space, gives null.
         boolean limit = Integer.compare(firstChar, '0') < 0;
         boolean negative = false;
         // For unsigned or '+' input the bound is -MAX_VALUE, so negating the result at the end
         // cannot overflow. A leading '-' widens the bound to MIN_VALUE.
         int minValue = -2147483647;
         int start;
         if (limit) {
            start = 1;
            if (length == 1) {
               return null;
            }

            if (firstChar == '-') {
               negative = true;
               minValue = Integer.MIN_VALUE;
            } else if (firstChar != '+') {
               return null;
            }
         } else {
            start = 0;
         }

         // starts at the limit for radix 36 (Integer.MIN_VALUE / 36) and is refined for the actual radix on demand
         int limitBeforeMul = -59652323;
         // the result is accumulated as a negative number so that Integer.MIN_VALUE fits
         int result = 0;

         for(; start < length; ++start) {
            int digit = CharDigits.digitOf(text.charAt(start), radix);
            if (digit < 0) {
               return null;
            }

            // The first time the result passes the radix-36 bound, the bound is recomputed for the
            // real radix. Passing the recomputed bound means the multiply would overflow. Example
            // in radix 10: after "214748364" the result is -214748364, which is below -59652323,
            // so the bound becomes -2147483647 / 10 = -214748364; the result is not below it, so
            // parsing goes on.
            if (result < limitBeforeMul) {
               if (limitBeforeMul != -59652323) {
                  return null;
               }

               limitBeforeMul = minValue / radix;
               if (result < limitBeforeMul) {
                  return null;
               }
            }

            result *= radix;
            // Example in radix 10: "2147483648" reaches -2147483640 after the multiply, and with
            // digit 8 the bound -2147483647 + 8 is higher, so it returns null. "-2147483648"
            // compares against -2147483648 + 8 = -2147483640, passes, and parses.
            if (result < minValue + digit) {
               return null;
            }

            result -= digit;
         }

         return negative ? result : -result;
      }
   }

   public static final Integer parseInt(String text) {
      return parseInt(text, 10);
   }

   public static final Long parseLong(String text, int radix) {
      CharDigits.checkRadix(radix);
      int length = text.length();
      if (length == 0) {
         return null;
      } else {
         char firstChar = text.charAt(0);
         boolean limit = Integer.compare(firstChar, '0') < 0;
         boolean negative = false;
         // Same scheme as parseInt with long bounds, so "-9223372036854775808" parses and the same
         // digits without the sign give null.
         long minValue = -9223372036854775807L;
         int start;
         if (limit) {
            start = 1;
            if (length == 1) {
               return null;
            }

            if (firstChar == '-') {
               negative = true;
               minValue = Long.MIN_VALUE;
            } else if (firstChar != '+') {
               return null;
            }
         } else {
            start = 0;
         }

         // the result is accumulated as a negative number so that Long.MIN_VALUE fits
         long result = 0L;
         // starts at the limit for radix 36 (Long.MIN_VALUE / 36) and is refined for the actual radix on demand
         long limitBeforeMul = -256204778801521550L;

         while(start < length) {
            int digit = CharDigits.digitOf(text.charAt(start), radix);
            if (digit < 0) {
               return null;
            }

            if (result < limitBeforeMul) {
               if (limitBeforeMul != -256204778801521550L) {
                  return null;
               }

               limitBeforeMul = minValue / (long)radix;
               if (result < limitBeforeMul) {
                  return null;
               }
            }

            result *= (long)radix;
            long lDigit = (long)digit;
            if (result < minValue + lDigit) {
               return null;
            }

            result -= lDigit;
            ++start;
         }

         return negative ? result : -result;
      }
   }

   public static final Long parseLong(String text) {
      return parseLong(text, 10);
   }
}
