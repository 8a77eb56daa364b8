/*
 * Defines two constants, e_STOCK (code 1) and e_FUND (code 2), each created once during class
 * initialisation and stored in a lookup array used by both convert overloads.
 */
package TIRI;

public
final class E_STOCK_TYPE
implements java.io.Serializable
{

    public static final int _e_STOCK = 1;
    public static final int _e_FUND = 2;
    /**
     * Declared before the constants because static initialisers run in textual order. If this line
     * were moved below them, the constructor would write into a null array.
     */
    private static E_STOCK_TYPE[] _d_values_=new E_STOCK_TYPE[2];
    public static final E_STOCK_TYPE e_STOCK=new E_STOCK_TYPE(0, _e_STOCK, "e_STOCK");
    public static final E_STOCK_TYPE e_FUND=new E_STOCK_TYPE(1, _e_FUND, "e_FUND");

    public static E_STOCK_TYPE convert(int value)
    {
        for(int i = 0; i < _d_values_.length; i++)
        {
            if(_d_values_[i]._value == value)
                return _d_values_[i];
        }
        assert(false);
        return null;
    }

    public static E_STOCK_TYPE convert(String s)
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
        // convert(int) compares against this code, not against the array slot.
        return _value;
    }

    public final String toString()
    {
        return _T;
    }

    private E_STOCK_TYPE(int index, int val, String s)
    {
        _T = new String();
        _T = s;
        _value = val;
        _d_values_[index] = this;
    }

    private String _T;
    private int _value;
}
