/*
 * Wraps a single list of HelpOfScene records and moves it through the JCE tagged format at tag 0.
 * To decode, readFrom needs a static one-element prototype list that tells the stream which
 * element type to build. It creates that prototype lazily on first use.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class HelpInfo extends JceStruct
	implements Cloneable
{

	/**
	 * The list starts null, and in that state writeTo writes nothing at all.
	 */
	public HelpInfo()
	{
		vcHelpOfScene = null;
	}

	/**
	 * The given list is stored as passed, with no copy made here; null is accepted.
	 */
	public HelpInfo(ArrayList vcHelpOfScene)
	{
		this.vcHelpOfScene = null;
		this.vcHelpOfScene = vcHelpOfScene;
	}

	public final String className()
	{
		return "TIRI.HelpInfo";
	}

	public final String fullClassName()
	{
		return "TIRI.HelpInfo";
	}

	public final ArrayList getVcHelpOfScene()
	{
		return vcHelpOfScene;
	}

	public final void setVcHelpOfScene(ArrayList vcHelpOfScene)
	{
		this.vcHelpOfScene = vcHelpOfScene;
	}

	public final boolean equals(Object obj)
	{
		if(null == obj)
		{
			return false;
		}
		else
		{
			HelpInfo other = (HelpInfo)obj;
			return JceUtil.equals(vcHelpOfScene, other.vcHelpOfScene);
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

	public final void writeTo(JceOutputStream _os)
	{
		if(vcHelpOfScene != null)
		{
			_os.write(vcHelpOfScene, 0);
		}
	}

	/**
	 * cache_vcHelpOfScene is static, so the prototype is built once and then shared by every
	 * instance; it holds one default HelpOfScene. Tag 0 is read as optional.
	 */
	public final void readFrom(JceInputStream _is)
	{
		if(cache_vcHelpOfScene == null)
		{
			cache_vcHelpOfScene = new ArrayList();
			HelpOfScene scene = new HelpOfScene();
			cache_vcHelpOfScene.add(scene);
		}
		vcHelpOfScene = (ArrayList)_is.read(cache_vcHelpOfScene, 0, false);
	}

	public final void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(vcHelpOfScene, "vcHelpOfScene");
	}

	public final void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(vcHelpOfScene, false);
	}

	/**
	 * Decoding template for tag 0: a lone default HelpOfScene whose type guides the list read.
	 */
	static ArrayList cache_vcHelpOfScene;
	public ArrayList vcHelpOfScene;
}
