/*
 * Defines a fixed set of two language constants, each with an integer code and a label, and maps a
 * code or a label back to its constant. Each constructor call stores its instance in a static
 * table at the given index, and both convert methods scan that table.
 */
package OPT;

import java.io.Serializable;

public final class E_QUBE_LANG implements Serializable
{
    public static final int _E_QUBE_LANG_ZH = 0;
    public static final int _E_QUBE_LANG_EN = 1;

    /**
     * Must stay declared above the constants, because static fields initialize in order and the
     * constructors would otherwise store into a null array.
     */
    private static E_QUBE_LANG[] __values = new E_QUBE_LANG[2];

    public static final E_QUBE_LANG E_QUBE_LANG_ZH = new E_QUBE_LANG(_E_QUBE_LANG_ZH, 0, "E_QUBE_LANG_ZH");
    public static final E_QUBE_LANG E_QUBE_LANG_EN = new E_QUBE_LANG(_E_QUBE_LANG_EN, 1, "E_QUBE_LANG_EN");

    /**
     * Returns null when no code matches; the assert only fires when assertions are enabled.
     */
    public static E_QUBE_LANG convert(int value)
    {
        for(int i = 0; i < __values.length; i++)
        {
            if(__values[i].value() == value)
                return __values[i];
        }

        assert false;

        return null;
    }

    public static E_QUBE_LANG convert(String s)
    {
        for(int i = 0; i < __values.length; i++)
        {
            if(__values[i].toString().equals(s))
            return __values[i];
        }
        assert false;
        return null;
    }

    public int value()
    {
        return this.code;
    }

    public String toString()  {
        return this.label;
    }

    private String label = new String();
    private int code;

    private E_QUBE_LANG(int index, int code, String label)  {
        this.label = label;
        this.code = code;
        __values[index] = this;
    }
}
