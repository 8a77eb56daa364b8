// Stand-in for the ROM power-save service's per-process statistics record.
package android.qrom.powersave;

public class ProcStats {
}
