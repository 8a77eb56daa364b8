/*
 * Turns one parsed scene-SMS JSON object into a ScenseSms that callers fetch with build(). The
 * constructor does all of the parsing. updateInfo copies the known keys into the shared `to`
 * object and appends any action entries. parseScenseContentInfo then picks a content parser from
 * the scene-number prefix: hotel, travel, or bank/security-code. Each parser fills the scene name
 * and the main, secondary and third display fields from the content text.
 */
package com.tencent.tws.scensesms;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import qrom.component.log.QRomLog;

public class ScenseSmsBuilder {

    private static final String TAG = "ScenseSmsBuilder";

    private static final String KEY_SCENSE_NO = "title_num";
    private static final String KEY_SCENSE_NAME = "view_title_name";
    private static final String KEY_SCENSE_CONTENT = "content";
    private static final String KEY_SCENSE_ADACTION = "ADACTION";
    /**
     * The single result object that every parser and setter writes into; build() hands out this
     * same reference, so setter calls made after build() still change the returned object.
     */
    ScenseSms to = new ScenseSms();

    /**
     * 全角冒号
     */
    private static final String MAIN_REGURLAR_EXP = "：";

    /**
     * 验证码 REGURLAR_EXP
     */
    private static final String SECURITY_CODE_REGURLAR_EXP = " ";
    private static final String TRAVEL_REGURLAR_EXP = "&&";
    private static final int ILLEGAL_CONTENT = -1;

    
    /**
     * Parsing errors are caught and logged inside updateInfo, so construction does not throw for
     * them and may leave `to` only partly filled.
     */
    public ScenseSmsBuilder( JSONObject jsonObject ) {
        updateInfo(jsonObject);
    }

    public ScenseSms build()
    {
        return to;
    }

    public void setScenseNumber(String scenseNumber) {
        to.scenseNumber = scenseNumber;
    }

    public void setScenseName(String scenseName) {
         to.scenseName = scenseName;
    }

    public void setOrgSmsContent(String orgSmsContent) {
        to.orgSmsContent = orgSmsContent;
    }

    public void setDate(String date) {
        to.date= date;
    }

    public void setScenseInfo(String scenseInfo) {
        to.scenseInfo = scenseInfo;
    }

    public void setMainInfo(String mainInfo) {
        to.mainInfo = mainInfo;
    }

    public void setSecondaryInfo(String secondaryInfo) {
        to.secondaryInfo = secondaryInfo;
    }
    
    public void setThirdInfo(String thirdInfo) {
        to.thirdInfo= thirdInfo;
    }

    public void setSmsNumber(String smsNumber) {
        to.smsNumber = smsNumber;
    }

    public void setActions(ArrayList<ScenseAction> actions) {
        to.actions = actions;
    }

    public void setAlartType(int alartType) {
        to.alartType = alartType;
    }

    public void setScenseIcon(byte[] scenseIcon) {
        to.scenseIcon = scenseIcon;
    }

    
    /**
     * Keys match case-insensitively and unknown keys are skipped. Content parsing runs only after
     * the loop, because it needs both the scene number and the content, whatever order the keys
     * come in.
     */
    private void updateInfo( JSONObject jsonObject ) {
        QRomLog.i(TAG, "updateInfo: " + jsonObject.toString());

        try {
            Iterator iterator = jsonObject.keys();
            while(iterator.hasNext()) {
                String key = (String)iterator.next();
                // Every value is read as a string first, even the action array, so the emptiness
                // check below can skip an empty action value before it is parsed as an array.
                String value = jsonObject.getString(key);

                if (key.equalsIgnoreCase(KEY_SCENSE_NO)) {
                    to.scenseNumber = value.trim();
                    QRomLog.d(TAG, "got scense number:" + to.scenseNumber);
                } else if (key.equalsIgnoreCase(KEY_SCENSE_NAME)) {
                    to.scenseName = value.trim();
                    QRomLog.d(TAG, "got scense name: " + to.scenseName);
                } else if (key.equalsIgnoreCase(KEY_SCENSE_CONTENT)) {
                    to.scenseInfo = value.trim();
                    QRomLog.d(TAG, "got scense content: " + to.scenseInfo);
                } else if (key.equalsIgnoreCase(KEY_SCENSE_ADACTION)) {
                    QRomLog.d(TAG, "got actions");
                    if (!TextUtils.isEmpty(value)) {
                        JSONArray actionJson = jsonObject.getJSONArray(key);
                        // Actions are appended, not replaced, so a repeated action key adds its
                        // entries to the ones already collected.
                        parseScenseActions(actionJson);
                    }
                }
            }
            
            //from content pick scense info
            parseScenseContentInfo();
            
        } catch (JSONException e) {
            QRomLog.e(TAG, "traversal parsed result JSONException:" + e.toString() );
        } catch (Exception e) {
            QRomLog.e(TAG, "traversal parsed result Exception:." + e.toString() );
        }
        finally
        {
            QRomLog.i(TAG, "construct scense sms");
        }
    }


