/*
 * Carries a teaching request and maps it to JCE tags 0, 1 and 2: an int sub-command plus two raw
 * byte arrays for a question and an answer. writeTo always writes the sub-command and writes each
 * array only when it is not null. readFrom reads the three tags back in the same order. To read
 * byte arrays, readFrom needs a typed sample, which it takes from two static one-element arrays
 * built on first use and shared by all instances. The arrays are held by reference, because the
 * constructor, setters, getters and clone all pass them on without copying.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class YiyaTermTeachingReq extends JceStruct implements Cloneable {
    /**
     * 子命令.
     */
    public int iReqSubCmd;

    /**
     * 教学内容问题.
     */
    public byte[] vcQuestion;

    /**
     * 教学内容答案.
     */
    public byte[] vcAnswer;

    public final String className() {
        return "TIRI.YiyaTermTeachingReq";
    }

    public final String fullClassName() {
        return "TIRI.YiyaTermTeachingReq";
    }

    /**
     * Constructor.
     */
    public YiyaTermTeachingReq() {
        // Both arrays start as null, so a request built this way writes only tag 0.
        this.iReqSubCmd = 0;
        this.vcQuestion = null;
        this.vcAnswer = null;
    }

    /**
     * Keeps the caller's arrays themselves, so later writes into them by the caller show up in
     * this request.
     */
    public YiyaTermTeachingReq(final int p_iReqSubCmd, final byte[] p_vcQuestion,
            final byte[] p_vcAnswer) {
        this.iReqSubCmd = p_iReqSubCmd;
        this.vcQuestion = p_vcQuestion;
        this.vcAnswer = p_vcAnswer;
    }

    public final int getIReqSubCmd() {
        return this.iReqSubCmd;
    }

    public final void setIReqSubCmd(final int p_iReqSubCmd) {
        this.iReqSubCmd = p_iReqSubCmd;
    }

    public final byte[] getVcQuestion() {
        return this.vcQuestion;
    }

    public final void setVcQuestion(final byte[] p_vcQuestion) {
        this.vcQuestion = p_vcQuestion;
    }

    public final byte[] getVcAnswer() {
        return this.vcAnswer;
    }

    public final void setVcAnswer(final byte[] p_vcAnswer) {
        this.vcAnswer = p_vcAnswer;
    }

    @Override
    public final boolean equals(final Object p_obj) {
        // A null argument gives false; otherwise the sub-command is compared first, then both
        // arrays through JceUtil.equals, and && stops at the first difference.
        if (p_obj == null) {
            return false;
        }

        final YiyaTermTeachingReq l_obj = (YiyaTermTeachingReq) p_obj;
        return JceUtil.equals(this.iReqSubCmd, l_obj.iReqSubCmd)
                && JceUtil.equals(this.vcQuestion, l_obj.vcQuestion)
                && JceUtil.equals(this.vcAnswer, l_obj.vcAnswer);
    }

    @Override
    public final int hashCode() {
        // Prints the stack trace of a locally thrown exception and returns 0 for every instance.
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
            // Object.clone copies only the array references, so the clone and the original share
            // vcQuestion and vcAnswer, and a change to an element in one shows in the other.
            o = super.clone();
        } catch (final CloneNotSupportedException ex) {
            assert false; // impossible
        }

        return o;
    }

    /**
     * Tag 0 is always written; tags 1 and 2 are written only when their arrays are not null.
     */
    public final void writeTo(final JceOutputStream p_os) {
        p_os.write(this.iReqSubCmd, 0);

        if (this.vcQuestion != null) {
            p_os.write(this.vcQuestion, 1);
        }

        if (this.vcAnswer != null) {
            p_os.write(this.vcAnswer, 2);
        }
    }

    /**
     * Static samples shared by every instance; each stays null until the first readFrom call fills
     * it.
     */
    static byte[] cache_vcQuestion;
    static byte[] cache_vcAnswer;

    @Override
    public final void readFrom(final JceInputStream p_is) {
        // Tag 0 is read first, which matches the order writeTo writes the fields.
        this.iReqSubCmd = p_is.read(this.iReqSubCmd, 0, false);

        // The one-element zero array only supplies the type for p_is.read; the result of that
        // call is what gets stored.
        if (YiyaTermTeachingReq.cache_vcQuestion == null) {
            YiyaTermTeachingReq.cache_vcQuestion = new byte[1];

            YiyaTermTeachingReq.cache_vcQuestion[0] = 0;
        }

        this.vcQuestion = p_is.read(YiyaTermTeachingReq.cache_vcQuestion, 1,
                false);

        // Same lazy set-up as for the question sample, with a separate array kept for tag 2.
        if (YiyaTermTeachingReq.cache_vcAnswer == null) {
            YiyaTermTeachingReq.cache_vcAnswer = new byte[1];

            YiyaTermTeachingReq.cache_vcAnswer[0] = 0;
        }

        this.vcAnswer = p_is.read(YiyaTermTeachingReq.cache_vcAnswer, 2, false);
    }

    public final void display(final StringBuilder p_sb, final int p_iLevel) {
        final JceDisplayer l_jd = new JceDisplayer(p_sb, p_iLevel);

        l_jd.display(this.iReqSubCmd, "iReqSubCmd");
        l_jd.display(this.vcQuestion, "vcQuestion");
        l_jd.display(this.vcAnswer, "vcAnswer");
    }

    public final void displaySimple(final StringBuilder p_sb,
            final int p_iLevel) {
        final JceDisplayer l_jd = new JceDisplayer(p_sb, p_iLevel);

        // Each field passes true except the last one, vcAnswer, which passes false.
        l_jd.displaySimple(this.iReqSubCmd, true);
        l_jd.displaySimple(this.vcQuestion, true);
        l_jd.displaySimple(this.vcAnswer, false);
    }

}
