package com.google.android.gms.internal.clearcut;

/*
 * Stand-in for the R8 outlines that the shrinker filed under this name (no Play services class): the string
 * concatenations and the data-class hashCode step that several files share, as their call sites use them.
 */
public final class a {
    private a() {
    }

    public static String f(String a, String b) {
        return a + b;
    }

    public static String g(String a, String b, String c) {
        return a + b + c;
    }

    public static String h(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    public static String C(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    public static StringBuilder p(String s) {
        return new StringBuilder(s);
    }

    public static String k(StringBuilder sb, int value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static int A(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }
}
