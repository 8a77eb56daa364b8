/*
 * Handles the call scene, registered as id 1, by decoding the call sub-response carried in vcRes
 * and acting on its sub-command. Contact lookups go through the context's contact matcher or
 * through an exact display-name query on the contacts provider. Results travel as flat name,
 * number arrays, and matcher results carry one extra trailing element. The outcome is either
 * re-encoded into a new call sub-response, written back into the original response's vcRes and
 * sent to the wearable, or the session is cancelled with a text tip.
 */
package com.tencent.wear.yiya.scene.impl;

import TIRI.YiyaCallRsp;
import TIRI.YiyaRsp;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Message;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.yiya.phone.YiyaPhoneApplication;
import com.tencent.tws.yiya.phone.YiyaPhoneContext;
import com.tencent.wear.yiya.scene.YiyaPhoneBaseSceneHandler;
import com.tencent.wear.yiya.scene.YiyaPhoneSceneDispatcher;
import com.tencent.wear.yiya.wearservice.WearResponder;
import com.tencent.yiya.wup.YiyaSessionManager;
import com.tencent.yiya.wup.YiyaCallParser;
import com.tencent.yiya.utils.CallHistoryRecorder;

import java.util.ArrayList;
import java.util.Arrays;

import qrom.component.log.b;

@YiyaPhoneSceneDispatcher.YiyaScene(1)
public class YiyaPhoneCallSceneHandler extends YiyaPhoneBaseSceneHandler{
    /**
     * The newest number found in the call log among the matched numbers; it is reset before each
     * multi-result lookup and set only by updateRecentCall.
     */
    private String recentNumber = null;

    public YiyaPhoneCallSceneHandler(YiyaPhoneContext context) {
        super(context);
    }

    /**
     * Session id of the last parsed op-1 response; handleCallRequest compares it against "0".
     */
    private String sessionId ;
    /**
     * A single column, so cursor column 0 is the phone number.
     */
    private static final String contactProjection[] = new String[] {
            ContactsContract.CommonDataKinds.Phone.NUMBER
    };

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void handleScene(int requestId, int voiceStatus, final YiyaRsp response, int entryId) {
    	// Only op command 1 is handled; a response with any other command is dropped without a
    	// reply.
    	if(response.iOpCMD == 1){
			YiyaCallRsp rsp = new YiyaCallRsp();
            boolean ret = YiyaCallParser.parse(rsp, response.vcRes);
            // An undecodable payload falls back to sending the response's print string as text.
            if(!ret) {
            	WearResponder.sendText(response.sPrintStr);
            	return;
            }
	          // update session id
			sessionId = response.sSessionID;

            // Logs only for sub-commands other than 0, 1, 5 and 6, and only when there is output
            // text.
            if(rsp.iSubCmd != 0
					&&rsp.iSubCmd != 5
					&&rsp.iSubCmd != 6
					&&rsp.iSubCmd != 1
					&&!TextUtils.isEmpty(response.sOStr)) {
                b.a("YiyaConsole", "MSG_ADD_VOICE,iSecretType =  " + response.iSecretType + "," + response.sOStr);
            }

			// Sub-commands 0 and 5 both resolve a call target, 1 searches by name, 2 forwards with
			// no spoken text, 3 cancels the session, 4 does nothing and 6 merges contact matches;
			// any other value sends a not-found tip. The handlers for 0, 1 and 5 decode vcRes
			// again themselves.
			switch (rsp.iSubCmd) { /* sub cmd*/
                case 0:
                    handleCallRequest(response, entryId);
                    break;
                case 1:
                    handleNameSearch(response, entryId);
                    break;
                case 2:
                    WearResponder.sendResponse(response, "", entryId);
                    break;
                case 3:
                    cancelSession();
                    break;
                case 4:
                    break;
                case 5:
                    handleCallRequest(response, entryId);
                    break;
                case 6:
                    handleContactMatch(rsp,response,entryId);
                    break;
                default:
                    WearResponder.sendText(YiyaPhoneApplication.getInstance().getString(R.string.tips_cannt_find_any));
            }
    	}
    }

