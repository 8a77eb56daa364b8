/*
 * Defines a fixed set of three constants, E_MINUTES, E_HOURS and E_DAYS, each holding an int code
 * and a name. The private constructor stores each instance in a static table, and both convert
 * methods scan that table to map a code or a name back to the shared instance.
 */
package TRom;

import java.io.Serializable;

public final class E_PARTICLE_TYPE implements Serializable
{
    public static final int _E_MINUTES = 0;
    public static final int _E_HOURS = 1;
    public static final int _E_DAYS = 2;
    
    public String toString()
    {
        return __T;
    }
    /**
     * index picks the table slot, while lookups compare _value; here both run 0 to 2.
     */
    private E_PARTICLE_TYPE(int index, int _value, String __s)
    {
        this.__T = __s;
        this.__value = _value;
        __values[index] = this;
    }
    
    /**
     * A code with no match trips the assert when assertions are enabled, otherwise it returns
     * null; convert(1) returns E_HOURS.
     */
    public static E_PARTICLE_TYPE convert(int value)
    {
        for (int i = 0; i < __values.length; i++)
        {
            if (__values[i].value() == value)
            {
                return __values[i];
            }
        }
        
        assert false;
        return null;
    }
    
    /**
     * Matching is exact and case-sensitive via equals, so convert("E_DAYS") finds E_DAYS but
     * "e_days" yields null.
     */
    public static E_PARTICLE_TYPE convert(String s)
    {
        for (int i = 0; i < __values.length; i++)
        {
            if (__values[i].toString().equals(s))
            {
                return __values[i];
            }
        }
        
        assert false;
        return null;
    }
    
    public int value()
    {
        return __value;
    }
    
    // Must be initialized before the instances below register themselves
    private static E_PARTICLE_TYPE[] __values = new E_PARTICLE_TYPE[3];

    public static final E_PARTICLE_TYPE E_MINUTES = new E_PARTICLE_TYPE(0, _E_MINUTES,"E_MINUTES");
    public static final E_PARTICLE_TYPE E_HOURS = new E_PARTICLE_TYPE(1, _E_HOURS,"E_HOURS");
    public static final E_PARTICLE_TYPE E_DAYS = new E_PARTICLE_TYPE(2, _E_DAYS,"E_DAYS");

    /**
     * These initializers run before the constructor body, which then overwrites both fields.
     */
    private String __T = new String();
    private int __value = 0;
}
