/*
 * Defines two card-type constants, with codes 1 and 2, as fixed instances. Each constructor
 * records its instance in the lookup array. Both convert overloads scan that array from slot 0
 * upward and return the first match.
 */
package TIRI;

public
final class E_SUBSCRIBE_CARD_TYPE
implements java.io.Serializable
{

    public static final int _ENM_SUBSCRIBE_CARD_TYPE_SYS = 1;
    public static final int _ENM_SUBSCRIBE_CARD_TYPE_USER = 2;
    private static E_SUBSCRIBE_CARD_TYPE[] _d_values_=new E_SUBSCRIBE_CARD_TYPE[2];
    public static final E_SUBSCRIBE_CARD_TYPE ENM_SUBSCRIBE_CARD_TYPE_SYS=new E_SUBSCRIBE_CARD_TYPE(0, _ENM_SUBSCRIBE_CARD_TYPE_SYS, "ENM_SUBSCRIBE_CARD_TYPE_SYS");
    public static final E_SUBSCRIBE_CARD_TYPE ENM_SUBSCRIBE_CARD_TYPE_USER=new E_SUBSCRIBE_CARD_TYPE(1, _ENM_SUBSCRIBE_CARD_TYPE_USER, "ENM_SUBSCRIBE_CARD_TYPE_USER");

    public static E_SUBSCRIBE_CARD_TYPE convert(int value)
    {
        for(int i = 0; i < _d_values_.length; i++)
        {
            if(_d_values_[i]._value == value)
                return _d_values_[i];
        }
        // Falls through for any code outside 1 and 2. The assertion fires only when assertions are
        // enabled, so callers otherwise receive null.
        assert(false);
        return null;
    }

    public static E_SUBSCRIBE_CARD_TYPE convert(String s)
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
        // Returns the code, not the slot; for example, ENM_SUBSCRIBE_CARD_TYPE_USER gives 2 even
        // though it sits in slot 1.
        return _value;
    }

    public final String toString()
    {
        return _T;
    }

    private E_SUBSCRIBE_CARD_TYPE(int index, int val, String s)
    {
        _T = new String();
        _T = s;
        _value = val;
        _d_values_[index] = this;
    }

    private String _T;
    private int _value;
}
