/*
 * Turns raw command packets, whether from the pipe through a Handler on a caller-supplied
 * HandlerThread or from dispatchLocalMsg, into parsed TwsMsg objects and hands their dispatch to a
 * pool of three threads. Dispatch looks up a CommandHandler by command number; if none exists, it
 * replies to the sender with CMD_UNSUPPORT_CMD carrying the message id and command. Incoming
 * CMD_UNSUPPORT_CMD replies are decoded and sent to the UnSupportCmdHandler keyed by the rejected
 * command. prepareToRecvMsg must run before any message arrives, since onRecvMsg uses the pool and
 * tables it sets up.
 */
package com.tencent.tws.framework.common;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.SparseArray;

import com.qq.taf.jce.JceInputStream;
import com.tencent.tws.pipe.ReceiverPack;
import com.tencent.tws.pipe.factory.PipeHelperFactory;
import com.tencent.tws.pipe.utils.MessageConstant;
import com.tencent.tws.proto.CmdCanNotHandleInfo;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import qrom.component.log.QRomLog;

public class MsgDispatcher implements Handler.Callback
{
    private final String TAG = MsgDispatcher.class.getName();
    /**
     * Created lazily in getInstance, which is synchronized so that two threads cannot each create
     * an instance.
     */
    private static MsgDispatcher g_instance = null;
    private Handler m_oHandlerOfDispatchMsg;
    /**
     * prepareToRecvMsg stores the caller's array itself, so entries the caller adds later are seen
     * here too.
     */
    private SparseArray<CommandHandler> m_oSparseArrayOfMsgReceiver;
    private SparseArray<UnSupportCmdHandler> m_oSparseArrayOfUnSupportCmdHandler;
    /**
     * Up to three messages are dispatched at once, so handlers can run concurrently and finish out
     * of arrival order.
     */
    private final int DISAPTCH_THREAD_CNT= 3;
    private ExecutorService m_oDispatchThreadPool;
    private MsgDispatcher(){}
    
    public static synchronized MsgDispatcher getInstance()
    {
        if(null == g_instance)
        {
            g_instance = new MsgDispatcher();
        }
        return g_instance;
    }
    
    /**
     * The tables and handler are set up before the observer is registered, so no packet can reach
     * handleMessage while they are still null.
     */
    public boolean prepareToRecvMsg(SparseArray<CommandHandler> oArr,SparseArray<UnSupportCmdHandler> oArrUnSupportCmdHandler,HandlerThread oHandlerThread)
    {
        boolean bRet = false;
        
        m_oDispatchThreadPool = Executors.newFixedThreadPool(DISAPTCH_THREAD_CNT);
        m_oSparseArrayOfMsgReceiver = oArr;
        m_oSparseArrayOfUnSupportCmdHandler = oArrUnSupportCmdHandler;
        m_oHandlerOfDispatchMsg = new Handler(oHandlerThread.getLooper(),this);
        PipeHelperFactory.getInstance().registerMsgCommandObserver(m_oHandlerOfDispatchMsg);

        return bRet;
    }
    
    /**
     * Parses on the caller's thread, bypassing the Handler, and names LocalDevice as the sender,
     * so any unsupported-command reply is addressed to LocalDevice.
     */
    public boolean dispatchLocalMsg(byte[] byteMsg)
    {
    	return onRecvMsg(byteMsg, LocalDevice.getInstance());
    }
    
    @Override
    public boolean handleMessage(Message msg) 
    {
        boolean bRet = true;
        
        switch(msg.what)
        {
            // a packet received from the pipe
            case MessageConstant.MESSAGE_RECEIVER:    
            {
                ReceiverPack oPacket = (ReceiverPack)msg.obj;
                QRomLog.i(TAG,"Recv Msg");
                onRecvMsg(oPacket.getArray(), new BluetoothDeviceWraper(oPacket.getDevice()));
                break;
            }
            // Returning false lets Android's Handler run its own handleMessage for any other
            // message.
            default:
            {
                bRet = false;
                break;
            }
        }
        
        return bRet;
    }

    private boolean onRecvMsg(byte[] byteMsg,Device oDeviceFrom)
    {
        boolean bRet = false;
        TwsMsg oMsg = new TwsMsg(byteMsg);
        // On a parse failure the packet is dropped: no handler runs and no unsupported reply is
        // sent.
        try {
            oMsg.parse();
        } catch (IOException e) {
            QRomLog.e(TAG,"parse msg err");
            return bRet;
        }

        QRomLog.d(TAG,"m_nCmd:"+oMsg.cmd()+",m_nMsgId:"+oMsg.msgId());
        
        // Final copies are needed so the anonymous Runnable can capture them.
        final TwsMsg oMsgToDispatch = oMsg;
        final Device oDeviceFromCpy = oDeviceFrom;
        
        m_oDispatchThreadPool.submit(new Runnable(){
            @Override
            public void run() 
            {
                dispatchMsg(oMsgToDispatch, oDeviceFromCpy);
            }});

        return bRet;
    }

