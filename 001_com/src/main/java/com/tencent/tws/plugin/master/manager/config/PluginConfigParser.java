/*
 * Reads a plugin's XML config from the app's private files into a PluginXml, using a pull-parser
 * loop. loadConfigInfo opens the file through openFileInput and walks the start tags. It hands the
 * plugin element's attributes to parseElement and collects the text of activity, receiver action
 * and service elements into lists. Those lists are attached to the result only after the document
 * ends. A missing file yields null rather than an exception, while parse and read errors propagate
 * to the caller.
 */
package com.tencent.tws.plugin.master.manager.config;

import android.content.Context;
import android.util.Xml;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import qrom.component.log.QRomLog;

public class PluginConfigParser {

	private static final String TAG = "Plugin_Master." + PluginConfigParser.class.getSimpleName();
	private static final String KEY_PLUGIN_ELEMENT = "plugin";
	private static final String KEY_ACTIVITY_ELEMENT = "activity";
	private static final String KEY_RECEIVER_ELEMENT = "receiver";
	private static final String KEY_ACTION_ELEMENT = "receiverAction";
	private static final String KEY_SERVICE_ELEMENT = "service";
	private static final String KEY_PLUGIN_APPLICATION = "plug_application";
	private static final String KEY_PLUGIN_VERSION = "plugin_version";
	private static final String KEY_NAME_TAG = "name";
	private static final String KEY_PACKAGENAME_TAG = "packagename";
	private static final String KEY_RECEIVE_WATCH_MSG_TAG = "receive_watch_msg";
	private static final String KEY_SEND_WATCH_MSG = "send_watch_msg";
	private static final String KEY_WUP_CONNET = "wup_connect";
	private static final String KEY_PLUGIN_FRAMEWORK_VERSION = "plugin_framework_version";
	private static final String KET_PLUGIN_RESOURCE_MIX_HOST = "resource_mix_host";


	/**
	 * Resolves the name against the Context's private file storage. A missing file is logged and
	 * reported as null instead of thrown, and loadConfigInfo relies on that null to return early.
	 */
	public static FileInputStream openFileInput(Context context, String pluginConfigFileName) {

		FileInputStream fis = null;
		try {
			QRomLog.d(TAG + "openFileInput()", "fileName:" + pluginConfigFileName);
			fis = context.openFileInput(pluginConfigFileName);
		} catch (FileNotFoundException e) {
			QRomLog.d(TAG + "openFileInput()", e.getMessage());
		}
		return fis;
	}

