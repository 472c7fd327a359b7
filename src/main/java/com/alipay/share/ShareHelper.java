/*
 * Declares an empty helper class with no members.
 */
package com.alipay.share;

public class ShareHelper {
}
