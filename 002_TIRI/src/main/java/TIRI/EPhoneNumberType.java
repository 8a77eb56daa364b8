/*
 * Represents four phone-number kinds with codes 0 to 3 as fixed instances and maps codes and names
 * back to them. Each instance is created once, during class loading, and its constructor registers
 * it in the values table. convert(int) and convert(String) then look it up there, so a successful
 * lookup returns one of those same instances.
 */
package TIRI;

import java.io.Serializable;

public final class EPhoneNumberType implements Serializable {

    public final static int _PHONE_NUMBER_TYPE_NOT_SPECIFY = 0;
    public final static int _PHONE_NUMBER_TYPE_MOBILE = 1;
    public final static int _PHONE_NUMBER_TYPE_RESIDENT = 2;
    public final static int _PHONE_NUMBER_TYPE_OFFICE = 3;

    private static EPhoneNumberType[] values = new EPhoneNumberType[4];

    public final static EPhoneNumberType PHONE_NUMBER_TYPE_NOT_SPECIFY =
            new EPhoneNumberType(0, _PHONE_NUMBER_TYPE_NOT_SPECIFY, "PHONE_NUMBER_TYPE_NOT_SPECIFY");
    public final static EPhoneNumberType PHONE_NUMBER_TYPE_MOBILE =
            new EPhoneNumberType(1, _PHONE_NUMBER_TYPE_MOBILE, "PHONE_NUMBER_TYPE_MOBILE");
    public final static EPhoneNumberType PHONE_NUMBER_TYPE_RESIDENT =
            new EPhoneNumberType(2, _PHONE_NUMBER_TYPE_RESIDENT, "PHONE_NUMBER_TYPE_RESIDENT");
    public final static EPhoneNumberType PHONE_NUMBER_TYPE_OFFICE =
            new EPhoneNumberType(3, _PHONE_NUMBER_TYPE_OFFICE, "PHONE_NUMBER_TYPE_OFFICE");

    private String label = new String();
    private int value;

    private EPhoneNumberType(int index, int val, String s) {
        label = s;
        value = val;

        values[index] = this;

    }

    public final String toString() {

        return label;
    }

    public final int value() {

        return value;
    }


    /**
     * For example, convert(2) checks slots 0, 1 and 2 and returns PHONE_NUMBER_TYPE_RESIDENT. A
     * code outside 0 to 3 ends at the assert, which throws only under -ea; otherwise the method
     * returns null.
     */
    public static EPhoneNumberType convert(int value) {

        for (int i = 0; i < values.length; i++)
            if (values[i].value() == value)
                return values[i];

        assert false;

        return null;
    }

    public static EPhoneNumberType convert(String value) {

        for (int i = 0; i < values.length; i++)
            if (values[i].toString().equals(value))
                return values[i];

        assert false;

        return null;
    }


}
