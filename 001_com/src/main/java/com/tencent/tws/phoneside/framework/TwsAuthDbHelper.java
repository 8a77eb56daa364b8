/*
 * SQLiteOpenHelper that creates, when the database file is first created, one table keyed by
 * package name with a signature column and an integer permission column; the column names are
 * public so other code can build queries against them.
 */
package com.tencent.tws.phoneside.framework;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class TwsAuthDbHelper extends SQLiteOpenHelper
{
    public static final String TWSAUTH_TABLE = "TwsAuthTable";
    
    public static final String PKGNAME_FIELD = "PkgName";
    
    public static final String SIGMD5_FIELD = "SigMd5";
    
    public static final String APIPERM_FIELD = "ApiPerm";
    
    /**
     * Each type constant starts with a space so it can be appended straight after a column name.
     */
    public static final String PKGNAME_DATA_TYPE = " NVARCHAR(30)";
    
    public static final String SIG_DATA_TYPE = " NVARCHAR(32)";
    
    public static final String INTEGER_DATA_TYPE = " INTEGER";
    
    private static final String PRIMARY_KEY = " PRIMARY KEY";
    
    private final String CREATE_TABLE = "CREATE TABLE ";
    
    public TwsAuthDbHelper(Context context, String name, String password,
            SQLiteDatabase.CursorFactory factory, int version, DatabaseErrorHandler errorHandler)
    {
        super(context, name, factory, version, errorHandler);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        createAuthTable(db);
    }

    /**
     * A version change runs no statements, so an existing table keeps its columns.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        
    }
    
    private void createAuthTable(SQLiteDatabase db)
    {
        // Builds "CREATE TABLE TwsAuthTable(PkgName NVARCHAR(30) PRIMARY KEY,SigMd5
        // NVARCHAR(32),ApiPerm INTEGER)". SQLite applies text affinity to the NVARCHAR columns and
        // does not enforce the lengths.
        String strSqlCreateTwsAuthTable = CREATE_TABLE
                + TWSAUTH_TABLE
                + "("
                + PKGNAME_FIELD + PKGNAME_DATA_TYPE + PRIMARY_KEY + ","
                + SIGMD5_FIELD + SIG_DATA_TYPE + ","
                + APIPERM_FIELD + INTEGER_DATA_TYPE
                + ")";
        db.execSQL(strSqlCreateTwsAuthTable);
    }
    
}
