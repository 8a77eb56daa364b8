/*
 * Mutable box for one SendMsgRsp in a public field.
 */
package com.qq.TRom;

final public class SendMsgRspHolder
{
    public SendMsgRspHolder()
    {
    }
    
    public SendMsgRsp value;
    
    public SendMsgRspHolder(SendMsgRsp value)
    {
        this.value = value;
    }
}
