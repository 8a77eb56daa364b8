package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 设备信息
 */
public final class DeviceInfo extends com.qq.taf.jce.JceStruct implements Cloneable
{
    /**
     * 设备名称
     */
    public String sDeviceName = "";

    /**
     * Face Icon地址
     */
    public String sFaceIConUrl = "";

    /**
     * 配置页面中OEM部分的URL
     */
    public String sOEMServerUrl = "";

    /**
     * 配置页面中OEM部分的ICON地址
     */
    public String sOEMServerIconUrl = "";

    /**
     * 设备配置项列表
     */
    public ArrayList<ItemInfo> vItemList = null;

    public String className() {
        return "TRom.DeviceInfo";
    }

    public String fullClassName() {
        return "TRom.DeviceInfo";
    }

    public DeviceInfo() {
    }

    /**
     * Constructor
     * 
     * @param sDeviceName
     *            设备名称
     * @param sFaceIConUrl
     *            Face Icon地址
     * @param sOEMServerUrl
     *            配置页面中OEM部分的URL
     * @param sOEMServerIconUrl
     *            配置页面中OEM部分的ICON地址
     * @param vItemList
     *            设备配置项列表
     */
    public DeviceInfo(String sDeviceName, String sFaceIConUrl, String sOEMServerUrl, String sOEMServerIconUrl,
            ArrayList<ItemInfo> vItemList) {
        // Arguments are stored as given, including null. The list is kept by reference, so later
        // changes the caller makes to it show up here.
        this.sDeviceName = sDeviceName;
        this.sFaceIConUrl = sFaceIConUrl;
        this.sOEMServerUrl = sOEMServerUrl;
        this.sOEMServerIconUrl = sOEMServerIconUrl;
        this.vItemList = vItemList;
    }

    /**
     * This method returns the value of the 'sDeviceName' field.
     * 设备名称
     * 
     * @return The value of the 'sDeviceName' field.
     */
    public String getSDeviceName() {
        return sDeviceName;
    }

    /**
     * This method sets the value of the 'sDeviceName' field.
     * 设备名称
     * 
     * @param sDeviceName
     *            The value for the 'sDeviceName' field.
     */
    public void setSDeviceName(String sDeviceName) {
        this.sDeviceName = sDeviceName;
    }

    /**
     * This method returns the value of the 'sFaceIConUrl' field.
     * Face Icon地址
     * 
     * @return The value of the 'sFaceIConUrl' field.
     */
    public String getSFaceIConUrl() {
        return sFaceIConUrl;
    }

    /**
     * This method sets the value of the 'sFaceIConUrl' field.
     * Face Icon地址
     * 
     * @param sFaceIConUrl
     *            The value for the 'sFaceIConUrl' field.
     */
    public void setSFaceIConUrl(String sFaceIConUrl) {
        this.sFaceIConUrl = sFaceIConUrl;
    }

    /**
     * This method returns the value of the 'sOEMServerUrl' field.
     * 配置页面中OEM部分的URL
     * 
     * @return The value of the 'sOEMServerUrl' field.
     */
    public String getSOEMServerUrl() {
        return sOEMServerUrl;
    }

    /**
     * This method sets the value of the 'sOEMServerUrl' field.
     * 配置页面中OEM部分的URL
     * 
     * @param sOEMServerUrl
     *            The value for the 'sOEMServerUrl' field.
     */
    public void setSOEMServerUrl(String sOEMServerUrl) {
        this.sOEMServerUrl = sOEMServerUrl;
    }

    /**
     * This method returns the value of the 'sOEMServerIconUrl' field.
     * 配置页面中OEM部分的ICON地址
     * 
     * @return The value of the 'sOEMServerIconUrl' field.
     */
    public String getSOEMServerIconUrl() {
        return sOEMServerIconUrl;
    }

    /**
     * This method sets the value of the 'sOEMServerIconUrl' field.
     * 配置页面中OEM部分的ICON地址
     * 
     * @param sOEMServerIconUrl
     *            The value for the 'sOEMServerIconUrl' field.
     */
    public void setSOEMServerIconUrl(String sOEMServerIconUrl) {
        this.sOEMServerIconUrl = sOEMServerIconUrl;
    }

