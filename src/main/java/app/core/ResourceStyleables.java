/*
 * Groups attribute identifier sets as public static int arrays. Each set lists the identifiers
 * read together for one styled element. Several sets are empty arrays.
 */
package app.core;

public abstract class ResourceStyleables {
    /**
     * An empty set yields no attributes; each empty array is its own object, so identity checks
     * between them fail.
     */
    public static final int[] attrSetA = new int[0];
    public static final int[] attrSetB = {0x010100b3};
    public static final int[] attrSetC = {0x0101013f};
    /**
     * Entries in every non-empty set are stored in ascending numeric order.
     */
    public static final int[] attrSetD = {0x7f04004f, 0x7f040056, 0x7f0400de, 0x7f0401ce, 0x7f0403a7, 0x7f040426};
    public static final int[] attrSetE = new int[0];
    public static final int[] attrSetF = {0x01010119, 0x7f04038e, 0x7f04041a, 0x7f04041b};
    public static final int[] attrSetG = {0x01010142, 0x7f040414, 0x7f040415, 0x7f040416};
    public static final int[] attrSetH = {0x01010034, 0x0101016d, 0x0101016e, 0x0101016f, 0x01010170, 0x01010392, 0x01010393};
    public static final int[] attrSetI = new int[0];
    public static final int[] attrSetJ = new int[0];
    public static final int[] attrSetK = {0x7f040035};
    public static final int[] attrSetL = {0x01010108, 0x7f0400a7, 0x7f0400a8, 0x7f0400a9};
    public static final int[] attrSetM = {0x01010107, 0x7f04008a, 0x7f040091, 0x7f040092};
    public static final int[] attrSetN = new int[0];
    public static final int[] attrSetO = {0x010102ac, 0x010102ad};
    /**
     * Shares 0x010100d0 with attrSetUpperB, so that identifier is read by both sets.
     */
    public static final int[] attrSetP = {0x0101000e, 0x010100d0, 0x01010194, 0x010101de, 0x010101df, 0x010101e0};
    public static final int[] attrSetQ = new int[0];
    public static final int[] attrSetR = new int[0];
    /**
     * Shares 0x01010176 with attrSetV.
     */
    public static final int[] attrSetS = {0x01010176, 0x010102c9, 0x7f0402df};
    public static final int[] attrSetT = {0x7f0402e1, 0x7f0402e7};
    public static final int[] attrSetU = new int[0];
    public static final int[] attrSetV = {0x010100b2, 0x01010176, 0x0101017b, 0x01010262, 0x7f040306};
    public static final int[] attrSetW = new int[0];
    public static final int[] attrSetX = new int[0];
    public static final int[] attrSetY = new int[0];
    public static final int[] attrSetZ = {0x01010000, 0x010100da, 0x7f0402e3, 0x7f0402e6, 0x7f040406};
    public static final int[] attrSetUpperA = {0x010100d4, 0x7f040058, 0x7f040059};
    /**
     * Arrays are final references but their contents can still be written, and any write is seen
     * by every reader.
     */
    public static final int[] attrSetUpperB = {0x010100d0, 0x010100f2, 0x010100f3};
}
