/*
 * An enum with no fields or behaviour beyond its two constants.
 */
package qrom.component.wup.base;

/**
 * Server environment of a request: IDC is the live one, Gamma the test one.
 */
public enum RunEnvType {
    IDC,
    Gamma
}