    /**
     * This method returns the value of the 'vItemList' field.
     * 设备配置项列表
     * 
     * @return The value of the 'vItemList' field.
     */
    public ArrayList<ItemInfo> getVItemList() {
        return vItemList;
    }

    /**
     * This method sets the value of the 'vItemList' field.
     * 设备配置项列表
     * 
     * @param vItemList
     *            The value for the 'vItemList' field.
     */
    public void setVItemList(ArrayList<ItemInfo> vItemList) {
        // Keeps the caller's list itself rather than a copy of it.
        this.vItemList = vItemList;
    }

    /**
     * This method is nonbusiness.
     * 
     * @param o
     * @return boolean
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        DeviceInfo t = (DeviceInfo) o;
        // All five fields take part, including the whole item list.
        return (JceUtil.equals(this.sDeviceName, t.sDeviceName) && JceUtil.equals(this.sFaceIConUrl, t.sFaceIConUrl)
                && JceUtil.equals(this.sOEMServerUrl, t.sOEMServerUrl)
                && JceUtil.equals(this.sOEMServerIconUrl, t.sOEMServerIconUrl) && JceUtil.equals(this.vItemList,
                t.vItemList));
    }

    /**
     * This method is nonbusiness.
     * 
     * @return int
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * This method is nonbusiness.
     * 
     * @return Object
     */
    public java.lang.Object clone() {
        java.lang.Object o = null;
        try {
            // Shallow copy: the clone shares vItemList and its ItemInfo items with the original.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // impossible
        }
        return o;
    }

    /**
     * writeTo
     * 
     * @param _os
     */
    public void writeTo(com.qq.taf.jce.JceOutputStream _os) {
        // The strings start out empty, but the setters and the full constructor accept null. A
        // null field is skipped instead of written.
        if (null != this.sDeviceName) {
            _os.write(this.sDeviceName, 0);
        }
        if (null != this.sFaceIConUrl) {
            _os.write(this.sFaceIConUrl, 1);
        }
        if (null != this.sOEMServerUrl) {
            _os.write(this.sOEMServerUrl, 2);
        }
        if (null != this.sOEMServerIconUrl) {
            _os.write(this.sOEMServerIconUrl, 3);
        }
        if (null != this.vItemList) {
            // Tags run 0 to 4 in declaration order. readFrom uses the same numbers, so a tag must
            // never change on one side only.
            _os.write(this.vItemList, 4);
        }
    }

    /**
     * Decoding template for vItemList. It is built once when the class loads rather than on the
     * first readFrom.
     */
    static ArrayList<ItemInfo> cache_vItemList;
    static {
        cache_vItemList = new ArrayList<ItemInfo>();
        // One sample element tells the decoder that the list holds ItemInfo structs.
        ItemInfo sampleItem = new ItemInfo();
        cache_vItemList.add(sampleItem);
    }

    /**
     * readFrom
     * 
     * @param _is
     */
    public void readFrom(com.qq.taf.jce.JceInputStream _is) {
        // All five tags are read as optional.
        this.sDeviceName = _is.readString(0, false);
        this.sFaceIConUrl = _is.readString(1, false);
        this.sOEMServerUrl = _is.readString(2, false);
        this.sOEMServerIconUrl = _is.readString(3, false);
        // Because of generic erasure, this cast does not check the element type at run time.
        this.vItemList = (ArrayList<ItemInfo>) _is.read(cache_vItemList, 4, false);
    }

    /**
     * display
     * 
     * @param _os
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sDeviceName, "sDeviceName");
        _ds.display(this.sFaceIConUrl, "sFaceIConUrl");
        _ds.display(this.sOEMServerUrl, "sOEMServerUrl");
        _ds.display(this.sOEMServerIconUrl, "sOEMServerIconUrl");
        _ds.display(this.vItemList, "vItemList");
    }
    
    /**
     * displaySimple
     * 
     * @param _os StringBuilder
     * @param _level int
     */
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Every field but the last passes true, and vItemList as the last passes false.
        _ds.displaySimple(this.sDeviceName, true);
        _ds.displaySimple(this.sFaceIConUrl, true);
        _ds.displaySimple(this.sOEMServerUrl, true);
        _ds.displaySimple(this.sOEMServerIconUrl, true);
        _ds.displaySimple(this.vItemList, false);
    }
    
}
