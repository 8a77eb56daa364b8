/*
 * Cleans up a WeChat message read from a notification, in place. It first strips a leading
 * unread-count tag such as "[5条]" or "[5]". It then drops blank or "WeChat is running" style
 * messages, replaces four-per-em spaces and works out the sender kind from the count tag, the
 * title and the position of the colon. formatNotificationMsg is the only entry point and returns
 * whether the message may be used; the two private helpers serve it.
 */
package com.tencent.tws.phoneside.wechat;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import qrom.component.log.QRomLog;

/** 
 * 编写目的 ： 用来处理通知中的微信消息的格式化<P>
 * 
 * 处理思路 : 将消息判定为脏数据或者正常数据，然后 从 通知信息里面 提取出 发送消息 人的类型 ，以及消息内容。<P>
 *   */
public class WechatMsgFormatter {
	
	
	private static final String TAG = "WechatMsgFormatter";
	//消息内容开头带有的未读条数，例如 "[5条]" 或 "[5]"，此处以正则匹配出来
	private static final String REGEX_WITH_UNREAD_COUNT ="\\[[\\d]+条{0,1}\\]";

	 
	//发送人的昵称长度一般都不会超过15个字符
	private static final int NORMAL_NICKNAME_LENGTH = 15;

	//以冒号连接发送人的昵称和消息内容
	private static final String Colon = ":";
	
	//四分之一Em的空格的字节编码
	private static final byte[] FOUR_PER_EM_SPACE = {(byte)0xE2,(byte)0x80,(byte)0x85};
	
