/*
 * Encodes an unsubscribe flag as two singleton constants, with code 1 for YES and code 2 for NO.
 * convert turns a received code or name into the shared instance, and value turns it back into the
 * code.
 */
package TIRI;

public
final class E_SUBSCRIBE_CARD_CAN_UNSUBSCRIBE
implements java.io.Serializable
{

    public static final int _E_SUBSCRIBE_CARD_CAN_UNSUBSCRIBE_YES = 1;
    public static final int _E_SUBSCRIBE_CARD_CAN_UNSUBSCRIBE_NO = 2;
    /**
     * Slot 0 holds the YES constant and slot 1 the NO constant, and the scans in convert visit
     * them in that order.
     */
    private static E_SUBSCRIBE_CARD_CAN_UNSUBSCRIBE[] _d_values_=new E_SUBSCRIBE_CARD_CAN_UNSUBSCRIBE[2];
    public static final E_SUBSCRIBE_CARD_CAN_UNSUBSCRIBE E_SUBSCRIBE_CARD_CAN_UNSUBSCRIBE_YES=new E_SUBSCRIBE_CARD_CAN_UNSUBSCRIBE(0, _E_SUBSCRIBE_CARD_CAN_UNSUBSCRIBE_YES, "E_SUBSCRIBE_CARD_CAN_UNSUBSCRIBE_YES");
    public static final E_SUBSCRIBE_CARD_CAN_UNSUBSCRIBE E_SUBSCRIBE_CARD_CAN_UNSUBSCRIBE_NO=new E_SUBSCRIBE_CARD_CAN_UNSUBSCRIBE(1, _E_SUBSCRIBE_CARD_CAN_UNSUBSCRIBE_NO, "E_SUBSCRIBE_CARD_CAN_UNSUBSCRIBE_NO");

    public static E_SUBSCRIBE_CARD_CAN_UNSUBSCRIBE convert(int value)
    {
        for(int i = 0; i < _d_values_.length; i++)
        {
            if(_d_values_[i]._value == value)
                return _d_values_[i];
        }
        // Code 0 is not a member, so convert(0) fails the assertion when assertions are enabled
        // and returns null otherwise.
        assert(false);
        return null;
    }

    public static E_SUBSCRIBE_CARD_CAN_UNSUBSCRIBE convert(String s)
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
        // Returns the same string that convert(String) matches on.
        return _T;
    }

    private E_SUBSCRIBE_CARD_CAN_UNSUBSCRIBE(int index, int val, String s)
    {
        _T = new String();
        _T = s;
        _value = val;
        _d_values_[index] = this;
    }

    private String _T;
    private int _value;
}
