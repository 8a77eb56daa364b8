/*
 * Supplies an ini editor Value whose text form is always the empty string.
 */
package com.tencent.utils;

final class BlankValue implements QubeIniEditor.Value {
    @Override
    public String toString() {
        return "";
    }
}