    //首先解析场景内容
    private void parseScenseContentInfo() throws JSONException
    {
        // Prefix order matters: "05015004" and "05035" must be tested before the catch-all "05"
        // branch. For example, "05015004xx" goes to hotel parsing, "05035xx" to bank/security-code
        // parsing, "0501xx" to flight parsing, and "01xx" to bank parsing.
        if (TextUtils.isEmpty(to.scenseNumber)) {
            QRomLog.e(TAG, "emtpy scenseNumber");
            return;
            
        } else if (to.scenseNumber.startsWith("05")) {
            if (to.scenseNumber.startsWith("05015004")) {
                extraHotelsInfo(to.scenseInfo); //解析酒店
            } else if (to.scenseNumber.startsWith("05035")) {
                extractBankOrSecurityCodeInfo(to.scenseInfo);
            } else {
                // 解析机票
                JSONArray contentInfo = new JSONArray(to.scenseInfo);
                extractTranvelContentInfo(contentInfo);
            }
        } else {
            //解析信用卡
            extractBankOrSecurityCodeInfo(to.scenseInfo);
        }

        QRomLog.d(TAG, "-----------> scenseName =  "  + to.scenseName);
        QRomLog.d(TAG, "-----------> mainInfo =  " + to.mainInfo);
        QRomLog.d(TAG, "-----------> secondaryInfo =  " + to.secondaryInfo);
    }

    //解析场景操作
    private void parseScenseActions(JSONArray actionArray) throws JSONException
    {
        if (actionArray == null) {
            return;
        }

        for (int index = 0; index < actionArray.length(); index ++) {
            JSONObject actionObject = actionArray.getJSONObject(index);
            ScenseAction scenseAction = new ScenseAction(actionObject);
            // Each array element must be a JSON object; getJSONObject throws for any other element
            // and stops the loop, keeping the actions added before it.
            this.to.actions.add(scenseAction);
        }
    }