	/**
	 * Returns null when the file cannot be opened; XmlPullParserException and IOException from
	 * parsing or closing reach the caller.
	 */
	public static PluginXml loadConfigInfo(Context context, String pluginConfigFileName) throws XmlPullParserException, IOException {

		QRomLog.d(TAG + "loadConfigInfo()", "pluginConfigFileName:" + pluginConfigFileName);
		String iniPath = pluginConfigFileName;
		QRomLog.d(TAG + "loadConfigInfo()", "iniPath:" + iniPath);
		FileInputStream fis = openFileInput(context, pluginConfigFileName);
		if (fis == null) {
			QRomLog.e(TAG + "loadConfigInfo()", "file not exist");
			return null;
		}

		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(new InputStreamReader(fis));
		// 事件类型
		int eventType = parser.getEventType();
		// Created on START_DOCUMENT, which the pull parser reports before any tag, so the later
		// tag handlers can write into it.
		PluginXml pluginXml = null;
		// Each list stays null until its first matching element, so a config with no service
		// elements passes null, not an empty list, to setService.
		List<String> listPluginAcitivity = null;
		List<String> listReceiverAction = null;
		List<String> listService = null;
		while (eventType != XmlPullParser.END_DOCUMENT) {

			switch (eventType) {
			case XmlPullParser.START_DOCUMENT:// 文档开始
				pluginXml = new PluginXml();
				break;
			case XmlPullParser.START_TAG:// 元素开始
				if (KEY_PLUGIN_ELEMENT.equals(parser.getName())) {

					parseElement(pluginXml, parser);
				}
				if (KEY_ACTIVITY_ELEMENT.equals(parser.getName())) {
					if (listPluginAcitivity == null) {
						listPluginAcitivity = new ArrayList<String>();
					}
					// nextText consumes the element's text and leaves the parser on its END_TAG
					// with the same name, so none of the following name checks match this element
					// again.
					listPluginAcitivity.add(parser.nextText());
				}
				if (KEY_RECEIVER_ELEMENT.equals(parser.getName())) {
					//receiver只能有一个
					String pluginReceiver = parser.getAttributeValue(null, KEY_NAME_TAG);
					// Each receiver element overwrites the stored name, so with several the last
					// one read is kept; a missing name attribute stores null.
					pluginXml.setReceiverName(pluginReceiver);
				}
				if (KEY_ACTION_ELEMENT.equals(parser.getName())) {
					if (listReceiverAction == null) {
						listReceiverAction = new ArrayList<String>();
					}
					listReceiverAction.add(parser.nextText());
				}
				if (KEY_SERVICE_ELEMENT.equals(parser.getName())) {
					if (listService == null) {
						listService = new ArrayList<String>();
					}
					listService.add(parser.nextText());
				}
				break;
			case XmlPullParser.END_TAG:// 元素结束
				break;
			default:
				break;
			}
			// 继续往下读取
			eventType = parser.next();
		}

		if (fis != null) {
			fis.close();
		}

		// Lists are attached only after the whole document is read, so matching elements anywhere
		// in the file are collected; for example, two activity elements give a two-item list.
		pluginXml.setReceiverAction(listReceiverAction);
		pluginXml.setActivity(listPluginAcitivity);
		pluginXml.setService(listService);
		return pluginXml;
	}

	/**
	 * The boolean attributes use Boolean.valueOf, so a missing attribute or any text other than
	 * "true" (in any letter case) becomes false.
	 */
	private static void parseElement(PluginXml pluginXml, XmlPullParser parser) {

		String pluginName = parser.getAttributeValue(null, KEY_NAME_TAG);
		pluginXml.setName(pluginName);
		String pluginPackageName = parser.getAttributeValue(null, KEY_PACKAGENAME_TAG);
		pluginXml.setPackageName(pluginPackageName);
		String pluginApplication = parser.getAttributeValue(null, KEY_PLUGIN_APPLICATION);
		pluginXml.setIPluginApplication(pluginApplication);
		boolean receiveWatchMsg = Boolean.valueOf(parser.getAttributeValue(null, KEY_RECEIVE_WATCH_MSG_TAG));
		pluginXml.setReceiveWatchMsg(receiveWatchMsg);
		boolean sendWatchMsg = Boolean.valueOf(parser.getAttributeValue(null, KEY_SEND_WATCH_MSG));
		pluginXml.setSendWatchMsg(sendWatchMsg);
		boolean wupConnect = Boolean.valueOf(parser.getAttributeValue(null, KEY_WUP_CONNET));
		pluginXml.setWupConnet(wupConnect);
		String pluginVersion = parser.getAttributeValue(null, KEY_PLUGIN_VERSION);
		pluginXml.setPluginVersion(pluginVersion);
		String pluginFrameWorkVersion = parser.getAttributeValue(null, KEY_PLUGIN_FRAMEWORK_VERSION);
		try {
			// Integer.valueOf throws for a missing or non-numeric value. The catch only logs, so
			// setPluginFrameworkVersion is skipped and the PluginXml keeps whatever value it
			// already had.
			pluginXml.setPluginFrameworkVersion(Integer.valueOf(pluginFrameWorkVersion));
		} catch (Exception e) {
			QRomLog.e(TAG + ".loadConfigInfo()"," pluginFrameWorkVersion invalid");
		}
		boolean resourceMixHost = Boolean.valueOf(parser.getAttributeValue(null, KET_PLUGIN_RESOURCE_MIX_HOST));
		pluginXml.setResourceMixHost(resourceMixHost);
	}
}
