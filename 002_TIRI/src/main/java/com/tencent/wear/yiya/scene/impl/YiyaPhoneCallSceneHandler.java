/*
 * Handles phone-call scene responses. handleScene sends only op command 1 to handleCallCommand,
 * which parses the server payload into a YiyaCallRsp and dispatches on its sub-command. The
 * matching, search and direct-call paths combine the server's "name|number" list with local
 * results from the contact matcher, an exact contacts query and the call log. They then pack the
 * result into a new YiyaCallRsp in response.vcRes and send it to the watch through YiyaConsole.
 * Failure paths send a text result and may clear the server session through cancelSession.
 * mSessionID is set on each parsed response before dispatch.
 */
package com.tencent.wear.yiya.scene.impl;

import TIRI.SESSION_STATUS;
import TIRI.YiyaCallRsp;
import TIRI.YiyaRsp;
import TIRI.TiriClient;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Message;
import android.provider.CallLog;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.TextUtils;

import com.tencent.tws.yiya.R;
import com.tencent.tws.yiya.phone.YiyaPhoneApplication;
import com.tencent.tws.yiya.phone.PinyinLbsManager;
import com.tencent.wear.yiya.scene.YiyaPhoneBaseSceneHandler;
import com.tencent.wear.yiya.scene.YiyaPhoneSceneDispatcher;
import com.tencent.wear.yiya.wearservice.YiyaConsole;
import com.tencent.yiya.wup.YiyaWupRequestManager;
import com.tencent.yiya.wup.YiyaReqBuilder;

import java.util.ArrayList;
import java.util.Arrays;

import qrom.component.log.QRomLog;

/**
 * 电话场景
 *
 */
@YiyaPhoneSceneDispatcher.YiyaScene(1)
public class YiyaPhoneCallSceneHandler extends YiyaPhoneBaseSceneHandler {
    
    private static final String TAG = "YiyaWearCallSceneHandler";

    /** 1:直接拨打 */
    public static final int COMMAND_DIRECT_CALL = 1;

    /** 0:重新再次匹配 搜索 */
    public static final int COMMAND_MATCH_NAME = 0;
    
    /** 2：多结果输入编号确认 */
    private static final int COMMAND_INPUT_NAME = 2;
    
    /** 3: 用户语音撤销*/
    private static final int COMMAND_CANCEL_CALL = 3;
    
    /** 4: 通话状态反馈*/
    private static final int COMMAND_REPORT_RESPONSE = 4;
    
    /** 5: 名称完整匹配 */
    private static final int COMMAND_LAST_MATCH = 5; 
    
    /**
     * Sub-command 6 searches by name; sName carries "name|flag", and the flag picks either fuzzy
     * matching or an exact contacts lookup.
     */
    private static final int COMMAND_SEARCH_TEL = 6;

    /**
     * queryContact reads column 0 of each row, so the phone number must stay the first projected
     * column.
     */
    private static final String[] PROJECTION = new String[] {
        Phone.NUMBER };

    // Holds the most recent call-log number found by sortResults for the current match list.
    private String mPhoneNumeber = null;
    
    /**
     * Mode type that cancelSession passes with the session-clear silent request.
     */
    public static final int CLEAR_CALL_SESSION_MODE_TYPE = -1000;
    
    /**
     * Number of leading characters formatPhoneNumber keeps when no known prefix matches.
     */
    private static final int DEFAULT_PRE_COUNT = 4;
    
    /**
     * Session ID of the last successfully parsed call response; matchContacts passes it to
     * canReportServer.
     */
    private String mSessionID;
    
    public YiyaPhoneCallSceneHandler(PinyinLbsManager manager) {
        super(manager);
    }
    
    /**
     * Only op command 1 reaches the call logic; any other iOpCMD is dropped without a reply.
     */
    @Override
    public void handleScene(int sceneId, int modeType, YiyaRsp response, int iRequestId) {
        if (response.iOpCMD == COMMAND_DIRECT_CALL) {
            handleCallCommand(response, iRequestId);
        }
    }

