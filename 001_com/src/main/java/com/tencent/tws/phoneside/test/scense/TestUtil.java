/*
 * Test helpers that load Msginfo lists from XML, either from a file whose path is kept in the
 * "Xml" preferences under "FileName" or from the bundled asset travel_sample.xml. saveFilePath
 * stores the path that getFile returns and getMsgInfoList opens. Both getMsginfoList overloads
 * share the same element-by-element parse. There are also small readers for the SIM serial, JSON
 * fields and content or file URIs.
 */
package com.tencent.tws.phoneside.test.scense;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.telephony.TelephonyManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TestUtil {
		
	
	/**
	 * get list of msginfo
	 * 
	 * @param context
	 * @return
	 */
	public static  List<Msginfo> getMsgInfoList(Context context) {
		// 先从保存的文件路径读取
		List<Msginfo> list = null;				
		// With no saved path this is "", opening fails and input stays null, so the asset sample
		// is used.
		String path = TestUtil.getFile(context);
		InputStream input = getInputStreamFromFile(path);
		if (input != null) {
			list = TestUtil.getMsginfoList(context,input);
		}
		// The asset fallback also covers a saved file that yielded no entries, whether it was
		// empty or failed before its first entry.
		if (list == null || list.isEmpty()) {			
			// 读取asset中的示例文件
			list = TestUtil.getMsginfoList(context, "travel_sample.xml");

		}
		return list;
	}
	
	/**
	 * 读取sim卡ICCID
	 */
	public static String getIccid(Context context) {
		// Any exception, such as from the service lookup, leaves the empty string as the result.
		String iccid = "";
		try {
			TelephonyManager telephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			iccid = telephonyManager.getSimSerialNumber();
		} catch (Exception e) {
		}
		return iccid;
	}
	
	/**
	 * 从文件路径读文件流
	 * @return
	 */
	
	 public static InputStream getInputStreamFromFile(String path) {
			// Returns null on any failure; a returned stream is the caller's to close, which
			// getMsginfoList does.
			InputStream inputStream = null;
			try {
				File file = new File(path);
				inputStream = new FileInputStream(file);
				
			}
			catch(Exception e) {
				e.printStackTrace();
			}
			return inputStream;
		}
	/**
	 * gen msginfo list from xml
	 * 
	 * @param context
	 * @param damonInput
	 * @return
	 */
	public static List<Msginfo> getMsginfoList(Context context, InputStream damonInput) {
		// Each <string> element at any depth under the root is examined in document order. A parse
		// error, or a type attribute that is not a number, jumps to the catch, so the list keeps
		// only the entries read before the failure. The stream is closed in finally either way.
		List<Msginfo> msglist = new ArrayList<Msginfo>();
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();		
		InputStream input = damonInput;
		try {
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document dom = builder.parse(input);
			Element root = dom.getDocumentElement();
			NodeList items = root.getElementsByTagName("string");
			String key, value, sceneid;
			int type;
			for (int i = 0; i < items.getLength(); i++) {
				Element skinNode = (Element) items.item(i);
				key = skinNode.getAttribute("name");
				
				///## messages xml
				sceneid = skinNode.getAttribute("sceneid");
				
				type = 0;
				if(skinNode.hasAttribute("type")){
					type = Integer.valueOf(skinNode.getAttribute("type"));
				}
				
				value = getTextContent(skinNode);
				if (key.length() > 0 && value.length() > 0) {
					
					///## messages xml add sceneid param
					Msginfo msgInfo = new Msginfo(key, value, "", sceneid);
					// msgId counts all <string> elements, skipped ones included: if the second of
					// three has no text, the ids are 1 and 3.
					msgInfo.msgId = i + 1;
					msgInfo.smsType = type;
					msglist.add(msgInfo);
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return msglist;
	}
	
	/**
	 * gen msginfo list from xml
	 * 
	 * @param context
	 * @param dataFileName
	 * @return
	 */
	public static List<Msginfo> getMsginfoList(Context context, String dataFileName) {
		// Same parse as the stream overload, but the stream is opened from the app's assets by
		// file name inside the try, so a missing asset gives an empty list.
		List<Msginfo> msglist = new ArrayList<Msginfo>();
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();		
		InputStream input = null;
		try {
			DocumentBuilder builder = factory.newDocumentBuilder();
			input = context.getAssets().open(dataFileName);

			Document dom = builder.parse(input);
			Element root = dom.getDocumentElement();
			NodeList items = root.getElementsByTagName("string");
			String key, value, sceneid;
			int type;
			for (int i = 0; i < items.getLength(); i++) {
				Element skinNode = (Element) items.item(i);
				// getAttribute returns "" for an absent attribute, so an element without a name
				// fails the length check below and is skipped.
				key = skinNode.getAttribute("name");
				
				///## messages xml
				sceneid = skinNode.getAttribute("sceneid");
				
				type = 0;
				if(skinNode.hasAttribute("type")){
					type = Integer.valueOf(skinNode.getAttribute("type"));
				}
				
				value = getTextContent(skinNode);
				if (key.length() > 0 && value.length() > 0) {
					
					///## messages xml add sceneid param
					Msginfo msgInfo = new Msginfo(key, value, "", sceneid);
					msgInfo.msgId = i + 1;
					msgInfo.smsType = type;
					msglist.add(msgInfo);
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return msglist;
	}
	
	/**
	 * Gives the first child's node value, "" when there is no child, and null when the first child
	 * is itself an element, which makes the callers' length check throw.
	 */
	public static String getTextContent(Node node) {
		String value = "";
		try {
			if (node != null) {
				node = node.getFirstChild();
				if (node != null) {
					value = node.getNodeValue();
				}
			}
		} catch (Exception e) {
		}
		return value;
	}

	/**
	 * Gives "" when the key is missing or the lookup throws.
	 */
	public static String getString(JSONObject obj, String key) {
		String ret = "";
		try {
			ret = obj.getString(key);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Reads the value as a string and then parses it, so both 5 and "5" give 5; a missing or
	 * non-numeric value gives 0.
	 */
	public static int getInt(JSONObject obj, String key) {
		int ret = 0;
		try {
			ret = Integer.parseInt(obj.getString(key));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	// 读取保存的文件地址
		public static String  getFile(Context context) {
			SharedPreferences pref = context
					.getSharedPreferences(
							"Xml",
							Context.MODE_PRIVATE);
			return pref.getString("FileName", "");
		}
		
	 /**
	  * commit writes synchronously, so getFile sees the new path as soon as this returns.
	  */
	 public static  void saveFilePath(Context context, String path)
	    {
	    	   SharedPreferences settings = context
						.getSharedPreferences(
								"Xml", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				editor.putString("FileName", path);
				editor.commit();
	    }
	 
	    public static  String getPath( Context context, Uri uri )
	    {
	        // Content URIs are resolved through their _data column; a null cursor, a missing
	        // column or any other exception gives null.
	        if( "content".equalsIgnoreCase(uri.getScheme()) )
	        {
	            String[] projection = { "_data" };
	            Cursor cursor = null;
	 
	            try 
	            {
	                cursor = context.getContentResolver().query(uri, projection, null, null, null);
	                int column_index = cursor.getColumnIndexOrThrow("_data");
	                if (cursor.moveToFirst()) 
	                {
	                    return cursor.getString(column_index);
	                }
	            } catch (Exception e) 
	            {
	                // Eat it
	            }
	        }
	        else if( "file".equalsIgnoreCase(uri.getScheme()) )
	        {
	            return uri.getPath();
	        }
	 
	        return null;
	    }
}
