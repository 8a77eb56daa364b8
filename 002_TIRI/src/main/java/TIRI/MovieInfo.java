/*
 * Bundles one MovieIntro with a list of cinema entries as a JCE struct. writeTo emits each
 * non-null field, the intro at tag 0 and the list at tag 1. readFrom decodes them with static
 * prototype objects that tell the stream which types to build. The list is a raw ArrayList, and
 * readFrom decodes its elements as CinemaInfo because that is the element type of the prototype
 * list.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class MovieInfo extends JceStruct implements Cloneable {

	public MovieIntro stMovieIntro = null;
	public ArrayList vcCinemaInfo = null;

	public final String className() {
		return "TIRI.MovieInfo";
	}

	public final String fullClassName() {
		return "TIRI.MovieInfo";
	}

	public MovieInfo() {

	}

	public MovieInfo(MovieIntro stMovieIntro, ArrayList vcCinemaInfo) {
		this.stMovieIntro = stMovieIntro;
		this.vcCinemaInfo = vcCinemaInfo;
	}

	public final MovieIntro getStMovieIntro() {
		return stMovieIntro;
	}

	public final void setStMovieIntro(MovieIntro _stMovieIntro) {
		stMovieIntro = _stMovieIntro;
	}

	public final ArrayList getVcCinemaInfo() {
		return vcCinemaInfo;
	}

	public final void setVcCinemaInfo(ArrayList _vcCinemaInfo) {
		vcCinemaInfo = _vcCinemaInfo;
	}

	@Override
	public final boolean equals(Object o) {
		// A null argument gives false. Both the intro and the list are compared through
		// JceUtil.equals.
		if (o == null) return false;

		MovieInfo t = (MovieInfo) o;
		return (
			JceUtil.equals(stMovieIntro, t.stMovieIntro)
			&& JceUtil.equals(vcCinemaInfo, t.vcCinemaInfo)
		);
	}

	@Override
	public final int hashCode() {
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
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false;
		}
		return o;
	}

	public final void writeTo(JceOutputStream _os) {
		if (null != stMovieIntro) {
			_os.write(stMovieIntro, 0);
		}
		// A null list is not written, so a reader of the bytes finds tag 1 missing.
		if (null != vcCinemaInfo) {
			_os.write(vcCinemaInfo, 1);
		}
	}

	/**
	 * These prototypes are shared by every instance and built on the first readFrom call. They
	 * serve only as type templates for the stream's read calls.
	 */
	static MovieIntro cacheStMovieIntro;
	static ArrayList cacheVcCinemaInfo;
	@Override
	public final void readFrom(JceInputStream _is) {
		if (null == cacheStMovieIntro) {
			cacheStMovieIntro = new MovieIntro();
		}
		stMovieIntro = (MovieIntro) _is.read(cacheStMovieIntro, 0, false);
		if (null == cacheVcCinemaInfo) {
			cacheVcCinemaInfo = new ArrayList();
			// The one CinemaInfo element shows the stream which type to decode each list entry as.
			CinemaInfo tmpCinemaInfo = new CinemaInfo();
			cacheVcCinemaInfo.add(tmpCinemaInfo);
		}
		vcCinemaInfo = (ArrayList) _is.read(cacheVcCinemaInfo, 1, false);
	}

	public final void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stMovieIntro, "stMovieIntro");
		_ds.display(vcCinemaInfo, "vcCinemaInfo");
	}

	public final void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(stMovieIntro, true);
		_ds.displaySimple(vcCinemaInfo, false);
	}

}
