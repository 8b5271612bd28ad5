/*
 * Holds six fixed groups of resource identifiers, with 5, 8, 5, 9, 2 and 7 entries, each listed in
 * ascending order. The arrays are final, but any caller can still change their elements.
 */
package app.shared;

public abstract class ResourceIds {
    public static final int[] attrGroupA = {
        2130968752, 2130968753, 2130968754, 2130968755, 2130968756
    };
    public static final int[] attrGroupB = {
        2130968995, 2130968996, 2130968997, 2130968998,
        2130968999, 2130969000, 2130969001, 2130969002
    };
    public static final int[] attrGroupC = {
        2130968796, 2130968797, 2130968798, 2130968799, 2130969533
    };
    public static final int[] attrGroupD = {
        2130969123, 2130969124, 2130969125, 2130969126,
        2130969127, 2130969128, 2130969485, 2130969574, 2130969575
    };
    public static final int[] attrGroupE = {
        2130968643, 2130968644
    };
    public static final int[] attrGroupF = {
        2130968973, 2130969058, 2130969065, 2130969487,
        2130969498, 2130969501, 2130969576
    };
}
