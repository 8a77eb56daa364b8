/*
 * Defines two singleton constants, SE_SOGOU with code 0 and SE_BAIDU with code 1. Their
 * constructors register them into a shared array, which both convert methods search linearly.
 */
package TIRI;

public
final class E_SEARCH_ENGINE_TYPE
implements java.io.Serializable
{

    public static final int _SE_SOGOU = 0;
    public static final int _SE_BAIDU = 1;
    private static E_SEARCH_ENGINE_TYPE[] _d_values_=new E_SEARCH_ENGINE_TYPE[2];
    public static final E_SEARCH_ENGINE_TYPE SE_SOGOU=new E_SEARCH_ENGINE_TYPE(0, _SE_SOGOU, "SE_SOGOU");
    public static final E_SEARCH_ENGINE_TYPE SE_BAIDU=new E_SEARCH_ENGINE_TYPE(1, _SE_BAIDU, "SE_BAIDU");

    public static E_SEARCH_ENGINE_TYPE convert(int value)
    {
        for(int i = 0; i < _d_values_.length; i++)
        {
            if(_d_values_[i]._value == value)
                return _d_values_[i];
        }
        // Any other code yields null unless assertions are enabled.
        assert(false);
        return null;
    }

    /**
     * Matches against the stored name returned by toString, so the argument must equal the
     * constant's identifier exactly; for example, "SE_BAIDU" gives the instance with code 1.
     */
    public static E_SEARCH_ENGINE_TYPE convert(String s)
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

    private E_SEARCH_ENGINE_TYPE(int index, int val, String s)
    {
        _T = new String();
        _T = s;
        _value = val;
        _d_values_[index] = this;
    }

    private String _T;
    private int _value;
}
