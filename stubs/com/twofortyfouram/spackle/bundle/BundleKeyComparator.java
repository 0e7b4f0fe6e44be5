/* Stand-in for twofortyfouram android-spackle's BundleKeyComparator (not served): orders Bundle keys, null first. */
package com.twofortyfouram.spackle.bundle;

import java.util.Comparator;

public final class BundleKeyComparator implements Comparator<String> {
    @Override
    public int compare(String lhs, String rhs) {
        if (lhs == null) return rhs == null ? 0 : -1;
        return rhs == null ? 1 : lhs.compareTo(rhs);
    }
}
