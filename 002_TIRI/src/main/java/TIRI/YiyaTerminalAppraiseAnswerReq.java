/*
 * Holds an appraisal of an answer and maps it to JCE tags 0, 1 and 2: the question text, the
 * answer text and an int appraisal flag. writeTo writes each string only when it is not null and
 * always writes the flag, and readFrom reads the three tags back in the same order. The default
 * constructor sets both strings to empty and the flag to 0. The other constructor and the setters
 * accept any value, null included. equals compares all three fields, while hashCode returns 0
 * whatever they hold.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 评价回答结构体.
 */
public final class YiyaTerminalAppraiseAnswerReq extends JceStruct implements
        Cloneable {
    /**
     * 问题.
     */
    public String sQuestion;

    /**
     * 回答.
     */
    public String sAnswer;

    /**
     * 评价标示.
     */
    public int iAppraiseFlag;

    /**
     * className and fullClassName return the same package-qualified name.
     */
    public final String className() {
        return "TIRI.YiyaTerminalAppraiseAnswerReq";
    }

    public final String fullClassName() {
        return "TIRI.YiyaTerminalAppraiseAnswerReq";
    }

    /**
     * Constructor.
     */
    public YiyaTerminalAppraiseAnswerReq() {
        this.sQuestion = "";
        this.sAnswer = "";
        this.iAppraiseFlag = 0;
    }

    /**
     * Stores the arguments unchanged; a null string here leaves its tag out when writeTo runs.
     */
    public YiyaTerminalAppraiseAnswerReq(final String p_sQuestion,
                                         final String p_sAnswer,
                                         final int p_iAppraiseFlag) {
        this.sQuestion = p_sQuestion;
        this.sAnswer = p_sAnswer;
        this.iAppraiseFlag = p_iAppraiseFlag;
    }

    public final String getSQuestion() {
        return this.sQuestion;
    }

    public final void setSQuestion(final String p_sQuestion) {
        this.sQuestion = p_sQuestion;
    }

    public final String getSAnswer() {
        return this.sAnswer;
    }

    public final void setSAnswer(final String p_sAnswer) {
        this.sAnswer = p_sAnswer;
    }

    public final int getIAppraiseFlag() {
        return this.iAppraiseFlag;
    }

    public final void setIAppraiseFlag(final int p_iAppraiseFlag) {
        this.iAppraiseFlag = p_iAppraiseFlag;
    }

    @Override
    public final boolean equals(final Object p_obj) {
        // A null argument gives false; otherwise the question, the answer and the flag are
        // compared in tag order, stopping at the first difference.
        if (p_obj == null) {
            return false;
        }

        final YiyaTerminalAppraiseAnswerReq l_obj = (YiyaTerminalAppraiseAnswerReq) p_obj;
        return JceUtil.equals(this.sQuestion, l_obj.sQuestion)
                && JceUtil.equals(this.sAnswer, l_obj.sAnswer)
                && JceUtil.equals(this.iAppraiseFlag, l_obj.iAppraiseFlag);
    }

    @Override
    public final int hashCode() {
        // Prints the stack trace of a locally thrown exception, then returns 0 for every instance.
        try {
            throw new Exception("Need define key first!");
        } catch (final Exception ex) {
            ex.printStackTrace();

            return 0;
        }
    }

    @Override
    public final Object clone() {
        Object o = null;

        try {
            // Object.clone copies the two String references and the int, and the Strings cannot
            // change, so no mutable state is shared with the copy.
            o = super.clone();
        } catch (final CloneNotSupportedException ex) {
            assert false; // impossible
        }

        return o;
    }

    /**
     * Null strings are skipped, so a request with only the flag set writes tag 2 alone.
     */
    public final void writeTo(final JceOutputStream p_os) {
        if (this.sQuestion != null) {
            p_os.write(this.sQuestion, 0);
        }

        if (this.sAnswer != null) {
            p_os.write(this.sAnswer, 1);
        }

        p_os.write(this.iAppraiseFlag, 2);
    }

    @Override
    public final void readFrom(final JceInputStream p_is) {
        // Reads the tags in the order writeTo emits them; the current iAppraiseFlag is passed in
        // to select the int overload.
        this.sQuestion = p_is.readString(0, false);
        this.sAnswer = p_is.readString(1, false);
        this.iAppraiseFlag = p_is.read(this.iAppraiseFlag, 2, false);
    }

    public final void display(final StringBuilder p_sb, final int p_iLevel) {
        final JceDisplayer l_jd = new JceDisplayer(p_sb, p_iLevel);

        l_jd.display(this.sQuestion, "sQuestion");
        l_jd.display(this.sAnswer, "sAnswer");
        l_jd.display(this.iAppraiseFlag, "iAppraiseFlag");
    }

    public final void displaySimple(final StringBuilder p_sb,
                                    final int p_iLevel) {
        final JceDisplayer l_jd = new JceDisplayer(p_sb, p_iLevel);

        // The two strings pass true and the last field, iAppraiseFlag, passes false.
        l_jd.displaySimple(this.sQuestion, true);
        l_jd.displaySimple(this.sAnswer, true);
        l_jd.displaySimple(this.iAppraiseFlag, false);
    }

}
