// Stand-in for the positioning protocol's JCE struct of one mobile cell.
package LBSAPIProtocol;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class Cell extends JceStruct {
	public short shMcc;
	public short shMnc;
	public int iLac;
	public int iCellId;

	public Cell() {
	}

	public Cell(short shMcc, short shMnc, int iLac, int iCellId) {
		this.shMcc = shMcc;
		this.shMnc = shMnc;
		this.iLac = iLac;
		this.iCellId = iCellId;
	}

	public void writeTo(JceOutputStream os) {
		os.write(shMcc, 0);
		os.write(shMnc, 1);
		os.write(iLac, 2);
		os.write(iCellId, 3);
	}

	public void readFrom(JceInputStream is) {
		shMcc = is.read(shMcc, 0, true);
		shMnc = is.read(shMnc, 1, true);
		iLac = is.read(iLac, 2, true);
		iCellId = is.read(iCellId, 3, true);
	}
}
