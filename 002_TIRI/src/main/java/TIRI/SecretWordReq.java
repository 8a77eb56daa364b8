/*
 * Request struct carrying an operation code, scene and command numbers, and up to two
 * SecretWordPair values: the pair to act on and, per its field note, the pair as it was before a
 * modify or delete. writeTo always emits the four ints under tags 0, 2, 3 and 4, and it emits each
 * pair only when non-null, under tags 1 and 5. readFrom decodes the same tags and hands the stream
 * static prototype pairs for tags 1 and 5.
 */
package TIRI;

public final class SecretWordReq extends com.qq.taf.jce.JceStruct implements Cloneable
{
	public final String  className()
	{
		return "TIRI.SecretWordReq";
	}

	public final String  fullClassName()
	{
		return "TIRI.SecretWordReq";
	}

	/**
	 * No meaning for the operation codes is defined here; the value is sent unchanged under tag 0,
	 * and it defaults to 0.
	 */
	public int iOperCmd = 0;

	public SecretWordPair stSecretWordPair = null;

	public int iSceneId = 0;

	public int iCmd = 0;

	public int iSubCmd = 0;

	/**
	 * 
	 * 修改/删除时，传入修改前信息
	 * 
	 */
	public SecretWordPair stModifiedPair = null;

	public SecretWordReq()
	{
	}

	public SecretWordReq(
			/**int*/
					int iOperCmd
			
			
			,/**SecretWordPair*/
					SecretWordPair stSecretWordPair
			
			
			,/**int*/
					int iSceneId
			
			
			,/**int*/
					int iCmd
			
			
			,/**int*/
					int iSubCmd
			
			
			,/**SecretWordPair*/
					SecretWordPair stModifiedPair
						)
	{
		this.iOperCmd = iOperCmd;
		this.stSecretWordPair = stSecretWordPair;
		this.iSceneId = iSceneId;
		this.iCmd = iCmd;
		this.iSubCmd = iSubCmd;
		this.stModifiedPair = stModifiedPair;
	}

	public final int getIOperCmd()
	{
		return iOperCmd;
	}

	public final void setIOperCmd(int iOperCmd )
	{
		this.iOperCmd = iOperCmd;
	}

	public final SecretWordPair getStSecretWordPair()
	{
		return stSecretWordPair;
	}

	public final void setStSecretWordPair(SecretWordPair stSecretWordPair )
	{
		this.stSecretWordPair = stSecretWordPair;
	}

	public final int getISceneId()
	{
		return iSceneId;
	}

	public final void setISceneId(int iSceneId )
	{
		this.iSceneId = iSceneId;
	}

	public final int getICmd()
	{
		return iCmd;
	}

	public final void setICmd(int iCmd )
	{
		this.iCmd = iCmd;
	}

	public final int getISubCmd()
	{
		return iSubCmd;
	}

	public final void setISubCmd(int iSubCmd )
	{
		this.iSubCmd = iSubCmd;
	}

	/**
	 * 
	 * 修改/删除时，传入修改前信息
	 * 
	 */
	public final SecretWordPair getStModifiedPair()
	{
		return stModifiedPair;
	}

	/**
	 * 
	 * 修改/删除时，传入修改前信息
	 * 
	 */
	public final void setStModifiedPair(SecretWordPair stModifiedPair )
	{
		this.stModifiedPair = stModifiedPair;
	}

	@Override
	public final boolean equals(Object o)
	{
		if(o == null)
		{
			return false;
		}

		SecretWordReq other = (SecretWordReq) o;
		return ( 
				  com.qq.taf.jce.JceUtil.equals(iOperCmd, other.iOperCmd)
				&&  com.qq.taf.jce.JceUtil.equals(stSecretWordPair, other.stSecretWordPair)
				&&  com.qq.taf.jce.JceUtil.equals(iSceneId, other.iSceneId)
				&&  com.qq.taf.jce.JceUtil.equals(iCmd, other.iCmd)
				&&  com.qq.taf.jce.JceUtil.equals(iSubCmd, other.iSubCmd)
				&&  com.qq.taf.jce.JceUtil.equals(stModifiedPair, other.stModifiedPair)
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
	 * Ints have no null state, so they are written unconditionally; with the defaults, a new
	 * request encodes tags 0, 2, 3 and 4 as zero and omits tags 1 and 5.
	 */
	public final void writeTo(com.qq.taf.jce.JceOutputStream _os)
	{
			_os.write(iOperCmd, 0);
		if (null != stSecretWordPair) 
		{
			_os.write(stSecretWordPair, 1);
		}
			_os.write(iSceneId, 2);
			_os.write(iCmd, 3);
			_os.write(iSubCmd, 4);
		if (null != stModifiedPair) 
		{
			_os.write(stModifiedPair, 5);
		}
	}

	/**
	 * Prototype instances passed to the reader for tags 1 and 5; they are static, so every
	 * SecretWordReq shares them, and they are created on the first readFrom call.
	 */
	static SecretWordPair cache_stSecretWordPair;
	static SecretWordPair cache_stModifiedPair;

	@Override
	public final void readFrom(com.qq.taf.jce.JceInputStream _is)
	{
		// The current field value is passed along with each int tag; on a freshly constructed
		// request, that value is 0.
		iOperCmd = _is.read(iOperCmd, 0, false);

		if ( null == cache_stSecretWordPair )
		{
			cache_stSecretWordPair = new SecretWordPair();
		}

		// The reader returns a general type, which is why the result is cast back to
		// SecretWordPair.
		stSecretWordPair = (SecretWordPair) _is.read(cache_stSecretWordPair, 1, false);

		iSceneId = _is.read(iSceneId, 2, false);

		iCmd = _is.read(iCmd, 3, false);

		iSubCmd = _is.read(iSubCmd, 4, false);

		if ( null == cache_stModifiedPair )
		{
			cache_stModifiedPair = new SecretWordPair();
		}

		stModifiedPair = (SecretWordPair) _is.read(cache_stModifiedPair, 5, false);
	}

	public final void display(java.lang.StringBuilder _os, int _level)
	{
		com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
		_ds.display(iOperCmd, "iOperCmd");
		_ds.display(stSecretWordPair, "stSecretWordPair");
		_ds.display(iSceneId, "iSceneId");
		_ds.display(iCmd, "iCmd");
		_ds.display(iSubCmd, "iSubCmd");
		_ds.display(stModifiedPair, "stModifiedPair");
	}

	/**
	 * Same field order as display; the flag is false only for stModifiedPair, the last field.
	 */
	public final void displaySimple(java.lang.StringBuilder _os, int _level)
	{
		com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
		_ds.displaySimple(iOperCmd, true);
		_ds.displaySimple(stSecretWordPair, true);
		_ds.displaySimple(iSceneId, true);
		_ds.displaySimple(iCmd, true);
		_ds.displaySimple(iSubCmd, true);
		_ds.displaySimple(stModifiedPair, false);
	}

}
