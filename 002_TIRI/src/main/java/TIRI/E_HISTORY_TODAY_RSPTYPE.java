/*
 * Represents two response kinds, list and detail, as singleton constants. Their codes (1 and 2)
 * differ from their array slots (0 and 1). convert looks them up by code or by name, and value
 * returns the code.
 */
package TIRI;

public
final class E_HISTORY_TODAY_RSPTYPE
implements java.io.Serializable
{

    public static final int _e_HT_RSPTYPE_LIST = 1;
    public static final int _e_HT_RSPTYPE_DETAIL = 2;
    /**
     * Slot index and code are independent: slot 0 holds code 1, so callers must go through convert
     * rather than indexing this array by code.
     */
    private static E_HISTORY_TODAY_RSPTYPE[] _d_values_=new E_HISTORY_TODAY_RSPTYPE[2];
    public static final E_HISTORY_TODAY_RSPTYPE e_HT_RSPTYPE_LIST=new E_HISTORY_TODAY_RSPTYPE(0, _e_HT_RSPTYPE_LIST, "e_HT_RSPTYPE_LIST");
    public static final E_HISTORY_TODAY_RSPTYPE e_HT_RSPTYPE_DETAIL=new E_HISTORY_TODAY_RSPTYPE(1, _e_HT_RSPTYPE_DETAIL, "e_HT_RSPTYPE_DETAIL");

    public static E_HISTORY_TODAY_RSPTYPE convert(int value)
    {
        for(int i = 0; i < _d_values_.length; i++)
        {
            if(_d_values_[i]._value == value)
                return _d_values_[i];
        }
        // Code 0, for instance, matches nothing here and falls through to this point.
        assert(false);
        return null;
    }

    public static E_HISTORY_TODAY_RSPTYPE convert(String s)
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

    private E_HISTORY_TODAY_RSPTYPE(int index, int val, String s)
    {
        _T = new String();
        _T = s;
        _value = val;
        _d_values_[index] = this;
    }

    private String _T;
    private int _value;
}
