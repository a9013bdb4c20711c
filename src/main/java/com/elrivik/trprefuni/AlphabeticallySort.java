/*
 * Compares university models by their UniAdi value with a Turkish-locale Collator, passing the
 * right operand first so a sort yields descending order.
 */
package com.elrivik.trprefuni;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public class AlphabeticallySort implements Comparator<UniversityModel> {
    // Reverse Turkish alphabetical order (Z to A)
    @Override
    public int compare(UniversityModel lhs, UniversityModel rhs) {
        Collator trCollator = Collator.getInstance(new Locale("tr", "TR"));
        return trCollator.compare(rhs.getUniAdi(), lhs.getUniAdi());
    }
}
