/*
 * Formats a heading as whole degrees followed by a compass direction name. The constructor fills a
 * static name array from string resources once, and all instances share it. formatHeading
 * binary-searches ANGLES for the pair around the heading, and nearest picks the closer of the two.
 */
package app.compass;

import android.content.Context;

import spicy.grapes.id.name.location.studio.R;

public class DirectionFormatter {
    /**
     * Index i pairs with directionNames[i]. Including 360 lets headings near 360 map to the second
     * north entry.
     */
    public static final int[] ANGLES = {0, 45, 90, 135, 180, 225, 270, 315, 360};
    public static String[] directionNames = null;

    public DirectionFormatter(Context context) {
        // Only the first construction reads resources; later contexts reuse those strings.
        if (directionNames == null) {
            directionNames = new String[] {
                    context.getString(R.string.sotw_north),
                    context.getString(R.string.sotw_northeast),
                    context.getString(R.string.sotw_east),
                    context.getString(R.string.sotw_southeast),
                    context.getString(R.string.sotw_south),
                    context.getString(R.string.sotw_southwest),
                    context.getString(R.string.sotw_west),
                    context.getString(R.string.sotw_northwest),
                    context.getString(R.string.sotw_north)
            };
        }
    }

    public String formatHeading(float heading) {
            // Truncates, so 44.9 becomes 44 in both the search and the printed text.
            int front = (int)heading;

            int max = ANGLES.length;
            int min = 0;

            int number = 0;
            // Trace for 100: number 4 (180) sets max to 4, then number 2 (90) finds 100 < 135 and
            // calls nearest(2, 3) → 2, east. 360 runs to the end with number 8, north. Negative
            // headings end at 0.
            while (min < max) {
                number = (min + max) / 2;

                if (front < ANGLES[number]) {
                    if (number > 0 && front > ANGLES[number-1]) {
                        number = nearest(number - 1, number, front);
                        break;
                    }
                    max = number;
                } else {
                    if (number < ANGLES.length-1 && front < ANGLES[number+1]) {
                        number = nearest(number, number + 1, front);
                        break;
                    }
                    min = number + 1;

                }
            }

            return front + "°" + " " + directionNames[number];
    }

    // Picks whichever of the two neighbouring angles is closer to the value, preferring the upper one on a tie
    public static int nearest(int lower, int upper, int value) {
        // For 23 between 0 and 45, 23 ≥ 22, so the upper angle (45) is chosen.
        if (value - ANGLES[lower] >= ANGLES[upper] - value) {
            return upper;
        }
        return lower;
    }
}
