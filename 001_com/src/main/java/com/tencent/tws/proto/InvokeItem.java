/*
 * Carries a method name, a JSON string and a byte payload as Jce tags 0, 1 and 2. Only the method
 * is required when reading, and toString gives a short log line.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public class InvokeItem extends JceStruct {

	private static final long serialVersionUID = 1137428283391069597L;
	public String method = "";  
    public String json = "";   
    public byte[] data = new byte[4];  
    
  public InvokeItem()  
  {  
  }  
    
  public String toString()  
  {  
    // A null data array is shown as length 0.
    int datalen = 0;  
    if (data != null)  
      datalen = data.length;  

    StringBuilder builder = new StringBuilder();
    builder.append(" InvokeItem : ").append(method).append(",").append(json).append(",data len=").append(datalen);
    return builder.toString();
  }

  public void readFrom(JceInputStream is) {  
    this.method = is.read(this.method, 0, true);
    // Tags 1 and 2 are optional: when either is absent, the value passed in is kept, so json stays
    // "" and data stays the four-byte default.
    this.json = is.read(this.json, 1, false);   
    this.data = is.read(this.data, 2, false);   

  }  
    
  public void writeTo(JceOutputStream os) {  
    os.write(this.method, 0);
    os.write(this.json, 1);    
    os.write(this.data, 2);
  }  
}
