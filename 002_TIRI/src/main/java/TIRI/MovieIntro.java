/*
 * Describes one movie as a JCE struct of sixteen fields: thirteen strings, a double score, and
 * nested ScheInfo and ImageDataInfo structs. writeTo encodes them in declaration order under tags
 * 0 through 15, and readFrom decodes the same tags in the same order. The field order, the tag
 * numbers and the two methods therefore have to stay aligned. equals compares all sixteen fields,
 * display prints each one with its name, and displaySimple prints the values alone.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class MovieIntro extends JceStruct implements Cloneable {

	/**
	 * String fields start as empty strings, but the full constructor and the setters accept null,
	 * and writeTo then omits that field from the stream.
	 */
	public String sMovieID = "";
	public String sMovieName = "";
	public String sDirector = "";
	public String sActor = "";
	public String sType = "";
	public String sShowTime = "";
	public String sProductArea = "";
	public String sTimeLength = "";
	public String sPosterUrl = "";
	public String sRemark = "";
	public String sIntro = "";
	/**
	 * The score is a primitive double, so it always has a value and is always written.
	 */
	public double fScore = 0.0;
	/**
	 * Nested structs start as null and are written only once they are set.
	 */
	public ScheInfo stScheInfo = null;
	public ImageDataInfo stImageDataInfo = null;
	public String sDetailUrl = "";
	public String sScheUrl = "";

	public final String className() {
		return "TIRI.MovieIntro";
	}

	public final String fullClassName() {
		return "TIRI.MovieIntro";
	}

	public MovieIntro() {

	}

	/**
	 * Arguments map one to one onto the fields in declaration order, which is also tag order 0 to
	 * 15. No value is checked or copied.
	 */
	public MovieIntro(String sMovieID, String sMovieName, String sDirector,
		String sActor, String sType, String sShowTime, String sProductArea,
		String sTimeLength, String sPosterUrl, String sRemark,
		String sIntro, double fScore, ScheInfo stScheInfo, ImageDataInfo stImageDataInfo,
		String sDetailUrl, String sScheUrl) {
		this.sMovieID = sMovieID;
		this.sMovieName = sMovieName;
		this.sDirector = sDirector;
		this.sActor = sActor;
		this.sType = sType;
		this.sShowTime = sShowTime;
		this.sProductArea = sProductArea;
		this.sTimeLength = sTimeLength;
		this.sPosterUrl = sPosterUrl;
		this.sRemark = sRemark;
		this.sIntro = sIntro;
		this.fScore = fScore;
		this.stScheInfo = stScheInfo;
		this.stImageDataInfo = stImageDataInfo;
		this.sDetailUrl = sDetailUrl;
		this.sScheUrl = sScheUrl;
	}

	public final String getSMovieID() {
		return sMovieID;
	}

	public final void setSMovieID(String _sMovieID) {
		sMovieID = _sMovieID;
	}

	public final String getSMovieName() {
		return sMovieName;
	}

	public final void setSMovieName(String _sMovieName) {
		sMovieName = _sMovieName;
	}

	public final String getSDirector() {
		return sDirector;
	}

	public final void setSDirector(String _sDirector) {
		sDirector = _sDirector;
	}

	public final String getSActor() {
		return sActor;
	}

	public final void setSActor(String _sActor) {
		sActor = _sActor;
	}

	public final String getSType() {
		return sType;
	}

	public final void setSType(String _sType) {
		sType = _sType;
	}

	public final String getSShowTime() {
		return sShowTime;
	}

	public final void setSShowTime(String _sShowTime) {
		sShowTime = _sShowTime;
	}

	public final String getSProductArea() {
		return sProductArea;
	}

	public final void setSProductArea(String _sProductArea) {
		sProductArea = _sProductArea;
	}

	public final String getSTimeLength() {
		return sTimeLength;
	}

	public final void setSTimeLength(String _sTimeLength) {
		sTimeLength = _sTimeLength;
	}

	public final String getSPosterUrl() {
		return sPosterUrl;
	}

	public final void setSPosterUrl(String _sPosterUrl) {
		sPosterUrl = _sPosterUrl;
	}

	public final String getSRemark() {
		return sRemark;
	}

	public final void setSRemark(String _sRemark) {
		sRemark = _sRemark;
	}

	public final String getSIntro() {
		return sIntro;
	}

	public final void setSIntro(String _sIntro) {
		sIntro = _sIntro;
	}

	public final double getFScore() {
		return fScore;
	}

	public final void setFScore(double _fScore) {
		fScore = _fScore;
	}

	public final ScheInfo getStScheInfo() {
		return stScheInfo;
	}

	public final void setStScheInfo(ScheInfo _stScheInfo) {
		stScheInfo = _stScheInfo;
	}

	public final ImageDataInfo getStImageDataInfo() {
		return stImageDataInfo;
	}

	public final void setStImageDataInfo(ImageDataInfo _stImageDataInfo) {
		stImageDataInfo = _stImageDataInfo;
	}

	public final String getSDetailUrl() {
		return sDetailUrl;
	}

	public final void setSDetailUrl(String _sDetailUrl) {
		sDetailUrl = _sDetailUrl;
	}

	public final String getSScheUrl() {
		return sScheUrl;
	}

	public final void setSScheUrl(String _sScheUrl) {
		sScheUrl = _sScheUrl;
	}

	@Override
	public final boolean equals(Object o) {
		if (o == null) return false;

		// A null argument gives false, and a non-MovieIntro argument fails at the cast. Because of
		// the && chain, the comparison stops at the first field that differs, in declaration
		// order.
		MovieIntro t = (MovieIntro) o;
		return (
			JceUtil.equals(sMovieID, t.sMovieID)
			&& JceUtil.equals(sMovieName, t.sMovieName)
			&& JceUtil.equals(sDirector, t.sDirector)
			&& JceUtil.equals(sActor, t.sActor)
			&& JceUtil.equals(sType, t.sType)
			&& JceUtil.equals(sShowTime, t.sShowTime)
			&& JceUtil.equals(sProductArea, t.sProductArea)
			&& JceUtil.equals(sTimeLength, t.sTimeLength)
			&& JceUtil.equals(sPosterUrl, t.sPosterUrl)
			&& JceUtil.equals(sRemark, t.sRemark)
			&& JceUtil.equals(sIntro, t.sIntro)
			&& JceUtil.equals(fScore, t.fScore)
			&& JceUtil.equals(stScheInfo, t.stScheInfo)
			&& JceUtil.equals(stImageDataInfo, t.stImageDataInfo)
			&& JceUtil.equals(sDetailUrl, t.sDetailUrl)
			&& JceUtil.equals(sScheUrl, t.sScheUrl)
		);
	}

	@Override
	public final int hashCode() {
		// Every instance hashes to 0, after the stack trace of an exception thrown and caught
		// right here is printed.
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	@Override
	public final Object clone() {
		Object o = null;
		try {
			// If super.clone refuses, the assert fires only when assertions are enabled; otherwise
			// the method returns null.
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false;
		}
		return o;
	}

	public final void writeTo(JceOutputStream _os) {
		// Each reference field is checked for null and skipped, so the stream carries only the
		// tags that were set and a decoder sees the rest as absent.
		if (null != sMovieID) {
			_os.write(sMovieID, 0);
		}
		if (null != sMovieName) {
			_os.write(sMovieName, 1);
		}
		if (null != sDirector) {
			_os.write(sDirector, 2);
		}
		if (null != sActor) {
			_os.write(sActor, 3);
		}
		if (null != sType) {
			_os.write(sType, 4);
		}
		if (null != sShowTime) {
			_os.write(sShowTime, 5);
		}
		if (null != sProductArea) {
			_os.write(sProductArea, 6);
		}
		if (null != sTimeLength) {
			_os.write(sTimeLength, 7);
		}
		if (null != sPosterUrl) {
			_os.write(sPosterUrl, 8);
		}
		if (null != sRemark) {
			_os.write(sRemark, 9);
		}
		if (null != sIntro) {
			_os.write(sIntro, 10);
		}
		// There is no null check here because fScore is a double, so tag 11 is present in every
		// encoding.
		_os.write(fScore, 11);
		if (null != stScheInfo) {
			_os.write(stScheInfo, 12);
		}
		if (null != stImageDataInfo) {
			_os.write(stImageDataInfo, 13);
		}
		if (null != sDetailUrl) {
			_os.write(sDetailUrl, 14);
		}
		if (null != sScheUrl) {
			_os.write(sScheUrl, 15);
		}
	}

	/**
	 * Static templates shared by every MovieIntro, created on the first readFrom and reused
	 * afterwards. They tell the stream which struct types to decode for tags 12 and 13.
	 */
	static ScheInfo cacheStScheInfo;
	static ImageDataInfo cacheStImageDataInfo;
	@Override
	public final void readFrom(JceInputStream _is) {
		// Every tag is read as optional, in ascending tag order that matches writeTo, so a stream
		// that omits a field does not make decoding fail.
		sMovieID = _is.readString(0, false);
		sMovieName = _is.readString(1, false);
		sDirector = _is.readString(2, false);
		sActor = _is.readString(3, false);
		sType = _is.readString(4, false);
		sShowTime = _is.readString(5, false);
		sProductArea = _is.readString(6, false);
		sTimeLength = _is.readString(7, false);
		sPosterUrl = _is.readString(8, false);
		sRemark = _is.readString(9, false);
		sIntro = _is.readString(10, false);
		// The current score is passed in as the default and kept when tag 11 is absent, so a new
		// object keeps 0.0.
		fScore = _is.read(fScore, 11, false);
		// Because of the null check, each template is built once on first use and every later call
		// reuses it.
		if (null == cacheStScheInfo) {
			cacheStScheInfo = new ScheInfo();
		}
		stScheInfo = (ScheInfo) _is.read(cacheStScheInfo, 12, false);
		if (null == cacheStImageDataInfo) {
			cacheStImageDataInfo = new ImageDataInfo();
		}
		stImageDataInfo = (ImageDataInfo) _is.read(cacheStImageDataInfo, 13, false);
		sDetailUrl = _is.readString(14, false);
		sScheUrl = _is.readString(15, false);
	}

	/**
	 * Each field is rendered with its own name as the label, at the nesting level passed in.
	 */
	public final void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sMovieID, "sMovieID");
		_ds.display(sMovieName, "sMovieName");
		_ds.display(sDirector, "sDirector");
		_ds.display(sActor, "sActor");
		_ds.display(sType, "sType");
		_ds.display(sShowTime, "sShowTime");
		_ds.display(sProductArea, "sProductArea");
		_ds.display(sTimeLength, "sTimeLength");
		_ds.display(sPosterUrl, "sPosterUrl");
		_ds.display(sRemark, "sRemark");
		_ds.display(sIntro, "sIntro");
		_ds.display(fScore, "fScore");
		_ds.display(stScheInfo, "stScheInfo");
		_ds.display(stImageDataInfo, "stImageDataInfo");
		_ds.display(sDetailUrl, "sDetailUrl");
		_ds.display(sScheUrl, "sScheUrl");
	}

	public final void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// Values go out in declaration order, with the flag true for each of the first fifteen
		// fields and false for sScheUrl, the last one.
		_ds.displaySimple(sMovieID, true);
		_ds.displaySimple(sMovieName, true);
		_ds.displaySimple(sDirector, true);
		_ds.displaySimple(sActor, true);
		_ds.displaySimple(sType, true);
		_ds.displaySimple(sShowTime, true);
		_ds.displaySimple(sProductArea, true);
		_ds.displaySimple(sTimeLength, true);
		_ds.displaySimple(sPosterUrl, true);
		_ds.displaySimple(sRemark, true);
		_ds.displaySimple(sIntro, true);
		_ds.displaySimple(fScore, true);
		_ds.displaySimple(stScheInfo, true);
		_ds.displaySimple(stImageDataInfo, true);
		_ds.displaySimple(sDetailUrl, true);
		_ds.displaySimple(sScheUrl, false);
	}

}
