/*
 * Uses the same singleton-constant pattern for two node types. Codes 0 and 1 map to instances held
 * at matching array slots, which are found again by code or by exact name through linear scans.
 */
package TIRI;

public
final class E_GT_NODE_TYPE
implements java.io.Serializable
{

    public static final int _E_GT_NODE_TYPE_MIN = 0;
    public static final int _E_GT_NODE_TYPE_RICHFAQ = 1;
    private static E_GT_NODE_TYPE[] _d_values_=new E_GT_NODE_TYPE[2];
    public static final E_GT_NODE_TYPE E_GT_NODE_TYPE_MIN=new E_GT_NODE_TYPE(0, _E_GT_NODE_TYPE_MIN, "E_GT_NODE_TYPE_MIN");
    public static final E_GT_NODE_TYPE E_GT_NODE_TYPE_RICHFAQ=new E_GT_NODE_TYPE(1, _E_GT_NODE_TYPE_RICHFAQ, "E_GT_NODE_TYPE_RICHFAQ");

    public static E_GT_NODE_TYPE convert(int value)
    {
        for(int i = 0; i < _d_values_.length; i++)
        {
            if(_d_values_[i]._value == value)
                return _d_values_[i];
        }
        // Reached for any code other than 0 or 1. With assertions enabled this throws
        // AssertionError; otherwise the method returns null.
        assert(false);
        return null;
    }

    public static E_GT_NODE_TYPE convert(String s)
    {
        for(int i = 0; i < _d_values_.length; i++)
        {
            if(_d_values_[i].toString().equals(s))
                return _d_values_[i];
        }
        // Name matching is exact and case-sensitive, so a lower-case name or a null argument ends
        // here.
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

    private E_GT_NODE_TYPE(int index, int val, String s)
    {
        _T = new String();
        _T = s;
        _value = val;
        _d_values_[index] = this;
    }

    private String _T;
    private int _value;
}
