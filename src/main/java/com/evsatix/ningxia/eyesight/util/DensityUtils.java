/*
 * Converts dp to pixels with the display density, either as a float or rounded to the nearest int.
 */
package com.evsatix.ningxia.eyesight.util;

import android.content.Context;

public class DensityUtils {

    public static float dpToPxF(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds: 3 dp at density 1.5 is 4.5, which gives 5.
        return (int) (dpToPxF(context, dp) + 0.5f);
    }
}