    /**
     * Sends a call request built from the session manager's GUID string with the value 2, in one
     * attempt without retry; it is used when a lookup ends with nothing to call.
     */
    public static void cancelSession() {
        YiyaSessionManager manager = YiyaSessionManager.getInstance(YiyaPhoneApplication.getInstance());
        manager.requestWupNoRetry(YiyaSessionManager.getInstance(null).getRequestTarget(), 2, YiyaCallParser.getInstance().createRequest(manager.getGUIDStr()));
    }
    
    /**
     * Looks up numbers whose contact display name equals name exactly and returns name, number
     * pairs in an array twice the row count. A row with an empty number still advances the index
     * and leaves a null pair, so two rows where the second is empty give [name, number, null,
     * null]. Returns null when no row matches or a failure happens before allocation; a failure
     * while reading returns what was filled so far.
     */
    private static String[] queryPhoneNumbers(String name) {
        Cursor cursor = null;
        String[] list = null;
        ContentResolver resolver = YiyaPhoneApplication.getInstance().getContentResolver();
        try {
            cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    contactProjection, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + "=?"
                    , new String[] { name }, null);
            if (cursor != null && cursor.getCount() > 0) {
                list = new String[cursor.getCount() << 1];
                int index = 0;
                String phoneNumber;
                while (cursor.moveToNext()) {
                    phoneNumber = cursor.getString(0);
                    if(!TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(name)){
                        list[index] = name;
                        list[index + 1] = phoneNumber;
                        b.b("YiyaCallSecneHandler", "search = " + list[index] + list[index + 1]);
                    }
                    index += 2;
                }
            }
        } catch (Exception ex) {
           b.b("YiyaWearCallSceneHandler", ex);
        } finally {
            if(cursor != null)
                cursor.close();
        }

