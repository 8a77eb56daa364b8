/*
 * Declares an empty class with no fields or methods.
 */
package com.tencent.tws.phoneside.store;

public class StoreTaskTest {
}
