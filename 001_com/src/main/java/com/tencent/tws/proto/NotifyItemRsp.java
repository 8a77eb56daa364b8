/*
 * Wraps a list of NotifyItem entries under JCE tag 0, which readFrom requires.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public class NotifyItemRsp extends JceStruct{
	
	public ArrayList<NotifyItem> items = null;
	
	public NotifyItemRsp(){

	}

	private static final long serialVersionUID = 7642078252156692206L;

	@Override
	public void readFrom(JceInputStream is) {
		// The decoder needs a sample list holding one NotifyItem to know the element type. The
		// list is built on the first read and then kept in the shared static cache_items.
		if(cache_items == null){
			cache_items = new ArrayList<NotifyItem>();
			NotifyItem item = new NotifyItem();
			cache_items.add(item);
		}
		
		items = (ArrayList<NotifyItem>)is.read(cache_items, 0, true);
	}

	@Override
	public void writeTo(JceOutputStream os) {
		// A null list is written as an empty list, since readFrom requires tag 0.
		if(items != null){
			os.write(items, 0);
		} else {
			os.write(new ArrayList<NotifyItem>(), 0);
		}
		
	}

	static ArrayList<NotifyItem> cache_items;
	
}
