/*
 * Stand-in for an ad measurement session's base type under an obfuscated name (ad SDK, not served):
 * the session that ad events are created for.
 */
package com.facebook.imagepipeline.producers;

public abstract class c_2 {
}
