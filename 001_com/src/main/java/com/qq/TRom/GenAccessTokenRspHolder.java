/*
 * Same box for one GenAccessTokenRsp, reassignable through its public value field.
 */
package com.qq.TRom;

final public class GenAccessTokenRspHolder
{
    public GenAccessTokenRspHolder()
    {
    }
    
    public GenAccessTokenRsp value;
    
    public GenAccessTokenRspHolder(GenAccessTokenRsp value)
    {
        this.value = value;
    }
}
