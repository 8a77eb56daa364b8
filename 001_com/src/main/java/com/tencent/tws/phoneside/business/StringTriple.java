/*
 * Plain mutable holder for three strings, with public fields and no behaviour.
 */
package com.tencent.tws.phoneside.business;

public final class StringTriple {

    public String first;
    public String second;
    public String third;
}
