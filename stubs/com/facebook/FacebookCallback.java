/*
 * Stand-in for the Facebook SDK's FacebookCallback (Facebook login is not available here): told
 * the result of a login that succeeded.
 */
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);
}
