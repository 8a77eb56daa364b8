/*
 * Lists eight FAQ node types with codes 0 through 7 as singleton instances, and here each array
 * slot equals its code. Class initialisation builds the array first and then the constants in
 * order, with each constructor filling its own slot. convert(int) and convert(String) scan the
 * slots to map a code or name back to the shared instance, and value and toString go the other
 * way.
 */
package TIRI;

public
final class FAQ_NODE_TYPE
implements java.io.Serializable
{

    public static final int _E_FAQ_NODE_TYPE_MIN = 0;
    public static final int _E_FAQ_NODE_TYPE_PURE_TEXT = 1;
    public static final int _E_FAQ_NODE_TYPE_URL_IMMEDIATE = 2;
    public static final int _E_FAQ_NODE_TYPE_URL_DELAY3 = 3;
    public static final int _E_FAQ_NODE_TYPE_URL_DOWNLOAD_PIC = 4;
    public static final int _E_FAQ_NODE_TYPE_DO_CMD = 5;
    public static final int _E_FAQ_NODE_TYPE_MULI_SCENE = 6;
    public static final int _E_FAQ_NODE_TYPE_MAX = 7;
    /**
     * The length of 8 also covers the MIN and MAX entries, which are real members: convert(7)
     * returns E_FAQ_NODE_TYPE_MAX rather than failing.
     */
    private static FAQ_NODE_TYPE[] _d_values_=new FAQ_NODE_TYPE[8];
    public static final FAQ_NODE_TYPE E_FAQ_NODE_TYPE_MIN=new FAQ_NODE_TYPE(0, _E_FAQ_NODE_TYPE_MIN, "E_FAQ_NODE_TYPE_MIN");
    public static final FAQ_NODE_TYPE E_FAQ_NODE_TYPE_PURE_TEXT=new FAQ_NODE_TYPE(1, _E_FAQ_NODE_TYPE_PURE_TEXT, "E_FAQ_NODE_TYPE_PURE_TEXT");
    public static final FAQ_NODE_TYPE E_FAQ_NODE_TYPE_URL_IMMEDIATE=new FAQ_NODE_TYPE(2, _E_FAQ_NODE_TYPE_URL_IMMEDIATE, "E_FAQ_NODE_TYPE_URL_IMMEDIATE");
    public static final FAQ_NODE_TYPE E_FAQ_NODE_TYPE_URL_DELAY3=new FAQ_NODE_TYPE(3, _E_FAQ_NODE_TYPE_URL_DELAY3, "E_FAQ_NODE_TYPE_URL_DELAY3");
    public static final FAQ_NODE_TYPE E_FAQ_NODE_TYPE_URL_DOWNLOAD_PIC=new FAQ_NODE_TYPE(4, _E_FAQ_NODE_TYPE_URL_DOWNLOAD_PIC, "E_FAQ_NODE_TYPE_URL_DOWNLOAD_PIC");
    public static final FAQ_NODE_TYPE E_FAQ_NODE_TYPE_DO_CMD=new FAQ_NODE_TYPE(5, _E_FAQ_NODE_TYPE_DO_CMD, "E_FAQ_NODE_TYPE_DO_CMD");
    public static final FAQ_NODE_TYPE E_FAQ_NODE_TYPE_MULI_SCENE=new FAQ_NODE_TYPE(6, _E_FAQ_NODE_TYPE_MULI_SCENE, "E_FAQ_NODE_TYPE_MULI_SCENE");
    public static final FAQ_NODE_TYPE E_FAQ_NODE_TYPE_MAX=new FAQ_NODE_TYPE(7, _E_FAQ_NODE_TYPE_MAX, "E_FAQ_NODE_TYPE_MAX");

    public static FAQ_NODE_TYPE convert(int value)
    {
        for(int i = 0; i < _d_values_.length; i++)
        {
            if(_d_values_[i]._value == value)
                return _d_values_[i];
        }
        // Only codes outside 0 to 7, such as 8 or -1, reach this point. The result is null unless
        // assertions are enabled.
        assert(false);
        return null;
    }

    public static FAQ_NODE_TYPE convert(String s)
    {
        for(int i = 0; i < _d_values_.length; i++)
        {
            // The scan is linear, so a name lookup takes up to eight string comparisons;
            // "E_FAQ_NODE_TYPE_DO_CMD", for example, is found at slot 5.
            if(_d_values_[i].toString().equals(s))
                return _d_values_[i];
        }
        assert(false);
        return null;
    }

    public final int value()
    {
        return _value;
    }

    public final String toString()
    {
        return _T;
    }

    private FAQ_NODE_TYPE(int index, int val, String s)
    {
        _T = new String();
        _T = s;
        _value = val;
        _d_values_[index] = this;
    }

    private String _T;
    private int _value;
}
