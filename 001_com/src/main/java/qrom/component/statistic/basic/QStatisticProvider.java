/*
 * Exposes the statistics engine to other processes through the four ContentProvider entry points.
 * Each of query, insert, delete and update first initialises the shared StatProviderImpl singleton
 * with this provider's context. It then turns the URI into an integer code through the
 * AppUriFactory matcher and routes that code to one StatProviderImpl operation. The codes are
 * split across operations: query serves 8 and 11; insert serves 1 to 6, 12 and 15; delete serves
 * 7; update serves 0, 9, 10, 13 and 14. Any other code does nothing.
 */
package qrom.component.statistic.basic;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import qrom.component.log.QRomLog;
import qrom.component.statistic.basic.crash.CrashReporter;
import qrom.component.statistic.basic.uri.AppUriFactory;

/**
 * <p>A device statistic qsec provider.</p>
 */
public class QStatisticProvider extends ContentProvider
{
    private String TAG = "====QStatisticProvider";

    public QStatisticProvider()
    {
    }

    @Override
    public boolean onCreate()
    {
        // Setup is lazy: every entry point calls init with getContext itself before doing any
        // work.
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder)
    {
        MatrixCursor cr = null;

        // This runs before the try block, so a failure here goes to the caller instead of
        // producing the error cursor below.
        StatProviderImpl.getInstance().init(getContext());
        try
        {
            int matchType = matchUri(uri);
            QRomLog.d(TAG,
                    "query -> processId =" + android.os.Process.myPid()
                            + ", matchType:" + matchType);

            switch (matchType)
            {
            case 8:
                cr = StatProviderImpl.getInstance().queryQimei();
                break;
            case 11:
                cr = StatProviderImpl.getInstance().queryTmsVersion();
                break;

            // An unmatched URI returns a null cursor, not an empty one.
            default:
                break;
            }
        }
        catch (Exception e)
        {
            // on failure answer with an error code in place of the QIMEI
            cr = new MatrixCursor(new String[] { "QIMEI" });
            cr.addRow(new String[] { "-10010" });

            // The exception is reported and logged, and the error cursor is still returned, so
            // callers reading the QIMEI column must check for that value.
            CrashReporter.reportException(e, "CachedException ->Provider.query",
                    null);
            QRomLog.w(TAG, e);
        }

        return cr;
    }

    @Override
    public String getType(Uri uri)
    {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values)
    {
        String logmsg = "";
        StatProviderImpl.getInstance().init(getContext());

        try
        {
            int matchType = matchUri(uri);
            logmsg = "insert  -> processId =" + android.os.Process.myPid()
                    + ", matchType:" + matchType + ", uri: " + uri;
            QRomLog.d(TAG, logmsg);
            QRomLog.i(TAG, logmsg);

            // Every branch is fire-and-forget. Insert returns null whatever happens, so a caller
            // cannot tell a matched code from an unmatched one or from a failure, which is only
            // logged.
            switch (matchType)
            {
            case 1:
            {
                StatProviderImpl.getInstance().insertItem(values);
                break;
            }
            case 2:
                StatProviderImpl.getInstance().destroyStat(values);
                break;
            case 3:
                StatProviderImpl.getInstance().saveCache2DbImmediately();
                break;
            case 4:
                StatProviderImpl.getInstance().reportDataStateFlow();
                break;
            case 5:
                StatProviderImpl.getInstance().saveSpecialData(values);
                break;
            case 6:
                StatProviderImpl.getInstance().flushData();
                break;
            case 12:
                StatProviderImpl.getInstance().saveCrashData(values);
                break;
            case 15:
                StatProviderImpl.getInstance().setStatModelClosed(values);
                break;

            default:
                break;
            }
        }
        catch (Exception e)
        {
            QRomLog.w(TAG, e);
        }

        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs)
    {
        int result = 0;

        StatProviderImpl.getInstance().init(getContext());
        try
        {
            int matchType = matchUri(uri);
            QRomLog.i(TAG, "delete  -> processId =" + android.os.Process.myPid() + "," + "matchType:" + matchType);
            QRomLog.d(TAG, "uri:" + uri.toString());

            switch (matchType)
            {
            case 7:

                // Only code 7 deletes anything. The selectionArgs are passed straight through and
                // selection is ignored. The result stays 0 for other codes or when an exception is
                // thrown.
                result = StatProviderImpl.getInstance().triggerDeleteInvalidVerData(selectionArgs);
                break;
            default:
                break;
            }
        }
        catch (Exception e)
        {
            QRomLog.w(TAG, e);
        }

        return result;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
    {
    	String logmsg = "";
    	// Returns -1 when no branch sets the result: an unmatched code, and also code 0, which
    	// initialises the main process without assigning one. Returns -2 when an exception was
    	// thrown. Otherwise returns what the StatProviderImpl call returned.
    	int result = -1;
    	StatProviderImpl.getInstance().init(getContext());
        try
        {
            int matchType = matchUri(uri);
            logmsg = "update  -> processId =" + android.os.Process.myPid() + "," 
            		+ "matchType:" + matchType + ", uri:" + uri.toString();
            QRomLog.d(TAG, logmsg);

            switch (matchType)
            {
            case 9:
                result = StatProviderImpl.getInstance().triggerStatData(values);
                break;
            case 10:
                result = StatProviderImpl.getInstance().triggerCrashData(values);
                break;
            case 0:
                StatProviderImpl.getInstance().initMainProcess(getContext(), values);
                break;                
            case 13:
                result = StatProviderImpl.getInstance().translateOtherDeviceStat(values);
                break;
            case 14:
                result = StatProviderImpl.getInstance().translateOtherDeviceCrash(values);
                break;

            default:
                break;
            }
        }
        catch (Exception e)
        {
            QRomLog.w(TAG, e);
            result = -2;
        }

        return result;
    }

    private static int matchUri(Uri uri)
    {
        // Matches against the matcher held by the AppUriFactory singleton, so the integer codes
        // used in the switches above are whatever that matcher was built with.
        return AppUriFactory.getInstance().getUriMatcher().match(uri);
    }

}
