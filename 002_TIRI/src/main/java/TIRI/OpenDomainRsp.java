/*
 * Carries the reply for an open-domain question: an answer and a categorized answer, each with a
 * separate text version to be read out, a subcommand, a flag for viewing more, and the original
 * question. writeTo writes the seven fields at tags 0 to 6 in declaration order and readFrom reads
 * the same tags, every one as optional. Strings that are null are left out of the stream, while
 * the two ints are always written. No state is shared between instances, and the getters and
 * setters only read and assign the public fields.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class OpenDomainRsp extends JceStruct implements Cloneable {

    /**
     * 回答
     */
    public String sAnswer = "";

    /**
     * 分类回答
     */
    public String sCatAnswer = "";

    /**
     * subcommand_type
     */
    public int iSubCmd = 0;

    /**
     * 用于读出结果的回复文本
     */
    public String sAnswerRead = "";

    /**
     * 分类回复文本，用于读出
     */
    public String sCatAnswerRead = "";

    /**
     * 查看更多标识
     */
    public int iGetMore = 0;

    /**
     * 保存原始问题
     */
    public String sOriginQuestion = "";

    public final String className() {
        return "TIRI.OpenDomainRsp";
    }
    public final String fullClassName() {
        return "TIRI.OpenDomainRsp";
    }

    public OpenDomainRsp() {
    }
    /**
     * Assigns every argument as given with no null check; a null string passes through and writeTo
     * then omits its tag.
     */
    public OpenDomainRsp(String sAnswer, String sCatAnswer, int iSubCmd, String sAnswerRead, String sCatAnswerRead, int iGetMore, String sOriginQuestion) {
        this.sAnswer = sAnswer;
        this.sCatAnswer = sCatAnswer;
        this.iSubCmd = iSubCmd;
        this.sAnswerRead = sAnswerRead;
        this.sCatAnswerRead = sCatAnswerRead;
        this.iGetMore = iGetMore;
        this.sOriginQuestion = sOriginQuestion;
    }
    public final String getSAnswer() {
		return sAnswer;
	}
	public final void setSAnswer(String answer) {
		sAnswer = answer;
	}
	public final String getSCatAnswer() {
		return sCatAnswer;
	}
	public final void setSCatAnswer(String catAnswer) {
		sCatAnswer = catAnswer;
	}
	public final int getISubCmd() {
		return iSubCmd;
	}
	public final void setISubCmd(int subCmd) {
		iSubCmd = subCmd;
	}
	public final String getSAnswerRead() {
		return sAnswerRead;
	}
	public final void setSAnswerRead(String answerRead) {
		sAnswerRead = answerRead;
	}
	public final String getSCatAnswerRead() {
		return sCatAnswerRead;
	}
	public final void setSCatAnswerRead(String catAnswerRead) {
		sCatAnswerRead = catAnswerRead;
	}
	public final int getIGetMore() {
		return iGetMore;
	}
	public final void setIGetMore(int getMore) {
		iGetMore = getMore;
	}
	public final String getSOriginQuestion() {
		return sOriginQuestion;
	}
	public final void setSOriginQuestion(String originQuestion) {
		sOriginQuestion = originQuestion;
	}
	public final boolean equals(Object o) {
        if (o == null) return false;
        OpenDomainRsp t = (OpenDomainRsp) o;
        return (JceUtil.equals(this.sAnswer, t.sAnswer)) 
                && (JceUtil.equals(this.sCatAnswer, t.sCatAnswer)) 
                && (JceUtil.equals(this.iSubCmd, t.iSubCmd)) 
                && (JceUtil.equals(this.sAnswerRead, t.sAnswerRead)) 
                && (JceUtil.equals(this.sCatAnswerRead, t.sCatAnswerRead)) 
                && (JceUtil.equals(this.iGetMore, t.iGetMore)) 
                && (JceUtil.equals(this.sOriginQuestion, t.sOriginQuestion));
    }
    public final int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }
    /**
     * All fields are Strings or ints, so the shallow copy made by Object.clone is fully
     * independent of the original.
     */
    public final Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // will never happen
        }
        return o;
    }

    
    public final void writeTo(JceOutputStream _os) {
        if (null != sAnswer) {
            _os.write(sAnswer, 0);
        }
        if (null != sCatAnswer) {
            _os.write(sCatAnswer, 1);
        }
        // The subcommand sits at tag 2 between the string pairs, so tag numbers follow declaration
        // order rather than grouping by type, and readFrom must use the same numbers.
        _os.write(iSubCmd, 2);
        if (null != sAnswerRead) {
            _os.write(sAnswerRead, 3);
        }
        if (null != sCatAnswerRead) {
            _os.write(sCatAnswerRead, 4);
        }
        // Written even when 0, unlike the null-guarded strings around it.
        _os.write(iGetMore, 5);
        if (null != sOriginQuestion) {
            _os.write(sOriginQuestion, 6);
        }
    }

    /**
     * Reads the tags in the same order writeTo emits them, 0 through 6.
     */
    public final void readFrom(JceInputStream _is) {
        this.sAnswer = _is.readString(0, false);
        this.sCatAnswer = _is.readString(1, false);
        // Passing the current value as the fallback keeps it when tag 2 is absent.
        this.iSubCmd = _is.read(this.iSubCmd, 2, false);
        this.sAnswerRead = _is.readString(3, false);
        this.sCatAnswerRead = _is.readString(4, false);
        // Example: input without tag 5 leaves iGetMore at 0 on a new instance, or at whatever an
        // earlier read set.
        this.iGetMore = _is.read(this.iGetMore, 5, false);
        this.sOriginQuestion = _is.readString(6, false);
    }

    public final void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sAnswer, "sAnswer");
        _ds.display(sCatAnswer, "sCatAnswer");
        _ds.display(iSubCmd, "iSubCmd");
        _ds.display(sAnswerRead, "sAnswerRead");
        _ds.display(sCatAnswerRead, "sCatAnswerRead");
        _ds.display(iGetMore, "iGetMore");
        _ds.display(sOriginQuestion, "sOriginQuestion");
    } 
    /**
     * True asks for a separator after each value; only the last field, the original question,
     * passes false.
     */
    public final void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(sAnswer, true);
        _ds.displaySimple(sCatAnswer, true);
        _ds.displaySimple(iSubCmd, true);
        _ds.displaySimple(sAnswerRead, true);
        _ds.displaySimple(sCatAnswerRead, true);
        _ds.displaySimple(iGetMore, true);
        _ds.displaySimple(sOriginQuestion, false);
    }
}