    private void handleCallCommand(YiyaRsp response, int iRequestId) {
        YiyaCallRsp rsp = null;

        rsp = new YiyaCallRsp();
        YiyaReqBuilder builder = YiyaReqBuilder.getInstance();
        // If the payload can't be parsed, the server's print string is sent as plain text instead.
        if (!builder.parseFrom(rsp, response.vcRes)) {
            YiyaConsole.sendYiyaResult(response.sPrintStr, iRequestId);
        } else {
            
            QRomLog.d(TAG, "callRsp.iSubCmd:" + rsp.iSubCmd);
            
            // Stored before dispatch so that matchContacts sees the session of this same response.
            mSessionID = response.sSessionID;
            
            // This check only decides whether the original utterance is logged; sub-commands 0, 5,
            // 6 and 1 skip the log and nothing else depends on it.
            if (rsp.iSubCmd != COMMAND_MATCH_NAME && rsp.iSubCmd != COMMAND_LAST_MATCH && rsp.iSubCmd != COMMAND_SEARCH_TEL&&rsp.iSubCmd != COMMAND_DIRECT_CALL) {

                if (!TextUtils.isEmpty(response.sOStr)) {
                    
                    QRomLog.d(TAG,"MSG_ADD_VOICE,iSecretType =  "+response.iSecretType+","+response.sOStr );
                }
            }
            
            // Sub-commands 0 and 5 both run contact matching and differ only in the isForce
            // argument. 2 forwards the response with an empty read string, 3 clears the session
            // and tells the user, 4 does nothing, and unknown values produce a not-found message.
            switch (rsp.iSubCmd) {
                case COMMAND_MATCH_NAME:
                    matchContacts(response,false, iRequestId);
                    break;

                case COMMAND_SEARCH_TEL:
                    searchContacts(rsp,response, iRequestId);
                    break;

                case COMMAND_DIRECT_CALL:
                    processDirectCall(response, iRequestId);
                    break;

                case COMMAND_LAST_MATCH:
                    matchContacts(response, true,iRequestId);
                    break;
                case COMMAND_INPUT_NAME:
                    YiyaConsole.sendYiyaResponse(response, "", iRequestId);
                    break;
                case COMMAND_CANCEL_CALL: {
                    cancelSession();
                    YiyaConsole.sendYiyaResult(
                            YiyaPhoneApplication.getInstance().getString(R.string.user_session_cancel),
                            iRequestId);
                    break;
                }
                case COMMAND_REPORT_RESPONSE:
                    break;
                default: {
                    YiyaConsole.sendYiyaResult(
                            YiyaPhoneApplication.getInstance().getString(R.string.tips_cannt_find_any),
                            iRequestId);
                }
                    break;
            }
        }
    }
    
    /**
     * Asks the server to clear the conversation by uploading a silent request with the clear
     * session status; it is static, so it runs without a handler instance.
     */
    public static void cancelSession() {
        YiyaWupRequestManager.getInstance().sendUploadYiyaSlientReq(
                YiyaReqBuilder.getInstance().buildSilentReq(null, null,
                        SESSION_STATUS._SESSION_STATUS_CLEAR), CLEAR_CALL_SESSION_MODE_TYPE,
                        YiyaPhoneApplication.getInstance());
    }

