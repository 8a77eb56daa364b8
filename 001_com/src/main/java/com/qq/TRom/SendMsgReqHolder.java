/*
 * Mutable box for one SendMsgReq in a public field.
 */
package com.qq.TRom;

final public class SendMsgReqHolder
{
    public SendMsgReqHolder()
    {
    }
    
    public SendMsgReq value;
    
    public SendMsgReqHolder(SendMsgReq value)
    {
        this.value = value;
    }
}
