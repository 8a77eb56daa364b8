/*
 * Sets up a StatRomEngine subclass whose processName field carries a database file path inside the
 * statistics data directory instead of a process name; init only forwards to the superclass, so
 * all storage behaviour comes from StatRomEngine.
 */
package qrom.component.statistic.romsys;

import android.content.Context;

import qrom.component.statistic.basic.StatProviderImpl;
import qrom.component.statistic.rom.StatRomEngine;
import com.tencent.tws.provider.CommonUtils;

/**
 * ROM端统计引擎，数据库文件位于统计数据目录下
 */
public final class RomSrcEngine extends StatRomEngine {
    /**
     * Built once, at class load, by appending the file name directly to the string
     * CommonUtils.ensureStatDataDir returns; no separator is added here.
     */
    private static final String databasePath = CommonUtils.ensureStatDataDir()
            + "qstatistic_database.db";

    public RomSrcEngine() {
        super();
        tag = "QStatRomSrcEngine";
        // Receives the database path, not a process name.
        processName = databasePath;
    }

    @Override
    public final void init(Context context, StatProviderImpl sourceImpl) {
        super.init(context, sourceImpl);
    }
}