    private void searchContacts(YiyaCallRsp callRsp, YiyaRsp response, int iRequestId) {
        String[] telArray = null;
        String[] searchResult = null;
        String flag = null;
        
        // sName is read as "name|flag"; without a '|' the flag stays null and neither local lookup
        // runs.
        String strName = callRsp.sName;
        
        if (!TextUtils.isEmpty(strName)) {
            String[] names = strName.split("\\|");
            if (names.length > 1) {
                flag = names[1];
                // Flag "0" selects the fuzzy contact matcher; any other flag selects an exact
                // display-name query.
                if ("0".equals(names[1])) {
                    searchResult = mYiyaManager.getContactMatcher().getMatchResult(
                            YiyaPhoneApplication.getInstance(), names[0], 0,
                            2047, 9208);
                } else {
                    QRomLog.d("YiyaCallSecneHandler", "names = " + names[0] + names[1]);
                    telArray = queryContact(names[0]);
                }
            }
        }
        
        ArrayList<String> numberList = new ArrayList<String>();
        
        // Each vcNameList entry is a "name|number" string split into two adjacent slots, so 3
        // entries give a 6-slot array. An entry without a '|' leaves both of its slots null, and
        // those nulls are copied into numberList too.
        if (callRsp.vcNameList != null && callRsp.vcNameList.size() > 0) {
            int numberSize = callRsp.vcNameList.size();
            String[] numbers = new String[(numberSize << 1)];
            for (int i = 0; i < numberSize; i++) {
                String group = (String) callRsp.vcNameList.get(i);
                String[] preNames = group.split("\\|");
                if (preNames.length > 1) {
                    numbers[i << 1] = preNames[0];
                    numbers[1 + (i << 1)] = preNames[1];
                }
            }
            fillListFromArray(numbers, numberList);
        }
        
        
        // Matcher results are appended after the server's pairs. A missing or "0" flag with no
        // matcher hit cancels the session and reports no contacts, and the server list is dropped.
        // Otherwise, exact-query pairs, if there are any, replace the server list entirely.
        if (searchResult != null) {
            fillListFromArray(searchResult, numberList);
            sendContactsToWatch(response, numberList, iRequestId, COMMAND_SEARCH_TEL);
        } else if (flag == null || "0".equals(flag)) {
            cancelSession();
            YiyaConsole.sendYiyaResult(YiyaPhoneApplication.getInstance().getString(R.string.tips_can_not_find_any_contacts), iRequestId);
        } else {
            if (telArray != null) {
            sendContactsToWatch(response, new ArrayList<String>(Arrays.asList(telArray)), iRequestId, COMMAND_SEARCH_TEL);
            } else {
                sendContactsToWatch(response, numberList, iRequestId, COMMAND_SEARCH_TEL);
            }
        }
    }
    
    
    /**
     * Returns [name, number, name, number, ...] for contacts whose display name equals name
     * exactly, so two matching rows give a 4-slot array. Returns null when no row matches or the
     * query throws.
     */
    private String[] queryContact(String name) {
        Cursor cursor = null;

                String[] numbers = null;
        try {
            ContentResolver mResolver = YiyaPhoneApplication.getInstance().getContentResolver();
            cursor = mResolver.query(Phone.CONTENT_URI, PROJECTION, Phone.DISPLAY_NAME + "=?", new String[] { name }, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    numbers = new String[(cursor.getCount() << 1)];
                    int index = 0;
                    while (cursor.moveToNext()) {
                        String phoneNumber = cursor.getString(0);
                        // A row with an empty number leaves its two slots null, but index still
                        // advances by two so later pairs stay aligned.
                        if (!TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(name)) {
                            numbers[index] = name;
                            numbers[index+1] = phoneNumber;
                            QRomLog.d("YiyaCallSecneHandler", "search = " + numbers[index] + numbers[index+1]);
                        }
                        index = index + 2;
                    }
                }
            }
        } catch (Exception e) {
            QRomLog.e(TAG, e);
        } finally {
            // Closed in finally so the cursor is released even when reading throws.
            if (cursor != null) {
                cursor.close();
            } 
        }
        return numbers;
    }

    /**
     * Parses the payload again and returns silently if that fails. With a non-empty vcNameList, it
     * merges the server pairs with a local lookup, then sends either one contact as a direct call
     * or a candidate list. With an empty list, it forwards the server response as is.
     */
    private void processDirectCall(YiyaRsp response, int iRequestId) {
        YiyaCallRsp rsp = new YiyaCallRsp();
        YiyaReqBuilder builder = YiyaReqBuilder.getInstance();
        if (!builder.parseFrom(rsp, response.vcRes)) {
            return;
        }
        String[] phones = null;
        if (rsp.vcNameList != null
                && rsp.vcNameList.size() > 0) {
            
            // Here the flag comes first: sName is read as "flag|name", with "0" choosing the fuzzy
            // matcher and anything else an exact query.
            String strName = rsp.sName;
            String[] searchResult = null;
            String[] names = strName.split("\\|");
            if (names.length > 1) {
                if ("0".equals(names[0])) {
                    searchResult = mYiyaManager.getContactMatcher().getMatchResult(
                            YiyaPhoneApplication.getInstance(), names[1], 0,
                            2047, 9208);
                } else {
                    phones = queryContact(names[1]);
                }
            }
            
            // Same "name|number" unpacking as in searchContacts, including null slots for entries
            // without a '|'.
            int numberSize = rsp.vcNameList.size();
            String[] numbers = new String[(numberSize << 1)];
            
            ArrayList<String> numberList = new ArrayList<String>();
            if (rsp.vcNameList.size() > 0) {
                for (int i = 0; i < numberSize; i++) {
                    String group = (String) rsp.vcNameList.get(i);
                    String[] preNames = group.split("\\|");
                    if (preNames.length > 1) {
                        numbers[i << 1] = preNames[0];
                        numbers[1 + (i << 1)] = preNames[1];
                    }
                }
                fillListFromArray(numbers, numberList);
            }
            
            if (searchResult != null) {
                // A matcher result of length 3 (name, number and a trailing field) means one
                // contact, which is sent for dialing and skips the merged list.
                if (searchResult.length - 1 == 2) {
                    sendSingleContactToWatch(searchResult, response, iRequestId);
                    return;
                } else {
                    fillListFromArrayEx(searchResult, numberList);
                }
            } else if (phones != null) {
                // Exactly one exact-query row gives length 2, which is likewise sent as a single
                // direct call.
                if (phones.length == 2) {
                    sendSingleContactToWatch(phones, response, iRequestId);
                    return;
                } else {
                    fillListFromArrayEx(phones, numberList);
                }
            }
            
            // Several candidates go back as a flat list tagged with sub-command 0.
            sendContactsToWatch(response, numberList, iRequestId,
                    COMMAND_MATCH_NAME);

        } else  {
            QRomLog.d(TAG, "will call " + rsp.sName);
            // With no server candidates, the response is forwarded with its own read string.
            YiyaConsole.sendYiyaResponse(response, response.sReadStr, iRequestId);
        }
        QRomLog.d(TAG, rsp.toString());
    }

    /**
     * 匹配联系人
     */
    private void matchContacts(YiyaRsp response,boolean isForce, int iRequestId) {
        // Matches rsp.sName against local contacts. A single match whose third field parses to
        // 0..31 is sent as a direct call. Other outcomes send a candidate list, reordered so the
        // most recently called number comes first when all candidates share one name. No match
        // cancels the session and reports failure.
        YiyaCallRsp rsp = null;

        rsp = new YiyaCallRsp();
        YiyaReqBuilder builder = YiyaReqBuilder.getInstance();
        if (!builder.parseFrom(rsp, response.vcRes)) {
            return;
        }
        String[] numbers = null;
        // An empty name skips matching, so numbers stays null and the not-found branch runs.
        if (!TextUtils.isEmpty(rsp.sName)) {
             numbers = mYiyaManager.getContactMatcher().getMatchResult(
                    YiyaPhoneApplication.getInstance(), rsp.sName, 0,
                    2047, 9208);
        }

        if (numbers != null) {
            // Filtered before the length checks below, so the single-match test sees the filtered
            // array.
            numbers = filterRepeatResults(numbers);
            
            boolean mIsNeedReportServer = canReportServer(mSessionID);
            if (mIsNeedReportServer) {
                reportMatchResults(numbers);
            }
            
            // Length 3 is the single-match shape [name, number, type].
            if (numbers.length - 1 == 2) {
                String oriString = response.sOStr;
                int typeValue = -1;
                try {
                    // A non-numeric type leaves typeValue at -1.
                    typeValue = Integer.parseInt(numbers[2]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // True only for 0..31, because masking with 0x1f keeps the low five bits. For
                // example, 7 passes, 40 masks to 8 and fails, and -1 masks to 31 and fails, so
                // that contact is sent as a one-entry list instead of a direct call.
                if ((typeValue & 0x1f) == typeValue) {
                    if (!TextUtils.isEmpty(response.sOStr) && !TextUtils.isEmpty(rsp.sName) && !TextUtils.isEmpty(numbers[0])) {
                        response.sOStr.replace(rsp.sName,numbers[0]);
                    }
                    sendSingleContactToWatch(numbers, response, iRequestId);
                    
                } else {
                    ArrayList<String> numberList = new ArrayList<String>();
                    // fillListFromArrayEx drops the trailing type field, leaving just the name and
                    // the number.
                    fillListFromArrayEx(numbers, numberList);
                    sendContactsToWatch(response, numberList, iRequestId, COMMAND_DIRECT_CALL);
                }
            } else {
                // Cleared so that a number found during an earlier call cannot reorder this
                // result.
                mPhoneNumeber = null;
                // The call log is only consulted when every candidate has the same name, so only
                // the number slots differ.
                if (isSameName(numbers)) {
                    TiriClient.replaceSameLength(response.sOStr, rsp.sName,
                            numbers[0]);
                    sortResults(numbers);
                } else {
                    response.sOStr = response.sOStr;
                }
                
                // Runs only when sortResults found a recent call among these numbers.
                if (mPhoneNumeber != null) {
                    QRomLog.d(TAG, "call recent:" + mPhoneNumeber);
                    // For example, [A,111,A,222] with 222 called most recently becomes
                    // [A,222,A,111].
                    sortNumbers(numbers);
                }
                
                ArrayList<String> numberList = new ArrayList<String>();
                fillListFromArrayEx(numbers, numberList);
                sendContactsToWatch(response, numberList, iRequestId, COMMAND_MATCH_NAME);
            }

        } else {
            String notFoundResult = YiyaPhoneApplication.getInstance().getString(R.string.fail_match_contacts);
            QRomLog.d(TAG, "send text to watch:" + notFoundResult);
            // No match ends the server session before the failure text is sent.
            cancelSession();
            YiyaConsole.sendYiyaResult(notFoundResult, iRequestId);
        }
    }

    
    /**
     * Copies every element in order, nulls included.
     */
    private ArrayList<String> fillListFromArray(String[] strings, ArrayList<String> list) {
        int index = 0;
        while (index < strings.length) {
            try {
                list.add(strings[index]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            index++;
        }
        return list;
    }
    
    /**
     * Copies whole name/number pairs and ignores an odd trailing element, so [A,111,2] gives
     * [A,111]. Empty or null names and numbers become a single space.
     */
    private ArrayList<String> fillListFromArrayEx(String[] strings, ArrayList<String> list) {
        String name = null;
        String number = null;
        int length = (strings.length % 2 == 0)? (strings.length / 2) : ((strings.length - 1)/2);
        for (int index = 0; index < length ; index++) {
            name = strings[index*2];
            number = strings[index*2+1];
            list.add(TextUtils.isEmpty(name) ? " " : name);
            list.add(TextUtils.isEmpty(number) ? " " : number);
        }
        return list;
    }
    
    private void reportMatchResults(String[] numbers) {
        StringBuilder matchResults = new StringBuilder();
        for (int i = 0; i < numbers.length - 1; i++) {
            matchResults.append(numbers[i]);
            i++;
            matchResults.append(',');
        }
    }

    /**
     * Walks the name slots 0, 2, 4... comparing each with the next name, and returns false at the
     * first difference. It stops early at a null name, and arrays of length 0 to 2 return true.
     * For [A,1,A,2,t], lengthCopy is 4: names 0 and 2 are compared, then i reaches 4 and stops, so
     * the result is true.
     */
    private boolean isSameName(String[] treeSearchResults) {
        boolean isSame = true;
        int lengthCopy = treeSearchResults.length - 1;
        int i = 0;
        for (; i < lengthCopy; i++) {
            if (treeSearchResults[i] == null) {
                break;
            }
            // The bound i+2 < length-1 keeps the comparison on name slots and away from a trailing
            // odd field.
            if (i + 2 < lengthCopy) {
                if (!treeSearchResults[i].equals(treeSearchResults[i + 2])) {
                    isSame = false;
                    break;
                }
            }
            i++;
        }
        return isSame;
    }
    
    /**
     * Builds "number IN (?,?,...)" with one placeholder per odd-index number, queries the call log
     * newest first, and stores the first row's number in mPhoneNumeber. For [A,111,A,222] this
     * gives two placeholders with the args 111 and 222. No rows or an exception leave
     * mPhoneNumeber unchanged.
     */
    private void sortResults(String[] numbers) {
        StringBuilder temp = new StringBuilder();
        StringBuilder selection = new StringBuilder();
        selection.append(CallLog.Calls.NUMBER).append(" IN (");
        for (int i = 1; i < numbers.length; i = i + 2) {
            if (i != 1) {
                temp.append(",");
                selection.append(",");
            }
            temp.append(numbers[i]);
            selection.append("?");
        }

        ContentResolver mContentResolver = YiyaPhoneApplication.getInstance().getContentResolver();
        selection.append(")");
        // The args come from splitting the comma-joined numbers, so each placeholder gets one
        // argument only while no number itself contains a comma.
        String[] selectionArgs = temp.toString().split(",");

        String orderBy = CallLog.Calls.DATE + " DESC";
        Cursor cursor = null;

        try {
            cursor = mContentResolver.query(CallLog.Calls.CONTENT_URI,
                    new String[] {
                            CallLog.Calls.NUMBER, CallLog.Calls.DATE }, selection.toString(),
                    selectionArgs, orderBy);

            if (cursor != null && cursor.getCount() > 0) {
                // Sorted by date descending, so row 0 is the most recent matching call.
                cursor.moveToPosition(0);
                mPhoneNumeber = cursor.getString(
                        0);
            }
        } catch (Exception e) {
            QRomLog.e(TAG, e);
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Swaps the most recent number into slot 1, the first candidate's number, and moves the old
     * slot-1 number to where it was found. Names stay in place, which is consistent because
     * isSameName has already required them to be equal.
     */
    private void sortNumbers(String[] numbers) {
        if (mPhoneNumeber != null) {
            for (int i = 1; i < numbers.length; i = i + 2) {
                if (mPhoneNumeber.equals(numbers[i])) {
                    numbers[i] = numbers[1];
                    numbers[1] = mPhoneNumeber;
                    break;
                }
            }
        }
    }
    
    /**
     * Replaces response.vcRes with a new YiyaCallRsp that holds the flat name/number list, sets
     * sName to the pair count and uses the given sub-command. It then sends the response with its
     * read string; for example, 6 list entries give sName "3".
     */
    private void sendContactsToWatch(YiyaRsp response, ArrayList<String> numberList,
            int iRequestId, int subCommand) {
        QRomLog.d(TAG, "联系人结果数目:" + numberList.size());
        YiyaCallRsp callRsp = new YiyaCallRsp();
        
        callRsp.iSubCmd = subCommand;
        callRsp.sName = String.valueOf(numberList.size()/2);
        callRsp.setVcNameList(numberList);
        
        response.vcRes = callRsp.toByteArray();
        YiyaConsole.sendYiyaResponse(response, response.sReadStr, iRequestId);
    }
    
    // contact is [name, number, ...]. The name goes in sName and only the number goes in the
    // list, marked as a direct call.
    private void sendSingleContactToWatch(String[] contact, YiyaRsp rsp, int iRequestID) {
        ArrayList<String> names = new ArrayList<String>();
        names.add(contact[1]);
        
        YiyaCallRsp callRsp = new YiyaCallRsp();
        callRsp.iSubCmd = COMMAND_DIRECT_CALL;
        callRsp.sName = contact[0];
        callRsp.setVcNameList(names);
        // The server payload in rsp is replaced by this one-contact response.
        rsp.vcRes = callRsp.toByteArray();
        YiyaConsole.sendYiyaResponse(rsp, rsp.sReadStr, iRequestID);
    }


    /**
     * Returns false for every Message; this handler does no message handling.
     */
    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
    
    
    /*
     * 去掉号码前缀后截取前四位
     */
    private String formatPhoneNumber() {
        int start = 0;
        int end = DEFAULT_PRE_COUNT;
        if (mPhoneNumeber.startsWith("+86")) {
            start = 3;
            end = start + 4;
        } else if (mPhoneNumeber.startsWith("17951")) {
            start = 5;
            end = start + 4;
        } else if (mPhoneNumeber.startsWith("17951+86")){
            start = 8;
            end = start + 4;
        }
        
        // Clamped so short numbers return whatever is left: "+8612" gives start 3 and end 5, so
        // "12".
        if (end > mPhoneNumeber.length()) {
            end = mPhoneNumeber.length();
        }
        
        // A number that is only a prefix, such as "+86", gives start 3 equal to end 3 and returns
        // an empty string.
        if (start >= end)
            return "";
        else 
            return mPhoneNumeber.substring(start, end);
    }
    
}
