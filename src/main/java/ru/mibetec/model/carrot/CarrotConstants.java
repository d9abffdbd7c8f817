package ru.mibetec.model.carrot;

/**
 * Holds one static array of 44 int values; being abstract, the class cannot be instantiated
 * directly.
 */
public abstract class CarrotConstants {
    public static final int[] table = {
        100,22,63,110,52,0,52,23,126,29,90,9,40,
        0,49,121,96,13,17,28,118,20,34,27,89,10,
        59,3,37,25,3,121,58,15,56,17,84,17,28,8,
        40,0,35,1
    };
}
