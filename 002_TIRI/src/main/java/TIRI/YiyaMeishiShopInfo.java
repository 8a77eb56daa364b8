/*
 * Holds a flat record of 37 fields (text, ids, counts, coordinates, scores, nested nodes and
 * lists) and converts it to and from the Jce tagged binary format. writeTo emits each field under
 * a fixed tag from 0 to 36, and readFrom reads the same tags back into the same fields, so the two
 * methods must keep identical tag numbers and value types. The static cache_ prototypes are built
 * on the first readFrom and shared by every instance. They tell the input stream what type a
 * nested struct or list element has. display and displaySimple render the same fields in tag order
 * as text, and equals compares all of them.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class YiyaMeishiShopInfo extends JceStruct implements Cloneable
{
	/**
	 * Type prototype for tag 9, created lazily in readFrom with one empty String inside, so the
	 * stream decodes that tag as a list of strings; being static, one instance serves all objects.
	 */
	static ArrayList cache_vecPhones;
	/**
	 * Prototype MeishiInfoNode passed to the stream when decoding tag 10; created on first use in
	 * readFrom and then reused by every later read.
	 */
	static MeishiInfoNode cache_stCommercialCircle;
	/**
	 * Prototype MeishiInfoNode for tag 11, built and reused the same way as
	 * cache_stCommercialCircle.
	 */
	static MeishiInfoNode cache_stDistrict;
	/**
	 * Prototype list for tag 12 holding a single MeishiInfoNode, which marks the element type the
	 * stream should decode.
	 */
	static ArrayList cache_vecCuisines;
	/**
	 * Prototype list for tag 13, again with one MeishiInfoNode as its element pattern.
	 */
	static ArrayList cache_vecLandMarks;
	/**
	 * Prototype list for tag 29 whose single element is a MeishiVoteNode rather than a
	 * MeishiInfoNode.
	 */
	static ArrayList cache_vecAtmosphereStat;
	/**
	 * Prototype list for tag 30, also patterned on one MeishiVoteNode.
	 */
	static ArrayList cache_vecRecommendFoods;
	/**
	 * Instance fields are declared in tag order. Counting from 0, a field's position here is the
	 * tag used by writeTo and readFrom; for example, iCityID is tag 2, dSosoLongitude is tag 16
	 * and dPrice is tag 36.
	 */
	public String sSid;
	public String sMainSid;
	public int iCityID;
	public String sCityName;
	public String sName;
	public String sSubName;
	public String sAlias;
	public String sAddress;
	public String sOralAddr;
	/**
	 * List of strings under tag 9. It is null by default, and writeTo leaves the tag out while it
	 * stays null.
	 */
	public ArrayList vecPhones;
	/**
	 * Nested nodes under tags 10 and 11. They are not created by the no-argument constructor, so
	 * they are written only after being set or read.
	 */
	public MeishiInfoNode stCommercialCircle;
	public MeishiInfoNode stDistrict;
	/**
	 * Lists of MeishiInfoNode under tags 12 and 13, null until set or read.
	 */
	public ArrayList vecCuisines;
	public ArrayList vecLandMarks;
	public String sTrafficBus;
	public String sTrafficSubway;
	/**
	 * Two coordinate pairs under tags 16 to 19. As primitives they are always written, so an unset
	 * pair goes out as 0.0 rather than being omitted.
	 */
	public double dSosoLongitude;
	public double dSosoLatitude;
	public double dGoogleLongitude;
	public double dGoogleLatitude;
	public int iMainTypeID;
	public String sMainTypeName;
	public int iSubTypeID;
	public int iConsume;
	public int iDist;
	public double dGrade;
	public double dTasteScore;
	public double dServiceScore;
	public double dEnviromentScore;
	/**
	 * Lists of MeishiVoteNode under tags 29 and 30, handled like the other lists: null by default
	 * and skipped by writeTo while null.
	 */
	public ArrayList vecAtmosphereStat;
	public ArrayList vecRecommendFoods;
	public String sBusinessUrl;
	public int iDataFromType;
	public int iHasDeal;
	public String sBigPhotoUrl;
	public String sSmallPhotoUrl;
	public double dPrice;

	/**
	 * Gives each of the 14 strings an empty value, each of the 16 numbers zero, and leaves the 5
	 * lists and 2 nodes null. A fresh object therefore writes 30 tags and skips the 7 reference
	 * tags 9 to 13, 29 and 30.
	 */
	public YiyaMeishiShopInfo()
	{
		// Strings start as "" rather than null so that writeTo still emits their tags.
		this.sSid = "";
		this.sMainSid = "";
		this.iCityID = 0;
		this.sCityName = "";
		this.sName = "";
		this.sSubName = "";
		this.sAlias = "";
		this.sAddress = "";
		this.sOralAddr = "";

		// Left null instead of an empty list, which keeps tag 9 out of the output until a list is
		// assigned.
		this.vecPhones = null;

		// Both nodes stay null, so tags 10 and 11 are absent from a fresh object's output.
		this.stCommercialCircle = null;
		this.stDistrict = null;

		this.vecCuisines = null;

		this.vecLandMarks = null;

		this.sTrafficBus = "";
		this.sTrafficSubway = "";

		// Coordinates start at zero and, being primitives, are still serialized as 0.0.
		this.dSosoLongitude = 0.0D;

		this.dSosoLatitude = 0.0D;

		this.dGoogleLongitude = 0.0D;

		this.dGoogleLatitude = 0.0D;

		this.iMainTypeID = 0;
		this.sMainTypeName = "";
		this.iSubTypeID = 0;
		this.iConsume = 0;
		this.iDist = 0;

		// All four scores start at 0.0 and go out under tags 25 to 28 regardless of whether they
		// were ever set.
		this.dGrade = 0.0D;

		this.dTasteScore = 0.0D;

		this.dServiceScore = 0.0D;

		this.dEnviromentScore = 0.0D;

		// Like the other lists, tags 29 and 30 are omitted until these are assigned.
		this.vecAtmosphereStat = null;

		this.vecRecommendFoods = null;

		this.sBusinessUrl = "";
		this.iDataFromType = 0;
		this.iHasDeal = 0;
		this.sBigPhotoUrl = "";
		this.sSmallPhotoUrl = "";

		// dPrice is the last field and is always written under tag 36.
		this.dPrice = 0.0D;
	}

	/**
	 * Assigns every argument exactly as given, with no null checks and no copies. Lists and nodes
	 * passed in stay shared with the caller, and any reference passed as null is later left out by
	 * writeTo.
	 */
	public YiyaMeishiShopInfo(String sSid, String sMainSid, int iCityID, String sCityName, String sName, String sSubName, String sAlias, String sAddress, String sOralAddr, ArrayList vecPhones, MeishiInfoNode stCommercialCircle, MeishiInfoNode stDistrict, ArrayList vecCuisines, ArrayList vecLandMarks, String sTrafficBus, String sTrafficSubway, double dSosoLongitude, double dSosoLatitude, double dGoogleLongitude, double dGoogleLatitude, int iMainTypeID, String sMainTypeName, int iSubTypeID, int iConsume, int iDist, double dGrade, double dTasteScore, double dServiceScore, double dEnviromentScore, ArrayList vecAtmosphereStat, ArrayList vecRecommendFoods, String sBusinessUrl, int iDataFromType, int iHasDeal, String sBigPhotoUrl, String sSmallPhotoUrl, double dPrice) {
		this.sSid = sSid;
		this.sMainSid = sMainSid;
		this.iCityID = iCityID;
		this.sCityName = sCityName;
		this.sName = sName;
		this.sSubName = sSubName;
		this.sAlias = sAlias;
		this.sAddress = sAddress;
		this.sOralAddr = sOralAddr;
		this.vecPhones = vecPhones;
		this.stCommercialCircle = stCommercialCircle;
		this.stDistrict = stDistrict;
		this.vecCuisines = vecCuisines;
		this.vecLandMarks = vecLandMarks;
		this.sTrafficBus = sTrafficBus;
		this.sTrafficSubway = sTrafficSubway;
		this.dSosoLongitude = dSosoLongitude;
		this.dSosoLatitude = dSosoLatitude;
		this.dGoogleLongitude = dGoogleLongitude;
		this.dGoogleLatitude = dGoogleLatitude;
		this.iMainTypeID = iMainTypeID;
		this.sMainTypeName = sMainTypeName;
		this.iSubTypeID = iSubTypeID;
		this.iConsume = iConsume;
		this.iDist = iDist;
		this.dGrade = dGrade;
		this.dTasteScore = dTasteScore;
		this.dServiceScore = dServiceScore;
		this.dEnviromentScore = dEnviromentScore;
		this.vecAtmosphereStat = vecAtmosphereStat;
		this.vecRecommendFoods = vecRecommendFoods;
		this.sBusinessUrl = sBusinessUrl;
		this.iDataFromType = iDataFromType;
		this.iHasDeal = iHasDeal;
		this.sBigPhotoUrl = sBigPhotoUrl;
		this.sSmallPhotoUrl = sSmallPhotoUrl;
		this.dPrice = dPrice;
	}

	/**
	 * Returns the package-qualified name of this type.
	 */
	public final String className() {
		return "TIRI.YiyaMeishiShopInfo";
	}

	/**
	 * Returns the same qualified string as className.
	 */
	public final String fullClassName() {
		return "TIRI.YiyaMeishiShopInfo";
	}

	/**
	 * Each accessor below reads or replaces one field. Setters store the passed reference itself,
	 * so a list handed to setVecPhones and later changed by the caller changes this object too. A
	 * setter given null makes writeTo skip that field's tag.
	 */
	public final String getSSid()
	{
		return this.sSid;
	}
	public final void setSSid(String sSid) {
		this.sSid = sSid;
	}
	public final String getSMainSid() {
		return this.sMainSid;
	}
	public final void setSMainSid(String sMainSid) {
		this.sMainSid = sMainSid;
	}
	public final int getICityID() {
		return this.iCityID;
	}
	public final void setICityID(int iCityID) {
		this.iCityID = iCityID;
	}
	public final String getSCityName() {
		return this.sCityName;
	}
	public final void setSCityName(String sCityName) {
		this.sCityName = sCityName;
	}
	public final String getSName() {
		return this.sName;
	}
	public final void setSName(String sName) {
		this.sName = sName;
	}
	public final String getSSubName() {
		return this.sSubName;
	}
	public final void setSSubName(String sSubName) {
		this.sSubName = sSubName;
	}
	public final String getSAlias() {
		return this.sAlias;
	}
	public final void setSAlias(String sAlias) {
		this.sAlias = sAlias;
	}
	public final String getSAddress() {
		return this.sAddress;
	}
	public final void setSAddress(String sAddress) {
		this.sAddress = sAddress;
	}
	public final String getSOralAddr() {
		return this.sOralAddr;
	}
	public final void setSOralAddr(String sOralAddr) {
		this.sOralAddr = sOralAddr;
	}
	/**
	 * Returns the live list, not a copy; adding to it changes what the next writeTo emits under
	 * tag 9.
	 */
	public final ArrayList getVecPhones() {
		return this.vecPhones;
	}
	public final void setVecPhones(ArrayList vecPhones) {
		this.vecPhones = vecPhones;
	}
	public final MeishiInfoNode getStCommercialCircle() {
		return this.stCommercialCircle;
	}
	public final void setStCommercialCircle(MeishiInfoNode stCommercialCircle) {
		this.stCommercialCircle = stCommercialCircle;
	}
	public final MeishiInfoNode getStDistrict() {
		return this.stDistrict;
	}
	public final void setStDistrict(MeishiInfoNode stDistrict) {
		this.stDistrict = stDistrict;
	}
	public final ArrayList getVecCuisines() {
		return this.vecCuisines;
	}
	public final void setVecCuisines(ArrayList vecCuisines) {
		this.vecCuisines = vecCuisines;
	}
	public final ArrayList getVecLandMarks() {
		return this.vecLandMarks;
	}
	public final void setVecLandMarks(ArrayList vecLandMarks) {
		this.vecLandMarks = vecLandMarks;
	}
	public final String getSTrafficBus() {
		return this.sTrafficBus;
	}
	public final void setSTrafficBus(String sTrafficBus) {
		this.sTrafficBus = sTrafficBus;
	}
	public final String getSTrafficSubway() {
		return this.sTrafficSubway;
	}
	public final void setSTrafficSubway(String sTrafficSubway) {
		this.sTrafficSubway = sTrafficSubway;
	}
	/**
	 * The coordinate accessors work on plain doubles; values set here are written on every
	 * serialization, including 0.0.
	 */
	public final double getDSosoLongitude() {
		return this.dSosoLongitude;
	}
	public final void setDSosoLongitude(double dSosoLongitude) {
		this.dSosoLongitude = dSosoLongitude;
	}
	public final double getDSosoLatitude() {
		return this.dSosoLatitude;
	}
	public final void setDSosoLatitude(double dSosoLatitude) {
		this.dSosoLatitude = dSosoLatitude;
	}
	public final double getDGoogleLongitude() {
		return this.dGoogleLongitude;
	}
	public final void setDGoogleLongitude(double dGoogleLongitude) {
		this.dGoogleLongitude = dGoogleLongitude;
	}
	public final double getDGoogleLatitude() {
		return this.dGoogleLatitude;
	}
	public final void setDGoogleLatitude(double dGoogleLatitude) {
		this.dGoogleLatitude = dGoogleLatitude;
	}
	public final int getIMainTypeID() {
		return this.iMainTypeID;
	}
	public final void setIMainTypeID(int iMainTypeID) {
		this.iMainTypeID = iMainTypeID;
	}
	public final String getSMainTypeName() {
		return this.sMainTypeName;
	}
	public final void setSMainTypeName(String sMainTypeName) {
		this.sMainTypeName = sMainTypeName;
	}
	public final int getISubTypeID() {
		return this.iSubTypeID;
	}
	public final void setISubTypeID(int iSubTypeID) {
		this.iSubTypeID = iSubTypeID;
	}
	public final int getIConsume() {
		return this.iConsume;
	}
	public final void setIConsume(int iConsume) {
		this.iConsume = iConsume;
	}
	public final int getIDist() {
		return this.iDist;
	}
	public final void setIDist(int iDist) {
		this.iDist = iDist;
	}
	public final double getDGrade() {
		return this.dGrade;
	}
	public final void setDGrade(double dGrade) {
		this.dGrade = dGrade;
	}
	public final double getDTasteScore() {
		return this.dTasteScore;
	}
	public final void setDTasteScore(double dTasteScore) {
		this.dTasteScore = dTasteScore;
	}
	public final double getDServiceScore() {
		return this.dServiceScore;
	}
	public final void setDServiceScore(double dServiceScore) {
		this.dServiceScore = dServiceScore;
	}
	public final double getDEnviromentScore() {
		return this.dEnviromentScore;
	}
	public final void setDEnviromentScore(double dEnviromentScore) {
		this.dEnviromentScore = dEnviromentScore;
	}
	/**
	 * Returns the list that readFrom decoded with MeishiVoteNode elements, or null if tag 29 was
	 * absent and nothing was set.
	 */
	public final ArrayList getVecAtmosphereStat() {
		return this.vecAtmosphereStat;
	}
	public final void setVecAtmosphereStat(ArrayList vecAtmosphereStat) {
		this.vecAtmosphereStat = vecAtmosphereStat;
	}
	public final ArrayList getVecRecommendFoods() {
		return this.vecRecommendFoods;
	}
	public final void setVecRecommendFoods(ArrayList vecRecommendFoods) {
		this.vecRecommendFoods = vecRecommendFoods;
	}
	public final String getSBusinessUrl() {
		return this.sBusinessUrl;
	}
	public final void setSBusinessUrl(String sBusinessUrl) {
		this.sBusinessUrl = sBusinessUrl;
	}
	public final int getIDataFromType() {
		return this.iDataFromType;
	}
	public final void setIDataFromType(int iDataFromType) {
		this.iDataFromType = iDataFromType;
	}
	public final int getIHasDeal() {
		return this.iHasDeal;
	}
	public final void setIHasDeal(int iHasDeal) {
		this.iHasDeal = iHasDeal;
	}
	public final String getSBigPhotoUrl() {
		return this.sBigPhotoUrl;
	}
	public final void setSBigPhotoUrl(String sBigPhotoUrl) {
		this.sBigPhotoUrl = sBigPhotoUrl;
	}
	public final String getSSmallPhotoUrl() {
		return this.sSmallPhotoUrl;
	}
	public final void setSSmallPhotoUrl(String sSmallPhotoUrl) {
		this.sSmallPhotoUrl = sSmallPhotoUrl;
	}
	public final double getDPrice() {
		return this.dPrice;
	}
	public final void setDPrice(double dPrice) {
		this.dPrice = dPrice;
	}

	/**
	 * Returns false for null. Otherwise it compares all 37 fields in tag order through
	 * JceUtil.equals, and the && chain stops at the first field that differs.
	 */
	public final boolean equals(Object o) {
		boolean ret = false;
		if (o != null)
		{
			YiyaMeishiShopInfo other = (YiyaMeishiShopInfo)o;
			// Each comparison goes through JceUtil.equals, including the int and double fields, so
			// reference fields that are both null compare through the same helper as the rest.
			ret = (JceUtil.equals(this.sSid, other.sSid)) && (JceUtil.equals(this.sMainSid, other.sMainSid)) && (JceUtil.equals(this.iCityID, other.iCityID)) && (JceUtil.equals(this.sCityName, other.sCityName)) && (JceUtil.equals(this.sName, other.sName)) && (JceUtil.equals(this.sSubName, other.sSubName)) && (JceUtil.equals(this.sAlias, other.sAlias)) && (JceUtil.equals(this.sAddress, other.sAddress)) && (JceUtil.equals(this.sOralAddr, other.sOralAddr)) && (JceUtil.equals(this.vecPhones, other.vecPhones)) && (JceUtil.equals(this.stCommercialCircle, other.stCommercialCircle)) && (JceUtil.equals(this.stDistrict, other.stDistrict)) && (JceUtil.equals(this.vecCuisines, other.vecCuisines)) && (JceUtil.equals(this.vecLandMarks, other.vecLandMarks)) && (JceUtil.equals(this.sTrafficBus, other.sTrafficBus)) && (JceUtil.equals(this.sTrafficSubway, other.sTrafficSubway)) && (JceUtil.equals(this.dSosoLongitude, other.dSosoLongitude)) && (JceUtil.equals(this.dSosoLatitude, other.dSosoLatitude)) && (JceUtil.equals(this.dGoogleLongitude, other.dGoogleLongitude)) && (JceUtil.equals(this.dGoogleLatitude, other.dGoogleLatitude)) && (JceUtil.equals(this.iMainTypeID, other.iMainTypeID)) && (JceUtil.equals(this.sMainTypeName, other.sMainTypeName)) && (JceUtil.equals(this.iSubTypeID, other.iSubTypeID)) && (JceUtil.equals(this.iConsume, other.iConsume)) && (JceUtil.equals(this.iDist, other.iDist)) && (JceUtil.equals(this.dGrade, other.dGrade)) && (JceUtil.equals(this.dTasteScore, other.dTasteScore)) && (JceUtil.equals(this.dServiceScore, other.dServiceScore)) && (JceUtil.equals(this.dEnviromentScore, other.dEnviromentScore)) && (JceUtil.equals(this.vecAtmosphereStat, other.vecAtmosphereStat)) && (JceUtil.equals(this.vecRecommendFoods, other.vecRecommendFoods)) && (JceUtil.equals(this.sBusinessUrl, other.sBusinessUrl)) && (JceUtil.equals(this.iDataFromType, other.iDataFromType)) && (JceUtil.equals(this.iHasDeal, other.iHasDeal)) && (JceUtil.equals(this.sBigPhotoUrl, other.sBigPhotoUrl)) && (JceUtil.equals(this.sSmallPhotoUrl, other.sSmallPhotoUrl)) && (JceUtil.equals(this.dPrice, other.dPrice));
		}

		return ret;
	}

	public final int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}return 0;
	}

	/**
	 * The copy comes from super.clone. This method itself does not duplicate the lists or nested
	 * nodes.
	 */
	public final Object clone()
	{
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert (false);
		}
		return o;
	}

	/**
	 * Emits fields in ascending tag order from 0 to 36. A reference field is written only when it
	 * is non-null, while an int or double is always written. For example, a fresh object writes
	 * sSid as an empty string under tag 0 but writes nothing for vecPhones under tag 9.
	 */
	public final void writeTo(JceOutputStream _os) {
		// The null guard lets a missing string simply leave its tag out rather than write a
		// placeholder.
		if (this.sSid != null) {
			_os.write(this.sSid, 0);
		}
		if (this.sMainSid != null) {
			_os.write(this.sMainSid, 1);
		}
		// iCityID is primitive, so tag 2 is always present in the output.
		_os.write(this.iCityID, 2);
		if (this.sCityName != null) {
			_os.write(this.sCityName, 3);
		}
		if (this.sName != null) {
			_os.write(this.sName, 4);
		}
		if (this.sSubName != null) {
			_os.write(this.sSubName, 5);
		}
		if (this.sAlias != null) {
			_os.write(this.sAlias, 6);
		}
		if (this.sAddress != null) {
			_os.write(this.sAddress, 7);
		}
		if (this.sOralAddr != null) {
			_os.write(this.sOralAddr, 8);
		}
		// Lists and nodes from here to tag 13 are written only when set; readFrom treats these
		// tags as optional, so the gaps decode without error.
		if (this.vecPhones != null) {
			_os.write(this.vecPhones, 9);
		}
		if (this.stCommercialCircle != null) {
			_os.write(this.stCommercialCircle, 10);
		}
		if (this.stDistrict != null) {
			_os.write(this.stDistrict, 11);
		}
		if (this.vecCuisines != null) {
			_os.write(this.vecCuisines, 12);
		}
		if (this.vecLandMarks != null) {
			_os.write(this.vecLandMarks, 13);
		}
		if (this.sTrafficBus != null) {
			_os.write(this.sTrafficBus, 14);
		}
		if (this.sTrafficSubway != null) {
			_os.write(this.sTrafficSubway, 15);
		}
		// The four coordinates and the following ints and scores have no guard; each always
		// occupies its tag.
		_os.write(this.dSosoLongitude, 16);
		_os.write(this.dSosoLatitude, 17);
		_os.write(this.dGoogleLongitude, 18);
		_os.write(this.dGoogleLatitude, 19);
		_os.write(this.iMainTypeID, 20);
		// sMainTypeName sits between two always-written ints, tags 20 and 22, and is itself
		// skipped when null.
		if (this.sMainTypeName != null) {
			_os.write(this.sMainTypeName, 21);
		}
		_os.write(this.iSubTypeID, 22);
		_os.write(this.iConsume, 23);
		_os.write(this.iDist, 24);
		_os.write(this.dGrade, 25);
		_os.write(this.dTasteScore, 26);
		_os.write(this.dServiceScore, 27);
		_os.write(this.dEnviromentScore, 28);
		// Tags 29 and 30 follow the same null rule as the earlier lists.
		if (this.vecAtmosphereStat != null) {
			_os.write(this.vecAtmosphereStat, 29);
		}
		if (this.vecRecommendFoods != null) {
			_os.write(this.vecRecommendFoods, 30);
		}
		if (this.sBusinessUrl != null) {
			_os.write(this.sBusinessUrl, 31);
		}
		// iDataFromType and iHasDeal are always written; the photo strings after them are guarded.
		_os.write(this.iDataFromType, 32);
		_os.write(this.iHasDeal, 33);
		if (this.sBigPhotoUrl != null) {
			_os.write(this.sBigPhotoUrl, 34);
		}
		if (this.sSmallPhotoUrl != null) {
			_os.write(this.sSmallPhotoUrl, 35);
		}
		// dPrice closes the record under tag 36, matching the last read in readFrom.
		_os.write(this.dPrice, 36);
	}

	/**
	 * Reads tags 0 to 36 in the same ascending order that writeTo emits them. Every read passes
	 * false, so each tag is optional. For primitives, the current field value is passed in and
	 * serves as the value kept when the tag is missing.
	 */
	public final void readFrom(JceInputStream _is)
	{
		// Strings are read by tag number alone, with no default argument.
		this.sSid = _is.readString(0, false);

		this.sMainSid = _is.readString(1, false);

		// Passing this.iCityID supplies the fallback: on a fresh object, a stream without tag 2
		// leaves it at 0.
		this.iCityID = _is.read(this.iCityID, 2, false);

		this.sCityName = _is.readString(3, false);

		this.sName = _is.readString(4, false);

		this.sSubName = _is.readString(5, false);

		this.sAlias = _is.readString(6, false);

		this.sAddress = _is.readString(7, false);

		this.sOralAddr = _is.readString(8, false);

		// The prototype is built only on the first call, while it is still null. Its one
		// empty-string element tells the stream that tag 9 is a list of strings.
		if (cache_vecPhones == null) {
			cache_vecPhones = new ArrayList();
			cache_vecPhones.add("");
		}
		// The result is cast to ArrayList and replaces whatever vecPhones held before.
		this.vecPhones = ((ArrayList)_is.read(cache_vecPhones, 9, false));

		// An empty MeishiInfoNode serves as the type pattern for decoding tag 10.
		if (cache_stCommercialCircle == null) {
			cache_stCommercialCircle = new MeishiInfoNode();
		}
		this.stCommercialCircle = ((MeishiInfoNode)_is.read(cache_stCommercialCircle, 10, false));

		if (cache_stDistrict == null) {
			cache_stDistrict = new MeishiInfoNode();
		}
		// Reuses its own prototype, separate from the one for tag 10, for the node under tag 11.
		this.stDistrict = ((MeishiInfoNode)_is.read(cache_stDistrict, 11, false));

		// The single MeishiInfoNode in this prototype tells the stream that tag 12 holds a list of
		// those nodes.
		if (cache_vecCuisines == null) {
			cache_vecCuisines = new ArrayList();
			MeishiInfoNode v = new MeishiInfoNode();
			cache_vecCuisines.add(v);
		}
		this.vecCuisines = ((ArrayList)_is.read(cache_vecCuisines, 12, false));

		// Same pattern as the cuisines list, using its own static prototype for tag 13.
		if (cache_vecLandMarks == null) {
			cache_vecLandMarks = new ArrayList();
			MeishiInfoNode v = new MeishiInfoNode();
			cache_vecLandMarks.add(v);
		}
		this.vecLandMarks = ((ArrayList)_is.read(cache_vecLandMarks, 13, false));

		this.sTrafficBus = _is.readString(14, false);

		this.sTrafficSubway = _is.readString(15, false);

		// The coordinates are read as doubles with their current values as fallbacks, matching the
		// unguarded writes for tags 16 to 19.
		this.dSosoLongitude = _is.read(this.dSosoLongitude, 16, false);

		this.dSosoLatitude = _is.read(this.dSosoLatitude, 17, false);

		this.dGoogleLongitude = _is.read(this.dGoogleLongitude, 18, false);

		this.dGoogleLatitude = _is.read(this.dGoogleLatitude, 19, false);

		// The ints and scores from tag 20 to tag 28 follow the same fallback rule; only
		// sMainTypeName under tag 21 is read as a string.
		this.iMainTypeID = _is.read(this.iMainTypeID, 20, false);

		this.sMainTypeName = _is.readString(21, false);

		this.iSubTypeID = _is.read(this.iSubTypeID, 22, false);

		this.iConsume = _is.read(this.iConsume, 23, false);

		this.iDist = _is.read(this.iDist, 24, false);

		this.dGrade = _is.read(this.dGrade, 25, false);

		this.dTasteScore = _is.read(this.dTasteScore, 26, false);

		this.dServiceScore = _is.read(this.dServiceScore, 27, false);

		this.dEnviromentScore = _is.read(this.dEnviromentScore, 28, false);

		// Unlike the earlier lists, this prototype holds a MeishiVoteNode, so tag 29 decodes into
		// vote nodes.
		if (cache_vecAtmosphereStat == null) {
			cache_vecAtmosphereStat = new ArrayList();
			MeishiVoteNode v = new MeishiVoteNode();
			cache_vecAtmosphereStat.add(v);
		}
		this.vecAtmosphereStat = ((ArrayList)_is.read(cache_vecAtmosphereStat, 29, false));

		// Tag 30 also uses a MeishiVoteNode prototype, kept in its own static field.
		if (cache_vecRecommendFoods == null) {
			cache_vecRecommendFoods = new ArrayList();
			MeishiVoteNode v = new MeishiVoteNode();
			cache_vecRecommendFoods.add(v);
		}
		this.vecRecommendFoods = ((ArrayList)_is.read(cache_vecRecommendFoods, 30, false));

		// The remaining strings and ints, tags 31 to 35, are read in the same order writeTo uses.
		this.sBusinessUrl = _is.readString(31, false);

		this.iDataFromType = _is.read(this.iDataFromType, 32, false);

		this.iHasDeal = _is.read(this.iHasDeal, 33, false);

		this.sBigPhotoUrl = _is.readString(34, false);

		this.sSmallPhotoUrl = _is.readString(35, false);

		// The final read, tag 36, keeps dPrice's current value when the tag is absent.
		this.dPrice = _is.read(this.dPrice, 36, false);
	}

	/**
	 * Appends every field with its name to _os through one JceDisplayer at indentation _level, in
	 * the same order as the tags.
	 */
	public final void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sSid, "sSid");
		_ds.display(this.sMainSid, "sMainSid");
		_ds.display(this.iCityID, "iCityID");
		_ds.display(this.sCityName, "sCityName");
		_ds.display(this.sName, "sName");
		_ds.display(this.sSubName, "sSubName");
		_ds.display(this.sAlias, "sAlias");
		_ds.display(this.sAddress, "sAddress");
		_ds.display(this.sOralAddr, "sOralAddr");
		// Lists and nested nodes are passed to the displayer as they are, whether set or still
		// null.
		_ds.display(this.vecPhones, "vecPhones");
		_ds.display(this.stCommercialCircle, "stCommercialCircle");
		_ds.display(this.stDistrict, "stDistrict");
		_ds.display(this.vecCuisines, "vecCuisines");
		_ds.display(this.vecLandMarks, "vecLandMarks");
		_ds.display(this.sTrafficBus, "sTrafficBus");
		_ds.display(this.sTrafficSubway, "sTrafficSubway");
		_ds.display(this.dSosoLongitude, "dSosoLongitude");
		_ds.display(this.dSosoLatitude, "dSosoLatitude");
		_ds.display(this.dGoogleLongitude, "dGoogleLongitude");
		_ds.display(this.dGoogleLatitude, "dGoogleLatitude");
		_ds.display(this.iMainTypeID, "iMainTypeID");
		_ds.display(this.sMainTypeName, "sMainTypeName");
		_ds.display(this.iSubTypeID, "iSubTypeID");
		_ds.display(this.iConsume, "iConsume");
		_ds.display(this.iDist, "iDist");
		_ds.display(this.dGrade, "dGrade");
		_ds.display(this.dTasteScore, "dTasteScore");
		_ds.display(this.dServiceScore, "dServiceScore");
		_ds.display(this.dEnviromentScore, "dEnviromentScore");
		_ds.display(this.vecAtmosphereStat, "vecAtmosphereStat");
		_ds.display(this.vecRecommendFoods, "vecRecommendFoods");
		_ds.display(this.sBusinessUrl, "sBusinessUrl");
		_ds.display(this.iDataFromType, "iDataFromType");
		_ds.display(this.iHasDeal, "iHasDeal");
		_ds.display(this.sBigPhotoUrl, "sBigPhotoUrl");
		_ds.display(this.sSmallPhotoUrl, "sSmallPhotoUrl");
		_ds.display(this.dPrice, "dPrice");
	}

	/**
	 * Appends only the values, without names, in the same tag order through a JceDisplayer at
	 * level _level.
	 */
	public final void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.sSid, true);
		_ds.displaySimple(this.sMainSid, true);
		_ds.displaySimple(this.iCityID, true);
		_ds.displaySimple(this.sCityName, true);
		_ds.displaySimple(this.sName, true);
		_ds.displaySimple(this.sSubName, true);
		_ds.displaySimple(this.sAlias, true);
		_ds.displaySimple(this.sAddress, true);
		_ds.displaySimple(this.sOralAddr, true);
		_ds.displaySimple(this.vecPhones, true);
		_ds.displaySimple(this.stCommercialCircle, true);
		_ds.displaySimple(this.stDistrict, true);
		_ds.displaySimple(this.vecCuisines, true);
		_ds.displaySimple(this.vecLandMarks, true);
		_ds.displaySimple(this.sTrafficBus, true);
		_ds.displaySimple(this.sTrafficSubway, true);
		_ds.displaySimple(this.dSosoLongitude, true);
		_ds.displaySimple(this.dSosoLatitude, true);
		_ds.displaySimple(this.dGoogleLongitude, true);
		_ds.displaySimple(this.dGoogleLatitude, true);
		_ds.displaySimple(this.iMainTypeID, true);
		_ds.displaySimple(this.sMainTypeName, true);
		_ds.displaySimple(this.iSubTypeID, true);
		_ds.displaySimple(this.iConsume, true);
		_ds.displaySimple(this.iDist, true);
		_ds.displaySimple(this.dGrade, true);
		_ds.displaySimple(this.dTasteScore, true);
		_ds.displaySimple(this.dServiceScore, true);
		_ds.displaySimple(this.dEnviromentScore, true);
		_ds.displaySimple(this.vecAtmosphereStat, true);
		_ds.displaySimple(this.vecRecommendFoods, true);
		_ds.displaySimple(this.sBusinessUrl, true);
		_ds.displaySimple(this.iDataFromType, true);
		_ds.displaySimple(this.iHasDeal, true);
		_ds.displaySimple(this.sBigPhotoUrl, true);
		_ds.displaySimple(this.sSmallPhotoUrl, true);
		// This is the one call that passes false; every earlier call passes true, so dPrice is
		// marked as the final value.
		_ds.displaySimple(this.dPrice, false);
	}
}
