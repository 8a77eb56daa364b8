/*
 * Collects non-empty conditions in the order they are added and joins them on build. The builder
 * is mutable, so build can be called again after more conditions are added.
 */
package com.tencent.tws.phoneside.healthkit.db;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Joins conditions with AND and wraps each in parentheses, so an OR cannot bind across conditions.
 * For example, "a=1 OR b=2" plus "c=3" gives "(a=1 OR b=2) AND (c=3)".
 */
public final class SelectionBuilder {
    /**
     * Lets toArray return an array of the right type.
     */
    private static final String[] EMPTY_ARRAY = new String[0];
    private final List<String> conditions = new ArrayList<String>();
    
    /**
     * A null or empty first condition leaves the builder empty.
     */
    public SelectionBuilder(String condition) {
        this.addCondition(condition);
    }
    
    /**
     * Null and empty conditions are dropped. Returns this so calls can be chained.
     */
    public final SelectionBuilder addCondition(String condition) {
        if (!TextUtils.isEmpty(condition)) {
            conditions.add(condition);
        }
        return this;
    }
    
    /** The name under which HeartrateContentProvider adds a condition. */
    public final SelectionBuilder addClause(String clause) {
        return addCondition(clause);
    }

    public final String build() {
        // Returns null rather than an empty string. A null selection means no filter, so all rows
        // match.
        if (conditions.size() == 0) {
            return null;
        } else {
            String[] arry = conditions.toArray(EMPTY_ARRAY);
            StringBuilder stringBuilder = new StringBuilder();
            for (String condition : arry) {
                if (!TextUtils.isEmpty(condition)) {
                    // The separator goes only between parts, and parentheses wrap even a single
                    // condition: "a=1" alone gives "(a=1)".
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(" AND ");
                    }
                    stringBuilder.append("(");
                    stringBuilder.append(condition);
                    stringBuilder.append(")");
                }
            }
            return stringBuilder.toString();
        }
    }
}
