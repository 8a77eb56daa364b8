/*
 * Response struct with a sub-command, a tips string, an operation code and a raw list of secret
 * word pairs. writeTo always emits the two ints and emits the string and the list only when
 * non-null, under tags 0 to 3. readFrom reads those tags back, decoding tag 3 through a static
 * prototype list whose single SecretWordPair element tells the reader what each list item is.
 */
package TIRI;

import java.util.ArrayList;

public final class SecretWordRsp extends com.qq.taf.jce.JceStruct implements Cloneable
{
	public final String  className()
	{
		return "TIRI.SecretWordRsp";
	}

	public final String  fullClassName()
	{
		return "TIRI.SecretWordRsp";
	}

	public int iSubCmd = 0;

	public String sTips = "";

	public int iOperCmd = 0;

	/**
	 * Declared as a raw ArrayList; readFrom decodes its items using a SecretWordPair prototype, so
	 * the element type is set there and not by this declaration.
	 */
	public ArrayList vecSecretWord = null;

	public SecretWordRsp()
	{
	}

	public SecretWordRsp(
			/**int*/
					int iSubCmd
			
			
			,/**String*/
					String sTips
			
			
			,/**int*/
					int iOperCmd
			
			
			,/**ArrayList*/
					ArrayList vecSecretWord
						)
	{
		this.iSubCmd = iSubCmd;
		this.sTips = sTips;
		this.iOperCmd = iOperCmd;
		this.vecSecretWord = vecSecretWord;
	}

	public final int getISubCmd()
	{
		return iSubCmd;
	}

	public final void setISubCmd(int iSubCmd )
	{
		this.iSubCmd = iSubCmd;
	}

	public final String getSTips()
	{
		return sTips;
	}

	public final void setSTips(String sTips )
	{
		this.sTips = sTips;
	}

	public final int getIOperCmd()
	{
		return iOperCmd;
	}

	public final void setIOperCmd(int iOperCmd )
	{
		this.iOperCmd = iOperCmd;
	}

	public final ArrayList getVecSecretWord()
	{
		return vecSecretWord;
	}

	public final void setVecSecretWord(ArrayList vecSecretWord )
	{
		this.vecSecretWord = vecSecretWord;
	}

	@Override
	public final boolean equals(Object o)
	{
		if(o == null)
		{
			return false;
		}

		SecretWordRsp other = (SecretWordRsp) o;
		return ( 
				  com.qq.taf.jce.JceUtil.equals(iSubCmd, other.iSubCmd)
				&&  com.qq.taf.jce.JceUtil.equals(sTips, other.sTips)
				&&  com.qq.taf.jce.JceUtil.equals(iOperCmd, other.iOperCmd)
				&&  com.qq.taf.jce.JceUtil.equals(vecSecretWord, other.vecSecretWord)
				);
	}

	@Override
	public final int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public final Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch(CloneNotSupportedException e)
		{
			assert false;
		}
		return o;
	}

	public final void writeTo(com.qq.taf.jce.JceOutputStream _os)
	{
			_os.write(iSubCmd, 0);
		if (null != sTips) 
		{
			_os.write(sTips, 1);
		}
			_os.write(iOperCmd, 2);
		// Only a null list is skipped; an empty list is still passed to the stream under tag 3.
		if (null != vecSecretWord) 
		{
			_os.write(vecSecretWord, 3);
		}
	}

	/**
	 * Shared by all instances and built on the first readFrom; it holds exactly one
	 * SecretWordPair, placed there so the reader can see the element type.
	 */
	static ArrayList cache_vecSecretWord;

	@Override
	public final void readFrom(com.qq.taf.jce.JceInputStream _is)
	{
		iSubCmd = _is.read(iSubCmd, 0, false);

		sTips = _is.readString(1, false);

		iOperCmd = _is.read(iOperCmd, 2, false);

		if ( null == cache_vecSecretWord)
		{
			cache_vecSecretWord = new ArrayList();
			SecretWordPair tmp = new SecretWordPair();
			cache_vecSecretWord.add(tmp);
		}

		// Tag 3 is the last tag written by writeTo, so the read order 0, 1, 2, 3 matches the write
		// order exactly.
		vecSecretWord = (ArrayList) _is.read(cache_vecSecretWord, 3, false);
	}

	public final void display(java.lang.StringBuilder _os, int _level)
	{
		com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
		_ds.display(iSubCmd, "iSubCmd");
		_ds.display(sTips, "sTips");
		_ds.display(iOperCmd, "iOperCmd");
		_ds.display(vecSecretWord, "vecSecretWord");
	}

	public final void displaySimple(java.lang.StringBuilder _os, int _level)
	{
		com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
		_ds.displaySimple(iSubCmd, true);
		_ds.displaySimple(sTips, true);
		_ds.displaySimple(iOperCmd, true);
		_ds.displaySimple(vecSecretWord, false);
	}

}
