/*
 * Describes one audio joke as a Jce struct with six strings under tags 0 to 5: a name, MP3 and AMR
 * links, a text to print, a text to read aloud and a link to more jokes. Unlike the other structs
 * here, identity rests on a key. equals, hashCode and compareTo all look only at sAudioJokeName,
 * so jokes can be sorted and kept in hash collections by name. writeTo, readFrom, display and
 * displaySimple all walk the six strings in tag order.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.Arrays;

public final class AudioJoke extends JceStruct implements Cloneable,
		Comparable<AudioJoke> {

	public final String className() {
		return "TIRI.AudioJoke";
	}

	public final String fullClassName() {
		return "TIRI.AudioJoke";
	}

	public String sAudioJokeName = "";
	public String sAudioJokeMp3Url = "";
	public String sAudioJokeAmrUrl = "";
	public String sAudioJokePrintStr = "";
	public String sAudioJokeReadStr = "";
	public String sMoreAudioJokeUrl = "";

	/**
	 * Leaves every field as its declared empty string.
	 */
	public AudioJoke() {
	}

	/**
	 * Any argument may be null, and writeTo then omits that field's tag.
	 */
	public AudioJoke(String sAudioJokeName, String sAudioJokeMp3Url,
			String sAudioJokeAmrUrl, String sAudioJokePrintStr,
			String sAudioJokeReadStr, String sMoreAudioJokeUrl) {
		setSAudioJokeName(sAudioJokeName);
		setSAudioJokeMp3Url(sAudioJokeMp3Url);
		setSAudioJokeAmrUrl(sAudioJokeAmrUrl);
		setSAudioJokePrintStr(sAudioJokePrintStr);
		setSAudioJokeReadStr(sAudioJokeReadStr);
		setSMoreAudioJokeUrl(sMoreAudioJokeUrl);
	}

	public final String getSAudioJokeName() {
		return this.sAudioJokeName;
	}

	public final void setSAudioJokeName(String sAudioJokeName) {
		this.sAudioJokeName = sAudioJokeName;
	}

	public final String getSAudioJokeMp3Url() {
		return this.sAudioJokeMp3Url;
	}

	public final void setSAudioJokeMp3Url(String sAudioJokeMp3Url) {
		this.sAudioJokeMp3Url = sAudioJokeMp3Url;
	}

	public final String getSAudioJokeAmrUrl() {
		return this.sAudioJokeAmrUrl;
	}

	public final void setSAudioJokeAmrUrl(String sAudioJokeAmrUrl) {
		this.sAudioJokeAmrUrl = sAudioJokeAmrUrl;
	}

	public final String getSAudioJokePrintStr() {
		return this.sAudioJokePrintStr;
	}

	public final void setSAudioJokePrintStr(String sAudioJokePrintStr) {
		this.sAudioJokePrintStr = sAudioJokePrintStr;
	}

	public final String getSAudioJokeReadStr() {
		return this.sAudioJokeReadStr;
	}

	public final void setSAudioJokeReadStr(String sAudioJokeReadStr) {
		this.sAudioJokeReadStr = sAudioJokeReadStr;
	}

	public final String getSMoreAudioJokeUrl() {
		return this.sMoreAudioJokeUrl;
	}

	public final void setSMoreAudioJokeUrl(String sMoreAudioJokeUrl) {
		this.sMoreAudioJokeUrl = sMoreAudioJokeUrl;
	}

	// Ordered by the key field sAudioJokeName only.
	public final int compareTo(AudioJoke other) {
		// Both paths return the same comparison result, so the order is purely by name; for
		// example a joke named "a" sorts before one named "b" whatever their links hold.
		int result = 0;
		if ((result = JceUtil.compareTo(this.sAudioJokeName,
				other.sAudioJokeName)) != 0) {
			return result;
		}

		return result;
	}

	public final boolean equals(Object other) {
		if (other == null) {
			return false;
		}
		AudioJoke joke = (AudioJoke) other;
		// Only the name counts, so two jokes with the same name but different URLs or texts are
		// equal, which keeps equals in line with compareTo and hashCode.
		return (JceUtil.equals(this.sAudioJokeName, joke.sAudioJokeName));
	}

	public final int hashCode() {
		// Arrays.hashCode over a one-element array gives 31 + h, where h is the name's hash, so
		// equal names always give equal hashes.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.sAudioJokeName) });
	}

	public final Object clone() {
		Object copy = null;
		try {
			// Shallow copy: the six String references are shared, and Strings are immutable.
			copy = super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return copy;
	}

	public final void writeTo(JceOutputStream out) {
		// Each null string is skipped, so its tag is missing from the output.
		if (this.sAudioJokeName != null) {
			out.write(this.sAudioJokeName, 0);
		}
		if (this.sAudioJokeMp3Url != null) {
			out.write(this.sAudioJokeMp3Url, 1);
		}
		if (this.sAudioJokeAmrUrl != null) {
			out.write(this.sAudioJokeAmrUrl, 2);
		}
		if (this.sAudioJokePrintStr != null) {
			out.write(this.sAudioJokePrintStr, 3);
		}
		if (this.sAudioJokeReadStr != null) {
			out.write(this.sAudioJokeReadStr, 4);
		}
		if (this.sMoreAudioJokeUrl != null)
			out.write(this.sMoreAudioJokeUrl, 5);
	}

	public final void readFrom(JceInputStream in) {
		// Tags are read with required false, so a message carrying only some of them still reads;
		// each field is replaced by what readString returns for its tag.
		this.sAudioJokeName = in.readString(0, false);
		this.sAudioJokeMp3Url = in.readString(1, false);
		this.sAudioJokeAmrUrl = in.readString(2, false);
		this.sAudioJokePrintStr = in.readString(3, false);
		this.sAudioJokeReadStr = in.readString(4, false);
		this.sMoreAudioJokeUrl = in.readString(5, false);
	}

	public final void display(StringBuilder builder, int level) {
		JceDisplayer displayer = new JceDisplayer(builder,
				level);
		displayer.display(this.sAudioJokeName, "sAudioJokeName");
		displayer.display(this.sAudioJokeMp3Url, "sAudioJokeMp3Url");
		displayer.display(this.sAudioJokeAmrUrl, "sAudioJokeAmrUrl");
		displayer.display(this.sAudioJokePrintStr, "sAudioJokePrintStr");
		displayer.display(this.sAudioJokeReadStr, "sAudioJokeReadStr");
		displayer.display(this.sMoreAudioJokeUrl, "sMoreAudioJokeUrl");
	}

	public final void displaySimple(StringBuilder builder,
			int level) {
		JceDisplayer displayer = new JceDisplayer(builder,
				level);
		// Fields go in tag order, and only the last call passes false.
		displayer.displaySimple(this.sAudioJokeName, true);
		displayer.displaySimple(this.sAudioJokeMp3Url, true);
		displayer.displaySimple(this.sAudioJokeAmrUrl, true);
		displayer.displaySimple(this.sAudioJokePrintStr, true);
		displayer.displaySimple(this.sAudioJokeReadStr, true);
		displayer.displaySimple(this.sMoreAudioJokeUrl, false);
	}
}
