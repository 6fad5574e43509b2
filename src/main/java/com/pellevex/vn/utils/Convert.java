/*
 * Converts between boxed Integer collections and int arrays, copying element by element in index
 * order; each method returns null for null input rather than an empty result.
 */
package com.pellevex.vn.utils;

import java.util.ArrayList;
import java.util.Vector;

public class Convert {
    public Convert() {
    }

    public int[] vectorToArray(Vector<Integer> vector) {
        int ghepSo[] = null;
        if (vector != null) {
            ghepSo = new int[vector.size()];
            for (int i = 0; i < ghepSo.length; i++) {
                // Unboxing through intValue throws if the vector holds a null element.
                ghepSo[i] = vector.get(i).intValue();
            }
        }
        return ghepSo;
    }

    public static int[] listToArray(ArrayList<Integer> vector) {
        int ghepSo[] = null;
        if (vector != null) {
            ghepSo = new int[vector.size()];
            for (int i = 0; i < ghepSo.length; i++) {
                ghepSo[i] = vector.get(i).intValue();
            }
        }
        return ghepSo;
    }

    public static Vector<Integer> arrayToVector(int[] array) {
        Vector<Integer> vector = null;
        if (array != null) {
            // An empty array still yields an empty Vector, not null.
            vector = new Vector<>();
            for (int i = 0; i < array.length; i++) {
                vector.add(array[i]);
            }
        }
        return vector;
    }
}
