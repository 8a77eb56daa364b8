/*
 * Maps reminder sub-command codes to named singleton constants, in the manner of an enum. Each
 * private constructor call stores its instance into __values at the given index, and the two
 * convert methods scan that array to find a constant by numeric value or by name.
 */
package TIRI;

import java.io.Serializable;

public final class ReminderSubCmd implements Serializable
{
   public static final int _RSC_AFERTOMORROW = 3;
   public static final int _RSC_FAILURE = -1;
   public static final int _RSC_OK = 0;
   public static final int _RSC_SELECT = 4;
   public static final int _RSC_TODAY = 1;
   public static final int _RSC_TOMORROW = 2;
   public static final int _RSC_UPLOAD_TIMEZONE = 5;
   // Must be created before the instances below, whose constructors register into it
   private static ReminderSubCmd[] __values = new ReminderSubCmd[7];
   public static final ReminderSubCmd RSC_AFERTOMORROW = new ReminderSubCmd(4, 3, "RSC_AFERTOMORROW");
   public static final ReminderSubCmd RSC_FAILURE = new ReminderSubCmd(0, -1, "RSC_FAILURE");
   public static final ReminderSubCmd RSC_OK = new ReminderSubCmd(1, 0, "RSC_OK");
   public static final ReminderSubCmd RSC_SELECT = new ReminderSubCmd(5, 4, "RSC_SELECT");
   public static final ReminderSubCmd RSC_TODAY = new ReminderSubCmd(2, 1, "RSC_TODAY");
   public static final ReminderSubCmd RSC_TOMORROW = new ReminderSubCmd(3, 2, "RSC_TOMORROW");
   public static final ReminderSubCmd RSC_UPLOAD_TIMEZONE = new ReminderSubCmd(6, 5, "RSC_UPLOAD_TIMEZONE");
   private String __T;
   private int __value;


   /**
    * index is the slot in __values and equals value plus one, so RSC_FAILURE with value -1 sits in
    * slot 0 and RSC_UPLOAD_TIMEZONE with value 5 in slot 6.
    */
   private ReminderSubCmd(int index, int value, String name)
   {
      this.__T = new String();
      this.__T = name;
      this.__value = value;
      __values[index] = this;
   }

   /**
    * Linear scan over all seven slots; convert(2) returns RSC_TOMORROW from slot 3. An unknown
    * value returns null, or fails the assertion when assertions are enabled.
    */
   public static ReminderSubCmd convert(int value)
   {
      for(int i = 0; i < __values.length; ++i)
      {
         if(__values[i].value() == value)
         {
            return __values[i];
         }
      }

      assert false;
      return null;
   }

   /**
    * Matches against toString, which is the constant's name such as "RSC_TODAY"; the comparison is
    * case-sensitive and returns null when nothing matches.
    */
   public static ReminderSubCmd convert(String name)
   {
      for(int i = 0; i < __values.length; ++i)
      {
         if(__values[i].toString().equals(name))
         {
            return __values[i];
         }
      }

      assert false;
      return null;
   }

   public final int value()
   {
      return this.__value;
   }

   @Override
   public final String toString()
   {
      return this.__T;
   }
}
