/*
 * Holds two site-type constants with codes 1 and 2. Each one registers itself in the lookup array
 * as it is built, and both convert overloads scan that array in slot order.
 */
package TIRI;

public
final class E_JINGYUE_SITETYPE
implements java.io.Serializable
{

    public static final int _E_ST_NEWS = 1;
    public static final int _E_ST_PICTURES = 2;
    private static E_JINGYUE_SITETYPE[] _d_values_=new E_JINGYUE_SITETYPE[2];
    public static final E_JINGYUE_SITETYPE E_ST_NEWS=new E_JINGYUE_SITETYPE(0, _E_ST_NEWS, "E_ST_NEWS");
    public static final E_JINGYUE_SITETYPE E_ST_PICTURES=new E_JINGYUE_SITETYPE(1, _E_ST_PICTURES, "E_ST_PICTURES");

    public static E_JINGYUE_SITETYPE convert(int value)
    {
        for(int i = 0; i < _d_values_.length; i++)
        {
            if(_d_values_[i]._value == value)
                return _d_values_[i];
        }
        // An unmatched code such as 0 throws AssertionError only when assertions are enabled. In
        // normal runs callers receive null and must check for it.
        assert(false);
        return null;
    }

    public static E_JINGYUE_SITETYPE convert(String s)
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

    private E_JINGYUE_SITETYPE(int index, int val, String s)
    {
        _T = new String();
        _T = s;
        // The array slot comes from the first argument, not from val, so code 1 lands in slot 0.
        _value = val;
        _d_values_[index] = this;
    }

    private String _T;
    private int _value;
}
