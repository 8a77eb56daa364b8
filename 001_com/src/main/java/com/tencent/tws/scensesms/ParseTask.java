/*
 * Holds a manager and three strings from construction so the manager's parse call can run later,
 * on whichever thread or executor runs this task.
 */
package com.tencent.tws.scensesms;

final class ParseTask implements Runnable {
    private SmsParseManager manager;
    private String info;
    private String number;
    private String extra;

    ParseTask(SmsParseManager manager, String number, String info, String extra) {
        this.manager = manager;

        this.info = info;
        this.number = number;
        this.extra = extra;
    }

    @Override
    public final void run() {
        manager.callApiToParseScenseSms(number, info, extra);
    }
}
