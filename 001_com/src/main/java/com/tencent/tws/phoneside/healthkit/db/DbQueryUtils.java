/*
 * Forwards to CommonUtils so the provider's clauses are all built the same way; this class does no
 * escaping of its own.
 */
package com.tencent.tws.phoneside.healthkit.db;

import com.tencent.tws.provider.CommonUtils;

/**
 * Selection clauses of the heart-rate provider, made as CommonUtils.buildEqualsClause makes them.
 */
public final class DbQueryUtils {

    public static String getEqualityClause(String column, String value) {
        return CommonUtils.buildEqualsClause(column, value);
    }
}
