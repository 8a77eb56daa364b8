/*
 * Defines a closed set of four content-type constants as singleton instances, each pairing an int
 * code with its own name string. Static initialisation runs top to bottom: the lookup array is
 * created first, then each constant's private constructor stores itself at a fixed slot. The two
 * convert methods can then map a code or a name back to the shared instance.
 */
package TIRI;

public
final class E_GT_CONTENT_TYPE
implements java.io.Serializable
{

    public static final int _E_GT_CONTENT_TYPE_MIN = 0;
    public static final int _E_GT_CONTENT_TYPE_HISTORY = 1;
    public static final int _E_GT_CONTENT_TYPE_HOT_NEWS = 2;
    public static final int _E_GT_CONTENT_TYPE_TIPS = 3;
    /**
     * Sized to exactly the four constants below. It must stay declared above them, because each
     * constructor writes into it during class initialisation.
     */
    private static E_GT_CONTENT_TYPE[] _d_values_=new E_GT_CONTENT_TYPE[4];
    public static final E_GT_CONTENT_TYPE E_GT_CONTENT_TYPE_MIN=new E_GT_CONTENT_TYPE(0, _E_GT_CONTENT_TYPE_MIN, "E_GT_CONTENT_TYPE_MIN");
    public static final E_GT_CONTENT_TYPE E_GT_CONTENT_TYPE_HISTORY=new E_GT_CONTENT_TYPE(1, _E_GT_CONTENT_TYPE_HISTORY, "E_GT_CONTENT_TYPE_HISTORY");
    public static final E_GT_CONTENT_TYPE E_GT_CONTENT_TYPE_HOT_NEWS=new E_GT_CONTENT_TYPE(2, _E_GT_CONTENT_TYPE_HOT_NEWS, "E_GT_CONTENT_TYPE_HOT_NEWS");
    public static final E_GT_CONTENT_TYPE E_GT_CONTENT_TYPE_TIPS=new E_GT_CONTENT_TYPE(3, _E_GT_CONTENT_TYPE_TIPS, "E_GT_CONTENT_TYPE_TIPS");

    public static E_GT_CONTENT_TYPE convert(int value)
    {
        for(int i = 0; i < _d_values_.length; i++)
        {
            if(_d_values_[i]._value == value)
                return _d_values_[i];
        }
        // An unknown code, such as 9, fails this assertion when assertions are enabled; otherwise
        // the method returns null.
        assert(false);
        return null;
    }

    public static E_GT_CONTENT_TYPE convert(String s)
    {
        for(int i = 0; i < _d_values_.length; i++)
        {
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

    private E_GT_CONTENT_TYPE(int index, int val, String s)
    {
        _T = new String();
        _T = s;
        _value = val;
        _d_values_[index] = this;
    }

    private String _T;
    private int _value;
}
