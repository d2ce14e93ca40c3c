/*
 * Room type converters that store int and String arrays as single pipe-delimited text columns and
 * rebuild them on read. A null or empty array is written as an empty string, and an empty string
 * reads back as a zero-length array, so a null array does not survive a round trip.
 */
package co.au.LearnJapanese.database;

import android.text.TextUtils;

import androidx.room.TypeConverter;

import java.util.Arrays;
import java.util.stream.Collectors;

public class Converters {

    @TypeConverter
    public static String fromIntArray(int[] value) {
        if (value == null || value.length == 0) {
            return "";
        }

        return Arrays.stream(value)
                .mapToObj(String::valueOf)
                .collect(Collectors.joining("|"));
    }


    @TypeConverter
    public static int[] fromStringToIntArray(String value) {
        if (TextUtils.isEmpty(value)) {
            return new int[0];
        } else {

            // split drops trailing empty pieces, so "1|2|" gives two numbers, while a leading
            // empty piece in "|1" stays and then fails to parse.
            String[] values = value.split("\\|");
            int[] intValues = new int[values.length];
            for (int i = 0; i < values.length; i++) {
                try {
                    // A piece that fails to parse leaves its slot at the default 0, so "1|x|3"
                    // reads back as [1, 0, 3] instead of failing the whole row.
                    intValues[i] = Integer.parseInt(values[i]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return intValues;
        }
    }


    @TypeConverter
    public static String[] convertToStringArray(String value) {
        if (TextUtils.isEmpty(value)) {
            return new String[0];
        } else {
            // Uses the same split rule as the int reader, so an element that contained "|" when
            // written comes back as several elements.
            String[] values = value.split("\\|");
            String[] stringValues = new String[values.length];
            for (int i = 0; i < values.length; i++) {
                try {
                    stringValues[i] = values[i];
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return stringValues;
        }
    }

    @TypeConverter
    public static String convertFromStringArray(String[] value) {
        if (value == null || value.length == 0) {
            return "";
        }

        // Elements are joined as they are, so a null element is written as the text "null".
        return Arrays.stream(value)
                .collect(Collectors.joining("|"));
    }

}
