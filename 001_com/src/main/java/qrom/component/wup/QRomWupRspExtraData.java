/*
 * httpStatus is 0 when the exchange failed before any status was read.
 */
package qrom.component.wup;

/**
 * What the transport knows about a reply: the HTTP status of the server's answer.
 */
public class QRomWupRspExtraData {
    public final int httpStatus;

    public QRomWupRspExtraData(int httpStatus) {
        this.httpStatus = httpStatus;
    }
}
