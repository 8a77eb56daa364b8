/*
 * Describes one help scene: a scene string, an icon address and a list of HelpTips. It serializes
 * these as JCE tags 0 to 2, all optional. HelpInfo's list holds these records, and each one holds
 * HelpTips entries, so decoding a HelpInfo descends through this readFrom into HelpTips.readFrom.
 * As in HelpInfo, a static one-element prototype list supplies the element type for tag 2.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class HelpOfScene extends JceStruct implements Cloneable
{
	public HelpOfScene()
	{
		sScene = "";
		sIconUrl = "";
		vcHelpContet = null;
	}

	/**
	 * Arguments overwrite the defaults set just above, so null arguments stay null and their tags
	 * are skipped by writeTo.
	 */
	public HelpOfScene(String sScene, String sIconUrl, ArrayList vcHelpContet)
	{
		this.sScene = "";
		this.sIconUrl = "";
		this.vcHelpContet = null;
		this.sScene = sScene;
		this.sIconUrl = sIconUrl;
		this.vcHelpContet = vcHelpContet;
	}

	public final String className()
	{
		return "TIRI.HelpOfScene";
	}

	public final String fullClassName()
	{
		return "TIRI.HelpOfScene";
	}

	public final String getSScene()
	{
		return sScene;
	}

	public final void setSScene(String sScene)
	{
		this.sScene = sScene;
	}

	public final String getSIconUrl()
	{
		return sIconUrl;
	}

	public final void setSIconUrl(String sIconUrl)
	{
		this.sIconUrl = sIconUrl;
	}

	public final ArrayList getVcHelpContet()
	{
		return vcHelpContet;
	}

	public final void setVcHelpContet(ArrayList vcHelpContet)
	{
		this.vcHelpContet = vcHelpContet;
	}

	/**
	 * Compares scene, icon address and tip list through JceUtil.equals; a null argument gives
	 * false.
	 */
	public final boolean equals(Object obj)
	{
		if(null == obj)
		{
			return false;
		}
		else
		{
			HelpOfScene other = (HelpOfScene)obj;
			return JceUtil.equals(sScene, other.sScene) && JceUtil.equals(sIconUrl, other.sIconUrl) && JceUtil.equals(vcHelpContet, other.vcHelpContet);
		}
	}

	public final int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return 0;
	}

	public final Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch(CloneNotSupportedException ex)
		{
			assert false;
		}
		return o;
	}

	/**
	 * Writes each field only when it is non-null. An instance from the no-argument constructor
	 * writes tags 0 and 1 as empty strings and omits tag 2, because its list starts null.
	 */
	public final void writeTo(JceOutputStream _os)
	{
		if(sScene != null)
		{
			_os.write(sScene, 0);
		}
		if(sIconUrl != null)
		{
			_os.write(sIconUrl, 1);
		}
		if(vcHelpContet != null)
		{
			_os.write(vcHelpContet, 2);
		}
	}

	/**
	 * The tip template is built lazily and shared through the static field. All three reads are
	 * optional, in the same order as writeTo.
	 */
	public final void readFrom(JceInputStream _is)
	{
		sScene = _is.readString(0, false);
		sIconUrl = _is.readString(1, false);
		if(cache_vcHelpContet == null)
		{
			cache_vcHelpContet = new ArrayList();
			HelpTips tips = new HelpTips();
			cache_vcHelpContet.add(tips);
		}
		vcHelpContet = (ArrayList)_is.read(cache_vcHelpContet, 2, false);
	}

	public final void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sScene, "sScene");
		_ds.display(sIconUrl, "sIconUrl");
		_ds.display(vcHelpContet, "vcHelpContet");
	}

	public final void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(sScene, true);
		_ds.displaySimple(sIconUrl, true);
		_ds.displaySimple(vcHelpContet, false);
	}

	public String sScene;
	public String sIconUrl;
	/**
	 * Decoding template for tag 2, holding a single default HelpTips.
	 */
	static ArrayList cache_vcHelpContet;
	public ArrayList vcHelpContet;
}
