/*
 * Lists eight hot-word categories with codes 0 to 7 as fixed instances and maps a code or a name
 * back to them. Each private constructor call registers its instance in the values table as the
 * static constants initialise in source order, so the table is full once the class is loaded. Both
 * convert methods scan the table from slot 0 and return the first match.
 */
package TIRI;

import java.io.Serializable;

public final class ESBHotWordType implements Serializable {

    public final static int _ESBHOTWORD_ALL = 0;

    public final static int _ESBHOTWORD_NOVEL = 1;

    public final static int _ESBHOTWORD_SOFT = 2;

    public final static int _ESBHOTWORD_NEWS = 3;

    public final static int _ESBHOTWORD_VIDEO = 4;

    public final static int _ESBHOTWORD_TOPSITE = 5;
    public final static int _ESBHOTWORD_MUSIC = 6;
    public final static int _ESBHOTWORD_SUGGESTWORDS = 7;


    /**
     * Sized to eight, one slot per constant. Adding a category needs a larger array, a new int
     * code and a new constant with the next index.
     */
    private static ESBHotWordType[] values = new ESBHotWordType[8];

    public final static ESBHotWordType ESBHOTWORD_ALL =
            new ESBHotWordType(0, _ESBHOTWORD_ALL, "ESBHOTWORD_ALL");
    public final static ESBHotWordType ESBHOTWORD_NOVEL =
            new ESBHotWordType(1, _ESBHOTWORD_NOVEL, "ESBHOTWORD_NOVEL");
    public final static ESBHotWordType ESBHOTWORD_SOFT =
            new ESBHotWordType(2, _ESBHOTWORD_SOFT, "ESBHOTWORD_SOFT");
    public final static ESBHotWordType ESBHOTWORD_NEWS =
            new ESBHotWordType(3, _ESBHOTWORD_NEWS, "ESBHOTWORD_NEWS");
    public final static ESBHotWordType ESBHOTWORD_VIDEO =
            new ESBHotWordType(4, _ESBHOTWORD_VIDEO, "ESBHOTWORD_VIDEO");
    public final static ESBHotWordType ESBHOTWORD_TOPSITE =
            new ESBHotWordType(5, _ESBHOTWORD_TOPSITE, "ESBHOTWORD_TOPSITE");
    public final static ESBHotWordType ESBHOTWORD_MUSIC =
            new ESBHotWordType(6, _ESBHOTWORD_MUSIC, "ESBHOTWORD_MUSIC");
    public final static ESBHotWordType ESBHOTWORD_SUGGESTWORDS =
            new ESBHotWordType(7, _ESBHOTWORD_SUGGESTWORDS, "ESBHOTWORD_SUGGESTWORDS");
    private String label = new String();
    private int value;

    private ESBHotWordType(int index, int val, String s) {
        label = s;
        value = val;

        values[index] = this;

    }

    public final String toString() {

        return label;
    }

    public final int value() {

        return value;
    }


    public static ESBHotWordType convert(int value) {

        for (int i = 0; i < values.length; i++)
            if (values[i].value() == value)
                return values[i];

        assert false;

        return null;
    }

    /**
     * Exact, case-sensitive comparison against the constant names. For example, "ESBHOTWORD_NEWS"
     * is found at slot 3, while a lower-case spelling is not found.
     */
    public static ESBHotWordType convert(String value) {

        for (int i = 0; i < values.length; i++)
            if (values[i].toString().equals(value))
                return values[i];

        assert false;

        return null;
    }


}
