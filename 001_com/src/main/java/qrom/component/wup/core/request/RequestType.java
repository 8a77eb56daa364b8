/*
 * An enum of two constants, NORMAL_REQUEST and ASYM_ENCRPT_REQUEST, with no behaviour.
 */
package qrom.component.wup.core.request;

public enum RequestType {
    NORMAL_REQUEST,
    ASYM_ENCRPT_REQUEST
}
