/*
 * Mutable box holding one GenAccessTokenReq reference in a public field, which may be null.
 */
package com.qq.TRom;

final public class GenAccessTokenReqHolder
{
    public GenAccessTokenReqHolder()
    {
    }
    
    public GenAccessTokenReq value;
    
    public GenAccessTokenReqHolder(GenAccessTokenReq value)
    {
        this.value = value;
    }
}