    private void dispatchMsg(TwsMsg oMsg,Device oDeviceFrom)
    {
        QRomLog.v(TAG, "oMsg.Cmd()  ========== " + oMsg.cmd());

        // Replies of this kind never reach the main table; with no handler for cmd 0, the other
        // path would answer with another cmd 0 and the two sides would bounce replies back and
        // forth.
        if(oMsg.cmd() == MsgCmdDefine.CMD_UNSUPPORT_CMD)
        {
            handleUnSupportCmdRsp(oMsg,oDeviceFrom);
        }
        else
        {
            handleCmdOtherThanUnSupportCmdRsp(oMsg, oDeviceFrom);
        }
        
        QRomLog.v(TAG, "dispatchMsg end");
    }
    
    private void handleCmdOtherThanUnSupportCmdRsp(TwsMsg oMsg,Device oDeviceFrom)
    {
        //get handler and handle it
        CommandHandler oCommandHandler = getCommandHandler(oMsg.cmd());
        if(null == oCommandHandler)	
        {
            handleCantGetCommandHandler(oMsg, oDeviceFrom);
        }
        else 
        {
            oCommandHandler.doCommand(oMsg, oDeviceFrom);
        }
    }

    /**
     * Example: message id 42 with command 7052 and no handler leads to a cmd 0 message carrying
     * CmdCanNotHandleInfo(42, 7052) sent back to the same device.
     */
    private void handleCantGetCommandHandler(TwsMsg oMsg, Device oDeviceFrom) {
        CmdCanNotHandleInfo oProto = new CmdCanNotHandleInfo(oMsg.msgId(), oMsg.cmd());
        MsgSender.getInstance().sendCmd(oDeviceFrom, MsgCmdDefine.CMD_UNSUPPORT_CMD, oProto, null);
    }
    
    private CommandHandler getCommandHandler(int nCmd)
    {
        synchronized (m_oSparseArrayOfMsgReceiver) {
            return m_oSparseArrayOfMsgReceiver.get(nCmd);
        }
    }
    
    private UnSupportCmdHandler getUnSupportCmdHandler(int nCmd)
    {
        synchronized(m_oSparseArrayOfUnSupportCmdHandler)
        {
            UnSupportCmdHandler oHandler = m_oSparseArrayOfUnSupportCmdHandler.get(nCmd);
            
            return oHandler;
        }
    }
    
    private void handleUnSupportCmdRsp(TwsMsg oMsg,Device oDeviceFrom)
    {
        CmdCanNotHandleInfo oProto = new CmdCanNotHandleInfo();
        
        // Reading starts at startPosOfContent, so the message header is skipped and only the body
        // is decoded.
        JceInputStream oIn = new JceInputStream(oMsg.msgByte(), oMsg.startPosOfContent());              
        oProto.readFrom(oIn);
        
        int nUnSupportCmd = oProto.getNCmdCanNotHandle();
        UnSupportCmdHandler oHandler = getUnSupportCmdHandler(nUnSupportCmd);
        // If no handler is registered for the rejected command, the reply is ignored.
        if(null != oHandler)
        {
            oHandler.onCmdUnSupport(nUnSupportCmd, oProto.getLCmdIdRespondTo(),oDeviceFrom);
        }
    }

	/**
	 * Does nothing before prepareToRecvMsg has set the table. An existing entry always wins: a
	 * clashing plugin command is logged and skipped.
	 */
	public void appendPluginRecvMsg(
			SparseArray<CommandHandler> oArr) {
		if (m_oSparseArrayOfMsgReceiver != null) {
			for (int i = 0; i < oArr.size(); i++) {
				CommandHandler handler = m_oSparseArrayOfMsgReceiver.get(oArr.keyAt(i));
				if (handler != null) {
					QRomLog.d(TAG + ".appendPluginRecvMsg()", "cmd :" + oArr.keyAt(i) + " is duplicate");
				} else {
					m_oSparseArrayOfMsgReceiver.append(oArr.keyAt(i), oArr.valueAt(i));
				}
			}
		}
	}

    
}
