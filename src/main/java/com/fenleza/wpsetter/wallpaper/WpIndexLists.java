/*
 * Builds lists of integer indexes picked by two flags, and keeps each list in a static field so it
 * is built only once. getIndexList chooses among four cached lists, and fillList fills a new one:
 * a 0 at the front when withoutPerVignette is set, and an 8 when isFbVersion is set.
 */
package com.fenleza.wpsetter.wallpaper;

import java.util.ArrayList;

/**
 * Cached index lists.
 */
public final class WpIndexLists {

    public static final class Cache {

        // Each list is built on first use and the same instance is returned afterwards
        public static ArrayList<Integer> getIndexList (
                boolean withoutPerVignette,
                boolean isFbVersion
        ) {
            // Each of the four flag combinations has its own list. Callers share that instance, so
            // changes made to a returned list show up in later calls.
            if (isFbVersion) {
                if (!withoutPerVignette) {
                    if (fbPerList == null) {
                        fbPerList = new ArrayList<Integer>();
                        fillList (fbPerList, false, true);
                    }
                    return fbPerList;
                }
                if (fbFullList == null) {
                    fbFullList = new ArrayList<Integer>();
                    // withoutPerVignette is true on this path, so the list starts with 0.
                    fillList (fbFullList, withoutPerVignette, true);
                }
                return fbFullList;
            } else {
                if (!withoutPerVignette) {
                    if (paidPerList == null) {
                        paidPerList = new ArrayList<Integer>();
                        fillList (paidPerList, false, false);
                    }
                    return paidPerList;
                }
                if (paidList == null) {
                    paidList = new ArrayList<Integer>();
                    fillList (paidList, withoutPerVignette, false);
                }
                return paidList;
            }
        }

        /**
         * Example: withoutPerVignette true and isFbVersion false give 0, 1, 2, 3, 4, 6, 7, 9; 5 is
         * never added.
         */
        private static void fillList (ArrayList<Integer> list, boolean withoutPerVignette, boolean isFbVersion) {
            if (withoutPerVignette) {
                list.add (0);
            }
            list.add (1);
            list.add (2);
            list.add (3);
            list.add (4);
            list.add (6);
            list.add (7);
            if (isFbVersion) {
                list.add (8);
            }
            list.add (9);
        }

        private static ArrayList<Integer>    fbFullList = null;
        private static ArrayList<Integer>    paidList = null;
        private static ArrayList<Integer>    fbPerList = null;
        private static ArrayList<Integer>    paidPerList = null;
    }
}
