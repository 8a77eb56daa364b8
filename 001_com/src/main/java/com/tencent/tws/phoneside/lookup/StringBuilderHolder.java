/*
 * Pairs two mutable string builders, left and right, in one object.
 */
package com.tencent.tws.phoneside.lookup;

final class StringBuilderHolder
{
  StringBuilder left = new StringBuilder();
  StringBuilder right = new StringBuilder();
}
