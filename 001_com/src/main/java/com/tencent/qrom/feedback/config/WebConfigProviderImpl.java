/*
 * Parses the feedback config XML once, in the constructor, into home page paths, a feedback path
 * and an environment-to-host map, which the getters return as they are. The root must be config:
 * homepage contributes its item texts, feedback gives trimmed text, and each child of environments
 * becomes a name-to-trimmed-text entry. A parse error is logged and shown in a toast rather than
 * thrown, and the fields keep whatever was filled before the error. The stream is parsed here and
 * not closed, so the caller may close it right after construction.
 */
package com.tencent.qrom.feedback.config;

import android.widget.Toast;

import com.tencent.qrom.feedback.ContextHolder;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import qrom.component.log.QRomLog;

class WebConfigProviderImpl implements IWebConfigProvider {
	private InputStream mInputStream;
	private List<String> mHomePageRelativePathList = new ArrayList<String>();
	private String mFeedbackRelativePath = "";
	private Map<String, String> mWebHostEnvironmentMap;
	
	public WebConfigProviderImpl(InputStream inputStream) {
		mInputStream = inputStream;
		mWebHostEnvironmentMap = new HashMap<String, String>();
		try {
			parse();
		} catch (Exception e) {
			QRomLog.e("feedback", e);
			Toast.makeText(ContextHolder.getInstance().getApplicationContext(), "config parse failed, " + e.getMessage(), Toast.LENGTH_LONG).show(); 
		}
	}

	private void parse() throws ParserConfigurationException, SAXException, IOException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder domBuilder = factory.newDocumentBuilder();
		Document doc = domBuilder.parse(mInputStream);
		Element root = doc.getDocumentElement();

		if (!root.getNodeName().equals("config")) {
			throw new SAXException("root node tag name should be config");
		}

		NodeList nodeList = root.getChildNodes();
		if (nodeList == null || nodeList.getLength() <= 0) {
			throw new SAXException("config should not be empty");
		}

		Node node;
		for (int i = 0; i < nodeList.getLength(); i++) {
			node = nodeList.item(i);
			if (node.getNodeName().equals("homepage")) {
				processHomePage(node);
			} else if (node.getNodeName().equals("feedback")) {
				// Trimmed, unlike homepage items, which are stored as written.
				mFeedbackRelativePath = node.getTextContent().trim();
			} else if (node.getNodeName().equals("environments")) {
				processEnvironments(node);
			}

		}

		// Checked after the loop, so a missing or item-less homepage fails even when the rest
		// parsed.
		if (mHomePageRelativePathList.isEmpty()) {
			throw new SAXException("homepage should be set and not empty!");
		}

		if (mFeedbackRelativePath == null || mFeedbackRelativePath.isEmpty()) {
			// The default is set before throwing, so getFeedbackRelativePath still returns
			// feedback.html after the error toast.
			mFeedbackRelativePath = Config.DEFAULT_FEEDBACK_FILENAME;
			throw new SAXException("feedback should be set and not empty! use default!");
		}
	}

	private void processHomePage(Node node) {
		NodeList nodes = node.getChildNodes();
		if (nodes != null) {
			Node node1;
			for (int j = 0; j < nodes.getLength(); j++) {
				node1 = nodes.item(j);
				if (node1.getNodeName().equals("item")) {
					mHomePageRelativePathList.add(node1.getTextContent());
				}
			}
		}
	}

	private void processEnvironments(Node node) {
		NodeList nodes = node.getChildNodes();
		if (nodes != null && nodes.getLength() > 0) {
			Node node1;
			for (int j = 0; j < nodes.getLength(); j++) {
				node1 = nodes.item(j);
				// Every child node is stored under its node name, so whitespace text between
				// elements lands under "#text" with an empty value, and a repeated name keeps its
				// last value.
				mWebHostEnvironmentMap.put(node1.getNodeName(), node1.getTextContent().trim());
			}
		}
	}

	@Override
	public List<String> getHomePageRelativePathList() {
		return mHomePageRelativePathList;
	}

	@Override
	public String getFeedbackRelativePath() {
		return mFeedbackRelativePath;
	}

	@Override
	public Map<String, String> getWebEnvironmentHosts() {
		return mWebHostEnvironmentMap;
	}

}
