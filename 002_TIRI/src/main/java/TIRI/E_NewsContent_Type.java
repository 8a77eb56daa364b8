/*
 * Wraps a single constant with code 4. The lookup array therefore has length one, and each convert
 * call either finds that constant or reaches the failure path.
 */
package TIRI;

public
final class E_NewsContent_Type
implements java.io.Serializable
{

    public static final int _NEWSCONTENT_HOTWORDNER = 4;
    /**
     * The length must equal the number of constants: a second constant added without enlarging the
     * array would throw ArrayIndexOutOfBoundsException during class initialisation.
     */
    private static E_NewsContent_Type[] _d_values_=new E_NewsContent_Type[1];
    public static final E_NewsContent_Type NEWSCONTENT_HOTWORDNER=new E_NewsContent_Type(0, _NEWSCONTENT_HOTWORDNER, "NEWSCONTENT_HOTWORDNER");

    public static E_NewsContent_Type convert(int value)
    {
        for(int i = 0; i < _d_values_.length; i++)
        {
            if(_d_values_[i]._value == value)
                return _d_values_[i];
        }
        // Every code except 4, including 0, arrives here.
        assert(false);
        return null;
    }

    public static E_NewsContent_Type convert(String s)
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

    private E_NewsContent_Type(int index, int val, String s)
    {
        _T = new String();
        _T = s;
        _value = val;
        _d_values_[index] = this;
    }

    private String _T;
    private int _value;
}
