/*
 * Checks whether a voice file is in a format the plugin accepts, and isValidSuppotType accepts
 * only the AMR-NB type code. fileIsTheSupportType first rejects any other type code, then
 * dispatches on the type to isAmr, which reads the first bytes of the file and compares them with
 * the expected header text. On that path a missing or unreadable file ends in false with a log
 * entry rather than an exception. fileIsAMRNB is a second header check that compares bytes one at
 * a time and closes its stream on each exit through closeInputStream.
 */
package com.tencent.tws.api;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

public class WeChatVoiceSupport
{
	private static final String TAG = WeChatVoiceSupport.class.getName();
    public static final  int WECHATVOICE_AMR_NB = 0;

    public static final int MAX_SIZE_OF_VOICE_FILE = 0x3E800;
    
    public static boolean isValidSuppotType(int nType)
    {
        if (nType == WECHATVOICE_AMR_NB )
        {
            return true;
        }
        return false;
    }
    /**
     * Returns false at once for any type other than WECHATVOICE_AMR_NB, before the file is
     * touched.
     */
    public static boolean fileIsTheSupportType(String strFilePath, int nType)
    {
    	boolean bSupport = false;
        if (!isValidSuppotType(nType))
        {
            Log.e(TAG,"FileIsTheSupportType, return false, because the type is not support");
            return bSupport;
        }
        switch (nType)
        {
            case WECHATVOICE_AMR_NB:
            {
                bSupport = isAmr(strFilePath);
            }
            break;
            default:
                break;
        }

        return bSupport;
    }

    /**
     * The decoded header is compared against this text, and its length of six characters also sets
     * how many bytes are read.
     */
    static final String AMR_NB_HEAD = "#!AMR\n";
    private static boolean isAmr(String path) {
        boolean supported = false;
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(path, "r");
            byte[] header = new byte[AMR_NB_HEAD.length()];
            // If the file is shorter than the header, the rest of the buffer stays as zero bytes,
            // which decode to NUL characters, so the comparison fails and the result is false.
            raf.read(header, 0, AMR_NB_HEAD.length());
            // Decodes with the platform default charset.
            String s = new String(header);
            if (s.endsWith(AMR_NB_HEAD)) {
                supported = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.w(TAG, "exception in isAmr " + e.getMessage());
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return supported;
    }

    //for amr nb ,the head size is 6 bytes
    private static final int AMR_NB_FILE_HEAD_SIZE = 6;
    //the content of "#!AMR\n"
    private static final byte[] AMR_NB_FILE_HEAD_BYTE = {0x23,0x21,0x41,0x4D,0x52,0x0A};
    private static boolean fileIsAMRNB(String strFilePath)
    {
        boolean bRet = false;
        File oFile = new File(strFilePath);
        //open the file
        FileInputStream oIn = null;
        try
        {
            oIn = new FileInputStream(oFile);
        }
        catch (FileNotFoundException ex)
        {
            Log.e(TAG,"FileIsAMRNB, file path is invalid");
            return bRet;
        }
        //read amr head constant
        byte[] bufFileHead = new byte[AMR_NB_FILE_HEAD_SIZE];
        int nReadBytes = 0;
        try
        {
            // read may return fewer than six bytes, or -1 at end of file, and the length check
            // below rejects either; for a 4-byte file nReadBytes is 4 and the method returns
            // false.
            nReadBytes = oIn.read(bufFileHead,0,AMR_NB_FILE_HEAD_SIZE);
        }
        catch(IOException ex)
        {
            Log.e(TAG,"FileIsAMRNB, cant read amr head bytes");
            closeInputStream(oIn);
            return bRet;
        }
        if (nReadBytes != AMR_NB_FILE_HEAD_SIZE)
        {
            Log.i(TAG,"FileIsAMRNB, file is to short, invalid");
            closeInputStream(oIn);
            return bRet;
        }
        else
        {
            //the amr nb format
            //   "#!AMR\n"
            //  it is a string, it length 6 , is fixed
            //  we need to check if the head is #!AMR\n,if is ,the file is a amr format
            bRet = true;
            // bRet starts true and is cleared on the first differing byte, where the loop stops.
            for (int nIndex =0;nIndex < AMR_NB_FILE_HEAD_SIZE;nIndex ++)
            {
                if (bufFileHead[nIndex] != AMR_NB_FILE_HEAD_BYTE[nIndex])
                {
                    Log.i(TAG,"FileIsAMRNB, is not amr nb");
                    bRet = false;
                    break;
                }
            }
        }

        closeInputStream(oIn);
        return bRet;
    }

    /**
     * Swallows any close failure, because the result is already decided by then and nothing else
     * uses the stream.
     */
    private static void closeInputStream(InputStream oIn)
    {
        try
        {
            oIn.close();
        }catch (Exception ex)
        {

        }
    }

}
