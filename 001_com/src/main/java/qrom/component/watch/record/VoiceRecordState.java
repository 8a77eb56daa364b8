/*
 * Recording lifecycle states, including cancellation, thread shutdown and wake-up outcomes.
 */
package qrom.component.watch.record;

public enum VoiceRecordState
{
   Start,
   Recording,
   Complete,
   Canceling,
   Canceled,
   AllThreadEnd,
   WakeUp,
   NoWakeUp;
}