	/**
	 * 用于格式化微信的消息内容，在此将会把开头表示未读条数的部分从消息内容去除，
	 * 过滤脏数据，并判断消息发送人的类型，结果填入传入的WechatNotificationMsg里面<p>
	 * 
	 * @param msg  待处理的通知消息<P>
	 * 
	 * @return true 表示消息能够正常的处理并获取 , 当消息为空、为脏数据或格式化后为空的时候，返回false .
	 * */
	public static boolean formatNotificationMsg(WechatNotificationMsg msg){
		boolean result = false ;
		if(null == msg){
			QRomLog.e(TAG, "formatNotificationMsg occur an issue , cause msg is null !!");
		}else{
			
			String title = msg.getmNickName();	
			String content = msg.getmContent();
			
			// This starts from the type already in msg. The branches below cover every combination
			// of count tag and colon position, so a successful run always overwrites it.
			int notificationType = msg.getmMsgSenderType();
			
			boolean isFormatedMsgCount = false;
			
			if(StringUtils.isBlank(title)){
				QRomLog.w(TAG, "formatMsgContent occur an issue , cause title is blank !!");
			}else if(StringUtils.isBlank(content)){
				QRomLog.w(TAG, "formatMsgContent occur an issue , cause content is blank !!");
			}else{
					QRomLog.i(TAG, "formatNotificationMsg , the origianl msg is : " + msg.toString());
				
					String formatContent = content;
					Pattern p =Pattern.compile(REGEX_WITH_UNREAD_COUNT);
					Matcher m =  p.matcher(formatContent);
					// find() returns the first match, so if that match starts at 0, replaceFirst
					// removes exactly that leading tag. A tag that appears later in the text is
					// left in place.
					if(!m.find() || m.start()!=0){
						isFormatedMsgCount = false;
					}else{
						isFormatedMsgCount = true;
						formatContent = formatContent.replaceFirst(REGEX_WITH_UNREAD_COUNT, "");
					}
					
					if(StringUtils.isBlank(formatContent)){
						QRomLog.w(TAG, "formatMsgContent occur an issue , cause formatContent is blank !!");
					}else if(!isDirtyMessage(formatContent) &&
							!isDirtyMessage(title) ){
						//去除特殊的字符,比如: 四分之一Em的空格
						formatContent = delSpecialCharacter(formatContent);
						// The content is checked again after the special spaces are replaced,
						// before any parsing.
						if(StringUtils.isBlank(formatContent)){
							QRomLog.w(TAG, "formatMsgContent occur an issue , cause formatContent is blank !!");
						}else{
							//====================================================================== 正常且合法的消息
							String titleWithCloom = title+Colon;
							
							// Example: title "Ann", content "[3条]Ann:hi". The count is stripped,
							// the text starts with "Ann:", so the content becomes "hi" and the
							// type is PERSON. If the text were "Bob:hi" instead, it would be GROUP
							// and the content would be kept as "Bob:hi".
							if(isFormatedMsgCount && formatContent.startsWith(titleWithCloom)){
								//情形一 : 带有未读条数 , 同时这句消息以 “发送昵称:” 的格式开头 ，此时去掉 “发送昵称:” ，判定为个人消息
								formatContent = formatContent.substring(titleWithCloom.length());
								notificationType = WechatConst.WECHAT_MSG_SENDER_TYPE_PERSON;
							}else if(isFormatedMsgCount && !formatContent.startsWith(titleWithCloom) ){
								//情形二 : 带有未读条数 , 而且不是以 “发送昵称:” 的格式开头，判定为群消息
	
								notificationType = WechatConst.WECHAT_MSG_SENDER_TYPE_GROUP;
							}else if(!isFormatedMsgCount  && formatContent.indexOf(Colon) == -1 ){
								//情形三 : 没有未读条数，而且没有找到发送昵称与消息内容之间的分隔符,填为 WECHAT_MSG_SENDER_TYPE_PERSON_NOT_SURE
								
								notificationType = WechatConst.WECHAT_MSG_SENDER_TYPE_PERSON_NOT_SURE;
							}else if(!isFormatedMsgCount && formatContent.indexOf(Colon) > NORMAL_NICKNAME_LENGTH  ){
								//情形四 : 没有未读条数，找到了分隔符，但分隔符的位置超出了正常昵称的长度，
								//		   无法断定具体的类型，因此填充为 WECHAT_MSG_SENDER_TYPE_PERSON_NOT_SURE
								
								notificationType = WechatConst.WECHAT_MSG_SENDER_TYPE_PERSON_NOT_SURE;
							}else if(!isFormatedMsgCount  && formatContent.indexOf(Colon) <= NORMAL_NICKNAME_LENGTH ){
								//情形五 : 没有未读条数，且分隔符的位置在正常昵称的长度以内，填充为 WECHAT_MSG_SENDER_TYPE_GROUP_NOT_SURE
								
								notificationType = WechatConst.WECHAT_MSG_SENDER_TYPE_GROUP_NOT_SURE;
							}
							
							//保存数据
							msg.setmNickName(title);
							// The content is stored with the count tag, and in the PERSON case the
							// "nickname:" prefix, removed. The title is stored back unchanged.
							msg.setmContent(formatContent);
							msg.setmMsgSenderType(notificationType);
							QRomLog.e(TAG, "formatNotificationMsg , the formated msg is : " + msg.toString());
							//记录格式化成功
							result = true;
						}
						
					}else{
						QRomLog.w(TAG, "content :" + content + ",is judge as dirty msg . drop it.");
					}

			}
		}
			
		return result;
	}
	
	
	/**
	 * 检测消息是否属于 “微信运行的消息”<P>
	 * 注意 : 如果content为空，也会被当过脏数据<P>
	 * 
	 * 
	 * @param content  待检测的通知消息
	 * @return 是否为脏数据
	 * */
	private static final boolean isDirtyMessage(String content){
		// Blank text counts as dirty. Otherwise the text is dirty only when the whole string
		// equals the resource text, ignoring case. This needs GlobalObj.g_appContext to be set
		// before the first call.
		boolean result = false;
		if(StringUtils.isBlank(content)){
			QRomLog.w(TAG, "isDirtyMessage , content is blank , tread as dirty message . ");
			result = true ;
		}else if(GlobalObj.g_appContext.getString(R.string.wechat_dirty_msg_wechat_running).equalsIgnoreCase(content)){
			QRomLog.w(TAG, "content :" + content + " is judge as a dirty msg .");
			result = true;
		}
		return result;
	}
	
	
	/**
	 * 用于去除传入的消息内容当中的特殊字符，比如 : 把四分之一Em的空格替换为普通空格.<P>
	 * 
	 * @param content  待处理的字符串
	 * */
	private static final String delSpecialCharacter(String content){
		if (StringUtils.isBlank(content)) {
			QRomLog.w(TAG, "removeSpecialCharacter , content is blank , return . ");
			return content;
		}
		try {
			// Java platforms must support UTF-8, so the catch branch is not reached in practice.
			// It would return the content unchanged.
			String fourPerSpace = new String(FOUR_PER_EM_SPACE , "UTF-8");
			// replace swaps every occurrence, not only the first.
			if (content.indexOf(fourPerSpace) >= 0) {
				content = content.replace(fourPerSpace, " ");
				QRomLog.i(TAG, "fourPerSpace replaced to space .");
			}
		} catch (UnsupportedEncodingException e) {
			QRomLog.i(TAG, "del special character occur an exception  :" + e);
		}
		return content;	
	}
}