        return list;
    }

    /**
     * Resolves sub-command 6. sName is read as 'name|flag': a flag of "0" asks the contact matcher
     * for the name, and any other flag runs the exact provider query. Entries of vcNameList are
     * also 'name|number' strings and are listed first.
     */
    private  void handleContactMatch(YiyaCallRsp response, final YiyaRsp oriResponse, int eventSequence){
        String result = null;
        String[] phoneNumberList = null;
        String[] allMatchedList = null;
        if(!TextUtils.isEmpty(response.sName)){
            String[] nameList = response.sName.split("\\|");
            if(nameList.length > 1) {
                result = nameList[1];
                if("0".equals(nameList[1])){
                    phoneNumberList = phoneContext.getContactMatcher().getMatchResult(YiyaPhoneApplication.getInstance(), nameList[0],
                            0, 2047
                            , 9208);
                }else {
                    b.b("YiyaCallSecneHandler", "names = " + nameList[0] + nameList[1]);
                    allMatchedList = YiyaPhoneCallSceneHandler.queryPhoneNumbers(nameList[0]);
                }
            }
		}

        ArrayList<String> systemMatchedArray = new ArrayList<>();
        if(response.vcNameList != null && response.vcNameList.size() > 0){
            // Each entry fills slots 2i and 2i+1; an entry without '|' leaves both null, and
            // appendPairs copies those nulls as they are.
            String[] temp = new String[response.vcNameList.size() << 1];
            for(int i = 0;i < response.vcNameList.size();i ++) {
                String []tmpNames = response.vcNameList.get(i).split("\\|");
                if(tmpNames.length > 1){
                    temp[i << 1] = tmpNames[0];
                    temp[(i << 1) + 1] = tmpNames[1];
                }
            }
            appendPairs(temp, systemMatchedArray);
        }
        // Matcher results are appended whole, trailing element included, and sent as a list. A "0"
        // flag whose matcher result is null, or an sName with no '|', ends in the cancel branch
        // even when vcNameList had entries.
        if(phoneNumberList != null){
            appendPairs(phoneNumberList, systemMatchedArray);
            YiyaPhoneCallSceneHandler.sendNameList(oriResponse, systemMatchedArray, eventSequence);
        }
		else if(result != null && !"0".equals(result)){
			// Exactly one provider pair with a name is sent as a direct call; otherwise only pairs
			// with a non-null name are added, which drops the null holes left by
			// queryPhoneNumbers.
			if(allMatchedList != null && allMatchedList.length == 2 && allMatchedList[0] != null)
				YiyaPhoneCallSceneHandler.sendSingleCall(allMatchedList,oriResponse,eventSequence);
			else {
                for(int i = 0; allMatchedList != null && i + 1 < allMatchedList.length; i += 2) {
                    if(allMatchedList[i] != null) {
                        systemMatchedArray.add(allMatchedList[i]);
                        systemMatchedArray.add(allMatchedList[i + 1]);
                    }
                }
                YiyaPhoneCallSceneHandler.sendNameList(oriResponse, systemMatchedArray, eventSequence);
            }
		}
		//没有结果 - 挂断
		else{
			YiyaPhoneCallSceneHandler.cancelSession();
			WearResponder.sendText(YiyaPhoneApplication.getInstance().getString(R.string.tips_can_not_find_any_contacts));
		}

    }
    /**
	 * 搜索名字，如果有多联系人，弹出多联系人页面
	 */
	private void handleNameSearch(final YiyaRsp oriResponse, int eventSequence) {
		YiyaCallRsp response = new YiyaCallRsp();
		boolean ret;
		ret = YiyaCallParser.parse(response, oriResponse.vcRes);

		if(ret) {
            // With an empty vcNameList the original response is forwarded with its read string;
            // otherwise every vcNameList pair is listed and lookup results may be added after
            // them.
            if(response.vcNameList != null && response.vcNameList.size() > 0) {
                String[] nameList = response.sName.split("\\|");
                String allPhoneNumbers[] = null;
                String phoneNumber[] = null;
                if(nameList.length > 1){
                    // Here the flag is the first part and the name is the second, the reverse of
                    // handleContactMatch.
                    if("0".equals(nameList[0])){
                        allPhoneNumbers = phoneContext.getContactMatcher().getMatchResult(YiyaPhoneApplication.getInstance(), nameList[1],
                                0, 2047
                                , 9208);
                    }else {
                        phoneNumber = YiyaPhoneCallSceneHandler.queryPhoneNumbers(nameList[1]);
                    }
                }
                ArrayList<String> allData = new ArrayList<>();
                if(response.vcNameList.size() > 0){
                    String[] temp = new String[response.vcNameList.size() << 1];
                    for(int i = 0;i < response.vcNameList.size();i ++) {
                        String []tmpNames = response.vcNameList.get(i).split("\\|");
                        if(tmpNames.length > 1){
                            temp[i << 1] = tmpNames[0];
                            temp[(i << 1) + 1] = tmpNames[1];
                        }
                    }
                    appendPairs(temp, allData);
                }
                // A matcher result of length 3, one pair plus its trailing element, is not added,
                // and neither is a provider result of length 2, one pair; longer results are
                // appended whole, nulls and trailing element included.
                if(allPhoneNumbers != null){
                    if(allPhoneNumbers.length - 1 != 2)
                        appendPairs(allPhoneNumbers, allData);
                }else if(phoneNumber != null && phoneNumber.length != 2){
                    appendPairs(phoneNumber, allData);
                }

                YiyaPhoneCallSceneHandler.sendNameList(oriResponse, allData, eventSequence);
            }else{
                b.a("YiyaConsole", "will call " + response.sName);
                WearResponder.sendResponse(oriResponse, oriResponse.sReadStr, eventSequence);
            }
            b.a("YiyaConsole",response.toString());
        }

	}

	/**
	 * 处理拨打电话
	 */
	private void handleCallRequest( final YiyaRsp oriResponse, int eventSequence) {
		YiyaCallRsp response = new YiyaCallRsp();
        boolean ret;
        // Resolves sub-commands 0 and 5 by asking the contact matcher for sName, so an empty name
        // or a null result ends in the failure tip and a cancelled session.
        ret = YiyaCallParser.parse(response, oriResponse.vcRes);

		if(ret) {
            String[] list = null;
            // 优先查询通讯录里面有没有指定联系人
            if(!TextUtils.isEmpty(response.sName)){
                list = phoneContext.getContactMatcher().getMatchResult(YiyaPhoneApplication.getInstance(),
                        response.sName, 0,
                        2047
                        , 9208);
            }
            if(list != null) {
                // 去重
                int len = list.length - 1;
                int count = 0;
                boolean isContain = false;
                if (len != 0) {
                    // The copy is trimmed afterwards to the unique pairs plus the trailing
                    // element.
                    String[] newTemp = new String[len + 1];
                    newTemp[0] = list[0];
                    newTemp[1] = list[1];
                    count = 1;
                    // A later pair is kept only if no kept pair has the same name and number:
                    // [A,1,A,1,B,2,t] gives len 6, keeps A,1 and B,2 with count 2, puts t at slot
                    // 4 and trims the array to [A,1,B,2,t].
                    for (int i = 2; i < len; i += 2) {
                        isContain = false;
                        for (int j = 0; j < count << 1; j += 2) {
                            if (newTemp[j].equals(list[i]) && newTemp[j + 1].equals(list[i + 1])) {
                                isContain = true;
                                break;
                            }
                        }
                        if (!isContain) {
                            newTemp[count << 1] = list[i];
                            newTemp[(count << 1) + 1] = list[i + 1];
                            count++;
                        }
                    }

                    newTemp[count << 1] = list[len];

                    list = Arrays.copyOf(newTemp, (count << 1) + 1);
                }

                if(!"0".equals(sessionId)){
                    StringBuilder builder = new StringBuilder();
                    for(int i = 0;i < list.length - 1;i += 2)
                        builder.append(list[i]).append(',');
                }

                // When one pair is left, its trailing element is parsed as an int, or -1 when it
                // is not a number; only values 0 to 31 pass the mask test for a direct call, and
                // anything else is sent as a one-entry list.
                if (list.length - 1 == 2) {
                    int baseId;
                    try{
                        baseId = Integer.parseInt(list[2]);
                    }catch (Exception e){
                        e.printStackTrace();
                        baseId = -1;
                    }

                    if ((baseId & 0x1f) == baseId) {
                        if(!TextUtils.isEmpty(oriResponse.sOStr) && !TextUtils.isEmpty(response.sName) && !TextUtils.isEmpty(list[0])){
                            // The spoken output then names the matched contact instead of the
                            // requested name.
                            oriResponse.sOStr = oriResponse.sOStr.replace(response.sName, list[0]);
                        }

                        YiyaPhoneCallSceneHandler.sendSingleCall(list, oriResponse, eventSequence);
                        b.a("YiyaConsole", response.toString());
                    } else {
                        ArrayList<String> allData = new ArrayList<>();
                        YiyaPhoneCallSceneHandler.appendUniqueNames(list, allData);
                        YiyaPhoneCallSceneHandler.sendNameList(oriResponse, allData, eventSequence);
                    }
                } else {
                    // With more pairs, when all names match, the query is recorded and the call
                    // log picks the newest of their numbers to show first.
                    recentNumber = null;
                    boolean numberMatch = YiyaPhoneCallSceneHandler.allSameName(list);
                    if (numberMatch) {
                        //相同联系人
                        CallHistoryRecorder.record(oriResponse.sOStr, response.sName, list[0]);
                        updateRecentCall(list);
                    }

                    // 如果包含最近电话，就把这条信息放在第一个显示
                    if(recentNumber != null){
                        b.b("YiyaWearCallSceneHandler", "call recent:"+recentNumber);
                        moveRecentToFront(list);
                    }
                    ArrayList<String> allData = new ArrayList<>();
                    YiyaPhoneCallSceneHandler.appendUniqueNames(list, allData);
                    YiyaPhoneCallSceneHandler.sendNameList(oriResponse, allData, eventSequence);
                }

            } else {
                String errorText = YiyaPhoneApplication.getInstance().getString(R.string.fail_match_contacts);
                YiyaPhoneCallSceneHandler.cancelSession();
                WearResponder.sendText(errorText);
            }

        }

	}

    /**
     * Copies every element in order into pairList, nulls and an odd trailing element included, and
     * returns that same list.
     */
    private static ArrayList<String> appendPairs(String[] pairArray, ArrayList<String> pairList) {
        for(int j = 0;j< pairArray.length;j++) {
            try {
                pairList.add(pairArray[j]);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return  pairList;
    }
	/**
	 * Copies only complete pairs, so an odd trailing element is dropped, and replaces an empty or
	 * null name or number with a single space; duplicates are not removed.
	 */
	private static ArrayList<String> appendUniqueNames(String[] pairArray, ArrayList<String> pairList) {
        int pairCount = pairArray.length % 2 == 0 ? pairArray.length / 2 : (pairArray.length - 1) / 2;
        for(int j = 0;j < pairCount;j++) {
            String name = pairArray[j << 1];
            String number = pairArray[(j << 1) + 1];
            pairList.add(TextUtils.isEmpty(name) ? " " : name);
            pairList.add(TextUtils.isEmpty(number) ? " " : number);
        }
        return  pairList;
	}

	/**
	 * Builds sub-command 0 with sName set to the pair count in decimal, so 5 entries give "2", and
	 * overwrites the caller's vcRes before forwarding it with its read string.
	 */
	private static void sendNameList(YiyaRsp oriResponse,ArrayList<String> pairList, int eventSequence){
		YiyaCallRsp info = new YiyaCallRsp();
		info.iSubCmd = 0;
		info.sName = String.valueOf(pairList.size() / 2);
		info.setVcNameList(pairList);
		oriResponse.vcRes = info.toByteArray();
		WearResponder.sendResponse(oriResponse, oriResponse.sReadStr, eventSequence);
	}

	/**
	 * Builds sub-command 1 with the name in sName and the number as the only list entry, and
	 * overwrites the caller's vcRes.
	 */
	private static void sendSingleCall(String[] singlePair, YiyaRsp oriResponse, int eventSequence){
        ArrayList<String> singleAppPair = new ArrayList<>();
		singleAppPair.add(singlePair[1]);

		YiyaCallRsp info = new YiyaCallRsp();
		info.iSubCmd = 1;
		info.sName = singlePair[0];
		info.setVcNameList(singleAppPair);
		oriResponse.vcRes = info.toByteArray();
		WearResponder.sendResponse(oriResponse, oriResponse.sReadStr, eventSequence);
	}

    /**
     * Compares each name with the next pair's name while that next pair lies below len, the
     * trailing element's index, and stops at a null name. For [A,1,A,2,t] len is 4: A equals A at
     * i 0, and at i 2 no next pair is checked, so the result is true; zero or one pair also give
     * true.
     */
    private static  boolean allSameName(String[] pairs) {
        boolean same = false;
        int len = pairs.length - 1;
        for(int i = 0; i < len && pairs[i] != null;i += 2)
            if(i + 2 < len && !pairs[i].equals(pairs[i + 2])){
                return same;
            }

        same = true;
        return same;
    }

    /**
     * Builds 'number IN (?,...)' with one placeholder for each odd index, the number slots, and
     * reads the first row of the call log sorted by date descending. recentNumber becomes the
     * newest number called among them, and stays unchanged when no row matches.
     */
    private void updateRecentCall(String[] list){
        StringBuilder numberwhere = new StringBuilder();
        StringBuilder sb = new StringBuilder("number IN (");
        for (int i = 1; i < list.length; i += 2) {
            if (i != 1) {
                numberwhere.append(",");
                sb.append(",");
            }
            numberwhere.append(list[i]);
            sb.append("?");
        }
        ContentResolver cr = YiyaPhoneApplication.getInstance().getContentResolver();
        String where = sb.append(")").toString();
        String[] selectionArgs = numberwhere.toString().split(",");
        Cursor cursor = null;
        try {
            cursor = cr.query(CallLog.Calls.CONTENT_URI, new String[]{CallLog.Calls.NUMBER, CallLog.Calls.DATE}, where, selectionArgs, "date DESC");
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToPosition(0);
                recentNumber = cursor.getString(0);
            }
        } catch (Exception ex) {
            b.b("YiyaWearCallSceneHandler", ex);
        } finally {
            if(cursor != null){
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Changes list in place, and that change is what reorders the entries sendNameList later
     * sends; with no matching number the order stays as it is.
     */
    private void moveRecentToFront(String[] list){
        if(recentNumber != null) {
            // Swaps the matching pair into slots 0 and 1, the first pair shown. Only number slots are
            // checked.
            for (int i = 1; i < list.length; i += 2) {
                if (recentNumber.equals(list[i])) {
                    String name = list[i - 1];
                    list[i - 1] = list[0];
                    list[0] = name;
                    list[i] = list[1];
                    list[1] = recentNumber;
                    return;
                }
            }
        }
    }
}
