/*
 * Runnable that keeps a Context and hands it to j.c each time it runs.
 */
package com.tencent.beacon.a;

import android.content.Context;

public final class b_2 implements Runnable {
    private Context a;

    public b_2(Context context) {
        this.a = context;
    }

    @Override
    public final void run() {
        j.c(a);
    }
}