    /**
     * 提取机票内容信息<br>
     * Valid JSONArray -> "CA1523&&青岛->成都&&10-20&&20:00"
     */
    private int extractTranvelContentInfo(JSONArray contentInfo) {
        int resutlCode = 0;
        String mTravelNumber = null;
        String mDepartureCity = null;
        String mAirDate = null;
        String mAirTime = null;

        QRomLog.d(TAG, "extractBankOrSecurityCodeInfo\uff1a\u3000" + contentInfo.toString());

        int length = contentInfo.length();
        String content = null;
        if (length <= 0) {
            QRomLog.e(TAG, "no content.");
            resutlCode = ILLEGAL_CONTENT;
        } else {
            try {
                String[] tempContent;
                // With one leg, both display lines come from that single entry. With several legs,
                // the first leg fills mainInfo, the second fills secondaryInfo, and any further
                // legs are ignored.
                switch (length) {
                    case 1:
                        content = contentInfo.getString(0);

                        if (TextUtils.isEmpty(content)) {
                            QRomLog.d(TAG, "empty content" );
                        }

                        // Each entry needs at least four "&&"-separated parts. For example,
                        // "CA1523&&青岛->成都&&10-20&&20:00" gives mainInfo "CA1523 青岛->成都" and
                        // secondaryInfo "10-20 20:00". Fewer parts raise an index exception, which
                        // only updateInfo's general catch handles.
                        tempContent = content.split(TRAVEL_REGURLAR_EXP);
                        mTravelNumber = tempContent[0].trim();
                        mDepartureCity = tempContent[1].trim();
                        mAirDate = tempContent[2].trim();
                        mAirTime = tempContent[3].trim();

                        to.mainInfo = String.format("%s %s", mTravelNumber, mDepartureCity);
                        to.secondaryInfo = String.format("%s %s", mAirDate, mAirTime);
                        break;

                    default:
                        for (int index = 0; index < contentInfo.length(); index ++) {
                            content = contentInfo.getString(index);

                            // An empty leg ends the loop with ILLEGAL_CONTENT and keeps whatever
                            // lines were already set.
                            if (TextUtils.isEmpty(content)) {
                                QRomLog.d(TAG, "empty content" );
                                resutlCode = ILLEGAL_CONTENT;
                                break;
                            }

                            tempContent = content.split(TRAVEL_REGURLAR_EXP);
                            mTravelNumber = tempContent[0].trim();
                            mDepartureCity = tempContent[1].trim();
                            mAirDate = tempContent[2].trim();
                            mAirTime = tempContent[3].trim();

                            // For multi-leg trips the line shows the date and the route, not the
                            // flight number. For example, "MU5101&&上海->北京&&10-21&&08:00" as the
                            // first leg gives mainInfo "10-21 上海->北京".
                            if (index == 0) {
                                to.mainInfo = String.format("%s %s", mAirDate, mDepartureCity);
                            } else if (index == 1) {
                               to.secondaryInfo = String.format("%s %s", mAirDate, mDepartureCity);
                               // This break leaves the for loop, not the switch, so parsing stops
                               // after the second leg.
                               break;
                            }
                        }
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return resutlCode;
    }

    /**
     * 提取信用卡和验证码信息
     */
    private void extractBankOrSecurityCodeInfo( String scenseInfo )
    {
        QRomLog.d(TAG, "extractBankOrSecurityCodeInfo\uff1a\u3000" + scenseInfo);

        if (TextUtils.isEmpty(scenseInfo)) {
            QRomLog.e(TAG, "extractMainInfo: no content.");
            return ;
        } 

        //1. if is regular bank scense sms
        if (to.scenseInfo.contains(MAIN_REGURLAR_EXP)) {
            String[] mainInfo = to.scenseInfo.split(MAIN_REGURLAR_EXP);
            if (mainInfo == null || mainInfo.length <=1) {
                return;
            }

            // In private mode the name and main line keep their earlier values; only the secondary
            // and third lines are cleared.
            if( !isPrivateMode(to.scenseNumber) ){
                Log.i(TAG,"---------------> regular bank scense sms");
                to.scenseName = mainInfo[1];
                to.mainInfo = mainInfo[0];
            }
            to.secondaryInfo = "";
            to.thirdInfo = "";
        } 
        
        //2. if is security code like:
        //【腾讯】验证码 834152 请勿告诉他人哦，保护帐号安全
        else if (to.scenseInfo.contains(SECURITY_CODE_REGURLAR_EXP)) {
            QRomLog.d(TAG, "scenseInfo.contains SECURITY_CODE");
            // The content is split on single spaces. The existing example gives mainInfo "【腾讯】验证码"
            // and scenseName "834152", and the rest of the text is dropped.
            String[] mainInfo = to.scenseInfo.split(SECURITY_CODE_REGURLAR_EXP);
            if (mainInfo == null || mainInfo.length <= 1) {

                return ;
            }
            to.scenseName = mainInfo[1];
            to.mainInfo = mainInfo[0];
        } 
    }

    /**
     * determine it is a private mode
     */
    private boolean isPrivateMode(String scenseNumber) {
        // An empty or null number counts as not private. For example, "01030" is private, while
        // "01025x" and "05035" are not.
        boolean isPrivate = false;
        if (TextUtils.isEmpty(scenseNumber)) {
            Log.e(TAG, "invalid scense number");
        } else {
            // scense numbers starting with "01" are private, except "01025"
            if( scenseNumber.startsWith("01") && !scenseNumber.startsWith("01025") ){
                isPrivate = true;
            }
        }

        return isPrivate;
    }


    /**
     * 提取酒店信息，内容以 "&&" 分隔：场景名称&&副显区[&&主显区]
     */
    private void extraHotelsInfo(String scenseInfo) {
        QRomLog.d(TAG, "extraHotelsInfo\uff1a\u3000" + scenseInfo);
        if (TextUtils.isEmpty(scenseInfo)) {
            QRomLog.e(TAG, "extraHotelsInfo: no content." );
            return ;
        } 

        // Content without "&&" leaves every field unchanged. Because String.split drops trailing
        // empty parts, "A&&" has length 1 and is rejected as illegal.
        if (to.scenseInfo.contains(TRAVEL_REGURLAR_EXP)) {
            QRomLog.d(TAG, "");
            String[] mainInfo = to.scenseInfo.split(TRAVEL_REGURLAR_EXP);
            if (mainInfo == null || mainInfo.length < 2) {
                QRomLog.e(TAG, "Illegal info: " + scenseInfo);
                return ;
            }
            
            to.scenseName = mainInfo[0];//场景名称
            // "A&&B" gives scenseName "A", mainInfo "B" and an empty secondary line. "A&&B&&C"
            // gives mainInfo "C" and secondaryInfo "B". Parts after the third are ignored.
            if( mainInfo.length == 2 ){
                to.mainInfo = mainInfo[1];
                to.secondaryInfo = "";
            } else { //(mainInfo.length > 2)
                to.mainInfo = mainInfo[2];//主显区
                to.secondaryInfo = mainInfo[1];//副显区
            }
        }
    }//end of extracHotelInfo
    
}
