/*
 * JCE struct holding two strings, sSecretWord and sRealWord, serialized as tags 0 and 1. It is
 * nested inside SecretWordReq as the current pair and the pre-change pair, and it is listed in
 * SecretWordRsp, so changing its tags also changes how those messages are encoded.
 */
package TIRI;

public final class SecretWordPair extends com.qq.taf.jce.JceStruct implements Cloneable
{
	public final String  className()
	{
		return "TIRI.SecretWordPair";
	}

	public final String  fullClassName()
	{
		return "TIRI.SecretWordPair";
	}

	public String sSecretWord = "";

	public String sRealWord = "";

	public SecretWordPair()
	{
	}

	public SecretWordPair(
			String sSecretWord
			,String sRealWord
			)
	{
		this.sSecretWord = sSecretWord;
		this.sRealWord = sRealWord;
	}

	public final String getSSecretWord()
	{
		return sSecretWord;
	}

	public final void setSSecretWord(String sSecretWord )
	{
		this.sSecretWord = sSecretWord;
	}

	public final String getSRealWord()
	{
		return sRealWord;
	}

	public final void setSRealWord(String sRealWord )
	{
		this.sRealWord = sRealWord;
	}

	/**
	 * Two pairs are equal only when both sSecretWord and sRealWord match through JceUtil.equals; a
	 * null argument returns false before any field is read.
	 */
	@Override
	public final boolean equals(Object o)
	{
		if(o == null)
		{
			return false;
		}

		SecretWordPair other = (SecretWordPair) o;
		return ( 
				  com.qq.taf.jce.JceUtil.equals(sSecretWord, other.sSecretWord)
				&&  com.qq.taf.jce.JceUtil.equals(sRealWord, other.sRealWord)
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

	/**
	 * Null strings are skipped, so a pair with a null sRealWord is written with tag 0 only.
	 */
	public final void writeTo(com.qq.taf.jce.JceOutputStream _os)
	{
		if (null != sSecretWord) 
		{
			_os.write(sSecretWord, 0);
		}
		if (null != sRealWord) 
		{
			_os.write(sRealWord, 1);
		}
	}

	@Override
	public final void readFrom(com.qq.taf.jce.JceInputStream _is)
	{
		// Both tags are read as optional, in the same 0-then-1 order that writeTo uses.
		sSecretWord = _is.readString(0, false);

		sRealWord = _is.readString(1, false);
	}

	public final void display(java.lang.StringBuilder _os, int _level)
	{
		com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
		_ds.display(sSecretWord, "sSecretWord");
		_ds.display(sRealWord, "sRealWord");
	}

	public final void displaySimple(java.lang.StringBuilder _os, int _level)
	{
		com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
		_ds.displaySimple(sSecretWord, true);
		_ds.displaySimple(sRealWord, false);
	}

}
