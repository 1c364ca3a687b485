package com.google.android.gms.ads;

public final class R {

    // Generated resource identifiers
    public static final class string {
        /**
         * Compile-time constants are inlined into callers, so changing these values requires
         * recompiling every class that references them.
         */
        public static final int s1 = 2131492909;
        public static final int s2 = 2131492910;
        public static final int s3 = 2131492911;
        public static final int s4 = 2131492912;
        public static final int s5 = 2131492913;
        public static final int s6 = 2131492914;
        public static final int s7 = 2131492915;

        public string() {
        }
    }
}
