/*
 * Defines three request-type instances with codes 0, 1 and 2 and turns a code or a name back into
 * the shared instance. The constructor records each instance in the values table at its index. The
 * two convert methods search that table linearly and return the first match.
 */
package TIRI;

import java.io.Serializable;

public final class ENavigationTermReqType implements Serializable {

    public final static int _NAVIGATION_TERMREQTYPE_LST = 0;
    public final static int _NAVIGATION_TERMREQTYPE_PLANE = 1;
    public final static int _NAVIGATION_TERMREQTYPE_TRAIN = 2;

    private static ENavigationTermReqType[] values = new ENavigationTermReqType[3];

    public final static ENavigationTermReqType NAVIGATION_TERMREQTYPE_LST =
            new ENavigationTermReqType(0, _NAVIGATION_TERMREQTYPE_LST, "NAVIGATION_TERMREQTYPE_LST");
    public final static ENavigationTermReqType NAVIGATION_TERMREQTYPE_PLANE =
            new ENavigationTermReqType(1, _NAVIGATION_TERMREQTYPE_PLANE, "NAVIGATION_TERMREQTYPE_PLANE");
    public final static ENavigationTermReqType NAVIGATION_TERMREQTYPE_TRAIN =
            new ENavigationTermReqType(2, _NAVIGATION_TERMREQTYPE_TRAIN, "NAVIGATION_TERMREQTYPE_TRAIN");

    private String label = new String();
    private int value;

    /**
     * index is the slot in values and val is the code. Here the two coincide, but convert(int)
     * compares against val, so they may differ.
     */
    private ENavigationTermReqType(int index, int val, String s) {
        label = s;
        value = val;

        values[index] = this;

    }

    public final String toString() {

        return label;
    }

    /**
     * Returns the code passed to the constructor, the inverse of convert(int).
     */
    public final int value() {

        return value;
    }


    public static ENavigationTermReqType convert(int value) {

        for (int i = 0; i < values.length; i++)
            if (values[i].value() == value)
                return values[i];

        assert false;

        return null;
    }

    public static ENavigationTermReqType convert(String value) {

        for (int i = 0; i < values.length; i++)
            if (values[i].toString().equals(value))
                return values[i];

        assert false;

        return null;
    }


}
